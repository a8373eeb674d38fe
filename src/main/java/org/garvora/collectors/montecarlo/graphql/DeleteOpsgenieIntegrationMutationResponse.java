/*
 * Typed result for the deleteOpsgenieIntegration mutation. The data map from GraphQLResult is
 * keyed by top-level field name, and the accessor returns only this operation's entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class DeleteOpsgenieIntegrationMutationResponse extends GraphQLResult<Map<String, DeleteOpsgenieIntegration>> {

    private static final String OPERATION_NAME = "deleteOpsgenieIntegration";

    public org.garvora.collectors.montecarlo.graphql.DeleteOpsgenieIntegration deleteOpsgenieIntegration() {
        Map<String, org.garvora.collectors.montecarlo.graphql.DeleteOpsgenieIntegration> inner = getData();
        // Yields null in two cases: the data section is absent, such as an error-only response, or
        // the deleteOpsgenieIntegration key is missing.
        return inner != null ? inner.get(OPERATION_NAME) : null;
    }
}
