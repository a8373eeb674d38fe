/*
 * Binds a generator to the CopyActivity class term, taking either a Jena Model or a TripleSink;
 * both constructors pass the same term to the base generator.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class CopyActivityImpl extends KosStatefulResourceGenerator.Impl implements CopyActivity {

    public CopyActivityImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.CopyActivity);
    }

    public CopyActivityImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.CopyActivity);
    }
}
