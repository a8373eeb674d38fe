/*
 * Parametrized input without fields; it adds no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserInviteesParametrizedInput implements GraphQLParametrizedInput {

    public UserInviteesParametrizedInput() {
    }

    /**
     * A new empty instance is a complete copy.
     */
    @Override
    public UserInviteesParametrizedInput deepCopy() {
        return new UserInviteesParametrizedInput();
    }
}
