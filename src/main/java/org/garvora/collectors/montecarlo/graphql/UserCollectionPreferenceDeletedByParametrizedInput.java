/*
 * Parametrized input with nothing inside it; it supplies no arguments for the field it is attached
 * to.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCollectionPreferenceDeletedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCollectionPreferenceDeletedByParametrizedInput() {
    }

    /**
     * With no fields, a new empty object is an exact deep copy.
     */
    @Override
    public UserCollectionPreferenceDeletedByParametrizedInput deepCopy() {
        return new UserCollectionPreferenceDeletedByParametrizedInput();
    }
}
