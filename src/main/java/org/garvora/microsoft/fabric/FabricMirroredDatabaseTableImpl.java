/*
 * Concrete mirrored database table generator. Both constructors pass the IRI and the
 * FabricMirroredDatabaseTable class term to KosStatefulResourceGenerator.Impl, one with a Jena
 * Model and one with a TripleSink, and every setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricMirroredDatabaseTableImpl extends KosStatefulResourceGenerator.Impl implements FabricMirroredDatabaseTable {

    public FabricMirroredDatabaseTableImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricMirroredDatabaseTable);
    }

    public FabricMirroredDatabaseTableImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricMirroredDatabaseTable);
    }
}
