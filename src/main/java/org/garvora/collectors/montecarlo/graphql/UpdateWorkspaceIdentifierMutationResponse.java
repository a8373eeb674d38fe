/*
 * Unwraps the updateWorkspaceIdentifier mutation's result and returns the entry stored under its
 * operation name. It returns null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateWorkspaceIdentifierMutationResponse extends GraphQLResult<Map<String, UpdateWorkspaceIdentifier>> {

    private final static String OPERATION_NAME = "updateWorkspaceIdentifier";

    public UpdateWorkspaceIdentifier updateWorkspaceIdentifier() {
        Map<String, UpdateWorkspaceIdentifier> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
