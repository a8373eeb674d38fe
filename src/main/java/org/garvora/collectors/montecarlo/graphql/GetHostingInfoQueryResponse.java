/*
 * Returns the HostingInformation stored under the key getHostingInfo in this GraphQL result's data
 * map, or null when the map or entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetHostingInfoQueryResponse extends GraphQLResult<Map<String, HostingInformation>> {

    private static final String OPERATION_NAME = "getHostingInfo";

    public HostingInformation getHostingInfo() {
        Map<String, HostingInformation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
