/*
 * Contract for resolving getMonitoredTablesCountWithNewRule. dwId and rule are marked
 * @lombok.NonNull, while project, dataset and domainRestrictions carry no such mark.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetMonitoredTablesCountWithNewRuleQueryResolver {
    public AdditionalMonitoredTablesCountOutput getMonitoredTablesCountWithNewRule(@lombok.NonNull String dwId, String project, String dataset, @lombok.NonNull MonitoredTableRuleInput rule, java.util.List<String> domainRestrictions) throws Exception;
}
