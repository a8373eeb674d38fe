/*
 * Declares the single operation an implementation supplies to carry out
 * createOrUpdateComparisonRule, taking each argument as its own parameter.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateComparisonRuleMutationResolver {

    CreateOrUpdateComparisonRule createOrUpdateComparisonRule(@NonNull List<CustomRuleComparisonInput> comparisons, String customRuleUuid, String dataQualityDimension, @NonNull String description, Boolean dryRun, Integer eventRollupCount, Boolean eventRollupUntilChanged, List<String> failureAudiences, List<String> labels, String notes, Boolean notifyRuleRunFailure, String priority, @NonNull QueryResultType queryResultType, @NonNull ScheduleConfigInput scheduleConfig, String severity, String sourceConnectionId, @NonNull String sourceDwId, @NonNull String sourceSqlQuery, List<TagKeyValuePairInput> tags, String targetConnectionId, @NonNull String targetDwId, @NonNull String targetSqlQuery) throws Exception;

}
