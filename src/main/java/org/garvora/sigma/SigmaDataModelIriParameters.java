/*
 * Carries the three string values that, together with the type qualifier, are hashed into a
 * SigmaDataModel IRI; Lombok builds the accessors and builder.
 */
package org.garvora.sigma;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Parameters for minting SigmaDataModel resource IRIs.
 */
@Data
@Builder
public class SigmaDataModelIriParameters implements IriMintParameters {

  /**
   * Changing entries or their order changes every minted hash, and the static TYPE_QUALIFIER is
   * read by reflection like the fields.
   */
  public static final List<String> PARAMETERS = List.of(
      "context",
      "subcontext",
      "TYPE_QUALIFIER",
      "resourceId"
  );

  public static final String TYPE_QUALIFIER = "sigmaDataModel";

  private String context;
  private String subcontext;
  private String resourceId;

}
