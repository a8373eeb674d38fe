package org.garvora.collectors.databricks;

import org.apache.commons.text.WordUtils;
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
        PipelineNotificationAlertTypeEnum term = value == null ? null : PipelineNotificationAlertTypeEnum.lookup(WordUtils.capitalizeFully(value, '-').replace('-', '_'));
        return term != null ? term.getTerm() : null;
    }
}
