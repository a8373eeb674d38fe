/*
 * Stateless parametrized input: with no fields, it contributes no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseIncidentsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseIncidentsParametrizedInput() {
    }

    /**
     * Since nothing is stored, a new instance is a full copy.
     */
    @Override
    public WarehouseIncidentsParametrizedInput deepCopy() {
        return new WarehouseIncidentsParametrizedInput();
    }
}
