/*
 * Declares a lookup of NotificationSetting entries for a list of audience ids.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetNotificationSettingsForAudiencesQueryResolver {
    List<NotificationSetting> getNotificationSettingsForAudiences(List<String> audienceIds)
            throws Exception;
}
