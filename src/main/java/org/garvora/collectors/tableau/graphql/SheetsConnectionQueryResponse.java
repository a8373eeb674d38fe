/*
 * Wraps the result of a sheetsConnection query and hands the connection stored under that key to
 * generic paging code through getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the sheetsConnection query.
 */
public class SheetsConnectionQueryResponse extends GraphQLResult<Map<String, SheetsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Sheet> {

    private static final String OPERATION_NAME = "sheetsConnection";

    public SheetsConnection sheetsConnection() {
        Map<String, SheetsConnection> data = getData();
        // Returns null when getData returns null or when the data map has no sheetsConnection
        // entry.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public SheetsConnection getConnection() {
        return sheetsConnection();
    }
}
