package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * Holds no arguments for its parametrized field, so deepCopy simply constructs a new empty
 * instance rather than copying anything.
 */
public class ThresholdsDataFieldHealthParametrizedInput implements GraphQLParametrizedInput {

    public ThresholdsDataFieldHealthParametrizedInput() {
    }

    @Override
    public ThresholdsDataFieldHealthParametrizedInput deepCopy() {
        return new ThresholdsDataFieldHealthParametrizedInput();
    }
}
