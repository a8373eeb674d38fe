package org.garvora.azure.adf;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI minting parameters for {@link AdfColumn} instances. The order of PARAMETERS fixes the hash input.
 */
@Data
@Builder
public class AdfColumnIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "datasetId", "schema", "table", "column");
    public static final String TYPE_QUALIFIER = "adfColumn";

    private String context;
    private String subcontext;
    private String datasetId;
    private String schema;
    private String table;
    private String column;
}
