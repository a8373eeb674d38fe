/*
 * Lombok-built value object holding the naming fields from which a metric-view IRI is minted.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DatabricksMetricViewIriParameters implements IriMintParameters {

    /**
     * The first entry names the static constant, so its "tbl" value goes into the hash input as
     * well; databaseType is not listed and does not affect the hash.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "table");
    public static final String TYPE_QUALIFIER = "tbl";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String table;
    private Resource databaseType;
}
