/*
 * Declares the getAlerts handler. None of its ten arguments is marked non-null, so any of them may
 * be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

@SuppressWarnings("unused")
public interface GetAlertsQueryResolver {
    AlertConnection getAlerts(DateTimeRangeInput updatedTime, DateTimeRangeInput createdTime, List<String> ids, AlertsFilterInput filter, Integer offset, String before, String after, Integer first, Integer last, String orderBy) throws Exception;
}
