/*
 * Plain holder for KQL database property strings bound from JSON with Lombok accessors, ignoring
 * unrecognized fields.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class KqlDatabaseProperties {
    private String parentEventhouseItemId;
    private String queryServiceUri;
    private String ingestionServiceUri;
    private String databaseType;
}
