/*
 * Holds one workflow record as Jackson reads it from JSON, skipping unknown fields, with metadata,
 * sharing flags and a list of versions. Derived getters report on the version with the highest
 * version number, or find the published version by its id to read its description. Lombok
 * generates accessors, equality and toString, which include the fields inherited from
 * AlteryxObject.
 */
package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Workflow extends AlteryxObject {

    private String dateCreated;
    private int runCount;
    private String ownerId;
    private String workerTag;
    private List<String> districtTags = new ArrayList<>();
    private String comments;
    /**
     * Lombok names the getter of a boolean field starting with "is" without that prefix, so
     * Jackson would infer "public"; the explicit name keeps the JSON key "isPublic".
     */
    @JsonProperty("isPublic") private boolean isPublic;
    @JsonProperty("isReadyForMigration") private boolean isReadyForMigration;
    private String publishedVersionId;
    /**
     * The JSON keys differ from the field names here, so "othersMayDownload" fills isDownloadable
     * and so on.
     */
    @JsonProperty("othersMayDownload") private boolean isDownloadable;
    @JsonProperty("othersCanViewHistory") private boolean isHistoryViewable;
    @JsonProperty("othersCanExecute") private boolean isExecutable;
    private String executionMode;
    @JsonProperty("hasPrivateDataExemption") private boolean isPrivateDataExempted;
    /**
     * Starts empty so that, with no versions, the derived getters return null or 0.
     */
    private List<WorkflowVersion> versions = new ArrayList<>();

    /**
     * Sets the inherited id and name through their setters.
     */
    public Workflow(String id, String name) {
        setId(id);
        setName(name);
    }

    public String getLatestVersionUploadDate() {
        WorkflowVersion latestVersion = getLatestVersion();
        return latestVersion != null ? latestVersion.getUploadDate() : null;
    }

    /**
     * Returns 0, not null, when there are no versions.
     */
    public int getLatestVersionNumber() {
        WorkflowVersion latestVersion = getLatestVersion();
        return latestVersion != null ? latestVersion.getVersionNumber() : 0;
    }

    public String getLatestVersionUploadSource() {
        WorkflowVersion latestVersion = getLatestVersion();
        return latestVersion != null ? latestVersion.getUploadSource() : null;
    }

    public String getLatestVersionWorkflowType() {
        WorkflowVersion latestVersion = getLatestVersion();
        return latestVersion != null ? latestVersion.getPackageWorkflowType() : null;
    }

    /**
     * For version numbers 1, 3, 2 this picks 3; on a tie, max keeps the first version in the list.
     */
    private WorkflowVersion getLatestVersion() {
        return versions.stream()
                .max(Comparator.comparing(WorkflowVersion::getVersionNumber))
                .orElse(null);
    }

    /**
     * Matches versionId against publishedVersionId, first match winning; a null id, no match or
     * missing details all yield null.
     */
    public String getPublishedVersionDescription() {
        WorkflowVersion publishedVersion = versions.stream()
                .filter(workflowVersion -> publishedVersionId != null && publishedVersionId.equals(workflowVersion.versionId))
                .findFirst()
                .orElse(null);

        return publishedVersion != null && publishedVersion.getDetails() != null
                ? publishedVersion.getDetails().getDescription()
                : null;
    }

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkflowVersion {
        private String versionId;
        private int versionNumber;
        private String dateCreated;
        private String uploadSource;
        private String uploadDate;
        private String packageWorkflowType;
        private boolean published;
        private boolean runDisabled;
        private String executionMode;
        private String comments;
        private Detail details;

        /**
         * False when the version has no details.
         */
        public boolean isAmp() {
            return details != null && details.isAmp();
        }
    }

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class Detail {
        @JsonProperty("isAmp") private boolean isAmp;
        private String description;
    }
}
