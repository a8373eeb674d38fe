/*
 * Declares the handler contract for the addMonitoredTableRuleAsync mutation, with dwId and rule
 * marked required.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface AddMonitoredTableRuleAsyncMutationResolver {

    MonitoredTableRuleListUpdateOutput addMonitoredTableRuleAsync(String dataset, @NonNull String dwId, String priorityMcon, String project, @NonNull MonitoredTableRuleInput rule) throws Exception;

}
