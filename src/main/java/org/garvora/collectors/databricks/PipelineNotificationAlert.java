package org.garvora.collectors.databricks;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.PipelineNotificationAlertTypeEnum;

/**
 * Maps the alerts of pipeline notifications ("on-update-failure" is On_Update_Failure) to their ontology terms.
 */
final class PipelineNotificationAlert {

    private PipelineNotificationAlert() {
    }

    /** The term of the value, or null for null or an unknown value. */
    static Resource getPipelineNotificationAlertResource(String value) {
        PipelineNotificationAlertTypeEnum term = value == null ? null : PipelineNotificationAlertTypeEnum.lookup(Arrays.stream(value.split("-")).map(PipelineNotificationAlert::capitalize).collect(Collectors.joining("_")));
        return term != null ? term.getTerm() : null;
    }

    private static String capitalize(String word) {
        return word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
    }
}
