/*
 * Reads the filter-values query result out of a GraphQL response whose data maps field names to
 * FHEventsFilterValues.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetFhEventsWhereConditionFilterValuesPaginatedQueryResponse extends GraphQLResult<Map<String, FHEventsFilterValues>> {

    private static final String OPERATION_NAME = "getFhEventsWhereConditionFilterValuesPaginated";

    public FHEventsFilterValues getFhEventsWhereConditionFilterValuesPaginated() {
        Map<String, FHEventsFilterValues> data = getData();
        // Gives null when the response has no data or no entry under the operation name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
