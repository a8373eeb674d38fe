/*
 * Wraps the result of a databaseServersConnection query and hands its connection to callers
 * through getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the databaseServersConnection query.
 */
public class DatabaseServersConnectionQueryResponse extends GraphQLResult<Map<String, DatabaseServersConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<DatabaseServer> {

    private static final String OPERATION_NAME = "databaseServersConnection";

    public DatabaseServersConnection databaseServersConnection() {
        Map<String, DatabaseServersConnection> data = getData();
        // Returns null when the result has no data. The key is the operation name, so the entry is
        // found only when the request kept its default alias.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public DatabaseServersConnection getConnection() {
        return databaseServersConnection();
    }
}
