/*
 * Lists the report kinds used with the GraphQL API, each carrying its schema name; toString
 * returns that name, which for every constant here equals the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ReportTypeEnum {

    CONSUMPTION_REPORT("CONSUMPTION_REPORT"),
    MONITORS_REPORT("MONITORS_REPORT"),
    ASSETS_REPORT("ASSETS_REPORT"),
    ALERTS_REPORT("ALERTS_REPORT"),
    EVENTS_REPORT("EVENTS_REPORT"),
    LINEAGE_EDGES_REPORT("LINEAGE_EDGES_REPORT"),
    ;

    private final String graphqlName;

    ReportTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
