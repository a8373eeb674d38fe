/*
 * Declares a resolver taking an mcon and an optional dimension and returning a
 * DataSourceEvaluationResult.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface EvaluateAgentMonitorDataSourceQueryResolver {
    DataSourceEvaluationResult evaluateAgentMonitorDataSource(@NonNull String mcon, String dataQualityDimension) throws Exception;
}
