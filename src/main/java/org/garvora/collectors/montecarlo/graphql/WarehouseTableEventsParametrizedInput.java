/*
 * Argument holder for a GraphQL field that takes no arguments; having no state, deepCopy returns a
 * fresh empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableEventsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableEventsParametrizedInput() {
    }

    @Override
    public WarehouseTableEventsParametrizedInput deepCopy() {
        return new WarehouseTableEventsParametrizedInput();
    }
}
