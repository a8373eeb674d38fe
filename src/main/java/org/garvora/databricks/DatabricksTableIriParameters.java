/*
 * Holds the values from which an IRI for a Databricks table is minted; Lombok generates its
 * builder, getters, setters, equality and toString.
 */
package org.garvora.databricks;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter @Setter
@EqualsAndHashCode
@ToString
public class DatabricksTableIriParameters implements IriMintParameters {

    /**
     * The mint reads these field names by reflection in this order, so the order fixes the hash;
     * databaseType is absent and never affects the IRI.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "table");
    public final static String TYPE_QUALIFIER = "tbl";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String table;
    private org.apache.jena.rdf.model.Resource databaseType;

}
