/*
 * Empty parametrized input: it holds no fields and passes no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserMetricmonitoringmodelSetParametrizedInput implements GraphQLParametrizedInput {

    public UserMetricmonitoringmodelSetParametrizedInput() {
    }

    /**
     * With nothing stored, a fresh instance is the deep copy.
     */
    @Override
    public UserMetricmonitoringmodelSetParametrizedInput deepCopy() {
        return new UserMetricmonitoringmodelSetParametrizedInput();
    }
}
