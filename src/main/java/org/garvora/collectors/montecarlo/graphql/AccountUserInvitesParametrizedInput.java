/*
 * GraphQL field input that defines no arguments; deepCopy returns a fresh instance, as there is no
 * state to carry over.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountUserInvitesParametrizedInput implements GraphQLParametrizedInput {

    public AccountUserInvitesParametrizedInput() {
    }

    @Override
    public AccountUserInvitesParametrizedInput deepCopy() {
        return new AccountUserInvitesParametrizedInput();
    }
}
