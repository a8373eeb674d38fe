/*
 * Pulls the warehouse list out of a GraphQL response's data map, which is keyed by operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetWarehousesQueryResponse extends GraphQLResult<Map<String, List<Warehouse>>> {
    private static final String OPERATION_NAME = "getWarehouses";

    public List<Warehouse> getWarehouses() {
        Map<String, List<Warehouse>> data = getData();
        // Null if data is null or lacks that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
