/*
 * Declares one method that takes all twenty-three createOrUpdateAgentMonitor arguments, in the
 * request's order, and returns a CreateOrUpdateAgentMonitor. Six carry @NonNull: agentSpanFilters,
 * alertConditions, dataSource, description, dwId and scheduleConfig. None of the arguments the
 * request builder gives defaults carries that mark.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateAgentMonitorMutationResolver {

    CreateOrUpdateAgentMonitor createOrUpdateAgentMonitor(@NonNull List<AgentSpanFilterInput> agentSpanFilters,@NonNull List<MetricAlertConditionInput> alertConditions,List<String> audiences,String connectionId,String dataQualityDimension,@NonNull DataSourceUnionInput dataSource,@NonNull String description,Boolean dryRun,@NonNull String dwId,Boolean failOnReset,List<String> failureAudiences,FilterGroupInput filters,Boolean highSegmentCount,String notes,String priority,MonitorSamplingConfigInput samplingConfig,@NonNull ScheduleConfigInput scheduleConfig,Integer segmentCountHint,List<FilterValueUnionInput> segments,SensitivityLevels sensitivity,Boolean skipReset,List<TagKeyValuePairInput> tags,String uuid) throws Exception;
}
