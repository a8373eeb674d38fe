/*
 * Lists the connection types a warehouse model can report, each paired with the exact GraphQL enum
 * value it maps to.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum WarehouseModelConnectionType {
    BIGQUERY("BIGQUERY"),
    REDSHIFT("REDSHIFT"),
    SNOWFLAKE("SNOWFLAKE"),
    TRANSACTIONAL_DB("TRANSACTIONAL_DB"),
    TERADATA("TERADATA"),
    DREMIO("DREMIO"),
    DATA_LAKE("DATA_LAKE"),
    S3_METADATA_EVENTS("S3_METADATA_EVENTS"),
    ETL("ETL"),
    PINECONE("PINECONE"),
    ORACLE("ORACLE"),
    MYSQL("MYSQL"),
    SALESFORCE_CRM("SALESFORCE_CRM"),
    SALESFORCE_DATA_CLOUD("SALESFORCE_DATA_CLOUD"),
    CLICKHOUSE("CLICKHOUSE");

    private final String graphqlName;

    WarehouseModelConnectionType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
