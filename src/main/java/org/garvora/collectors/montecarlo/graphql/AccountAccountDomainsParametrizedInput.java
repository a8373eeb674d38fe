/*
 * Argument holder for a GraphQL field with no arguments; having no state, deepCopy simply returns
 * a new empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountAccountDomainsParametrizedInput implements GraphQLParametrizedInput {

    public AccountAccountDomainsParametrizedInput() {
    }

    @Override
    public AccountAccountDomainsParametrizedInput deepCopy() {
        return new AccountAccountDomainsParametrizedInput();
    }
}
