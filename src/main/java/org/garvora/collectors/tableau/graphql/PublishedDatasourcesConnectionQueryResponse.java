/*
 * Wraps the GraphQL result of a publishedDatasourcesConnection query and extracts the connection
 * from the data map, so paging code can use it through getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the publishedDatasourcesConnection query.
 */
public class PublishedDatasourcesConnectionQueryResponse extends GraphQLResult<Map<String, PublishedDatasourcesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<PublishedDatasource> {

    private static final String OPERATION_NAME = "publishedDatasourcesConnection";

    public PublishedDatasourcesConnection publishedDatasourcesConnection() {
        Map<String, PublishedDatasourcesConnection> data = getData();
        // Returns null when the result has no data. The key looked up is the operation name, and
        // GraphQL keys results by alias, so a request sent with a custom alias is not found here.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public PublishedDatasourcesConnection getConnection() {
        return publishedDatasourcesConnection();
    }
}
