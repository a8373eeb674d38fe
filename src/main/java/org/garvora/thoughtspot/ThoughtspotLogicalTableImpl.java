package org.garvora.thoughtspot;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as ThoughtspotKosTerms.ThoughtspotLogicalTable. One writes into a Jena
 * Model, the other into a TripleSink.
 */
public class ThoughtspotLogicalTableImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotLogicalTable {
    public ThoughtspotLogicalTableImpl(Model model, String iri) {
        super(model, iri, ThoughtspotKosTerms.ThoughtspotLogicalTable);
    }

    public ThoughtspotLogicalTableImpl(TripleSink sink, String iri) {
        super(sink, iri, ThoughtspotKosTerms.ThoughtspotLogicalTable);
    }
}
