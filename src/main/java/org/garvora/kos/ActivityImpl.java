/*
 * Builds the generator for an Activity node, writing either into a Jena Model or through a
 * TripleSink, and hands KosTerms.Activity to the shared base class as its type.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ActivityImpl extends KosStatefulResourceGenerator.Impl implements Activity {
    public ActivityImpl(Model model, String iri) {
        super(model, iri, KosTerms.Activity);
    }

    public ActivityImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.Activity);
    }

    @Override
    public Activity validate() throws KosValidationException {
        // No check runs, so valid stays true and validate returns this without throwing.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
