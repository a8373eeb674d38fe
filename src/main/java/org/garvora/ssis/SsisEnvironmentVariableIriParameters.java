package org.garvora.ssis;

import java.util.List;

import org.garvora.mint.IriMintParameters;

@lombok.Builder
@lombok.Data
public class SsisEnvironmentVariableIriParameters implements IriMintParameters {
    /**
     * Field names whose values are hashed, in this order, to mint the IRI.
     */
    public final static List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "ssisHost",
        "resourceType",
        "environmentId",
        "variableName"
    );

    /**
     * Hashed through PARAMETERS and used as the IRI prefix.
     */
    public final static String TYPE_QUALIFIER = "ssisEnvironmentVariable";

    private String context;
    private String subcontext;
    private String ssisHost;
    private String resourceType;
    private String environmentId;
    private String variableName;
}
