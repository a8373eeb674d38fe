/*
 * Adds fluent setters that point a catalog record at the resource it catalogs through
 * KosTerms.catalogsResource. Each overload forwards to the inherited setReference and returns this
 * record for chaining.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CatalogRecord extends KosStatefulResourceGenerator {
    default CatalogRecord catalogsResource(Resource reference) {
        return (CatalogRecord) setReference(KosTerms.catalogsResource, reference);
    }

    default CatalogRecord catalogsResource(org.apache.jena.rdf.model.Resource reference) {
        return (CatalogRecord) setReference(KosTerms.catalogsResource, reference);
    }

    default CatalogRecord catalogsResource(String reference) {
        return (CatalogRecord) setReference(KosTerms.catalogsResource, reference);
    }

    default CatalogRecord catalogsResource(Iterable references) {
        // One link is made per element, and an empty iterable adds none.
        references.forEach(ref -> setReference(KosTerms.catalogsResource, ref));
        return this;
    }

    default CatalogRecord catalogsResource(Supplier supplier) {
        // A NullPointerException from get or from linking is caught and dropped.
        try {
            setReference(KosTerms.catalogsResource, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }
}
