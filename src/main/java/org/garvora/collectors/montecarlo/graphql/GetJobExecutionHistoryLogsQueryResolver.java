/*
 * Declares the getJobExecutionHistoryLogs query as one deprecated resolver method whose ten
 * parameters follow the key order that GetJobExecutionHistoryLogsQueryRequest.Builder.build()
 * writes.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetJobExecutionHistoryLogsQueryResolver {
    @Deprecated
    List<JobExecutionHistoryLog> getJobExecutionHistoryLogs(
        String jobScheduleUuid,
        String monitorUuid,
        String customRuleUuid,
        String tableMonitorUuid,
        Integer historyDays,
        Integer limit,
        Boolean bootstrapOnly,
        Boolean includeSnoozed,
        Boolean includeDataCollectionOnly,
        Boolean includeBiConnections
    ) throws Exception;
}
