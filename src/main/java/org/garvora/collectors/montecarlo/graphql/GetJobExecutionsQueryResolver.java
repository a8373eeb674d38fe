/*
 * Declares the resolver contract for getJobExecutions: one method taking twelve arguments, none
 * marked @NonNull, and returning a JobExecutionHistoryLogConnection.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * The root GraphQL query getJobExecutions resolver.
 */
public interface GetJobExecutionsQueryResolver {

    JobExecutionHistoryLogConnection getJobExecutions(String jobScheduleUuid, String monitorUuid, String customRuleUuid, String tableMonitorUuid, Integer historyDays, Boolean includeSnoozed, Boolean includeDataCollectionOnly, Boolean includeBiConnections, String before, String after, Integer first, Integer last) throws Exception;

}
