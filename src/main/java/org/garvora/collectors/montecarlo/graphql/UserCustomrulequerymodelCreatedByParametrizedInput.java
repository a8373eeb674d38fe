/*
 * Parametrized input that declares no fields, so it passes no arguments with its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCustomrulequerymodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCustomrulequerymodelCreatedByParametrizedInput() {
    }

    /**
     * Since nothing is stored, deepCopy only needs to construct a new empty instance.
     */
    @Override
    public UserCustomrulequerymodelCreatedByParametrizedInput deepCopy() {
        return new UserCustomrulequerymodelCreatedByParametrizedInput();
    }
}
