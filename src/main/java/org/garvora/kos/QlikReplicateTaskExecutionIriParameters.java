package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class QlikReplicateTaskExecutionIriParameters implements IriMintParameters {
  /**
   * The list order fixes the order of values in the hashed string. "TYPE_QUALIFIER" resolves to
   * the static field below, which adds "qrx" to each hash.
   */
  public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","serverName","taskName","executionId");
  public static final String TYPE_QUALIFIER = "qrx";
  private String context;
  private String subcontext;
  private String serverName;
  private String taskName;
  private String executionId;
}
