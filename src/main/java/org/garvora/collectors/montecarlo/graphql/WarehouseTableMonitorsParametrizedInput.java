package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

/**
 * GraphQL argument holder without fields, so no arguments accompany its field; deepCopy simply
 * creates another empty instance of it.
 */
public class WarehouseTableMonitorsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableMonitorsParametrizedInput() {
    }

    @Override
    public WarehouseTableMonitorsParametrizedInput deepCopy() {
        return new WarehouseTableMonitorsParametrizedInput();
    }
}
