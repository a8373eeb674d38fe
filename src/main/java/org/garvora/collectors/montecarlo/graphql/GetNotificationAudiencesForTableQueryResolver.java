/*
 * Declares how to fetch the NotificationAudience list for the table given by tableMcon; both the
 * argument and the result carry Lombok's @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetNotificationAudiencesForTableQueryResolver {
    @NonNull
    List<NotificationAudience> getNotificationAudiencesForTable(@NonNull String tableMcon) throws Exception;
}
