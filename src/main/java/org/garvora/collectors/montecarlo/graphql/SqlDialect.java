/*
 * Enumerates the SQL dialect values of the GraphQL schema, including UNKNOWN; each constant
 * carries the name used in GraphQL.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum SqlDialect {

    BIGQUERY("BIGQUERY"),
    REDSHIFT("REDSHIFT"),
    SNOWFLAKE("SNOWFLAKE"),
    HIVE("HIVE"),
    PRESTO("PRESTO"),
    SPARK("SPARK"),
    ATHENA("ATHENA"),
    DATABRICKS("DATABRICKS"),
    POSTGRES("POSTGRES"),
    SQL_SERVER("SQL_SERVER"),
    TSQL("TSQL"),
    TERADATA("TERADATA"),
    ORACLE("ORACLE"),
    MYSQL("MYSQL"),
    MARIADB("MARIADB"),
    SAPHANA("SAPHANA"),
    MOTHERDUCK("MOTHERDUCK"),
    DREMIO("DREMIO"),
    SALESFORCE_CRM("SALESFORCE_CRM"),
    SALESFORCE_DATA_CLOUD("SALESFORCE_DATA_CLOUD"),
    CLICKHOUSE("CLICKHOUSE"),
    UNKNOWN("UNKNOWN");

    private final String graphqlName;

    SqlDialect(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns graphqlName, which matches the Java name for every constant, so toString and name()
     * agree.
     */
    @Override
    public String toString() {
        return graphqlName;
    }
}
