/*
 * Generator interface for a semantic model refresh step, extending DataPipelineActivity.
 * refreshesModel links it to a model through setReference and returns it typed for chaining.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a SemanticModelRefreshActivity resource.
 */
public interface SemanticModelRefreshActivity extends KosStatefulResourceGenerator, DataPipelineActivity {

    default SemanticModelRefreshActivity refreshesModel(Object reference) {
        // The cast requires the returned object to implement this interface, as
        // SemanticModelRefreshActivityImpl does.
        return (SemanticModelRefreshActivity) setReference(MicrosoftFabricKosTerms.refreshesModel, reference);
    }
}
