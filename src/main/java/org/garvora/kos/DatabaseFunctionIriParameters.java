package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DatabaseFunctionIriParameters implements IriMintParameters {
  /**
   * The list order fixes the order of values in the hashed string. "TYPE_QUALIFIER" resolves to
   * the static field below, which adds "fn" to each hash.
   */
  public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","databaseLocation","databaseId","schema","specificName");
  public static final String TYPE_QUALIFIER = "fn";
  private String context;
  private String subcontext;
  private String databaseLocation;
  private String databaseId;
  private String schema;
  private String specificName;
}
