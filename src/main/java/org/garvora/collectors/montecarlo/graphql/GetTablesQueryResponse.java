/*
 * Typed result of the getTables query. getTables returns the table connection kept under the
 * operation name in the data map, or null when either is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetTablesQueryResponse extends GraphQLResult<Map<String, WarehouseTableConnection>> {

    private final static String OPERATION_NAME = "getTables";

    public WarehouseTableConnection getTables() {
        Map<String, WarehouseTableConnection> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
