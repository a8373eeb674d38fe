/*
 * Declares the single operation an implementation supplies to carry out
 * createOrUpdateComparisonMonitor, taking each argument as its own parameter.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateComparisonMonitorMutationResolver {

    CreateOrUpdateComparisonMonitor createOrUpdateComparisonMonitor(@NonNull List<ComparisonAlertConditionInput> alertConditions, List<String> audiences, String dataQualityDimension, @NonNull String description, Boolean dryRun, Boolean failOnReset, List<String> failureAudiences, String notes, Boolean notifyRuleRunFailure, String priority, @NonNull ScheduleConfigInput scheduleConfig, Boolean skipReset, @NonNull ExtendedDataSourceInput source, List<TagKeyValuePairInput> tags, @NonNull ExtendedDataSourceInput target, String uuid) throws Exception;

}
