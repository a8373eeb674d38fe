/*
 * Enumerates seven connection types, each holding a GraphQL name that toString returns; every name
 * equals its constant's name, so DATABRICKS_DELTA prints as DATABRICKS_DELTA.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ConnectionModelType {
    SNOWFLAKE("SNOWFLAKE"),
    BIGQUERY("BIGQUERY"),
    REDSHIFT("REDSHIFT"),
    DATABRICKS_DELTA("DATABRICKS_DELTA"),
    DATABRICKS_METASTORE("DATABRICKS_METASTORE"),
    DATABRICKS_METASTORE_SQL_WAREHOUSE("DATABRICKS_METASTORE_SQL_WAREHOUSE"),
    DATABRICKS_SQL_WAREHOUSE("DATABRICKS_SQL_WAREHOUSE");

    private final String graphqlName;

    ConnectionModelType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
