/*
 * Holds one dashboard as Jackson reads it, ignoring unknown JSON keys, and presents it as an
 * identifiable object of the Dashboard kind, named by its display name.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI dashboard.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dashboard implements PowerBIIdentifiableObject {
    private String id;
    private String displayName;
    private String webUrl;
    private String embedUrl;
    /**
     * Names the JSON key explicitly, because Jackson would otherwise derive "readOnly" from the
     * generated boolean accessor.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("isReadOnly")
    private boolean isReadOnly;
    private String appId;
    private String workspaceId;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Dashboard;
    }

    public String getName() {
        return displayName;
    }

    public String getDescription() {
        return null;
    }
}
