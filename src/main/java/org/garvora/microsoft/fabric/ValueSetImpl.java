/*
 * Concrete value set generator that forwards its IRI and the ValueSet class term to
 * KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ValueSetImpl extends KosStatefulResourceGenerator.Impl implements ValueSet {

    public ValueSetImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.ValueSet);
    }

    /**
     * Same as the Model constructor, but backed by a TripleSink.
     */
    public ValueSetImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.ValueSet);
    }
}
