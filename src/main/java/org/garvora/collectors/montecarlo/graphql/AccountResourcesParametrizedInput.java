/*
 * No-argument input for a GraphQL field; because it holds nothing, a freshly built instance serves
 * as its deep copy.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountResourcesParametrizedInput implements GraphQLParametrizedInput {

    public AccountResourcesParametrizedInput() {
    }

    @Override
    public AccountResourcesParametrizedInput deepCopy() {
        return new AccountResourcesParametrizedInput();
    }
}
