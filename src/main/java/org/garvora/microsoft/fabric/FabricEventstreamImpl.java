/*
 * Concrete eventstream generator. Both constructors hand the IRI and the FabricEventstream class
 * term to KosStatefulResourceGenerator.Impl, one with a Jena Model and one with a TripleSink, and
 * every setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricEventstreamImpl extends KosStatefulResourceGenerator.Impl implements FabricEventstream {

    public FabricEventstreamImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricEventstream);
    }

    public FabricEventstreamImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricEventstream);
    }
}
