/*
 * Wraps a GraphQL result whose data maps response keys to connections and picks out the
 * combinedFieldsConnection entry. It returns null when data is absent or holds no such key. The
 * fixed key matches only when the request kept its default alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the combinedFieldsConnection query.
 */
public class CombinedFieldsConnectionQueryResponse extends GraphQLResult<Map<String, CombinedFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<CombinedField> {

    private static final String OPERATION_NAME = "combinedFieldsConnection";

    public CombinedFieldsConnection combinedFieldsConnection() {
        Map<String, CombinedFieldsConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public CombinedFieldsConnection getConnection() {
        return combinedFieldsConnection();
    }
}
