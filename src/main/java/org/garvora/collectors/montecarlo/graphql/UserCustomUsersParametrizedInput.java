/*
 * Stateless parametrized input that supplies no arguments for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCustomUsersParametrizedInput implements GraphQLParametrizedInput {

    public UserCustomUsersParametrizedInput() {
    }

    /**
     * No fields to copy, so a fresh instance is returned.
     */
    @Override
    public UserCustomUsersParametrizedInput deepCopy() {
        return new UserCustomUsersParametrizedInput();
    }
}
