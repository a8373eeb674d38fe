package org.garvora.collectors.aws.glue.enums;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSGlueKosTerms;

/**
 * Maps a Glue table status state (QUEUED, IN_PROGRESS, SUCCESS, STOPPED, FAILED) to its term.
 */
public final class GlueTableStatus {

    private GlueTableStatus() {
    }

    /**
     * The term of the value, or null for a null or unknown value.
     */
    public static Resource getResourceForType(String value) {
        AWSGlueKosTerms.GlueTableStatusEnum term = AWSGlueKosTerms.GlueTableStatusEnum.lookup(value);
        return term == null ? null : term.getTerm();
    }
}
