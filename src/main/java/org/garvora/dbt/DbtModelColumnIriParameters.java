package org.garvora.dbt;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * DbtModelColumnMint reads the fields named in PARAMETERS by reflection, in list order, so renaming a
 * field or reordering the list changes every minted IRI.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class DbtModelColumnIriParameters implements IriMintParameters {

  /**
   * Default type qualifier for dbt-model-column entities
   */
  public static final String TYPE_QUALIFIER = "dbt-model-column";

  /**
   * Parameter field names for dbt-model-column entity hash generation
   */
  public static final List<String> PARAMETERS = List.of(
      "context",
      "TYPE_QUALIFIER",
      "qualifiedObjectType",
      "modelId",
      "columnName"
    );

  // Identity fields
  private String context;
  private String qualifiedObjectType;
  private String modelId;
  private String columnName;
  private String iriPrefix;

}
