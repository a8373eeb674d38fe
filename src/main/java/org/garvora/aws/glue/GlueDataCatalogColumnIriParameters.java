/*
 * Lombok-generated value holder with a builder. Its fields are the inputs that
 * GlueDataCatalogColumnMint reads reflectively and hashes into a column IRI.
 */
package org.garvora.aws.glue;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * GlueDataCatalogColumn IRI computation parameters. Use in
 * `Mint.coinIri(iriBase, GlueDataCatalogColumnIriParameters)`.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class GlueDataCatalogColumnIriParameters implements IriMintParameters {

  /**
   * Listed in PARAMETERS, so reflection reads this static constant and puts it first in every hash
   * input. The mint also uses it as the IRI prefix when no iriPrefix field exists.
   */
  public static final String TYPE_QUALIFIER = "glue-data-catalog-column";

  private String context;
  private String subcontext;
  private String dbLocation;
  private String dbId;
  private String table;
  private String column;

  /**
   * Order sets the hash input order, so reordering or renaming entries changes every minted IRI. A
   * name with no matching declared field is logged and contributes an empty string.
   */
  public static final List<String> PARAMETERS =
      List.of("TYPE_QUALIFIER", "context", "subcontext", "dbLocation", "dbId", "table", "column");
}
