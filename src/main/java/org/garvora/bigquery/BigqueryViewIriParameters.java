/*
 * Carries the inputs from which BigqueryViewMint coins a view IRI, with a builder and accessors
 * generated by Lombok.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BigqueryViewIriParameters implements IriMintParameters {

    /**
     * The order fixes the hash input. TYPE_QUALIFIER reads the static "tbl" constant first.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "dbLocation", "dbId", "view");
    public static final String TYPE_QUALIFIER = "tbl";

    private String context;
    private String subcontext;
    private String dbLocation;
    private String dbId;
    private String view;

}
