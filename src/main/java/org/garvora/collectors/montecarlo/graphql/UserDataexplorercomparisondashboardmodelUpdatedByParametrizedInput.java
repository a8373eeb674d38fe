/*
 * Argument-free parametrized input: no fields exist, so no argument values are sent with its
 * field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput() {
    }

    /**
     * Since there is nothing to duplicate, deepCopy just returns a fresh empty instance.
     */
    @Override
    public UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput deepCopy() {
        return new UserDataexplorercomparisondashboardmodelUpdatedByParametrizedInput();
    }
}
