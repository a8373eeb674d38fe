/*
 * Reads the getProjects result: the getter takes the data map from GraphQLResult and returns the
 * entry under the fixed key "getProjects", or null when data or that entry is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getProjects".
 */
@SuppressWarnings("unused")
public class GetProjectsQueryResponse extends GraphQLResult<Map<String, ProjectConnection>> {

    private static final String OPERATION_NAME = "getProjects";

    public ProjectConnection getProjects() {
        Map<String, ProjectConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
