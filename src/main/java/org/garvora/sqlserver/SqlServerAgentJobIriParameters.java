/*
 * Fields an agent job IRI is minted from.
 */
package org.garvora.sqlserver;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SqlServerAgentJobIriParameters implements IriMintParameters {
  /**
   * TYPE_QUALIFIER comes third here, so with only host "h" and jobId "j" set,
   * SqlServerAgentJobMint hashes "$$sqlserver-agent-job$h$j".
   */
  public static final List<String> PARAMETERS = List.of("context","subcontext","TYPE_QUALIFIER","host","jobId");
  public static final String TYPE_QUALIFIER = "sqlserver-agent-job";
  private String context;
  private String subcontext;
  private String host;
  private String jobId;
}
