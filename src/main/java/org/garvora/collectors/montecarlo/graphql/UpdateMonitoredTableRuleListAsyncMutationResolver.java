/*
 * Declares the handler for the async rule list update. name and ruleInput are marked non-null; the
 * rest may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UpdateMonitoredTableRuleListAsyncMutationResolver
{
    MonitoredTableRuleListUpdateOutput updateMonitoredTableRuleListAsync(String ruleListUuid, @NonNull String name, String 
        description, @NonNull List<MonitoredTableRuleInput> ruleInput) throws Exception;
}
