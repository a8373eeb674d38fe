/*
 * Fluent interface for a Databricks notebook resource. It records content literals and hasLanguage
 * references through setLiteral and setReference, and each method returns the notebook for
 * chaining. Both properties have Iterable and Supplier overloads. The Supplier overloads handle
 * failures differently, as noted on each.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksNotebook extends KosStatefulResourceGenerator, DatabricksResource, org.garvora.kos.Resource {

    default DatabricksNotebook content(String literal) {
        return (DatabricksNotebook) setLiteral(DatabricksKosTerms.content, literal);
    }

    default DatabricksNotebook content(Literal literal) {
        return (DatabricksNotebook) setLiteral(DatabricksKosTerms.content, literal);
    }

    /**
     * Adds one content literal per element, in iteration order, and returns this.
     */
    default DatabricksNotebook content(Iterable literals) {

        literals.forEach(lit -> setLiteral(DatabricksKosTerms.content, lit));

        return this;

    }

    /**
     * Any failure, whether a NullPointerException or any other Throwable including errors, is
     * swallowed and the content is simply not set.
     */
    default DatabricksNotebook content(Supplier supplier) {
        try {
            setLiteral(DatabricksKosTerms.content, supplier.get());
            return this;
        } catch (NullPointerException exc) {
            return this;
        } catch (Throwable e) {
            return this;
        }

    }

    /**
     * Accepts a value of the notebook language enum defined in DatabricksKosTerms.
     */
    default DatabricksNotebook hasLanguage(DatabricksKosTerms.DatabricksNotebookLanguageEnum reference) {
        return (DatabricksNotebook) setReference(DatabricksKosTerms.hasLanguage, reference);
    }

    default DatabricksNotebook hasLanguage(org.apache.jena.rdf.model.Resource reference) {
        return (DatabricksNotebook) setReference(DatabricksKosTerms.hasLanguage, reference);
    }

    default DatabricksNotebook hasLanguage(String reference) {
        return (DatabricksNotebook) setReference(DatabricksKosTerms.hasLanguage, reference);
    }

    /**
     * Adds one hasLanguage reference per element and returns this.
     */
    default DatabricksNotebook hasLanguage(Iterable references) {

        references.forEach(ref -> setReference(DatabricksKosTerms.hasLanguage, ref));

        return this;

    }

    /**
     * Only a NullPointerException is absorbed here; other exceptions from the supplier or
     * setReference propagate, unlike the content Supplier overload.
     */
    default DatabricksNotebook hasLanguage(Supplier supplier) {
        try {
            setReference(DatabricksKosTerms.hasLanguage, supplier.get());
        } catch (NullPointerException exc) {
            // ignore this reference since it's unavailable.
        }
        return this;
    }

}
