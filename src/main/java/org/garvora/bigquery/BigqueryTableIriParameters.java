/*
 * Carries the inputs from which BigqueryTableMint coins a table IRI, with a builder and accessors
 * generated by Lombok.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryTableIriParameters implements IriMintParameters {

    /**
     * These field names are read by reflection in this order to build the hash input.
     * TYPE_QUALIFIER names the static constant, so "tbl" leads the text.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "dbLocation", "dbId", "table");
    public static final String TYPE_QUALIFIER = "tbl";

    private String context;
    private String subcontext;
    private String dbLocation;
    private String dbId;
    private String table;

}
