/*
 * Parametrized input with no fields, so it adds no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserResourcesParametrizedInput implements GraphQLParametrizedInput {

    public UserResourcesParametrizedInput() {
    }

    /**
     * With no state, deepCopy returns a fresh instance.
     */
    @Override
    public UserResourcesParametrizedInput deepCopy() {
        return new UserResourcesParametrizedInput();
    }
}
