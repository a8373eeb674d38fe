package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Generated resolver for `Mutation` type.
 */
@SuppressWarnings("unused")
public interface CreateOrUpdateMetricMonitorMutationResolver {

    /**
     * Creates a new metric monitor or updates an existing one.
     */
    CreateOrUpdateMetricMonitor createOrUpdateMetricMonitor( AggregateInput aggregate,  @NonNull List<MetricAlertConditionInput> alertConditions,  List<String> audiences,  Integer collectionLagHours,  String connectionId,  String dataQualityDimension,  @NonNull DataSourceUnionInput dataSource,  @NonNull String description,  Boolean disableLookBackBootstrap,  Boolean dryRun,  @NonNull String dwId,  Boolean failOnReset,  List<String> failureAudiences,  Boolean highSegmentCount,  String notes,  Boolean notifyRuleRunFailure,  String priority,  @NonNull ScheduleConfigInput scheduleConfig,  Integer segmentCountHint,  List<FilterValueUnionInput> segments,  SensitivityLevels sensitivity,  Boolean skipReset,  List<TagKeyValuePairInput> tags,  Integer timeout,  Boolean usePartitionClause,  String uuid,  String whereCondition) throws Exception;
}
