/*
 * Carries the catalogId that CatalogMint reads by reflection to hash a catalog IRI.
 */
package org.garvora.kos;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class CatalogIriParameters implements IriMintParameters {

    public static final java.util.List<String> PARAMETERS = java.util.List.of("catalogId");

    private String catalogId;

}
