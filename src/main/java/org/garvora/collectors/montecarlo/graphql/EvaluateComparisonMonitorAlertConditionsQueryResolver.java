/*
 * Declares the contract for answering evaluateComparisonMonitorAlertConditions from a source, a
 * target and a list of alert conditions.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("all")
public interface EvaluateComparisonMonitorAlertConditionsQueryResolver {
    
    ComparisonEvaluationResults evaluateComparisonMonitorAlertConditions(
        @NonNull  ExtendedDataSourceInput source,
        @NonNull  ExtendedDataSourceInput target,
        @NonNull  List<ComparisonAlertConditionInput> alertConditions
    ) throws Exception;
}
