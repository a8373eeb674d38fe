/*
 * Empty parametrized input that declares no fields and passes no arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableDomainsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableDomainsParametrizedInput() {
    }

    /**
     * There is no state, so a new instance serves as the copy.
     */
    @Override
    public WarehouseTableDomainsParametrizedInput deepCopy() {
        return new WarehouseTableDomainsParametrizedInput();
    }
}
