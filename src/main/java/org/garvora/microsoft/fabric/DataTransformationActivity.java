/*
 * Extends the activity generator with triggersExecutionOf. It records a reference through
 * setReference and casts the result back to DataTransformationActivity.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a DataTransformationActivity resource.
 */
public interface DataTransformationActivity extends KosStatefulResourceGenerator, DataPipelineActivity {

    default DataTransformationActivity triggersExecutionOf(Object reference) {
        return (DataTransformationActivity) setReference(MicrosoftFabricKosTerms.triggersExecutionOf, reference);
    }
}
