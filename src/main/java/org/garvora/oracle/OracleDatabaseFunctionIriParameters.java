package org.garvora.oracle;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * Builder-based parameters for function IRIs. databaseType is absent from PARAMETERS and
 * never affects the minted hash.
 */
@Data
@Builder
@ToString
@EqualsAndHashCode
public class OracleDatabaseFunctionIriParameters implements IriMintParameters {
    /**
     * Hash input follows this order. The static TYPE_QUALIFIER value "fn" is read through
     * reflection and always comes first.
     */
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "databaseLocation",
        "databaseId",
        "schema",
        "specificName");

    public static final String TYPE_QUALIFIER = "fn";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String specificName;
    private String databaseType;
}
