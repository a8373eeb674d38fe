/*
 * Declares one method that takes the six searchTablesForDynamicSchedule variables in request order
 * and returns a CategorizedSearchResponse, allowing any checked exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SearchTablesForDynamicScheduleQueryResolver {
    /**
     * GraphQL: searchTablesForDynamicSchedule
     */
    CategorizedSearchResponse searchTablesForDynamicSchedule(String query, Integer limit, @NonNull DataSourceUnionInput dataSource, String domainId, @NonNull String resourceId, String connectionUuid) throws Exception;

}
