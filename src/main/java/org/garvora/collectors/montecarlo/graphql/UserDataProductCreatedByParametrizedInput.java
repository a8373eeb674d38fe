/*
 * Parametrized input without fields; it supplies no arguments for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataProductCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataProductCreatedByParametrizedInput() {
    }

    /**
     * Stateless, so the deep copy is just a new empty instance.
     */
    @Override
    public UserDataProductCreatedByParametrizedInput deepCopy() {
        return new UserDataProductCreatedByParametrizedInput();
    }
}
