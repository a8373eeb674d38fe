/*
 * Holds one task definition of a DAG as Jackson binds it from JSON, with Lombok accessors and no
 * logic. Trigger and weight rules stay as Airflow's raw strings, which TaskTriggerRuleType and
 * TaskWeightRuleType can map to terms.
 */
package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A task of a DAG.
 */
@Getter
@Setter
public class DagTaskModel {
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("task_display_name")
    private String taskDisplayName;
    @JsonProperty("owner")
    private String owner;
    @JsonProperty("trigger_rule")
    private String triggerRule;
    @JsonProperty("weight_rule")
    private String weightRule;
    @JsonProperty("template_fields")
    private List<String> templateFields;
    @JsonProperty("downstream_task_ids")
    private List<String> downstreamTaskIds;
    /**
     * Boolean wrappers leave a flag null when the JSON lacks it, so null means unknown rather than
     * false.
     */
    @JsonProperty("is_mapped")
    private Boolean isMapped;
    @JsonProperty("depends_on_past")
    private Boolean dependsOnPast;
    @JsonProperty("operator_name")
    private String operatorName;
    @JsonProperty("wait_for_downstream")
    private Boolean waitForDownstream;
    @JsonProperty("priority_weight")
    private Integer priorityWeight;
}
