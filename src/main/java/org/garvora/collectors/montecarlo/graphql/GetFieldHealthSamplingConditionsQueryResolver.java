package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Only eventUuid and metric are marked non-null; field may be null.
 */
public interface GetFieldHealthSamplingConditionsQueryResolver {

    /**
     * Retrieve field health sampling conditions for an event, field and metric combination
     */
    FieldHealthSamplingConditionsResponse getFieldHealthSamplingConditions(
            @NonNull String eventUuid, String field, @NonNull SamplingEnabledMetricTypes metric) throws Exception;

}
