/*
 * Lombok-built value holder for the parts of a column IRI, with getters, setters and a builder
 * generated from the six string fields.
 */
package org.garvora.kos;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class ColumnIriParameters implements IriMintParameters {
  
  /**
   * The names are ordered, and the first one names the constant col rather than a field.
   */
  public final static java.util.List<String> PARAMETERS = java.util.List.of("TYPE_QUALIFIER", "context", "subcontext", "location", "parentId", "table", "column");
  
  public final static String TYPE_QUALIFIER = "col";
  
  private String context;
  private String subcontext;
  private String location;
  private String parentId;
  private String table;
  private String column;
}
