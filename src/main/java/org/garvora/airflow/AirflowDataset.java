package org.garvora.airflow;

/**
 * A dataset of Airflow 2.
 */
public interface AirflowDataset extends AirflowSet {
}
