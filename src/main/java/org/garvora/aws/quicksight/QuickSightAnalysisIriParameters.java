/*
 * Holds the values used to mint an analysis IRI: context, subcontext and resourceId, with the type
 * qualifier fixed as a constant. PARAMETERS gives the four names in order.
 */
package org.garvora.aws.quicksight;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * The package-level constructor leaves the Lombok builder as the way to create instances outside
 * this package.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
public class QuickSightAnalysisIriParameters implements IriMintParameters {
  public static final List<String> PARAMETERS = List.of(
    "context",
    "subcontext",
    "TYPE_QUALIFIER",
    "resourceId"
  );

  public static final String TYPE_QUALIFIER = "quicksightAnalysis";

  private String context;
  private String subcontext;

  private String resourceId;
}
