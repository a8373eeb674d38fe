/*
 * Declares the contract for the evaluateDataSource query, which yields a single
 * DataSourceEvaluationResult.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("all")
public interface EvaluateDataSourceQueryResolver {
    
    DataSourceEvaluationResult evaluateDataSource(
        @NonNull  DataSourceType dataSourceType,
         java.lang.String connectionId,
         java.lang.String dwId,
         java.lang.String mcon,
         java.lang.String sql,
         List<TransformInput> transforms
    ) throws Exception;
}
