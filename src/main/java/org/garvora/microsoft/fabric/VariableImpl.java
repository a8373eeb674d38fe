/*
 * Concrete variable generator that forwards its IRI and the Variable class term to
 * KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class VariableImpl extends KosStatefulResourceGenerator.Impl implements Variable {

    public VariableImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.Variable);
    }

    /**
     * Differs from the Model constructor only in its TripleSink backing.
     */
    public VariableImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.Variable);
    }
}
