package org.garvora.collectors.aws.glue.enums;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSGlueKosTerms;

/**
 * Maps a Glue table type (EXTERNAL_TABLE, MANAGED_TABLE, VIRTUAL_VIEW, GOVERNED) to its term.
 */
public final class GlueTableType {

    private GlueTableType() {
    }

    /**
     * The term of the value, or null for a null or unknown value.
     */
    public static Resource getResourceForType(String value) {
        AWSGlueKosTerms.GlueTableTypeEnum term = AWSGlueKosTerms.GlueTableTypeEnum.lookup(value);
        return term == null ? null : term.getTerm();
    }
}
