/*
 * Declares one query taking a project id and SQL text, both @NonNull, plus an optional row limit
 * and sample flag.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * getCustomSqlOutputSample
 */
public interface GetCustomSqlOutputSampleQueryResolver {
    CustomSQLOutputSample getCustomSqlOutputSample(@NonNull String projectId, @NonNull String sql, Integer limit,
                                                   Boolean includeSample) throws Exception;
}
