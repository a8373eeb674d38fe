/*
 * Parameter holder with nothing in it for a GraphQL field; deepCopy hands back a new instance,
 * which matches the source since neither stores anything.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountUserAccountBeforeSwitchParametrizedInput implements GraphQLParametrizedInput {

    public AccountUserAccountBeforeSwitchParametrizedInput() {
    }

    @Override
    public AccountUserAccountBeforeSwitchParametrizedInput deepCopy() {
        return new AccountUserAccountBeforeSwitchParametrizedInput();
    }
}
