/*
 * Delta lakehouse table generator built on the shared base implementation. Both constructors
 * supply the FabricDeltaLakehouseTable type term with the IRI, one for a Jena Model and one for a
 * TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricDeltaLakehouseTableImpl extends KosStatefulResourceGenerator.Impl implements FabricDeltaLakehouseTable {

    public FabricDeltaLakehouseTableImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricDeltaLakehouseTable);
    }

    public FabricDeltaLakehouseTableImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricDeltaLakehouseTable);
    }
}
