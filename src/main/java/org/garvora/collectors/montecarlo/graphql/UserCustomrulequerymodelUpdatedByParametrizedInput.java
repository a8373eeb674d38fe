/*
 * Empty parametrized input: with no fields, it contributes no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCustomrulequerymodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCustomrulequerymodelUpdatedByParametrizedInput() {
    }

    /**
     * There is nothing to duplicate, so a freshly constructed instance acts as the deep copy.
     */
    @Override
    public UserCustomrulequerymodelUpdatedByParametrizedInput deepCopy() {
        return new UserCustomrulequerymodelUpdatedByParametrizedInput();
    }
}
