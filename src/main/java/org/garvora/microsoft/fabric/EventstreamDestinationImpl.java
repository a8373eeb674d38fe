/*
 * The concrete eventstream-destination generator. Its Jena Model and TripleSink constructors both
 * pass the superclass the EventstreamDestination class term with the IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class EventstreamDestinationImpl extends KosStatefulResourceGenerator.Impl implements EventstreamDestination {

    public EventstreamDestinationImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.EventstreamDestination);
    }

    public EventstreamDestinationImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.EventstreamDestination);
    }
}
