/*
 * Stateless parametrized input that supplies no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserUserSettingsParametrizedInput implements GraphQLParametrizedInput {

    public UserUserSettingsParametrizedInput() {
    }

    /**
     * With no fields, a new instance is an exact copy.
     */
    @Override
    public UserUserSettingsParametrizedInput deepCopy() {
        return new UserUserSettingsParametrizedInput();
    }
}
