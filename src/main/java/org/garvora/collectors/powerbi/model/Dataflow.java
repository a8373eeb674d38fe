/*
 * Holds one dataflow as Jackson reads it, ignoring unknown keys, and reports itself as the
 * Dataflow kind; getId returns the value read from the JSON "objectId" key.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI dataflow.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataflow implements PowerBIIdentifiableObject {
    @JsonProperty("objectId")
    private String id;
    private String name;
    private String description;
    private String configuredBy;
    private String modelUrl;
    private String workspaceId;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Dataflow;
    }

    /**
     * Dataflows Gen2 (Fabric) are not read by this collector's API calls.
     */
    public boolean isDataflowGen2() {
        // Every instance answers false, whatever was read from JSON.
        return false;
    }
}
