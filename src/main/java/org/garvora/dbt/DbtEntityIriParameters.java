package org.garvora.dbt;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * DbtEntityMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class DbtEntityIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-entity entities
   */
  public static final String TYPE_QUALIFIER = "dbt-entity";

  /**
   * Parameter field names for dbt-entity entity hash generation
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
