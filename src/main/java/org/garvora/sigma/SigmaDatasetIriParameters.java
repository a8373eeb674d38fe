/*
 * Carries the three string values that are hashed, with the type qualifier, into a SigmaDataset
 * IRI; Lombok supplies the accessors and builder.
 */
package org.garvora.sigma;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Parameters for minting SigmaDataset resource IRIs.
 */
@Data
@Builder
public class SigmaDatasetIriParameters implements IriMintParameters {

  /**
   * The entries and their order set the hash input, and the static TYPE_QUALIFIER is read
   * reflectively alongside the instance fields.
   */
  public static final List<String> PARAMETERS = List.of(
      "context",
      "subcontext",
      "TYPE_QUALIFIER",
      "resourceId"
  );

  public static final String TYPE_QUALIFIER = "sigmaDataset";

  private String context;
  private String subcontext;
  private String resourceId;

}
