/*
 * Lists five dbt job run states; each constant stores its GraphQL name, which toString returns and
 * which matches the constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum DbtJobExecutionStatuses {
    
    SUCCESS("SUCCESS"),

    FAILED("FAILED"),

    CANCELLED("CANCELLED"),

    ERROR("ERROR"),

    RUNNING("RUNNING"),
    ;

    private final String graphqlName;

    DbtJobExecutionStatuses(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
