/*
 * Parametrized input with no fields, so it passes no arguments with its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseDashboardsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseDashboardsParametrizedInput() {
    }

    /**
     * No state exists, so deepCopy returns a new empty instance.
     */
    @Override
    public WarehouseDashboardsParametrizedInput deepCopy() {
        return new WarehouseDashboardsParametrizedInput();
    }
}
