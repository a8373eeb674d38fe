/*
 * Parametrized input holding no fields, so no arguments reach the field it accompanies.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCustomsqltemplatemodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCustomsqltemplatemodelUpdatedByParametrizedInput() {
    }

    /**
     * A fresh instance is a full deep copy because the class stores nothing.
     */
    @Override
    public UserCustomsqltemplatemodelUpdatedByParametrizedInput deepCopy() {
        return new UserCustomsqltemplatemodelUpdatedByParametrizedInput();
    }
}
