/*
 * Concrete lakehouse column generator. Both constructors pass the IRI and the
 * FabricLakehouseColumn class term to KosStatefulResourceGenerator.Impl, one with a Jena Model and
 * one with a TripleSink, and every setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricLakehouseColumnImpl extends KosStatefulResourceGenerator.Impl implements FabricLakehouseColumn {

    public FabricLakehouseColumnImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricLakehouseColumn);
    }

    public FabricLakehouseColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricLakehouseColumn);
    }
}
