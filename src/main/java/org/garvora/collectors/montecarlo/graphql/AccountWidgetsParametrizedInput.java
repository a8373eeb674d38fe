/*
 * Argument holder without arguments; its deep copy is simply another instance, since the class
 * keeps no state.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountWidgetsParametrizedInput implements GraphQLParametrizedInput {

    public AccountWidgetsParametrizedInput() {
    }

    @Override
    public AccountWidgetsParametrizedInput deepCopy() {
        return new AccountWidgetsParametrizedInput();
    }
}
