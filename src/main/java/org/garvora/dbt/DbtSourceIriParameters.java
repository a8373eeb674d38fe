package org.garvora.dbt;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * DbtSourceMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class DbtSourceIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-source entities
   */
  public static final String TYPE_QUALIFIER = "dbt-source";

  /**
   * Parameter field names for dbt-source entity hash generation
   */
  public static final List<String> PARAMETERS = List.of(
      "context",
      "TYPE_QUALIFIER",
      "objectId"
    );

  // Identity fields
  private String context;
  /**
   * A null objectId hashes the same as an empty string.
   */
  private String objectId;

}
