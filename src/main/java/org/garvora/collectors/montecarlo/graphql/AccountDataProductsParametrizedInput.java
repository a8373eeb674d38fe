/*
 * Parametrized input that carries no parameters, so its deep copy is simply a new, equally empty
 * instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountDataProductsParametrizedInput implements GraphQLParametrizedInput {

    public AccountDataProductsParametrizedInput() {
    }

    @Override
    public AccountDataProductsParametrizedInput deepCopy() {
        return new AccountDataProductsParametrizedInput();
    }
}
