/*
 * Declares chaining setters that record a grant's granteeId and permission as literals through the
 * inherited setLiteral. AccessControlList links to these grants through hasGrant, and GrantImpl
 * checks both values against the string datatype when validate runs.
 */
package org.garvora.aws;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for Grant.
 */
public interface Grant extends KosStatefulResourceGenerator {

    default Grant granteeId(final String literal) {
        return (Grant) setLiteral(AWSKosTerms.granteeId, literal);
    }

    default Grant granteeId(final Literal literal) {
        return (Grant) setLiteral(AWSKosTerms.granteeId, literal);
    }

    /**
     * Writes one granteeId value per element, in iteration order.
     */
    @SuppressWarnings("unchecked")
    default Grant granteeId(final Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSKosTerms.granteeId, lit));
        return this;
    }

    @SuppressWarnings("unchecked")
    default Grant granteeId(final Supplier supplier) {
        // Anything thrown by the supplier or by setLiteral is swallowed, so a failing supplier
        // just leaves granteeId unset.
        try {
            setLiteral(AWSKosTerms.granteeId, supplier.get());
            return this;
        } catch (NullPointerException e1) {
        } catch (Throwable e) {
        }
        ;
        return this;
    }

    default Grant permission(final String literal) {
        return (Grant) setLiteral(AWSKosTerms.permission, literal);
    }

    default Grant permission(final Literal literal) {
        return (Grant) setLiteral(AWSKosTerms.permission, literal);
    }

    @SuppressWarnings("unchecked")
    default Grant permission(final Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSKosTerms.permission, lit));
        return this;
    }

    @SuppressWarnings("unchecked")
    default Grant permission(final Supplier supplier) {
        // Failure is handled as silently as for granteeId: permission stays unset and this is
        // still returned.
        try {
            setLiteral(AWSKosTerms.permission, supplier.get());
            return this;
        } catch (NullPointerException e1) {
        } catch (Throwable e) {
        }
        ;
        return this;
    }
}
