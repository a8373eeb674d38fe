package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * Argument holder with no fields for its GraphQL field; deepCopy returns a fresh empty instance,
 * as nothing needs copying.
 */
public class WarehouseTablesParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTablesParametrizedInput() {
    }

    @Override
    public WarehouseTablesParametrizedInput deepCopy() {
        return new WarehouseTablesParametrizedInput();
    }
}
