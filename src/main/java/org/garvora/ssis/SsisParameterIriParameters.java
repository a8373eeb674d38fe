package org.garvora.ssis;

import java.util.List;

import org.garvora.mint.IriMintParameters;

@lombok.Builder
@lombok.Data
public class SsisParameterIriParameters implements IriMintParameters {
    /**
     * Field names whose values are hashed, in this order, to mint the IRI.
     */
    public final static List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "ssisHost",
        "resourceType",
        "parentId",
        "parameterId"
    );

    /**
     * Hashed through PARAMETERS and used as the IRI prefix.
     */
    public final static String TYPE_QUALIFIER = "ssisParameter";

    private String context;
    private String subcontext;
    private String ssisHost;
    private String resourceType;
    private String parentId;
    private String parameterId;
}
