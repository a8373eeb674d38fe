/*
 * Identifying values of one semantic metric for IRI minting, filled through the Lombok builder;
 * fields left unset stay null.
 */
package org.garvora.snowflake;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class SnowflakeSemanticMetricIriParameters implements IriMintParameters {

    /**
     * Sets the hash input order, and listing TYPE_QUALIFIER puts "semmetric" into the hash;
     * reordering entries changes every minted IRI.
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "semanticViewName", "metricName");
    public static final String TYPE_QUALIFIER = "semmetric";

    private String context;
    private String subcontext;
    private String databaseLocation;
    private String databaseId;
    private String schema;
    private String semanticViewName;
    private String metricName;
}
