/*
 * Parametrized input that declares no fields, so the field it accompanies receives no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserEventdetectorfeedbackmodelCreatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserEventdetectorfeedbackmodelCreatedByParametrizedInput() {
    }

    /**
     * Since the class stores nothing, building a new empty instance gives a complete deep copy.
     */
    @Override
    public UserEventdetectorfeedbackmodelCreatedByParametrizedInput deepCopy() {
        return new UserEventdetectorfeedbackmodelCreatedByParametrizedInput();
    }
}
