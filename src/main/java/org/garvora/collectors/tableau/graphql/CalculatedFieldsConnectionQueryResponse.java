/*
 * The typed result of the calculatedFieldsConnection query. Its data is a map from response key to
 * connection, and the connection is exposed through the project's GraphQLConnectionResponse type.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the calculatedFieldsConnection query.
 */
public class CalculatedFieldsConnectionQueryResponse extends GraphQLResult<Map<String, CalculatedFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<CalculatedField> {

    private static final String OPERATION_NAME = "calculatedFieldsConnection";

    public CalculatedFieldsConnection calculatedFieldsConnection() {
        Map<String, CalculatedFieldsConnection> data = getData();
        // Returns null when there is no data or no entry under calculatedFieldsConnection, the key
        // the response uses when the request keeps its default alias.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public CalculatedFieldsConnection getConnection() {
        return calculatedFieldsConnection();
    }
}
