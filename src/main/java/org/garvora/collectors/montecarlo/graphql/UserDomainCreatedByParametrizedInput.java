/*
 * Parametrized input with no fields, so it supplies no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDomainCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDomainCreatedByParametrizedInput() {
    }

    /**
     * No state exists, so a new empty instance serves as the copy.
     */
    @Override
    public UserDomainCreatedByParametrizedInput deepCopy() {
        return new UserDomainCreatedByParametrizedInput();
    }
}
