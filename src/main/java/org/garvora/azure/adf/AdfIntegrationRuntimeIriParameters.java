package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI minting parameters for {@link AdfIntegrationRuntime} instances. The order of PARAMETERS fixes the hash input.
 */
@Data
@Builder
public class AdfIntegrationRuntimeIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");
    public static final String TYPE_QUALIFIER = "adfIntegrationRuntime";

    private String context;
    private String subcontext;
    private String resourceId;
}
