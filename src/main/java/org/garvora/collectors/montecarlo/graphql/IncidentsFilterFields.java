package org.garvora.collectors.montecarlo.graphql;

/**
 * Name of the field, and the values to filter on
 */
public enum IncidentsFilterFields {
    /**
     * Explicit status to filter on
     */
    status("status"),

    /**
     * Type of incident to filter on
     */
    incident_type("incident_type"),

    /**
     * Asset owner (user id)
     */
    owner("owner"),

    /**
     * Table MCON
     */
    table("table"),

    /**
     * Dataset MCON
     */
    dataset("dataset"),

    /**
     * Tag applied to a table (ex: tag:abc123)
     */
    tag("tag"),

    /**
     * Incident Severity
     */
    severity("severity"),

    /**
     * Issue Priority
     */
    priority("priority"),

    /**
     * Jira ticket ID
     */
    jira("jira"),

    /**
     * Service Now ticket ID
     */
    servicenow("servicenow"),

    /**
     * Opsgenie alert ID
     */
    opsgenie("opsgenie"),

    /**
     * Boolean to include normalized metadata events
     */
    include_normalized("include_normalized"),

    /**
     * Boolean for whether the incident involves a key asset
     */
    contains_key_asset("contains_key_asset"),

    /**
     * Domain UUID
     */
    domain("domain"),
    
    /**
     * Project UUID
     */
    project("project"),
    
    /**
     * Audiences UUID
     */
    audience("audience");

    /**
     * This is the text used for the filter field in GraphQL. Every name here matches its constant,
     * so name() and toString() agree.
     */
    private final String graphqlName;

    IncidentsFilterFields(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the GraphQL filter field name. Changing it changes which field a filter targets.
     */
    @Override
    public String toString() {
        return this.graphqlName;
    }
}
