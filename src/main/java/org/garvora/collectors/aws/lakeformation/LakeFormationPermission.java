package org.garvora.collectors.aws.lakeformation;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * Maps a Lake Formation permission (SELECT, DESCRIBE, ALL, DATA_LOCATION_ACCESS, ASSOCIATE, ...) to its term.
 */
public final class LakeFormationPermission {

    private LakeFormationPermission() {
    }

    /**
     * The term of the value; null, with an information event for an unknown value, otherwise.
     */
    public static Resource getResource(String value, EventReporter eventReporter) {
        AWSLakeFormationKosTerms.LakeFormationPermissionTypeEnum term = AWSLakeFormationKosTerms.LakeFormationPermissionTypeEnum.lookup(value);
        if (term == null) {
            eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unknown Lake Formation value '%s'; it is not cataloged.".formatted(value));
            return null;
        }
        return term.getTerm();
    }
}
