/*
 * Eventhouse generator on the shared base implementation. Each constructor gives the IRI and the
 * FabricEventhouse type term, writing into either a Jena Model or a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricEventhouseImpl extends KosStatefulResourceGenerator.Impl implements FabricEventhouse {

    public FabricEventhouseImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricEventhouse);
    }

    public FabricEventhouseImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricEventhouse);
    }
}
