/*
 * Concrete generator for semantic model refresh activities. Both constructors pass their IRI and
 * the SemanticModelRefreshActivity class term to KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SemanticModelRefreshActivityImpl extends KosStatefulResourceGenerator.Impl implements SemanticModelRefreshActivity {

    public SemanticModelRefreshActivityImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.SemanticModelRefreshActivity);
    }

    /**
     * Differs from the Model constructor only in taking a TripleSink as backing.
     */
    public SemanticModelRefreshActivityImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.SemanticModelRefreshActivity);
    }
}
