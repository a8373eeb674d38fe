/*
 * Builds the generator for an AnalyticalResource node over a Jena Model or a TripleSink, giving
 * KosTerms.AnalyticalResource to the base class as its type.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AnalyticalResourceImpl extends KosStatefulResourceGenerator.Impl implements AnalyticalResource {
    public AnalyticalResourceImpl(Model model, String iri) {
        super(model, iri, KosTerms.AnalyticalResource);
    }

    public AnalyticalResourceImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.AnalyticalResource);
    }

    @Override
    public AnalyticalResource validate() throws KosValidationException {
        // valid starts true and nothing here clears it, so errors stays empty and this is
        // returned.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
