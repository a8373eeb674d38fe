/*
 * Gives a data pipeline activity fluent setters for its pipeline, its dependencies, its type, its
 * active flag and what it links to or triggers.
 */
package org.garvora.microsoft.fabric;

import org.garvora.AzureKosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a DataPipelineActivity resource.
 */
public interface DataPipelineActivity extends KosStatefulResourceGenerator, Resource {

    /**
     * Pipeline membership and dependencies use AzureKosTerms, while the other properties use
     * MicrosoftFabricKosTerms.
     */
    default DataPipelineActivity belongsToPipeline(Object reference) {
        return (DataPipelineActivity) setReference(AzureKosTerms.belongsToPipeline, reference);
    }

    /**
     * References are plain Objects, so what may be linked is decided by the base setReference.
     */
    default DataPipelineActivity dependsOnActivity(Object reference) {
        return (DataPipelineActivity) setReference(AzureKosTerms.dependsOnActivity, reference);
    }

    default DataPipelineActivity hasDataPipelineActivityType(Object reference) {
        return (DataPipelineActivity) setReference(MicrosoftFabricKosTerms.hasDataPipelineActivityType, reference);
    }

    /**
     * A primitive boolean cannot be null, so every call passes a value, true or false, to
     * setLiteral.
     */
    default DataPipelineActivity isActive(boolean literal) {
        return (DataPipelineActivity) setLiteral(MicrosoftFabricKosTerms.isActive, literal);
    }

    default DataPipelineActivity linksToFabricResource(Object reference) {
        return (DataPipelineActivity) setReference(MicrosoftFabricKosTerms.linksToFabricResource, reference);
    }

    default DataPipelineActivity triggersExecutionOf(Object reference) {
        return (DataPipelineActivity) setReference(MicrosoftFabricKosTerms.triggersExecutionOf, reference);
    }
}
