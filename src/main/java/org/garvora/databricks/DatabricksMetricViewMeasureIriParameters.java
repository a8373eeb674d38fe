/*
 * Lombok-built value object holding the naming fields from which a metric-view measure IRI is
 * minted.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DatabricksMetricViewMeasureIriParameters implements IriMintParameters {

    /**
     * Same list as for the metric view plus "column"; the static constant's "col" value is also
     * hashed. That value matches the fallback prefix used in DatabricksMetricViewDimensionMint.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "table", "column");
    public static final String TYPE_QUALIFIER = "col";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String table;
    private String column;
    private Resource databaseType;
}
