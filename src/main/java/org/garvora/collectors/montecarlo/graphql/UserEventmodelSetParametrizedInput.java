/*
 * Argument-free parametrized input; it holds no fields and sets no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserEventmodelSetParametrizedInput implements GraphQLParametrizedInput {

    public UserEventmodelSetParametrizedInput() {
    }

    /**
     * Nothing to copy, so a new instance is returned.
     */
    @Override
    public UserEventmodelSetParametrizedInput deepCopy() {
        return new UserEventmodelSetParametrizedInput();
    }
}
