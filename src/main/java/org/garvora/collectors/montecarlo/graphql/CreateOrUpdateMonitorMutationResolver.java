/*
 * Declares the server-side contract for the createOrUpdateMonitor mutation: one method whose
 * parameters are the 37 arguments the matching request class puts in its input map, in the same
 * order, returning a CreateOrUpdateMonitor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface CreateOrUpdateMonitorMutationResolver /* mutation createOrUpdateMonitor */
{
  /**
   * No parameter is annotated non-null, so implementations must cope with null in any position;
   * the throws clause lets any checked exception escape.
   */
  CreateOrUpdateMonitor createOrUpdateMonitor(String aggSelectExpression, MonitorAggTimeInterval aggTimeInterval, List<CustomRuleComparisonInput> comparisons, String connectionId, String dataQualityDimension, DataSourceUnionInput dataSource, String description, Boolean disableLookBackBootstrap, Boolean failOnReset, String failedScheduleAccountNotificationId, List<String> failureAudiences, List<String> fields, String fullTableId, Boolean highSegmentCount, List<String> labels, Integer lookbackDays, String mcon, Integer minSegmentSize, String monitorType, String notes, Boolean notifyRuleRunFailure, String priority, String resourceId, ScheduleConfigInput scheduleConfig, SegmentationType segmentationType, List<String> segmentedExpressions, List<MonitorSelectExpressionInput> selectExpressions, List<FieldHealthMetrics> selectedMetrics, String severity, Boolean skipReset, List<TagKeyValuePairInput> tags, String timeAxisName, String timeAxisType, List<String> unnestFields, Boolean usePartitionClause, String uuid, String whereCondition) throws Exception;
}
