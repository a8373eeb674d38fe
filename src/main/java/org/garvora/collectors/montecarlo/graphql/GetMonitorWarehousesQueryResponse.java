/*
 * Typed GraphQL result whose data maps operation names to MonitorWarehouse lists; the getter reads
 * the getMonitorWarehouses entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetMonitorWarehousesQueryResponse extends GraphQLResult<Map<String, java.util.List<MonitorWarehouse>>> {
    private static final String OPERATION_NAME = "getMonitorWarehouses";

    public java.util.List<MonitorWarehouse> getMonitorWarehouses() {
        Map<String, java.util.List<MonitorWarehouse>> data = getData();
        // Null both when the result has no data and when that key is absent.
        return data != null ? data.get(OPERATION_NAME) : null;
    } 
}
