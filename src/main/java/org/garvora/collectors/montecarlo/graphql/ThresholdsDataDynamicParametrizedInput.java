package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * Argument holder for a parametrized field that takes no arguments; deepCopy returns a fresh
 * instance because there is no state to copy.
 */
public class ThresholdsDataDynamicParametrizedInput implements GraphQLParametrizedInput {

    public ThresholdsDataDynamicParametrizedInput() {
    }

    @Override
    public ThresholdsDataDynamicParametrizedInput deepCopy() {
        return new ThresholdsDataDynamicParametrizedInput();
    }
}
