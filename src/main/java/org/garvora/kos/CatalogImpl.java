/*
 * Builds the generator for a Catalog node over a Jena Model or a TripleSink, and adds the single
 * rule that validate checks for a catalog.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CatalogImpl extends KosStatefulResourceGenerator.Impl implements Catalog {
    public CatalogImpl(Model model, String iri) {
        super(model, iri, KosTerms.Catalog);
    }

    public CatalogImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.Catalog);
    }

    @Override
    public Catalog validate() throws KosValidationException {
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();
        // Passes 1 as the maximum count for usesMetadataProfile, naming it by its full IRI string.
        // A false result leads to a KosValidationException built from errors, and the && skips the
        // check if valid were already false.
        valid = valid && checkMaxCardinality("https://open-kos.org/schema/usesMetadataProfile", 1, errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
