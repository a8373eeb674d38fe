/*
 * Declares how a schedule's metric monitors and custom rules are resolved: each method takes the
 * parent schedule plus paging (first, after, before, last), limit and search arguments, and is
 * marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DataCollectorScheduleResolver {
    @NonNull
    ComparisonMonitorResponseConnection metricMonitors(DataCollectorSchedule dcs, Integer first, String after, String before, Integer last, Integer limit, String search) throws Exception;
    @NonNull
    CustomRuleConnection customRules(DataCollectorSchedule dcs, Integer first, String after, String before, Integer last, Integer limit, CustomRuleModelRuleType ruleType, String search) throws Exception;
}
