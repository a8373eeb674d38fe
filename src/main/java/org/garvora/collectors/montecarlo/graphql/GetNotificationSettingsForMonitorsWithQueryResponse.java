/*
 * Reads the getNotificationSettingsForMonitorsWith list from the data map of a GraphQL response.
 * The getter returns null when data is absent or lacks that key, and it is marked deprecated like
 * the matching resolver.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetNotificationSettingsForMonitorsWithQueryResponse extends GraphQLResult<Map<String, List<AccountNotificationSetting>>> {
    private static final String OPERATION_NAME = "getNotificationSettingsForMonitorsWith";

    @Deprecated
    public List<AccountNotificationSetting> getNotificationSettingsForMonitorsWith() {
        Map<String, List<AccountNotificationSetting>> data = getData();
        return data != null ? data.get("getNotificationSettingsForMonitorsWith") : null;
    }
}
