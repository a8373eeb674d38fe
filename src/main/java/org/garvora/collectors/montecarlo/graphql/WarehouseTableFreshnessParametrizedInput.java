/*
 * GraphQL parametrized input that declares no arguments; because it holds no state, deepCopy
 * returns a new, equally empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableFreshnessParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableFreshnessParametrizedInput() {
    }

    @Override
    public WarehouseTableFreshnessParametrizedInput deepCopy() {
        return new WarehouseTableFreshnessParametrizedInput();
    }
}
