/*
 * Concrete warehouse generator: both constructors hand their IRI and the FabricWarehouse class
 * term to KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricWarehouseImpl extends KosStatefulResourceGenerator.Impl implements FabricWarehouse {

    public FabricWarehouseImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricWarehouse);
    }

    /**
     * Differs from the Model constructor only in taking a TripleSink as backing.
     */
    public FabricWarehouseImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricWarehouse);
    }
}
