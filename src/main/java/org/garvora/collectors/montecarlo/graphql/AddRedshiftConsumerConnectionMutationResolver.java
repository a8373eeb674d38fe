/*
 * Declares the handler for the addRedshiftConsumerConnection mutation. It takes the mutation's
 * seven arguments, with key and producerResourceId marked non-null, and returns the mutation
 * result or throws.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface AddRedshiftConsumerConnectionMutationResolver {

    /**
     * Adds a new connection for a producer plane
     */
     AddRedshiftConsumerConnectionMutation
            addRedshiftConsumerConnection(
                    String connectionName, String dcId, Boolean isActive, String jobLimits, List<String> jobTypes, @NonNull String key, @NonNull String producerResourceId) throws Exception;
}
