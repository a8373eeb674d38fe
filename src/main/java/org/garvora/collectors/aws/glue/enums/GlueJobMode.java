package org.garvora.collectors.aws.glue.enums;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSGlueKosTerms;

/**
 * Maps a Glue job mode (SCRIPT, VISUAL, NOTEBOOK) to its term.
 */
public final class GlueJobMode {

    private GlueJobMode() {
    }

    /**
     * The term of the value, or null for a null or unknown value.
     */
    public static Resource getResourceForType(String value) {
        AWSGlueKosTerms.GlueJobModeEnum term = AWSGlueKosTerms.GlueJobModeEnum.lookup(value);
        return term == null ? null : term.getTerm();
    }
}
