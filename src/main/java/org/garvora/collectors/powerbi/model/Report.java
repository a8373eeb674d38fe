/*
 * Holds one report as Jackson reads it, ignoring unknown keys, and presents it as an identifiable
 * object of the Report kind.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.ZonedDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Power BI report.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Report implements PowerBIIdentifiableObject {
    private String id;
    private String name;
    private String webUrl;
    private String embedUrl;
    private String datasetId;
    private String reportType;
    private String appId;
    private String workspaceId;
    private String description;
    /**
     * Both timestamps are typed ZonedDateTime, so the Jackson mapper must support java.time types
     * to read them.
     */
    private ZonedDateTime createdDateTime;
    private ZonedDateTime modifiedDateTime;
    private String createdBy;
    private String modifiedBy;
    private String originalReportObjectId;

    @com.fasterxml.jackson.annotation.JsonIgnore
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Report;
    }
}
