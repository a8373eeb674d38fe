/*
 * Concrete value set cell generator that forwards its IRI and the ValueSetCell class term to
 * KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ValueSetCellImpl extends KosStatefulResourceGenerator.Impl implements ValueSetCell {

    public ValueSetCellImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.ValueSetCell);
    }

    /**
     * Same as the Model constructor, but backed by a TripleSink.
     */
    public ValueSetCellImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.ValueSetCell);
    }
}
