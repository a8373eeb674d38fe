package org.garvora.collectors.airflow.api.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AirflowKosTerms;

/**
 * The kinds of DAG run; Airflow 3 says asset_triggered where Airflow 2 says dataset_triggered.
 */
public enum DagRunType {
    BACKFILL("backfill", AirflowKosTerms.DAG_RUN_TYPE_BACKFILL),
    SCHEDULED("scheduled", AirflowKosTerms.DAG_RUN_TYPE_SCHEDULED),
    MANUAL("manual", AirflowKosTerms.DAG_RUN_TYPE_MANUAL),
    DATASET_TRIGGERED("dataset_triggered", AirflowKosTerms.DAG_RUN_TYPE_DATASET_TRIGGERED),
    ASSET_TRIGGERED("asset_triggered", AirflowKosTerms.DAG_RUN_TYPE_ASSET_TRIGGERED);

    private final String type;
    private final Resource resource;

    DagRunType(String type, Resource resource) {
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
