/*
 * Reads the tables connection from a query response by looking up the data map under the fixed key
 * tablesConnection, and getConnection hands that result to generic paging code.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the tablesConnection query.
 */
public class TablesConnectionQueryResponse extends GraphQLResult<Map<String, TablesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Table> {

    private static final String OPERATION_NAME = "tablesConnection";

    public TablesConnection tablesConnection() {
        Map<String, TablesConnection> data = getData();
        // Null when the response has no data or no entry under that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public TablesConnection getConnection() {
        return tablesConnection();
    }
}
