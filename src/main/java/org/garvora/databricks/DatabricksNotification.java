/*
 * Fluent interface for a Databricks notification. It records three text properties,
 * notificationOnFailure, notificationOnStart and notificationOnSuccess, plus a hasNotificationType
 * reference. Each property has String, Literal, Iterable and Supplier overloads; the reference
 * also takes an enum, Resource or String. Each delegates to setLiteral or setReference and returns
 * the notification. Unlike the model and notebook interfaces, it extends only
 * KosStatefulResourceGenerator.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksNotification extends KosStatefulResourceGenerator {

    default DatabricksNotification notificationOnFailure(String literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnFailure, literal);
    }

    default DatabricksNotification notificationOnFailure(Literal literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnFailure, literal);
    }

    /**
     * Sets one notificationOnFailure literal per element, in iteration order, and returns this
     * regardless of the individual results.
     */
    default DatabricksNotification notificationOnFailure(Iterable literals) {

        literals.forEach(lit -> setLiteral(DatabricksKosTerms.notificationOnFailure, lit));

        return this;

    }

    /**
     * Every Throwable, not just a NullPointerException, is caught, so a failing supplier leaves
     * the property unset and still returns this.
     */
    default DatabricksNotification notificationOnFailure(Supplier supplier) {
        try {
            setLiteral(DatabricksKosTerms.notificationOnFailure, supplier.get());
            return this;
        } catch (NullPointerException exc) {
            return this;
        } catch (Throwable e) {
            return this;
        }

    }

    default DatabricksNotification notificationOnStart(String literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnStart, literal);
    }

    default DatabricksNotification notificationOnStart(Literal literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnStart, literal);
    }

    /**
     * Same per-element behaviour as the failure overload, for notificationOnStart.
     */
    default DatabricksNotification notificationOnStart(Iterable literals) {

        literals.forEach(lit -> setLiteral(DatabricksKosTerms.notificationOnStart, lit));

        return this;

    }

    /**
     * Swallows any failure while getting or setting the start value.
     */
    default DatabricksNotification notificationOnStart(Supplier supplier) {
        try {
            setLiteral(DatabricksKosTerms.notificationOnStart, supplier.get());
            return this;
        } catch (NullPointerException exc) {
            return this;
        } catch (Throwable e) {
            return this;
        }

    }

    default DatabricksNotification notificationOnSuccess(String literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnSuccess, literal);
    }

    default DatabricksNotification notificationOnSuccess(Literal literal) {
        return (DatabricksNotification) setLiteral(DatabricksKosTerms.notificationOnSuccess, literal);
    }

    /**
     * Adds each element as a notificationOnSuccess literal.
     */
    default DatabricksNotification notificationOnSuccess(Iterable literals) {

        literals.forEach(lit -> setLiteral(DatabricksKosTerms.notificationOnSuccess, lit));

        return this;

    }

    /**
     * Swallows any failure while getting or setting the success value.
     */
    default DatabricksNotification notificationOnSuccess(Supplier supplier) {
        try {
            setLiteral(DatabricksKosTerms.notificationOnSuccess, supplier.get());
            return this;
        } catch (NullPointerException exc) {
            return this;
        } catch (Throwable e) {
            return this;
        }

    }

    /**
     * Takes a value of the notification type enum from DatabricksKosTerms.
     */
    default DatabricksNotification hasNotificationType(DatabricksKosTerms.DatabricksNotificationTypeEnum reference) {
        return (DatabricksNotification) setReference(DatabricksKosTerms.hasNotificationType, reference);
    }

    default DatabricksNotification hasNotificationType(Resource reference) {
        return (DatabricksNotification) setReference(DatabricksKosTerms.hasNotificationType, reference);
    }

    default DatabricksNotification hasNotificationType(String reference) {
        return (DatabricksNotification) setReference(DatabricksKosTerms.hasNotificationType, reference);
    }

    /**
     * Adds one hasNotificationType reference per element.
     */
    default DatabricksNotification hasNotificationType(Iterable references) {

        references.forEach(ref -> setReference(DatabricksKosTerms.hasNotificationType, ref));

        return this;

    }

    /**
     * Unlike the literal Supplier overloads, only a NullPointerException is caught here; any other
     * exception reaches the caller.
     */
    default DatabricksNotification hasNotificationType(Supplier supplier) {
        try {
            setReference(DatabricksKosTerms.hasNotificationType, supplier.get());
        } catch (NullPointerException exc) {
            // ignore this reference since it's unavailable.
        }
        return this;
    }

}
