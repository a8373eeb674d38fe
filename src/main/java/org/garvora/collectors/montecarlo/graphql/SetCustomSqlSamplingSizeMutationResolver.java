/*
 * Declares the resolver that sets the custom SQL sampling size for one connection.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetCustomSqlSamplingSizeMutationResolver {

    SetCustomSqlSamplingSize setCustomSqlSamplingSize(int customSqlSamplingSize, @NonNull String connectionId) throws Exception;
}
