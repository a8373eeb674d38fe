package org.garvora.dbt;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * DbtMeasureMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class DbtMeasureIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-measure entities
   */
  public static final String TYPE_QUALIFIER = "dbt-measure";

  /**
   * Parameter field names for dbt-measure entity hash generation
   */
  public static final List<String> PARAMETERS = List.of(
      "context",
      "TYPE_QUALIFIER",
      "semanticModelUniqueId",
      "objectId"
    );

  // Identity fields
  private String context;
  private String semanticModelUniqueId;
  private String objectId;

}
