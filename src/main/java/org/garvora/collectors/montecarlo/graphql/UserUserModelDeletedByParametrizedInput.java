/*
 * Parametrized input with no fields, so the field it accompanies gets no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserUserModelDeletedByParametrizedInput implements GraphQLParametrizedInput {

    public UserUserModelDeletedByParametrizedInput() {
    }

    /**
     * Nothing to copy, so a fresh instance is returned.
     */
    @Override
    public UserUserModelDeletedByParametrizedInput deepCopy() {
        return new UserUserModelDeletedByParametrizedInput();
    }
}
