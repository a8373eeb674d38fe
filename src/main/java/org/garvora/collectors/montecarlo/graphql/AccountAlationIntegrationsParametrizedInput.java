/*
 * Empty parameter object for a GraphQL query field: it declares no arguments, so deepCopy just
 * builds another empty instance and returns it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountAlationIntegrationsParametrizedInput implements GraphQLParametrizedInput {

    public AccountAlationIntegrationsParametrizedInput() {
    }

    @Override
    public AccountAlationIntegrationsParametrizedInput deepCopy() {
        return new AccountAlationIntegrationsParametrizedInput();
    }
}
