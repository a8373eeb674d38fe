/*
 * Declares the handler contract for the addDatabricksConnection mutation, marking connectionType,
 * jobLimits and key as required arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface AddDatabricksConnectionMutationResolver {

    AddDatabricksConnectionMutation addDatabricksConnection(String connectionName, @NonNull String connectionType, String createWarehouseType, String dcId, String dwId, @NonNull String jobLimits, List<String> jobTypes, @NonNull String key, String name) throws Exception;

}
