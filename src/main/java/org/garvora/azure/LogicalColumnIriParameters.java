/*
 * Values LogicalColumnMint hashes into a column IRI; Lombok supplies accessors and a builder.
 */
package org.garvora.azure;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class LogicalColumnIriParameters implements IriMintParameters {

    /**
     * Hashed in this order; with context "c", columnName "x" and the rest null, the input is
     * "c$$powerbiColumn$$$$x".
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "tenantId", "tableParentId", "tableName", "columnName");
    public static final String TYPE_QUALIFIER = "powerbiColumn";

    private String context;
    private String subcontext;

    private String tenantId;
    private String tableParentId;
    private String tableName;
    private String columnName;

}
