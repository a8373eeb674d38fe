package org.garvora.collectors.montecarlo.graphql;

/**
 * Each constant carries the exact string used for this subtype in GraphQL. Every name here matches
 * its constant, so name() and toString() give the same text today.
 */
public enum IncidentSubType {
    /**
     * Freshness Anomaly
     */
    freshness_anomaly("freshness_anomaly"),
    /**
     * Volume Anomaly
     */
    volume_anomaly("volume_anomaly"),
    /**
     * Dimension Anomaly
     */
    dimension_anomaly("dimension_anomaly"),
    /**
     * Field Metrics Anomaly
     */
    field_metrics_anomaly("field_metrics_anomaly"),
    /**
     * Unchanged Size
     */
    unchanged_size("unchanged_size"),
    /**
     * Abnormal Size Change
     */
    abnormal_size_change("abnormal_size_change"),
    /**
     * Rows Added
     */
    data_added("data_added"),
    /**
     * Rows Removed
     */
    data_removed("data_removed"),
    /**
     * Columns Added
     */
    fields_added("fields_added"),
    /**
     * Columns Removed
     */
    fields_removed("fields_removed"),
    /**
     * Columns Changed
     */
    fields_changed("fields_changed"),
    /**
     * DBT Model Error
     */
    dbt_model_error("dbt_model_error"),
    /**
     * DBT Test Failure
     */
    dbt_test_failure("dbt_test_failure"),
    /**
     * DBT Test Warning
     */
    dbt_test_warning("dbt_test_warning"),
    /**
     * DBT Snapshot Error
     */
    dbt_snapshot_error("dbt_snapshot_error"),
    /**
     * DBT Seed Error
     */
    dbt_seed_error("dbt_seed_error"),
    /**
     * Freshness SLI
     */
    freshness_sli_rule_breach("freshness_sli_rule_breach"),
    /**
     * Volume SLI
     */
    volume_sli_rule_breach("volume_sli_rule_breach"),
    /**
     * SQL Rule Breach
     */
    sql_rule_breach("sql_rule_breach"),
    /**
     * Validation Breach
     */
    validation_breach("validation_breach"),
    /**
     * JSON Fields Added
     */
    json_fields_added("json_fields_added"),
    /**
     * JSON Fields Removed
     */
    json_fields_removed("json_fields_removed"),
    /**
     * JSON Schema Breach
     */
    json_schema_rule_breach("json_schema_rule_breach"),
    /**
     * Airflow Pipeline Error
     */
    airflow_dag_failure("airflow_dag_failure"),
    /**
     * Databricks Failure
     */
    databricks_job_failure("databricks_job_failure"),
    /**
     * ADF Failure
     */
    adf_job_failure("adf_job_failure"),
    /**
     * Comparison SLI Breach
     */
    comparison_rule_breach("comparison_rule_breach"),
    /**
     * Auto Metric Anomaly
     */
    metric_comparison_anomaly("metric_comparison_anomaly"),
    /**
     * Query Performance Anomaly
     */
    performance_anomaly("performance_anomaly"),
    /**
     * Agent Anomaly
     */
    agent_anomaly("agent_anomaly"),
    /**
     * Field Quality Rule Breach
     */
    field_quality_rule_breach("field_quality_rule_breach")
    ;

    /**
     * This is stored apart from the constant name, and toString returns it rather than name(). A
     * constant could be renamed without changing this text.
     */
    private final String graphqlName;

    private IncidentSubType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Code that builds query text from toString gets the GraphQL name. Changing this return value
     * changes what is sent for every subtype.
     */
    @Override
    public String toString() {
        return this.graphqlName;
    }
}
