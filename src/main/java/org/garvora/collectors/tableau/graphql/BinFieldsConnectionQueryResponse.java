/*
 * Reads the result of a binFieldsConnection query. The data map is keyed by response alias, and
 * the connection is taken under the operation name.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the binFieldsConnection query.
 */
public class BinFieldsConnectionQueryResponse extends GraphQLResult<Map<String, BinFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<BinField> {

    private static final String OPERATION_NAME = "binFieldsConnection";

    public BinFieldsConnection binFieldsConnection() {
        Map<String, BinFieldsConnection> data = getData();
        // Null when the response has no data, for example when only errors came back.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public BinFieldsConnection getConnection() {
        return binFieldsConnection();
    }
}
