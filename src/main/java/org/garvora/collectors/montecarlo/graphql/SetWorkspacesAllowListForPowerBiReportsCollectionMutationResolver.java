/*
 * Contract that resolves setWorkspacesAllowListForPowerBiReportsCollection from a list of
 * workspace strings and a collection id.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface SetWorkspacesAllowListForPowerBiReportsCollectionMutationResolver {

    SetWorkspacesAllowListForPowerBiReportsCollection setWorkspacesAllowListForPowerBiReportsCollection(@NonNull List<String> workspaces, @NonNull String collectionId) throws Exception;

}
