package org.garvora.collectors.airflow.api.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AirflowKosTerms;

/**
 * The states of a DAG run.
 */
public enum DagRunStateType {
    QUEUED("queued", AirflowKosTerms.DAG_RUN_STATE_QUEUED),
    RUNNING("running", AirflowKosTerms.DAG_RUN_STATE_RUNNING),
    SUCCESS("success", AirflowKosTerms.DAG_RUN_STATE_SUCCESS),
    FAILED("failed", AirflowKosTerms.DAG_RUN_STATE_FAILED);

    private final String type;
    private final Resource resource;

    DagRunStateType(String type, Resource resource) {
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
