/*
 * Parametrized input holding no fields; no arguments reach its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserTableMonitorsDeletedByParametrizedInput implements GraphQLParametrizedInput {

    public UserTableMonitorsDeletedByParametrizedInput() {
    }

    /**
     * Nothing is stored, so a fresh empty instance serves as the copy.
     */
    @Override
    public UserTableMonitorsDeletedByParametrizedInput deepCopy() {
        return new UserTableMonitorsDeletedByParametrizedInput();
    }
}
