/*
 * Wraps a GraphQL result whose data maps response keys to UpdateDailyUsageAlertConfig objects.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/** 
 * Response type for the updateDailyUsageAlertConfig mutation.
 */
@SuppressWarnings("unused")
public class UpdateDailyUsageAlertConfigMutationResponse extends GraphQLResult<Map<String, UpdateDailyUsageAlertConfig>> {

    private static final String OPERATION_NAME = "updateDailyUsageAlertConfig";


    public UpdateDailyUsageAlertConfig updateDailyUsageAlertConfig() {
        Map<String, UpdateDailyUsageAlertConfig> data = getData();
        // Gives null if the data map is missing or holds nothing under the operation name.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
