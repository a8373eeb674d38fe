package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface AddConnectionMutationResolver {

    AddConnectionMutation addConnection(String connectionName, @NonNull String connectionType, String createWarehouseType, String dcId, String dwId, Boolean isActive, String jobLimits, List<String> jobTypes, @NonNull String key, String name) throws Exception;

}
