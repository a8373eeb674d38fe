package org.garvora.collectors.aws.lakeformation;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * Maps a Lake Formation resource type of an LF tag policy (DATABASE, TABLE) to its term.
 */
public final class ResourceType {

    private ResourceType() {
    }

    /**
     * The term of the value; null, with an information event for an unknown value, otherwise.
     */
    public static Resource getResource(String value, EventReporter eventReporter) {
        AWSLakeFormationKosTerms.LakeFormationResourceTypeEnum term = AWSLakeFormationKosTerms.LakeFormationResourceTypeEnum.lookup(value);
        if (term == null) {
            eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unknown Lake Formation value '%s'; it is not cataloged.".formatted(value));
            return null;
        }
        return term.getTerm();
    }
}
