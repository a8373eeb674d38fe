/*
 * Holds the values DatabaseSchemaMint reads by reflection to build a schema IRI; they are set
 * through the Lombok builder or setters.
 */
package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
public class DatabaseSchemaIriParameters implements IriMintParameters {
  /**
   * Read in this order to form the hash input; "TYPE_QUALIFIER" resolves to the static field
   * below, and databaseType is not listed.
   */
  public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","databaseLocation","databaseId","schema");
  public static final String TYPE_QUALIFIER = "sch";
  private String context;
  private String subcontext;
  private String databaseLocation;
  private String databaseId;
  private String schema;
  private org.apache.jena.rdf.model.Resource databaseType;
}
