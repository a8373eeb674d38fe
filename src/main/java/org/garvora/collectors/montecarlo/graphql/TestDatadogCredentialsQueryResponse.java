/*
 * Extracts the testDatadogCredentials result from a query response.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class TestDatadogCredentialsQueryResponse extends GraphQLResult<Map<String, TestDatadogCredentialsOutput>> {

    private static final String OPERATION_NAME = "testDatadogCredentials";

    public TestDatadogCredentialsOutput testDatadogCredentials() {
        Map<String, TestDatadogCredentialsOutput> data = getData();
        // Returns null when the response has no data, and also when the data map has no entry
        // under the operation name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
