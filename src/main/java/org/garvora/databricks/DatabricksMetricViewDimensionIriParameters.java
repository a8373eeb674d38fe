/*
 * Lombok builder and data holder for the inputs to a metric view dimension IRI; PARAMETERS lists,
 * in order, the names to hash, starting with the static TYPE_QUALIFIER.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class DatabricksMetricViewDimensionIriParameters implements IriMintParameters {

  // Exact set of constructor parameters to hash
  public static final List<String> PARAMETERS = List.of(
      "TYPE_QUALIFIER",
      "context",
      "subcontext",
      "databaseLocation",
      "databaseId",
      "schema",
      "table",
      "column"
  );

  public static final String TYPE_QUALIFIER = "col";

  private String context;
  private String subcontext;
  private String databaseLocation;
  private String databaseId;
  private String schema;
  private String table;
  private String column;
  /**
   * databaseType is a Jena Resource and, unlike the other fields, is not named in PARAMETERS.
   */
  private Resource databaseType;
}
