/*
 * Represents an empty argument list for a GraphQL field; because instances have no fields,
 * deepCopy meets its contract by returning a newly constructed one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountTablepartitionkeysmodelSetParametrizedInput implements GraphQLParametrizedInput {

    public AccountTablepartitionkeysmodelSetParametrizedInput() {
    }

    @Override
    public AccountTablepartitionkeysmodelSetParametrizedInput deepCopy() {
        return new AccountTablepartitionkeysmodelSetParametrizedInput();
    }
}
