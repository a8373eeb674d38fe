/*
 * Parametrized input with no fields; it adds no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCreatorParametrizedInput implements GraphQLParametrizedInput {

    public UserCreatorParametrizedInput() {
    }

    /**
     * A new empty instance is a complete copy.
     */
    @Override
    public UserCreatorParametrizedInput deepCopy() {
        return new UserCreatorParametrizedInput();
    }
}
