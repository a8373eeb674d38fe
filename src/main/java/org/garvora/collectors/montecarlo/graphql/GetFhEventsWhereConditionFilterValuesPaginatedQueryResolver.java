/*
 * Declares the resolver for this filter-values query; its eight parameters mirror the request's
 * arguments in order and carry no non-null markers.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetFhEventsWhereConditionFilterValuesPaginatedQueryResolver {

    FHEventsFilterValues getFhEventsWhereConditionFilterValuesPaginated(String incidentId, String alertId, String metric,
                                                                        String field, List<String> searchValues, Integer first,
                                                                        Integer offset, Boolean descOrder) throws Exception;
}
