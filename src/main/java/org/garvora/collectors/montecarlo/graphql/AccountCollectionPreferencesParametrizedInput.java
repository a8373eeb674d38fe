/*
 * Argument set without any arguments for a GraphQL field; with no state to carry over, a copy is
 * just a newly constructed instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountCollectionPreferencesParametrizedInput implements GraphQLParametrizedInput {

    public AccountCollectionPreferencesParametrizedInput() {
    }

    @Override
    public AccountCollectionPreferencesParametrizedInput deepCopy() {
        return new AccountCollectionPreferencesParametrizedInput();
    }
}
