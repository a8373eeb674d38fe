/*
 * Argument-free parametrized input: no fields are declared, so no argument values are ever
 * supplied.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCollectionPreferenceLastUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCollectionPreferenceLastUpdatedByParametrizedInput() {
    }

    /**
     * Stateless, so the deep copy is simply a freshly constructed instance.
     */
    @Override
    public UserCollectionPreferenceLastUpdatedByParametrizedInput deepCopy() {
        return new UserCollectionPreferenceLastUpdatedByParametrizedInput();
    }
}
