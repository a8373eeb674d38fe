/*
 * Status values for a monitor. Each constant keeps its schema name, which toString returns and
 * which matches the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum MonitorStatusType {
    PAUSED("PAUSED"),
    SNOOZED("SNOOZED"),
    SUCCESS("SUCCESS"),
    ERROR("ERROR"),
    MISCONFIGURED("MISCONFIGURED"),
    IN_PROGRESS("IN_PROGRESS"),
    IN_TRAINING("IN_TRAINING"),
    NO_STATUS("NO_STATUS"),
    INSUFFICIENT_DATA("INSUFFICIENT_DATA");

    private final String graphqlName;

    MonitorStatusType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
