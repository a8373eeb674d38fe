/*
 * Declares the contract a handler implements for the addBiConnection mutation, with connectionType
 * and key marked as required.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface AddBiConnectionMutationResolver {

    AddBiConnectionMutation addBiConnection(String connectionName, @NonNull String connectionType, String dwId, List<String> jobTypes, @NonNull String key, String name, String warehouseUuid) throws Exception;

}
