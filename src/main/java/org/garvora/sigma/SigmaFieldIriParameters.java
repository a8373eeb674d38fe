/*
 * Inputs hashed into a field IRI, with Lombok-generated accessors and builder.
 */
package org.garvora.sigma;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SigmaFieldIriParameters implements IriMintParameters {
  /**
   * Fixes the order of hashed values; TYPE_QUALIFIER is read from the static constant.
   */
  public static final List<String> PARAMETERS = List.of(
    "context",
    "subcontext",
    "TYPE_QUALIFIER",
    "resourceId"
  );

  public static final String TYPE_QUALIFIER = "sigmaField";


  private String context;

  private String subcontext;

  private String resourceId;

  
}
