/*
 * Parametrized input with no declared fields, so no arguments are sent with its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableAnomaliesParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableAnomaliesParametrizedInput() {
    }

    /**
     * With no state to carry over, deepCopy returns a fresh empty instance.
     */
    @Override
    public WarehouseTableAnomaliesParametrizedInput deepCopy() {
        return new WarehouseTableAnomaliesParametrizedInput();
    }
}
