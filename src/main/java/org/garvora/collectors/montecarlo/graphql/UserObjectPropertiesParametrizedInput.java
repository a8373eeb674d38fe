/*
 * Stateless parametrized input; it passes no arguments for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserObjectPropertiesParametrizedInput implements GraphQLParametrizedInput {

    public UserObjectPropertiesParametrizedInput() {
    }

    /**
     * No fields exist, so a new empty instance is a full copy.
     */
    @Override
    public UserObjectPropertiesParametrizedInput deepCopy() {
        return new UserObjectPropertiesParametrizedInput();
    }
}
