/*
 * Parametrized input that declares no fields and so supplies no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserTablemonitormodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserTablemonitormodelCreatedByParametrizedInput() {
    }

    /**
     * With no state to duplicate, the deep copy is a new instance.
     */
    @Override
    public UserTablemonitormodelCreatedByParametrizedInput deepCopy() {
        return new UserTablemonitormodelCreatedByParametrizedInput();
    }
}
