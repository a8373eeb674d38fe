/*
 * The concrete eventstream-source generator. Both constructors, for a Jena Model or a TripleSink,
 * pass the superclass the EventstreamSource class term with the IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class EventstreamSourceImpl extends KosStatefulResourceGenerator.Impl implements EventstreamSource {

    public EventstreamSourceImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.EventstreamSource);
    }

    public EventstreamSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.EventstreamSource);
    }
}
