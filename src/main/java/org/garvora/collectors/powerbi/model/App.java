/*
 * Power BI app as read from JSON; unknown keys are ignored, and getType marks it as an App for
 * code working with PowerBIIdentifiableObject.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI app.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class App implements PowerBIIdentifiableObject {
    private String id;
    private String name;
    private String description;
    private String publishedBy;
    private String lastUpdate;
    private String workspaceId;

    /**
     * Ignored by Jackson, so type is neither written nor expected as a JSON key.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.App;
    }
}
