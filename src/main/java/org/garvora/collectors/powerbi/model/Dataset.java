/*
 * Holds one semantic model as Jackson reads it, ignoring unknown keys, and reports itself as the
 * Dataset kind of identifiable object.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.ZonedDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI semantic model (dataset).
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataset implements PowerBIIdentifiableObject {
    private String id;
    private String name;
    private String webUrl;
    private String configuredBy;
    private String workspaceId;
    private String description;
    /**
     * Reading this value needs the Jackson mapper to support java.time types.
     */
    private ZonedDateTime createdDate;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Dataset;
    }
}
