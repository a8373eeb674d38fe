/*
 * Parametrized input without fields; it supplies no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseEventsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseEventsParametrizedInput() {
    }

    /**
     * With nothing to duplicate, a new instance is returned.
     */
    @Override
    public WarehouseEventsParametrizedInput deepCopy() {
        return new WarehouseEventsParametrizedInput();
    }
}
