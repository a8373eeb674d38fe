/*
 * Empty parametrized input: without fields, it passes no arguments for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserTablemonitormodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserTablemonitormodelUpdatedByParametrizedInput() {
    }

    /**
     * No state is stored, so deepCopy constructs a fresh instance.
     */
    @Override
    public UserTablemonitormodelUpdatedByParametrizedInput deepCopy() {
        return new UserTablemonitormodelUpdatedByParametrizedInput();
    }
}
