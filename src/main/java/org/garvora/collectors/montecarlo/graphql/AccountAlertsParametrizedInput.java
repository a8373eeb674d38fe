/*
 * Holds no arguments for its GraphQL field; deepCopy returns a new instance because there are no
 * fields to duplicate.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountAlertsParametrizedInput implements GraphQLParametrizedInput {

    public AccountAlertsParametrizedInput() {
    }

    @Override
    public AccountAlertsParametrizedInput deepCopy() {
        return new AccountAlertsParametrizedInput();
    }
}
