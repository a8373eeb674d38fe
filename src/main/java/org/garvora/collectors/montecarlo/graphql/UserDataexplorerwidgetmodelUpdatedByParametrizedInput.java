/*
 * Stateless parametrized input; with no fields, it passes no arguments for its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorerwidgetmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorerwidgetmodelUpdatedByParametrizedInput() {
    }

    /**
     * A fresh instance is returned because there is no state to duplicate.
     */
    @Override
    public UserDataexplorerwidgetmodelUpdatedByParametrizedInput deepCopy() {
        return new UserDataexplorerwidgetmodelUpdatedByParametrizedInput();
    }
}
