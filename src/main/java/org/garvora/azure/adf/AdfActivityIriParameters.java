package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI minting parameters for {@link AdfActivity} instances. The order of PARAMETERS fixes the hash input.
 */
@Data
@Builder
public class AdfActivityIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "pipelineId", "resourceName");
    public static final String TYPE_QUALIFIER = "adfActivity";

    private String context;
    private String subcontext;
    private String pipelineId;
    private String resourceName;
}
