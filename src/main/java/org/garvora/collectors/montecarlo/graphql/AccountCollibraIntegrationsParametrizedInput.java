/*
 * Implements the library's parametrized-input interface with zero parameters; the deep copy is a
 * brand-new object, which is equivalent since nothing is stored.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountCollibraIntegrationsParametrizedInput implements GraphQLParametrizedInput {

    public AccountCollibraIntegrationsParametrizedInput() {
    }

    @Override
    public AccountCollibraIntegrationsParametrizedInput deepCopy() {
        return new AccountCollibraIntegrationsParametrizedInput();
    }
}
