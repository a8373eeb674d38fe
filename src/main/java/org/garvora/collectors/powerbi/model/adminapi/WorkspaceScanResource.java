/*
 * Common shape of an item in a scan result, read by Jackson with unknown keys ignored and
 * subclassed for semantic models. Dates go through a project deserializer, and dependencies arrive
 * as Relation entries that name another artifact and its workspace.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.util.JsonUtil;

/**
 * An object of a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceScanResource {
    private String id;
    /**
     * id and objectId are separate JSON keys, each bound to its own field.
     */
    private String objectId;
    private String name;
    private String description;
    private String configuredBy;
    private EndorsementDetails endorsementDetails;
    private RefreshSchedule refreshSchedule;
    private String state;
    private String createdBy;
    private String modifiedBy;
    /**
     * Uses the project's ZonedDateTime deserializer instead of the default java.time one.
     */
    @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
    private ZonedDateTime createdDate;
    /**
     * Takes either the JSON key "modifiedUpdatedDate" or the alias "modifiedDateTime"; aliases
     * apply only when reading.
     */
    @JsonAlias("modifiedDateTime")
    @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
    private ZonedDateTime modifiedUpdatedDate;
    private List<Relation> relations = List.of();

    /**
     * An item this one depends on.
     */
    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Relation {
        private String dependentOnArtifactId;
        private String workspaceId;
    }

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EndorsementDetails {
        private String endorsement;
        private String certifiedBy;
    }
}
