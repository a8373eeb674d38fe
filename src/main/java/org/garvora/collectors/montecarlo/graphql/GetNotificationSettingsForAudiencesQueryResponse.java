/*
 * Pulls the getNotificationSettingsForAudiences list from a GraphQL response's data map. A
 * response without data, or data keyed under any other name, makes the getter return null rather
 * than throw.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetNotificationSettingsForAudiencesQueryResponse extends GraphQLResult<Map<String, List<NotificationSetting>>> {
    private static final String OPERATION_NAME = "getNotificationSettingsForAudiences";

    public List<NotificationSetting> getNotificationSettingsForAudiences() {
        Map<String, List<NotificationSetting>> data = getData();
        return data != null ? data.get("getNotificationSettingsForAudiences") : null;
    }
}
