package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * iriPrefix is not in PARAMETERS, so it changes only the IRI prefix, never the hash. Listed names
 * must match field names exactly.
 */
@Builder
@Data
public class DatabricksJobTaskIriParameters implements IriMintParameters {

  // Exact set of constructor parameters to hash
  public static final List<String> PARAMETERS = List.of(
      "context",
      "qualifiedObjectType",
      "jobId",
      "taskId"
  );

  private String context;
  private String qualifiedObjectType;
  private String jobId;
  private String taskId;
  /**
   * Overrides the prefix of the minted IRI. When null or empty, the mint
   * uses the literal "TYPE_QUALIFIER" instead.
   */
  private String iriPrefix;
}
