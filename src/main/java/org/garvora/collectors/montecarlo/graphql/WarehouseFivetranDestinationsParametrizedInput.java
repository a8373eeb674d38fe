/*
 * Parametrized input that declares no fields, so its field receives no arguments at all.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseFivetranDestinationsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseFivetranDestinationsParametrizedInput() {
    }

    /**
     * The class has no state, so deepCopy simply constructs a fresh empty instance.
     */
    @Override
    public WarehouseFivetranDestinationsParametrizedInput deepCopy() {
        return new WarehouseFivetranDestinationsParametrizedInput();
    }
}
