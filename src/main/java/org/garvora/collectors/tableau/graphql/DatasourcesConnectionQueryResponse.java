/*
 * Exposes the datasourcesConnection entry of a query result's data map as the connection of
 * datasource nodes.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the datasourcesConnection query.
 */
public class DatasourcesConnectionQueryResponse extends GraphQLResult<Map<String, DatasourcesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Datasource> {

    private static final String OPERATION_NAME = "datasourcesConnection";

    public DatasourcesConnection datasourcesConnection() {
        Map<String, DatasourcesConnection> data = getData();
        // Keyed by the fixed operation name. Null data, or no entry under that key, returns null.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public DatasourcesConnection getConnection() {
        return datasourcesConnection();
    }
}
