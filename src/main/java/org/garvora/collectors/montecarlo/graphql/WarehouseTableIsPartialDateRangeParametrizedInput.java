/*
 * Empty GraphQL argument holder; no arguments are sent for its field, and deepCopy returns a new
 * instance since nothing needs copying.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableIsPartialDateRangeParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableIsPartialDateRangeParametrizedInput() {
    }

    @Override
    public WarehouseTableIsPartialDateRangeParametrizedInput deepCopy() {
        return new WarehouseTableIsPartialDateRangeParametrizedInput();
    }
}
