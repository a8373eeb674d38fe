package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * Parametrized input with no arguments to send; deepCopy yields a new empty instance because there
 * is no state to duplicate.
 */
public class WarehouseTableTagsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableTagsParametrizedInput() {
    }

    @Override
    public WarehouseTableTagsParametrizedInput deepCopy() {
        return new WarehouseTableTagsParametrizedInput();
    }
}
