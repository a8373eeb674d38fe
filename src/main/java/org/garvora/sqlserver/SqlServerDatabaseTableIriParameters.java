package org.garvora.sqlserver;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SqlServerDatabaseTableIriParameters implements IriMintParameters {
  /**
   * The list order fixes the order of values in the hashed string. "TYPE_QUALIFIER" resolves to
   * the static field below, which adds "tbl" to each hash.
   */
  public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","databaseLocation","databaseId","schema","table");
  public static final String TYPE_QUALIFIER = "tbl";
  private String context;
  private String subcontext;
  private String databaseLocation;
  private String databaseId;
  private String schema;
  private String table;
}
