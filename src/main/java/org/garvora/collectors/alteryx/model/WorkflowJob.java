/*
 * Jackson model of one workflow job, read either from a job listing or from the job details;
 * fields a response lacks keep their defaults.
 */
package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A job of a workflow; the job details (jobs/{id}) add its messages, outputs and disposition.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkflowJob extends AlteryxObject {
    private String createDate;
    private String status;
    private String disposition;
    private String priority;
    private String workerTag;
    private boolean runWithE2;
    /**
     * Both lists start empty rather than null, so a job read without messages or outputs still
     * gives lists that can be looped over.
     */
    private List<Message> messages = new ArrayList<>();
    private List<Output> outputs = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Message {
        /**
         * An int, so a missing status reads as 0.
         */
        private int status;
        private String text;
        private String toolId;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Output {
        private String id;
        private String fileName;
    }
}
