/*
 * Empty input for a GraphQL field; deepCopy creates a new instance because no fields need copying.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountUsersParametrizedInput implements GraphQLParametrizedInput {

    public AccountUsersParametrizedInput() {
    }

    @Override
    public AccountUsersParametrizedInput deepCopy() {
        return new AccountUsersParametrizedInput();
    }
}
