/*
 * Parametrized input that declares no fields, so it carries no arguments at all.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserAlationintegrationmodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserAlationintegrationmodelCreatedByParametrizedInput() {
    }

    /**
     * There is no state to duplicate, so the deep copy is simply a new empty instance.
     */
    @Override
    public UserAlationintegrationmodelCreatedByParametrizedInput deepCopy() {
        return new UserAlationintegrationmodelCreatedByParametrizedInput();
    }
}
