/*
 * Builds the generator for an Agent node, writing either into a Jena Model or through a
 * TripleSink, with KosTerms.Agent passed to the base class as its type.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AgentImpl extends KosStatefulResourceGenerator.Impl implements Agent {
    public AgentImpl(Model model, String iri) {
        super(model, iri, KosTerms.Agent);
    }

    public AgentImpl(TripleSink sink, String iri) {
        super(sink, iri, KosTerms.Agent);
    }

    @Override
    public Agent validate() throws KosValidationException {
        // No check clears valid, so errors stays empty and validate always returns this.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
