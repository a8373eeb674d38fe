/*
 * Declares one query listing Datadog users for a required integration id, with an optional query
 * string.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getDatadogUsers
 */
public interface GetDatadogUsersQueryResolver {
    List<DatadogUserOutput> getDatadogUsers(@NonNull String integrationId, String query) throws Exception;
}
