/*
 * Holds the identity values for an access-control IRI. The mint reads each field named in
 * PARAMETERS by reflection, in list order, and hashes them.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabricksAccessControlIriParameters implements IriMintParameters {

    /**
     * Values are joined with "$" in this order before hashing, so reordering or renaming an entry
     * changes every minted IRI.
     */
    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "host",
            "databaseId",
            "filterName"
        );

    public static final String TYPE_QUALIFIER = "databricksAccessControl";

    private String context;
    private String subcontext;
    private String host;
    private String databaseId;
    private String filterName;
    /**
     * This field is not hashed. When it is non-empty, it replaces TYPE_QUALIFIER as the IRI's
     * leading segment.
     */
    private String iriPrefix;
}
