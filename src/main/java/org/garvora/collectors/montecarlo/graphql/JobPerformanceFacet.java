/*
 * Enumerates job-performance facets. Each constant keeps its GraphQL name, which toString returns
 * so the value is written exactly as the schema spells it.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum JobPerformanceFacet {
    DOMAIN("DOMAIN"),
    JOB_NAME("JOB_NAME"),
    JOB_TYPE("JOB_TYPE"),
    LAST_RUN_STATUS("LAST_RUN_STATUS"),
    TAGS("TAGS"),
    DBT_PROJECT("DBT_PROJECT"),
    ETL_CONTAINER("ETL_CONTAINER");

    private final String graphqlName;

    JobPerformanceFacet(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
