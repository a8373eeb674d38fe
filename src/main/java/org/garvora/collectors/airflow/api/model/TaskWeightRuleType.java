package org.garvora.collectors.airflow.api.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AirflowKosTerms;

/**
 * The priority weight rules of a task.
 */
public enum TaskWeightRuleType {
    DOWNSTREAM("downstream", AirflowKosTerms.TASK_WEIGHT_RULE_DOWNSTREAM),
    UPSTREAM("upstream", AirflowKosTerms.TASK_WEIGHT_RULE_UPSTREAM),
    ABSOLUTE("absolute", AirflowKosTerms.TASK_WEIGHT_RULE_ABSOLUTE);

    private final String type;
    private final Resource resource;

    TaskWeightRuleType(String type, Resource resource) {
        this.type = type;
        this.resource = resource;
    }

    /**
     * The term for Airflow's value, or null for null or a value not known here.
     */
    public static Resource getResourceForType(String type) {
        return Arrays.stream(values()).filter(v -> v.type.equals(type)).map(v -> v.resource).findFirst().orElse(null);
    }
}
