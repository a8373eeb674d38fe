/*
 * Reads the getSchemaChanges result: the getter returns the SchemaChangeConnection stored under
 * "getSchemaChanges" in the data map from GraphQLResult, and null if the map is null or lacks that
 * key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getSchemaChanges".
 */
@SuppressWarnings("unused")
public class GetSchemaChangesQueryResponse extends GraphQLResult<Map<String, SchemaChangeConnection>> {

    private static final String OPERATION_NAME = "getSchemaChanges";

    public SchemaChangeConnection getSchemaChanges() {
        Map<String, SchemaChangeConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
