/*
 * Carries the column identity values that PowerBIColumnMint hashes into an IRI, with Lombok
 * generating the accessors and builder.
 */
package org.garvora.powerbi;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class PowerBIColumnIriParameters implements IriMintParameters {
  /**
   * This list sets the order of the hash input; "TYPE_QUALIFIER" names the static constant, so its
   * value is hashed too.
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
