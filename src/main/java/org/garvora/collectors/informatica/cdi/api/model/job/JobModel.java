/*
 * Jackson-bound run of the activity log as getJobs pages it: identity, timing, starter, row counts
 * and state, plus entries that each name a runtime environment and carry a task UUID in their
 * attributes. Unknown keys are dropped at every level.
 */
package org.garvora.collectors.informatica.cdi.api.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * One run of a task in the v2 activity log.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobModel {
    private String id;
    private String objectId;
    private String objectName;
    private String runId;
    private String startTime;
    private String endTime;
    private String startedBy;
    /**
     * The row counts are boxed Longs, so a count missing from the log stays null instead of
     * becoming 0.
     */
    private Long successSourceRows;
    private Long failedSourceRows;
    private Long successTargetRows;
    private Long failedTargetRows;
    private String state;
    private String errorMsg;
    private List<JobEntry> entries;

    /**
     * Returns the same list as the generated getEntries; it is null when the log gave no entries.
     */
    public List<JobEntry> getJobEntries() {
        return entries;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JobEntry {
        private String runtimeEnvironmentId;
        private Attributes attributes;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attributes {
        private String taskUuid;
    }
}
