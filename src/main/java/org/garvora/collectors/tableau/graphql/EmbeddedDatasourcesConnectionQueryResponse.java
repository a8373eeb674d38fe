/*
 * Reads the embeddedDatasourcesConnection entry out of a query result's data map and offers it as
 * the connection of embedded datasource nodes.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the embeddedDatasourcesConnection query.
 */
public class EmbeddedDatasourcesConnectionQueryResponse extends GraphQLResult<Map<String, EmbeddedDatasourcesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<EmbeddedDatasource> {

    private static final String OPERATION_NAME = "embeddedDatasourcesConnection";

    public EmbeddedDatasourcesConnection embeddedDatasourcesConnection() {
        Map<String, EmbeddedDatasourcesConnection> data = getData();
        // The key is the fixed operation name. If data is absent, or holds nothing under that key,
        // the result is null.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public EmbeddedDatasourcesConnection getConnection() {
        return embeddedDatasourcesConnection();
    }
}
