/*
 * Typed response for the databasesConnection query. The connection is taken from the result data
 * map and also offered through the GraphQLConnectionResponse contract.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the databasesConnection query.
 */
public class DatabasesConnectionQueryResponse extends GraphQLResult<Map<String, DatabasesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Database> {

    private static final String OPERATION_NAME = "databasesConnection";

    public DatabasesConnection databasesConnection() {
        // Returns null when the result has no data. The lookup key is fixed to the operation name,
        // not to any alias the request used.
        Map<String, DatabasesConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public DatabasesConnection getConnection() {
        return databasesConnection();
    }
}
