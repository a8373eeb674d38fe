/*
 * Wraps the GraphQL result of searchTablesForDynamicSchedule and pulls the typed payload out of
 * its data map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Result of the GraphQL query 'searchTablesForDynamicSchedule'.
 */
public class SearchTablesForDynamicScheduleQueryResponse extends GraphQLResult<Map<String, CategorizedSearchResponse>> {

    /**
     * Operation's name
     */
    private static final String OPERATION_NAME = "searchTablesForDynamicSchedule";

    public CategorizedSearchResponse searchTablesForDynamicSchedule() {
        Map<String, CategorizedSearchResponse> data = getData();
        // Null data gives null. The lookup key is the operation name, and GraphQL keys results by
        // alias, so a request sent under a different alias yields null here.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
