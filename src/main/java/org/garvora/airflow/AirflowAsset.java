package org.garvora.airflow;

/**
 * An asset of Airflow 3.
 */
public interface AirflowAsset extends AirflowSet {
}
