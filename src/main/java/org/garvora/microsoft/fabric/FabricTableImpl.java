/*
 * Concrete Fabric table generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricTable to the shared base, one writing into a Jena Model and one
 * into a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricTableImpl extends KosStatefulResourceGenerator.Impl implements FabricTable {

    public FabricTableImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricTable);
    }

    public FabricTableImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricTable);
    }
}
