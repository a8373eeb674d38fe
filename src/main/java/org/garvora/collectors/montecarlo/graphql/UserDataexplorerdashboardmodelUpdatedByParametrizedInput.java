/*
 * Parametrized input with nothing declared inside it, so its field gets no arguments at all.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserDataexplorerdashboardmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserDataexplorerdashboardmodelUpdatedByParametrizedInput() {
    }

    /**
     * With no fields to copy, the deep copy is just a newly built instance.
     */
    @Override
    public UserDataexplorerdashboardmodelUpdatedByParametrizedInput deepCopy() {
        return new UserDataexplorerdashboardmodelUpdatedByParametrizedInput();
    }
}
