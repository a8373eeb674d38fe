/*
 * Lists the field names alerts can be filtered by, each carrying the exact text to send in a
 * GraphQL request.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
* Enum of possible fields to filter alerts on
*/

public enum AlertsFilterFieldName {

	STATUS("STATUS"),
    TYPE("TYPE"),
    OWNER("OWNER"),
    TABLE("TABLE"),
    SCHEMA("SCHEMA"),
    DATABASE("DATABASE"),
    TAG("TAG"),
    SEVERITY("SEVERITY"),
    PRIORITY("PRIORITY"),
    HAS_JIRA_TICKETS("HAS_JIRA_TICKETS"),
    HAS_SERVICE_NOW_INCIDENTS("HAS_SERVICE_NOW_INCIDENTS"),
    HAS_OPSGENIE_INCIDENTS("HAS_OPSGENIE_INCIDENTS"),
    HAS_DATADOG_INCIDENTS("HAS_DATADOG_INCIDENTS"),
    IS_NORMALIZED("IS_NORMALIZED"),
    HAS_KEY_ASSETS("HAS_KEY_ASSETS"),
    DOMAIN("DOMAIN"),
    AUDIENCE("AUDIENCE"),
    MONITOR_TAG("MONITOR_TAG");

    private final String graphqlName;

    private AlertsFilterFieldName(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the stored text instead of the constant name; for every constant here the two are
     * identical, e.g. HAS_KEY_ASSETS gives "HAS_KEY_ASSETS".
     */
    public String toString() {
        return graphqlName;
    }

}
