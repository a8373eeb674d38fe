/*
 * Concrete lakehouse generator. Both constructors pass the IRI and the FabricLakehouse class term
 * to KosStatefulResourceGenerator.Impl, one with a Jena Model and one with a TripleSink, and every
 * setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricLakehouseImpl extends KosStatefulResourceGenerator.Impl implements FabricLakehouse {

    public FabricLakehouseImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricLakehouse);
    }

    public FabricLakehouseImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricLakehouse);
    }
}
