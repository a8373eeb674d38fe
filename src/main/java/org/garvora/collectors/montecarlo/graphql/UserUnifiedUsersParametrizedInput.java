/*
 * Parametrized input without fields; it contributes no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserUnifiedUsersParametrizedInput implements GraphQLParametrizedInput {

    public UserUnifiedUsersParametrizedInput() {
    }

    /**
     * A new empty instance is a complete deep copy.
     */
    @Override
    public UserUnifiedUsersParametrizedInput deepCopy() {
        return new UserUnifiedUsersParametrizedInput();
    }
}
