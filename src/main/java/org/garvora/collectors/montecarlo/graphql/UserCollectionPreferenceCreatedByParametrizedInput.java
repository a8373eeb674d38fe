/*
 * Empty parametrized input: it declares no fields and so passes no arguments along with its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCollectionPreferenceCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserCollectionPreferenceCreatedByParametrizedInput() {
    }

    /**
     * Nothing to copy, so deepCopy just constructs another empty instance.
     */
    @Override
    public UserCollectionPreferenceCreatedByParametrizedInput deepCopy() {
        return new UserCollectionPreferenceCreatedByParametrizedInput();
    }
}
