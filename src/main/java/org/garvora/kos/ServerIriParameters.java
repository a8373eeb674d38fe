/*
 * Carries the context, subcontext and host that ServerMint reads reflectively to coin server IRIs.
 */
package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class ServerIriParameters implements IriMintParameters {
  /**
   * This order fixes the hash input, so reordering it changes every coined IRI.
   */
  public static final List<String> PARAMETERS = List.of(
    "TYPE_QUALIFIER",
    "context",
    "subcontext",
    "host");

  public static final String TYPE_QUALIFIER = "srv";

  private String context;
  private String subcontext;
  private String host;
}
