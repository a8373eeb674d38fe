/*
 * Parametrized input with no fields, so its field receives no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableDbtRunStepsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableDbtRunStepsParametrizedInput() {
    }

    /**
     * With no state to copy, deepCopy constructs a new instance.
     */
    @Override
    public WarehouseTableDbtRunStepsParametrizedInput deepCopy() {
        return new WarehouseTableDbtRunStepsParametrizedInput();
    }
}
