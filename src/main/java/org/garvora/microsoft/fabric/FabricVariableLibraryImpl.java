/*
 * Concrete generator for Fabric variable library resources: each constructor passes its IRI and
 * the FabricVariableLibrary class term to the shared KosStatefulResourceGenerator.Impl base.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricVariableLibraryImpl extends KosStatefulResourceGenerator.Impl implements FabricVariableLibrary {

    public FabricVariableLibraryImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricVariableLibrary);
    }

    /**
     * Same as the Model constructor, but backed by a TripleSink, with the identical class term.
     */
    public FabricVariableLibraryImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricVariableLibrary);
    }
}
