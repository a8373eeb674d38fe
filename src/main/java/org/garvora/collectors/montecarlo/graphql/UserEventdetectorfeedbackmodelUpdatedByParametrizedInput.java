/*
 * Empty parametrized input: no fields are declared, so it contributes no argument values at all.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserEventdetectorfeedbackmodelUpdatedByParametrizedInput implements GraphQLParametrizedInput {

    public UserEventdetectorfeedbackmodelUpdatedByParametrizedInput() {
    }

    /**
     * With no state to carry over, deepCopy simply returns a freshly constructed instance.
     */
    @Override
    public UserEventdetectorfeedbackmodelUpdatedByParametrizedInput deepCopy() {
        return new UserEventdetectorfeedbackmodelUpdatedByParametrizedInput();
    }
}
