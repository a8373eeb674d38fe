/*
 * Parametrized input that declares no fields and therefore supplies no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserMonteCarloConfigTemplatesParametrizedInput implements GraphQLParametrizedInput {

    public UserMonteCarloConfigTemplatesParametrizedInput() {
    }

    /**
     * Copying has nothing to carry, so a new instance is returned.
     */
    @Override
    public UserMonteCarloConfigTemplatesParametrizedInput deepCopy() {
        return new UserMonteCarloConfigTemplatesParametrizedInput();
    }
}
