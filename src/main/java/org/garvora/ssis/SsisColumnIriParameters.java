/*
 * Value object whose fields identify one SSIS column; SsisColumnMint reads them by reflection and
 * hashes them into an IRI.
 */
package org.garvora.ssis;

import java.util.List;

import org.garvora.mint.IriMintParameters;

@lombok.Builder
@lombok.Data
public class SsisColumnIriParameters implements IriMintParameters {
    /**
     * Fixes the order of values in the hash; "TYPE_QUALIFIER" names the static constant, so
     * "ssisColumn" enters every hash.
     */
    public final static List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "ssisHost",
        "resourceType",
        "projectId",
        "packageId",
        "dataFlowId",
        "columnId"
    );

    public final static String TYPE_QUALIFIER = "ssisColumn";

    private String context;
    private String subcontext;
    private String ssisHost;
    private String resourceType;
    private String projectId;
    private String packageId;
    private String dataFlowId;
    private String columnId;
}
