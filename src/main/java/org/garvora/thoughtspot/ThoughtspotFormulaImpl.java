package org.garvora.thoughtspot;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as ThoughtspotKosTerms.ThoughtspotFormula. One writes into a Jena
 * Model, the other into a TripleSink.
 */
public class ThoughtspotFormulaImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotFormula {
    public ThoughtspotFormulaImpl(Model model, String iri) {
        super(model, iri, ThoughtspotKosTerms.ThoughtspotFormula);
    }

    public ThoughtspotFormulaImpl(TripleSink sink, String iri) {
        super(sink, iri, ThoughtspotKosTerms.ThoughtspotFormula);
    }
}
