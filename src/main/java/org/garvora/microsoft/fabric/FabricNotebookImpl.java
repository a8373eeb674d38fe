/*
 * Concrete notebook generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricNotebook to the shared base, one writing into a Jena Model and one
 * into a TripleSink, and its setters come from FabricNotebook's defaults.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricNotebookImpl extends KosStatefulResourceGenerator.Impl implements FabricNotebook {

    public FabricNotebookImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricNotebook);
    }

    public FabricNotebookImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricNotebook);
    }
}
