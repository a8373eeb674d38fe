/*
 * Fluent interface for a Databricks model resource. Each default method records an isStoredIn
 * reference, or a securableKind or securableType literal, through the generator's setReference or
 * setLiteral. It returns the resource so calls can be chained.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;

public interface DatabricksModel extends KosStatefulResourceGenerator, DatabricksResource, org.garvora.kos.Resource {

    default DatabricksModel isStoredIn(DataResource reference) {
        return (DatabricksModel) setReference(DatabricksKosTerms.isStoredIn, reference);
    }

    default DatabricksModel isStoredIn(org.apache.jena.rdf.model.Resource reference) {
        return (DatabricksModel) setReference(DatabricksKosTerms.isStoredIn, reference);
    }

    default DatabricksModel isStoredIn(String reference) {
        return (DatabricksModel) setReference(DatabricksKosTerms.isStoredIn, reference);
    }

    /**
     * Passes every element to setReference in iteration order, ignores those return values and
     * returns this.
     */
    default DatabricksModel isStoredIn(Iterable references) {

        references.forEach(ref -> setReference(DatabricksKosTerms.isStoredIn, ref));

        return this;

    }

    /**
     * A NullPointerException thrown while getting or setting the value skips the reference. Any
     * other exception still propagates to the caller.
     */
    default DatabricksModel isStoredIn(Supplier supplier) {
        try {
            setReference(DatabricksKosTerms.isStoredIn, supplier.get());
        } catch (NullPointerException exc) {
            // ignore this reference since it's unavailable.
        }
        return this;
    }

    /**
     * Stores the text as a securableKind literal.
     */
    default DatabricksModel securableKind(String literal) {
        return (DatabricksModel) setLiteral(DatabricksKosTerms.securableKind, literal);
    }

    default DatabricksModel securableType(String literal) {
        return (DatabricksModel) setLiteral(DatabricksKosTerms.securableType, literal);
    }

}
