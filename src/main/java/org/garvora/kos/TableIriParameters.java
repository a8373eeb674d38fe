/*
 * Carries the values TableMint hashes into a table IRI; Lombok supplies the builder and accessors.
 */
package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class TableIriParameters implements IriMintParameters {
    /**
     * The mint reads these names by reflection in this order, so reordering them changes every
     * digest; the first entry names the static constant.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","parentId","table");
    public static final String TYPE_QUALIFIER = "tbl";

    private String context;
    private String subcontext;
    private String parentId;
    private String table;
}
