/*
 * Reads the getNotificationSettingsForRulesWith list from the data map of a GraphQL response. The
 * deprecated getter yields null when the response has no data or the data has no entry under that
 * field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetNotificationSettingsForRulesWithQueryResponse extends GraphQLResult<Map<String, List<AccountNotificationSetting>>> {
    private static final String OPERATION_NAME = "getNotificationSettingsForRulesWith";

    @Deprecated
    public List<AccountNotificationSetting> getNotificationSettingsForRulesWith() {
        Map<String, List<AccountNotificationSetting>> data = getData();
        return data != null ? data.get("getNotificationSettingsForRulesWith") : null;
    }
}
