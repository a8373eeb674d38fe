/*
 * Declares the resolver for getFhEvents, taking the request's eleven arguments in the same order,
 * none marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetFhEventsQueryResolver {

    FHEvents getFhEvents(String incidentId, String alertId, String whereCondition, List<String> whereConditions,
                         String metric, String field, List<String> segments, List<String> searchValues, Integer first,
                         Integer offset, Boolean descOrder) throws Exception;
}
