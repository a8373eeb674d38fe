/*
 * Empty parametrized input: it declares no fields and adds no arguments to its field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseDatasetsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseDatasetsParametrizedInput() {
    }

    /**
     * A fresh instance is a full copy because nothing is stored.
     */
    @Override
    public WarehouseDatasetsParametrizedInput deepCopy() {
        return new WarehouseDatasetsParametrizedInput();
    }
}
