/*
 * Adds fluent setters that record which data an analytical resource draws on, linking it through
 * KosTerms.usesDataFrom. Each overload passes its argument to the inherited setReference and
 * returns this resource for chaining.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface AnalyticalResource extends KosStatefulResourceGenerator, Resource {
    default AnalyticalResource usesDataFrom(DataResource reference) {
        return (AnalyticalResource) setReference(KosTerms.usesDataFrom, reference);
    }

    default AnalyticalResource usesDataFrom(org.apache.jena.rdf.model.Resource reference) {
        return (AnalyticalResource) setReference(KosTerms.usesDataFrom, reference);
    }

    default AnalyticalResource usesDataFrom(String reference) {
        return (AnalyticalResource) setReference(KosTerms.usesDataFrom, reference);
    }

    default AnalyticalResource usesDataFrom(Iterable references) {
        // Each element becomes its own usesDataFrom link, in iteration order, and an empty
        // iterable links nothing.
        references.forEach(ref -> setReference(KosTerms.usesDataFrom, ref));
        return this;
    }

    default AnalyticalResource usesDataFrom(Supplier supplier) {
        // A NullPointerException from the supplier or from the link is caught and ignored, and
        // this is still returned.
        try {
            setReference(KosTerms.usesDataFrom, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }
}
