/*
 * Builds the generator for an AnalyticalApplication node over a Jena Model or a TripleSink, with
 * KosTerms.AnalyticalApplication as the type. validate returns the AnalyticalApplication type, so
 * chained calls keep the hasMemberAnalyticalResource setters.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AnalyticalApplicationImpl extends KosStatefulResourceGenerator.Impl implements AnalyticalApplication {
    public AnalyticalApplicationImpl(Model model, String iri) {
        super(model, iri, KosTerms.AnalyticalApplication);
    }

    public AnalyticalApplicationImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.AnalyticalApplication);
    }

    @Override
    public AnalyticalApplication validate() throws KosValidationException {
        // With no checks made, valid is never cleared, and the method returns this.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
