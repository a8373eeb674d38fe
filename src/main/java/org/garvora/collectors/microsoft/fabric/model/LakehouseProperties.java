/*
 * Carries lakehouse paths, a default schema and a nested SqlEndpointProperties object, all bound
 * from JSON with unknown fields ignored.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LakehouseProperties {
    private String oneLakeTablesPath;
    private String oneLakeFilesPath;
    private SqlEndpointProperties sqlEndpointProperties;
    private String defaultSchema;
}
