/*
 * Adds default fluent methods that attach hasDatabricksTag references to any stateful resource
 * generator. The methods accept a key-value pair, a resource, a string, a collection or a deferred
 * supplier.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksTaggable extends KosStatefulResourceGenerator {

    default DatabricksTaggable hasDatabricksTag(org.garvora.kos.KeyValuePair reference) {
        // The cast relies on setReference returning this generator, which here implements
        // DatabricksTaggable.
        return (DatabricksTaggable) setReference(org.garvora.DatabricksKosTerms.hasDatabricksTag, reference);
    }
    default DatabricksTaggable hasDatabricksTag(org.apache.jena.rdf.model.Resource reference) {
        return (DatabricksTaggable) setReference(org.garvora.DatabricksKosTerms.hasDatabricksTag, reference);
    }
    default DatabricksTaggable hasDatabricksTag(String reference) {
        return (DatabricksTaggable) setReference(org.garvora.DatabricksKosTerms.hasDatabricksTag, reference);
    }
    default DatabricksTaggable hasDatabricksTag(Iterable<?> references) {
        // Each element is added as a separate reference, so an empty iterable adds nothing.
        references.forEach(ref -> setReference(org.garvora.DatabricksKosTerms.hasDatabricksTag, ref));
        return this;
    }
    default DatabricksTaggable hasDatabricksTag(Supplier<?> supplier) {
        // A NullPointerException thrown by the supplier or by setReference is swallowed, and no
        // tag is added.
        try {
            setReference(org.garvora.DatabricksKosTerms.hasDatabricksTag, supplier.get());
        } catch (NullPointerException ignored) {
        }
        return this;
    }

}
