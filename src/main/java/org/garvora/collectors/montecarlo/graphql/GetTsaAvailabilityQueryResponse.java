/*
 * Wraps a GraphQL result for getTsaAvailability. The accessor returns the TSAAvailability stored
 * under the operation name key, or null when the response carried no data or no such key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the getTsaAvailability query.
 */
public class GetTsaAvailabilityQueryResponse extends GraphQLResult<Map<String, TSAAvailability>> {

    private static final String OPERATION_NAME = "getTsaAvailability";

    /**
     *
     * @return {@link TSAAvailability}
     */
    public TSAAvailability getTsaAvailability() {
        Map<String, TSAAvailability> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
