/*
 * Parametrized input with no declared fields, so it contributes no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserLastUpdatedUnifiedUsersParametrizedInput implements GraphQLParametrizedInput {

    public UserLastUpdatedUnifiedUsersParametrizedInput() {
    }

    /**
     * No state exists, so deepCopy constructs a new empty instance.
     */
    @Override
    public UserLastUpdatedUnifiedUsersParametrizedInput deepCopy() {
        return new UserLastUpdatedUnifiedUsersParametrizedInput();
    }
}
