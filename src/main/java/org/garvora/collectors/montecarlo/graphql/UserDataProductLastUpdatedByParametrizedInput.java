/*
 * Parametrized input with no fields, so it contributes no argument values.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataProductLastUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataProductLastUpdatedByParametrizedInput() {
    }

    /**
     * With no stored state, deepCopy simply constructs another instance.
     */
    @Override
    public UserDataProductLastUpdatedByParametrizedInput deepCopy() {
        return new UserDataProductLastUpdatedByParametrizedInput();
    }
}
