/*
 * Pulls the getNotificationAudiencesForTable field out of a GraphQL response. GraphQLResult
 * supplies the data map, and the getter returns the list stored under that field name, or null
 * when there is no data or no such key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetNotificationAudiencesForTableQueryResponse extends GraphQLResult<Map<String, List<NotificationAudience>>> {
    private static final String OPERATION_NAME = "getNotificationAudiencesForTable";

    public List<NotificationAudience> getNotificationAudiencesForTable() {
        Map<String, List<NotificationAudience>> data = getData();
        return data != null ? data.get("getNotificationAudiencesForTable") : null;
    }
}
