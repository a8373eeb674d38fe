/*
 * Holds one workspace as Jackson reads it, ignoring unknown keys, and presents it as an
 * identifiable object of the Group kind without a description.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI workspace (group).
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group implements PowerBIIdentifiableObject {
    private String id;
    private String name;
    private String type;
    private String state;
    /**
     * Pins the JSON key, which the generated boolean accessor would otherwise expose as
     * "readOnly".
     */
    @com.fasterxml.jackson.annotation.JsonProperty("isReadOnly")
    private boolean isReadOnly;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Group;
    }

    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getDescription() {
        return null;
    }
}
