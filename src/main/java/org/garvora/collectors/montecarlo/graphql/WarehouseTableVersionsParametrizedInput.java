package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * GraphQL argument holder that carries no arguments; with no state to copy, deepCopy returns a new
 * empty instance of the class.
 */
public class WarehouseTableVersionsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableVersionsParametrizedInput() {
    }

    @Override
    public WarehouseTableVersionsParametrizedInput deepCopy() {
        return new WarehouseTableVersionsParametrizedInput();
    }
}
