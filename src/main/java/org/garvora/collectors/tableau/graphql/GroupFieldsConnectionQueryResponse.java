/*
 * Wraps a GraphQL result whose data maps response keys to connections, and takes the entry stored
 * under groupFieldsConnection as this response's connection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the groupFieldsConnection query.
 */
public class GroupFieldsConnectionQueryResponse extends GraphQLResult<Map<String, GroupFieldsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<GroupField> {

    private static final String OPERATION_NAME = "groupFieldsConnection";

    public GroupFieldsConnection groupFieldsConnection() {
        Map<String, GroupFieldsConnection> data = getData();
        // Returns null when data is null, as when the server returns only errors, or when the
        // request used a different alias so no entry has this key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public GroupFieldsConnection getConnection() {
        return groupFieldsConnection();
    }
}
