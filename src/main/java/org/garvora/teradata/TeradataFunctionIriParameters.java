/*
 * Holds the values that identify a Teradata function for IRI minting. TeradataFunctionMint reads
 * the fields named in PARAMETERS in that order, with the static TYPE_QUALIFIER "fn" first, and
 * uses "fn" as the IRI prefix.
 */
package org.garvora.teradata;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class TeradataFunctionIriParameters implements IriMintParameters {
    /**
     * A field renamed without updating this list is hashed by TeradataFunctionMint as empty.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "specificName");
    public static final String TYPE_QUALIFIER = "fn";

    private String context;
    private String subcontext;

    private String databaseLocation;

    private String databaseId;

    private String schema;

    private String specificName;

}
