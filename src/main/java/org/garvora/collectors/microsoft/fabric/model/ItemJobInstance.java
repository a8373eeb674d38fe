/*
 * Jackson target for one job run: its item, job type, invocation, status, start and end times, and
 * an optional nested failure reason.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * A run of an item job (GET /workspaces/{w}/items/{i}/jobs/instances).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemJobInstance {
    private String id;
    private String itemId;
    private String jobType;
    private String invokeType;
    private String status;
    /**
     * LocalDateTime carries no offset, so the UTC meaning of both times lives only in the field
     * names.
     */
    private LocalDateTime startTimeUtc;
    private LocalDateTime endTimeUtc;
    private FailureReason failureReason;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FailureReason {
        private String errorCode;
        private String message;
    }
}
