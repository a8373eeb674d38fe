/*
 * Maps the task instance state strings Airflow sends to terms of AirflowKosTerms. Each of the
 * twelve constants pairs one lowercase string with its term, and the static lookup scans them in
 * declaration order.
 */
package org.garvora.collectors.airflow.api.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AirflowKosTerms;

/**
 * The states of a task instance.
 */
public enum TaskInstanceStateType {
    REMOVED("removed", AirflowKosTerms.TASK_INSTANCE_STATE_REMOVED),
    SCHEDULED("scheduled", AirflowKosTerms.TASK_INSTANCE_STATE_SCHEDULED),
    QUEUED("queued", AirflowKosTerms.TASK_INSTANCE_STATE_QUEUED),
    RUNNING("running", AirflowKosTerms.TASK_INSTANCE_STATE_RUNNING),
    SUCCESS("success", AirflowKosTerms.TASK_INSTANCE_STATE_SUCCESS),
    RESTARTING("restarting", AirflowKosTerms.TASK_INSTANCE_STATE_RESTARTING),
    FAILED("failed", AirflowKosTerms.TASK_INSTANCE_STATE_FAILED),
    UP_FOR_RETRY("up_for_retry", AirflowKosTerms.TASK_INSTANCE_STATE_UP_FOR_RETRY),
    UP_FOR_RESCHEDULE("up_for_reschedule", AirflowKosTerms.TASK_INSTANCE_STATE_UP_FOR_RESCHEDULE),
    UPSTREAM_FAILED("upstream_failed", AirflowKosTerms.TASK_INSTANCE_STATE_UPSTREAM_FAILED),
    SKIPPED("skipped", AirflowKosTerms.TASK_INSTANCE_STATE_SKIPPED),
    DEFERRED("deferred", AirflowKosTerms.TASK_INSTANCE_STATE_DEFERRED);

    /**
     * Compared with equals, so it must match Airflow's spelling exactly.
     */
    private final String type;
    private final Resource resource;

    TaskInstanceStateType(String type, Resource resource) {
        this.type = type;
        this.resource = resource;
    }

    /**
     * The term for Airflow's value, or null for null or a value not known here.
     */
    public static Resource getResourceForType(String type) {
        // Because equals is called on the stored string, a null argument cannot throw. Matching is
        // case-sensitive, e.g. "running" gives the running term while "RUNNING" gives null.
        return Arrays.stream(values()).filter(v -> v.type.equals(type)).map(v -> v.resource).findFirst().orElse(null);
    }
}
