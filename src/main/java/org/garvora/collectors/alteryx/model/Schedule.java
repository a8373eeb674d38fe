/*
 * Jackson model of a workflow schedule that ignores unknown JSON keys and keeps times, frequency
 * and states as the raw strings the API returns.
 */
package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Schedule extends AlteryxObject {
    private String workflowId;
    /**
     * A primitive, so a missing key leaves it false.
     */
    private boolean enabled;
    private String priority;
    private String workerTag;
    private String status;
    private String state;
    private String frequency;
    private String startTime;
    private String endTime;
}
