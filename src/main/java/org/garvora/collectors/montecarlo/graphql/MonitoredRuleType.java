/*
 * Enumerates six monitoring-rule kinds used by the monitoredRuleType field of the table rule input
 * and object classes. Each constant stores a name that toString returns instead of the default
 * enum text.
 */
package org.garvora.collectors.montecarlo.graphql;

/** 
* An enumeration of monitored rule types.
*/
public enum MonitoredRuleType {
    TableTypeMonitoringRule("TableTypeMonitoringRule"),
    TableTagMonitoringRule("TableTagMonitoringRule"),
    TableNameMonitoringRule("TableNameMonitoringRule"),
    LastActivityMonitoringRule("LastActivityMonitoringRule"),
    AllTablesMonitoringRule("AllTablesMonitoringRule"),
    DomainMonitoringRule("DomainMonitoringRule");

    private final String graphqlName;

    MonitoredRuleType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
