/*
 * Typed result of the getIncidentWarehouseTables query. Its getter reads the table list stored
 * under the operation name in the data map and returns null if the data or that entry is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetIncidentWarehouseTablesQueryResponse extends GraphQLResult<Map<String, List<WarehouseTable>>> {

    private final static String OPERATION_NAME = "getIncidentWarehouseTables";

    public List<WarehouseTable> getIncidentWarehouseTables() {
        Map<String, List<WarehouseTable>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
