/*
 * Fluent setters that link a database synonym resource to its synonyms, each recording a
 * KosTerms.hasSynonym reference through setReference.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseSynonym extends KosStatefulResourceGenerator, DataResource, Resource {
    default DatabaseSynonym hasSynonym(DatabaseSynonym reference) {
        return (DatabaseSynonym) setReference(KosTerms.hasSynonym, reference);
    }

    default DatabaseSynonym hasSynonym(org.apache.jena.rdf.model.Resource reference) {
        return (DatabaseSynonym) setReference(KosTerms.hasSynonym, reference);
    }

    default DatabaseSynonym hasSynonym(String reference) {
        return (DatabaseSynonym) setReference(KosTerms.hasSynonym, reference);
    }

    /**
     * Elements of the raw Iterable go to setReference one by one in iteration order; an empty
     * Iterable adds nothing.
     */
    default DatabaseSynonym hasSynonym(Iterable references) {
        references.forEach(ref -> setReference(KosTerms.hasSynonym, ref));
        return this;
    }

    default DatabaseSynonym hasSynonym(Supplier supplier) {
        // A NullPointerException from a null supplier, from its get or from setReference is
        // swallowed, so nothing is added and this is still returned.
        try {
            setReference(KosTerms.hasSynonym, supplier.get());
        } catch (NullPointerException ignored) {

        }
        return this;
    }
}
