package org.garvora.thoughtspot;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as ThoughtspotKosTerms.ThoughtspotLogicalColumn. One writes into a Jena
 * Model, the other into a TripleSink.
 */
public class ThoughtspotLogicalColumnImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotLogicalColumn {
    public ThoughtspotLogicalColumnImpl(Model model, String iri) {
        super(model, iri, ThoughtspotKosTerms.ThoughtspotLogicalColumn);
    }

    public ThoughtspotLogicalColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, ThoughtspotKosTerms.ThoughtspotLogicalColumn);
    }
}
