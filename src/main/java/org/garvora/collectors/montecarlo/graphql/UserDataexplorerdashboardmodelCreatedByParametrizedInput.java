/*
 * Empty parametrized input: it has no fields and therefore supplies no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorerdashboardmodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorerdashboardmodelCreatedByParametrizedInput() {
    }

    /**
     * No state needs copying, so a fresh instance fully serves as the deep copy.
     */
    @Override
    public UserDataexplorerdashboardmodelCreatedByParametrizedInput deepCopy() {
        return new UserDataexplorerdashboardmodelCreatedByParametrizedInput();
    }
}
