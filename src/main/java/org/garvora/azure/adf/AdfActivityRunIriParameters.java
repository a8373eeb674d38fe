package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI minting parameters for {@link AdfActivityRun} instances. The order of PARAMETERS fixes the hash input.
 */
@Data
@Builder
public class AdfActivityRunIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "pipelineId", "resourceName", "activityRunId");
    public static final String TYPE_QUALIFIER = "adfActivityRun";

    private String context;
    private String subcontext;
    private String pipelineId;
    private String resourceName;
    private String activityRunId;
}
