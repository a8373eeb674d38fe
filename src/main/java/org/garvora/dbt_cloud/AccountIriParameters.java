package org.garvora.dbt_cloud;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * AccountMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class AccountIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-cloud-account entities
   */
  public static final String TYPE_QUALIFIER = "dbt-cloud-account";

  /**
   * Parameter field names for dbt-cloud-account entity hash generation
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
