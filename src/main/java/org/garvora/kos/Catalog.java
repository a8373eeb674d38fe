/*
 * Adds fluent setters that link a catalog to its records through KosTerms.hasRecord and to a
 * metadata profile through KosTerms.usesMetadataProfile. Every overload forwards to the inherited
 * setReference and returns this catalog for chaining. CatalogImpl.validate passes
 * usesMetadataProfile to checkMaxCardinality with a limit of 1, yet the iterable overload of that
 * setter can record more links than that limit.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface Catalog extends KosStatefulResourceGenerator, Resource {
    default Catalog hasRecord(CatalogRecord reference) {
        return (Catalog) setReference(KosTerms.hasRecord, reference);
    }

    default Catalog hasRecord(org.apache.jena.rdf.model.Resource reference) {
        return (Catalog) setReference(KosTerms.hasRecord, reference);
    }

    default Catalog hasRecord(String reference) {
        return (Catalog) setReference(KosTerms.hasRecord, reference);
    }

    default Catalog hasRecord(Iterable references) {
        // Adds one hasRecord link per element, and an empty iterable adds none.
        references.forEach(ref -> setReference(KosTerms.hasRecord, ref));
        return this;
    }

    default Catalog hasRecord(Supplier supplier) {
        // A NullPointerException raised by the supplier or while linking is swallowed, and the
        // catalog is still returned.
        try {
            setReference(KosTerms.hasRecord, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }

    default Catalog usesMetadataProfile(MetadataProfile reference) {
        return (Catalog) setReference(KosTerms.usesMetadataProfile, reference);
    }

    default Catalog usesMetadataProfile(org.apache.jena.rdf.model.Resource reference) {
        return (Catalog) setReference(KosTerms.usesMetadataProfile, reference);
    }

    default Catalog usesMetadataProfile(String reference) {
        return (Catalog) setReference(KosTerms.usesMetadataProfile, reference);
    }

    default Catalog usesMetadataProfile(Iterable references) {
        // Each profile is linked separately, so more than one element here exceeds the limit of 1
        // that CatalogImpl.validate checks.
        references.forEach(ref -> setReference(KosTerms.usesMetadataProfile, ref));
        return this;
    }

    default Catalog usesMetadataProfile(Supplier supplier) {
        try {
            setReference(KosTerms.usesMetadataProfile, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }
}
