/*
 * Enumerates the internal job types. Each constant stores its GraphQL enum name, identical to the
 * constant name, and toString returns that stored name for use when requests are serialized.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum InternalJobType {

    AGENT_REACHABILITY("AGENT_REACHABILITY"),

    DIRECT_LINEAGE("DIRECT_LINEAGE"),

    ETL("ETL"),

    JSON_SCHEMA("JSON_SCHEMA"),

    METADATA("METADATA"),

    QUERY_LOGS("QUERY_LOGS"),

    QUERY_LOGS_BOOTSTRAP("QUERY_LOGS_BOOTSTRAP"),

    REPORTS("REPORTS"),

    S3_METADATA_EVENTS("S3_METADATA_EVENTS"),

    S3_QL_EVENTS("S3_QL_EVENTS"),

    SLO("SLO"),

    SQL_QUERY("SQL_QUERY"),

    STREAM_METADATA("STREAM_METADATA"),

    TABLEAU_GQL("TABLEAU_GQL");

    private final String graphqlName;

    InternalJobType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
