package org.garvora.dbt;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * DbtSnapshotMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class DbtSnapshotIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-snapshot entities
   */
  public static final String TYPE_QUALIFIER = "dbt-snapshot";

  /**
   * Parameter field names for dbt-snapshot entity hash generation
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
