/*
 * Fetches the Datadog users list from the response data under the getDatadogUsers key, or null
 * when the data map is absent or has no such entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetDatadogUsersQueryResponse extends GraphQLResult<Map<String, List<DatadogUserOutput>>> {

    private final static String OPERATION_NAME = "getDatadogUsers";

    public List<DatadogUserOutput> getDatadogUsers() {
        Map<String, List<DatadogUserOutput>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
