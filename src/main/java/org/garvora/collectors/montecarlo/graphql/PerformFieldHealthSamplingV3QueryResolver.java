/*
 * Contract for performFieldHealthSamplingV3: eventUuid and metric are marked @NonNull, while the
 * rest are boxed or String so they may be null. The result is an SQLResponse, and any Exception
 * may be thrown.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface PerformFieldHealthSamplingV3QueryResolver {

    SQLResponse performFieldHealthSamplingV3 (@NonNull String eventUuid,
                                           String field,
                                           @NonNull SamplingEnabledMetricTypes metric,
                                           String condition,
                                           String segmentBy,
                                           Integer maxRows,
                                           Boolean dryRun,
                                           Boolean returnTotalCount
    ) throws Exception;
}
