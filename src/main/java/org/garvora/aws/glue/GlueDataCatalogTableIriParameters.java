/*
 * Holds the values that identify a Glue Data Catalog table by database location, database id and
 * table name.
 */
package org.garvora.aws.glue;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class GlueDataCatalogTableIriParameters implements IriMintParameters {
    /**
     * Unlike the other parameter lists here, TYPE_QUALIFIER comes first; a mint that hashes in
     * list order would give a different value if it were moved.
     */
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "dbLocation",
        "dbId",
        "table"
    );

    public static final String TYPE_QUALIFIER = "glue-data-catalog-table";

    private String context;
    private String subcontext;
    private String dbLocation;
    private String dbId;
    private String table;
}
