/*
 * Lists the logs integration types, each carrying the exact GraphQL name that toString returns for
 * serialization.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * Integration types
 */
public enum LogsIntegrationType {

    DEFAULT("DEFAULT"),
    ;

    private final String graphqlName;

    LogsIntegrationType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
