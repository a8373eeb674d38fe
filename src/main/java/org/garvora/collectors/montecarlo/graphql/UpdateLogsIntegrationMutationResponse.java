/*
 * Reads the updateLogsIntegration result out of the library's GraphQL response wrapper.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateLogsIntegrationMutationResponse extends GraphQLResult<Map<String, UpdateLogsIntegration>> {

    private static final String OPERATION_NAME = "updateLogsIntegration";

    public UpdateLogsIntegrationMutationResponse() {
    }

    public UpdateLogsIntegration updateLogsIntegration() {
        Map<String, UpdateLogsIntegration> data = getData();
        // Looks the result up under the operation name. It returns null when there is no data, or
        // when the result sits under another key, such as a different request alias.
        return data != null ?  data.get(OPERATION_NAME) : null;
    }
}
