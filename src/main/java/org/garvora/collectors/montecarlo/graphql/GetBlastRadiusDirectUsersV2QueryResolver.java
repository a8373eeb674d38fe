/*
 * Declares one query for blast-radius direct users, taking incident, alert, a @NonNull lookback, a
 * cursor and a page size, and returning a paginated result.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * getBlastRadiusDirectUsersV2
 */
public interface GetBlastRadiusDirectUsersV2QueryResolver {
    PaginateUsersBlastRadius2 getBlastRadiusDirectUsersV2(String incidentId, String alertId,
                                                        @NonNull LookbackRange lookback, String afterKey,
                                                        Integer size) throws Exception;
}
