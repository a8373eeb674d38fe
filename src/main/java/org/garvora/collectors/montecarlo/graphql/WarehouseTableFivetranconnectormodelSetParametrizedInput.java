/*
 * Stateless GraphQL argument holder: it contributes no arguments, and deepCopy needs nothing to
 * copy, so it returns a new empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableFivetranconnectormodelSetParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableFivetranconnectormodelSetParametrizedInput() {
    }

    @Override
    public WarehouseTableFivetranconnectormodelSetParametrizedInput deepCopy() {
        return new WarehouseTableFivetranconnectormodelSetParametrizedInput();
    }
}
