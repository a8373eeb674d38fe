/*
 * Concrete KQL database generator. Both constructors pass the IRI and the FabricKqlDatabase class
 * term to KosStatefulResourceGenerator.Impl, one with a Jena Model and one with a TripleSink, and
 * every setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricKqlDatabaseImpl extends KosStatefulResourceGenerator.Impl implements FabricKqlDatabase {

    public FabricKqlDatabaseImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricKqlDatabase);
    }

    public FabricKqlDatabaseImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricKqlDatabase);
    }
}
