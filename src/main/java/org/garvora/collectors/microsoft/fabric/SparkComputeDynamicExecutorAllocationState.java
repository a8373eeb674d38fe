package org.garvora.collectors.microsoft.fabric;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the enabled flag of dynamic executor allocation to its state term.
 */
public final class SparkComputeDynamicExecutorAllocationState {

    private SparkComputeDynamicExecutorAllocationState() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getDynamicExecutorAllocationstateResource(Boolean enabled) {
        MicrosoftFabricKosTerms.DynamicExecutorAllocationStateEnum term = enabled == null ? null : MicrosoftFabricKosTerms.DynamicExecutorAllocationStateEnum.lookup(enabled ? "Enabled" : "Disabled");
        return term != null ? term.getTerm() : null;
    }
}
