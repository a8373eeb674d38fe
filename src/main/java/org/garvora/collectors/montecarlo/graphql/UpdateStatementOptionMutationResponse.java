/*
 * Unwraps the updateStatementOption mutation's result and returns the entry under its operation
 * name. It returns null if there is no data or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateStatementOptionMutationResponse extends GraphQLResult<Map<String, UpdateStatementOption>> {

    private final static String OPERATION_NAME = "updateStatementOption";

    public UpdateStatementOption updateStatementOption() {
        Map<String, UpdateStatementOption> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
