/*
 * Declares the contract for the evaluateComparisons query, returning the same
 * ComparisonEvaluationResults type as the monitor alert-condition check.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("all")
public interface EvaluateComparisonsQueryResolver {
    
    ComparisonEvaluationResults evaluateComparisons(
        java.lang.String connectionId,
         java.lang.String dwId,
        @NonNull  DataSourceUnionInput dataSource,
        @NonNull  List<CustomRuleComparisonInput> comparisons,
         Boolean validateCustomSql,
         Boolean highSegmentCount,
         String aggregateBy
    ) throws Exception;
}
