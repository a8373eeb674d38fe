/*
 * Unwraps a GraphQL result mapping operation names to monitor usage results. It returns the
 * getBillingMonitorUsage entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetBillingMonitorUsageQueryResponse extends GraphQLResult<Map<String, BillingMonitorUsageResults>> {
    private static final String OPERATION_NAME = "getBillingMonitorUsage";

    public BillingMonitorUsageResults getBillingMonitorUsage() {
        Map<String, BillingMonitorUsageResults> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
