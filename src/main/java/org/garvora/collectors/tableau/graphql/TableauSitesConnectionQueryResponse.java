/*
 * Unwraps the tableauSitesConnection query result: the base class holds the data map, and the
 * connection is read from it under the operation's name so generic paging code can reach it
 * through getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the tableauSitesConnection query.
 */
public class TableauSitesConnectionQueryResponse extends GraphQLResult<Map<String, TableauSitesConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<TableauSite> {

    private static final String OPERATION_NAME = "tableauSitesConnection";

    public TableauSitesConnection tableauSitesConnection() {
        Map<String, TableauSitesConnection> data = getData();
        // Null when the response carried no data or has no entry under that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public TableauSitesConnection getConnection() {
        return tableauSitesConnection();
    }
}
