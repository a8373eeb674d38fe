/*
 * Declares a handler that applies a required StatementOption to a list of ids.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UpdateStatementOptionMutationResolver {

    UpdateStatementOption updateStatementOption(List<String> ids, @NonNull StatementOption statementOption) throws Exception;
}
