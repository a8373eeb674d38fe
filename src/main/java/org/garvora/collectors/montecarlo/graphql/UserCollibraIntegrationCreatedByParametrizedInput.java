/*
 * Parametrized input that holds no fields and therefore adds no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCollibraIntegrationCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCollibraIntegrationCreatedByParametrizedInput() {
    }

    /**
     * No state exists to duplicate; a new empty instance is returned.
     */
    @Override
    public UserCollibraIntegrationCreatedByParametrizedInput deepCopy() {
        return new UserCollibraIntegrationCreatedByParametrizedInput();
    }
}
