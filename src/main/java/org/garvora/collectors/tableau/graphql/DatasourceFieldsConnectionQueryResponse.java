/*
 * Wraps a query result whose data maps response keys to connections, and exposes the
 * datasourceFieldsConnection entry as the paginated connection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the datasourceFieldsConnection query.
 */
public class DatasourceFieldsConnectionQueryResponse extends GraphQLResult<Map<String, DatasourceFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<DatasourceField> {

    private static final String OPERATION_NAME = "datasourceFieldsConnection";

    public DatasourceFieldsConnection datasourceFieldsConnection() {
        Map<String, DatasourceFieldsConnection> data = getData();
        // Looks up the fixed operation name, not any request alias. Null data or a missing key
        // gives null.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public DatasourceFieldsConnection getConnection() {
        return datasourceFieldsConnection();
    }
}
