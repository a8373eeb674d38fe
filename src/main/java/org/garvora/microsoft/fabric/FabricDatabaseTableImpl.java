/*
 * Binds the FabricDatabaseTable generator to the shared base implementation. Both constructors
 * pass the IRI and the FabricDatabaseTable type term, one writing into a Jena Model and the other
 * into a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricDatabaseTableImpl extends KosStatefulResourceGenerator.Impl implements FabricDatabaseTable {

    public FabricDatabaseTableImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricDatabaseTable);
    }

    public FabricDatabaseTableImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricDatabaseTable);
    }
}
