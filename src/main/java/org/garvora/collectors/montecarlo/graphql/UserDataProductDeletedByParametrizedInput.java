/*
 * Empty parametrized input that declares no fields and passes no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataProductDeletedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataProductDeletedByParametrizedInput() {
    }

    /**
     * Nothing to carry over; a fresh instance is the copy.
     */
    @Override
    public UserDataProductDeletedByParametrizedInput deepCopy() {
        return new UserDataProductDeletedByParametrizedInput();
    }
}
