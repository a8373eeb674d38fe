package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Deprecated, so callers get a compile-time warning; the parameter is marked non-null.
 */
public interface GetFieldMetricQueryQueryResolver {

    /**
     * Retrieve a query for a field metric
     */
    @Deprecated
    FieldMetricQuery getFieldMetricQuery(@NonNull FieldMetricInput fieldMetricParameters) throws Exception;

}
