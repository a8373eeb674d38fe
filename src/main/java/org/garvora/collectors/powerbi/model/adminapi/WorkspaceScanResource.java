package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An object of a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceScanResource {
    private String id;
    private String objectId;
    private String name;
    private String description;
    private String configuredBy;
    private EndorsementDetails endorsementDetails;
    private RefreshSchedule refreshSchedule;

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EndorsementDetails {
        private String endorsement;
        private String certifiedBy;
    }
}
