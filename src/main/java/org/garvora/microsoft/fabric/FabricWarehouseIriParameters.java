/*
 * Identifying values for a warehouse, hashed by FabricWarehouseMint into the IRI. Instances are
 * built through the Lombok builder or setters.
 */
package org.garvora.microsoft.fabric;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class FabricWarehouseIriParameters implements IriMintParameters {

    /**
     * "TYPE_QUALIFIER" comes first here, so the hashed text starts with "db": context "c",
     * subcontext "s", location "loc" and id "42" give "db$c$s$loc$42". Reordering these names
     * changes every IRI.
     */
    public static final List<String> PARAMETERS = List.of(
            "TYPE_QUALIFIER",
            "context",
            "subcontext",
            "databaseLocation",
            "databaseId"
    );

    public static final String TYPE_QUALIFIER = "db";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
}
