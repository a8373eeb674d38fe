/*
 * Argument-free parametrized input: it holds no fields and sets no values for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserAlationintegrationmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserAlationintegrationmodelUpdatedByParametrizedInput() {
    }

    /**
     * Copying has nothing to carry over, so a fresh empty instance serves as the deep copy.
     */
    @Override
    public UserAlationintegrationmodelUpdatedByParametrizedInput deepCopy() {
        return new UserAlationintegrationmodelUpdatedByParametrizedInput();
    }
}
