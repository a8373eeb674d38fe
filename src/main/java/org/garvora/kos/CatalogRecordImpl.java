/*
 * Builds the generator for a CatalogRecord node over a Jena Model or a TripleSink, passing
 * KosTerms.CatalogRecord to the base class as its type.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CatalogRecordImpl extends KosStatefulResourceGenerator.Impl implements CatalogRecord {
    public CatalogRecordImpl(Model model, String iri) {
        super(model, iri, KosTerms.CatalogRecord);
    }

    public CatalogRecordImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.CatalogRecord);
    }

    @Override
    public CatalogRecord validate() throws KosValidationException {
        // Nothing clears valid, so validate never throws here and returns this.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
