/*
 * Maps the six GraphQL EtlType values to Java constants. toString returns each constant's schema
 * spelling.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum EtlType {
    FIVETRAN("FIVETRAN"),
    AIRFLOW("AIRFLOW"),
    DATABRICKS("DATABRICKS"),
    INFORMATICA("INFORMATICA"),
    AZURE_DATA_FACTORY("AZURE_DATA_FACTORY"),
    DBT("DBT");

    private final String graphqlName;

    EtlType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        // Gives the GraphQL literal, which here matches the constant name.
        return graphqlName;
    }
}
