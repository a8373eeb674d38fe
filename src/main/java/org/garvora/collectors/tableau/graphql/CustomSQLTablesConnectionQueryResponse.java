/*
 * Wraps a GraphQL result whose data maps response keys to connections and picks out the
 * customSQLTablesConnection entry. It returns null when data is missing or lacks that key. The
 * fixed key matches only if the request kept its default alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the customSQLTablesConnection query.
 */
public class CustomSQLTablesConnectionQueryResponse extends GraphQLResult<Map<String, CustomSQLTablesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<CustomSQLTable> {

    private static final String OPERATION_NAME = "customSQLTablesConnection";

    public CustomSQLTablesConnection customSQLTablesConnection() {
        Map<String, CustomSQLTablesConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public CustomSQLTablesConnection getConnection() {
        return customSQLTablesConnection();
    }
}
