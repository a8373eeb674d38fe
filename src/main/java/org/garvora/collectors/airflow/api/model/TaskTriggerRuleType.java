/*
 * Maps the trigger rule strings of a task to terms of AirflowKosTerms. Each of the twelve
 * constants pairs Airflow's lowercase rule name with one term, and lookup is a linear scan by
 * exact string.
 */
package org.garvora.collectors.airflow.api.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AirflowKosTerms;

/**
 * The trigger rules of a task.
 */
public enum TaskTriggerRuleType {
    ALL_SUCCESS("all_success", AirflowKosTerms.TASK_TRIGGER_RULE_ALL_SUCCESS),
    ALL_FAILED("all_failed", AirflowKosTerms.TASK_TRIGGER_RULE_ALL_FAILED),
    ALL_DONE("all_done", AirflowKosTerms.TASK_TRIGGER_RULE_ALL_DONE),
    ALL_DONE_SETUP_SUCCESS("all_done_setup_success", AirflowKosTerms.TASK_TRIGGER_RULE_ALL_DONE_SETUP_SUCCESS),
    ALL_SKIPPED("all_skipped", AirflowKosTerms.TASK_TRIGGER_RULE_ALL_SKIPPED),
    ONE_SUCCESS("one_success", AirflowKosTerms.TASK_TRIGGER_RULE_ONE_SUCCESS),
    ONE_FAILED("one_failed", AirflowKosTerms.TASK_TRIGGER_RULE_ONE_FAILED),
    ONE_DONE("one_done", AirflowKosTerms.TASK_TRIGGER_RULE_ONE_DONE),
    NONE_FAILED("none_failed", AirflowKosTerms.TASK_TRIGGER_RULE_NONE_FAILED),
    NONE_FAILED_MIN_ONE_SUCCESS("none_failed_min_one_success", AirflowKosTerms.TASK_TRIGGER_RULE_NONE_FAILED_MIN_ONE_SUCCESS),
    NONE_SKIPPED("none_skipped", AirflowKosTerms.TASK_TRIGGER_RULE_NONE_SKIPPED),
    ALWAYS("always", AirflowKosTerms.TASK_TRIGGER_RULE_ALWAYS);

    /**
     * Read only by the lookup, and held final alongside the term so each constant's pairing is
     * fixed.
     */
    private final String type;
    private final Resource resource;

    TaskTriggerRuleType(String type, Resource resource) {
        this.type = type;
        this.resource = resource;
    }

    /**
     * The term for Airflow's value, or null for null or a value not known here.
     */
    public static Resource getResourceForType(String type) {
        // Equality is tested on the constant's string, so null matches nothing. A rule not listed
        // here, such as a misspelt "all_sucess", returns null, which callers have to handle.
        return Arrays.stream(values()).filter(v -> v.type.equals(type)).map(v -> v.resource).findFirst().orElse(null);
    }
}
