/*
 * Holds the one local identifier that ResourceMint reads by reflection and hashes into a resource
 * IRI.
 */
package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class ResourceIriParameters implements IriMintParameters {
  public static final List<String> PARAMETERS = List.of(
    "localId");

  private String localId;
}
