/*
 * Concrete mirrored database generator. Both constructors pass the IRI and the
 * FabricMirroredDatabase class term to KosStatefulResourceGenerator.Impl, one with a Jena Model
 * and one with a TripleSink, and every setter comes from the interface defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricMirroredDatabaseImpl extends KosStatefulResourceGenerator.Impl implements FabricMirroredDatabase {

    public FabricMirroredDatabaseImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricMirroredDatabase);
    }

    public FabricMirroredDatabaseImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricMirroredDatabase);
    }
}
