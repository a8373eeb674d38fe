/*
 * Wraps the result of the columnFieldsConnection query and exposes its connection through the
 * shared connection-response interface, where getConnection delegates to the lookup below.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the columnFieldsConnection query.
 */
public class ColumnFieldsConnectionQueryResponse extends GraphQLResult<Map<String, ColumnFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<ColumnField> {

    private static final String OPERATION_NAME = "columnFieldsConnection";

    public ColumnFieldsConnection columnFieldsConnection() {
        Map<String, ColumnFieldsConnection> data = getData();
        // Returns null when the result carries no data. The lookup key is the operation name, so
        // it only matches data returned under the default alias.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public ColumnFieldsConnection getConnection() {
        return columnFieldsConnection();
    }
}
