/*
 * Parametrized input that declares no fields, so the field it is attached to receives no
 * arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput() {
    }

    /**
     * The class holds no state, so a newly constructed empty instance is a complete deep copy.
     */
    @Override
    public UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput deepCopy() {
        return new UserDataexplorercomparisondashboardmodelCreatedByParametrizedInput();
    }
}
