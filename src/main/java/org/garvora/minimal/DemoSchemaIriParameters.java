/*
 * Lombok-generated builder, accessors, equality and toString over the values that DemoSchemaMint
 * hashes into a schema IRI.
 */
package org.garvora.minimal;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.jena.rdf.model.Resource;
import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DemoSchemaIriParameters implements IriMintParameters { 

    /**
     * DemoSchemaMint reads these names reflectively, in this order. Reordering the list changes
     * every minted hash. databaseType is not listed, so it never affects the IRI.
     */
    public static final List<String> PARAMETERS = List.of(
        "TYPE_QUALIFIER",
        "context",
        "subcontext",
        "server",
        "databaseName",
        "schemaName"
    );

    /**
     * Static, but it is listed in PARAMETERS, so its value "sch" is the first hash input.
     */
    public static final String TYPE_QUALIFIER = "sch";

    private String context;

    private String subcontext;

    private String server;

    private String databaseName;

    private String schemaName;

    private Resource databaseType;


}
