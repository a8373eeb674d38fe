/*
 * Parametrized input without fields; it supplies no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableDbtNodesParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableDbtNodesParametrizedInput() {
    }

    /**
     * Nothing is stored, so a fresh empty instance is a complete copy.
     */
    @Override
    public WarehouseTableDbtNodesParametrizedInput deepCopy() {
        return new WarehouseTableDbtNodesParametrizedInput();
    }
}
