/*
 * Argument-free parametrized input; it has no fields and sets no argument values.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCustomsqltemplatemodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCustomsqltemplatemodelCreatedByParametrizedInput() {
    }

    /**
     * No state exists, so copying amounts to building a new empty instance.
     */
    @Override
    public UserCustomsqltemplatemodelCreatedByParametrizedInput deepCopy() {
        return new UserCustomsqltemplatemodelCreatedByParametrizedInput();
    }
}
