/*
 * Holds one dashboard tile as Jackson reads it, ignoring unknown keys, and presents it as an
 * identifiable object of the Tile kind, named by its title and with no description.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A tile of a Power BI dashboard.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tile implements PowerBIIdentifiableObject {
    private String id;
    private String title;
    private String embedUrl;
    private String reportId;
    private String datasetId;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Tile;
    }

    public String getName() {
        return title;
    }

    public String getDescription() {
        return null;
    }
}
