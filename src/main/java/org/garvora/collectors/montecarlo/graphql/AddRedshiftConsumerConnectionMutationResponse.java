/*
 * Holds the GraphQL result of the addRedshiftConsumerConnection mutation, whose data map is keyed
 * by operation name. The accessor returns the entry under that key, or null when the result
 * carries no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class AddRedshiftConsumerConnectionMutationResponse extends GraphQLResult<Map<String, AddRedshiftConsumerConnectionMutation>> {

    private static final String OPERATION_NAME = "addRedshiftConsumerConnection";

    public AddRedshiftConsumerConnectionMutationResponse() {
    }

    public AddRedshiftConsumerConnectionMutation addRedshiftConsumerConnection() {
        Map<String, AddRedshiftConsumerConnectionMutation> result = getData();
        return result != null ? result.get(OPERATION_NAME) : null;
    }
}
