/*
 * Enumerates the 23 GraphQL EtlRunStatus values. Each constant stores its schema spelling, which
 * toString returns, so the value sent or compared as text is exactly the schema name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum EtlRunStatus {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    SKIPPED("SKIPPED"),
    CANCELLED("CANCELLED"),
    CANCELLING("CANCELLING"),
    IN_PROGRESS("IN_PROGRESS"),
    ERROR("ERROR"),
    TIMED_OUT("TIMED_OUT"),
    QUEUED("QUEUED"),
    BLOCKED("BLOCKED"),
    INACTIVE("INACTIVE"),
    RESTARTING("RESTARTING"),
    UP_FOR_RETRY("UP_FOR_RETRY"),
    UP_FOR_RESCHEDULE("UP_FOR_RESCHEDULE"),
    UPSTREAM_FAILED("UPSTREAM_FAILED"),
    REMOVED("REMOVED"),
    SCHEDULED("SCHEDULED"),
    DEFERRED("DEFERRED"),
    PASS("PASS"),
    FAIL("FAIL"),
    WARN("WARN"),
    PARTIAL_SUCCESS("PARTIAL_SUCCESS"),
    UNKNOWN("UNKNOWN");

    private final String graphqlName;

    EtlRunStatus(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Overrides Enum.toString with the stored schema name. All names here equal the constant
     * names, so the output matches name().
     */
    public String toString() {
        return graphqlName;
    }
}
