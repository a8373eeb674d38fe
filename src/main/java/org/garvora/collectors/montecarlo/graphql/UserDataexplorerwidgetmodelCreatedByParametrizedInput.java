/*
 * Parametrized input that declares no fields and so adds no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorerwidgetmodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorerwidgetmodelCreatedByParametrizedInput() {
    }

    /**
     * There is nothing stored, so a new empty instance is a full copy.
     */
    @Override
    public UserDataexplorerwidgetmodelCreatedByParametrizedInput deepCopy() {
        return new UserDataexplorerwidgetmodelCreatedByParametrizedInput();
    }
}
