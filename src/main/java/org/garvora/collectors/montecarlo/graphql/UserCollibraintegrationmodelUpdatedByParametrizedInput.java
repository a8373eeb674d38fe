/*
 * Empty parametrized input: no fields are declared, so the field it accompanies gets no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCollibraintegrationmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCollibraintegrationmodelUpdatedByParametrizedInput() {
    }

    /**
     * Because there is no state, a fresh instance stands in as the copy.
     */
    @Override
    public UserCollibraintegrationmodelUpdatedByParametrizedInput deepCopy() {
        return new UserCollibraintegrationmodelUpdatedByParametrizedInput();
    }
}
