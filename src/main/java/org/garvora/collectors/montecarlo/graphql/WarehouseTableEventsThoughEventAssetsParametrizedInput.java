/*
 * Argument holder with no fields, so the field it belongs to is requested without arguments;
 * deepCopy just builds a new empty object.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class WarehouseTableEventsThoughEventAssetsParametrizedInput implements GraphQLParametrizedInput {

    public WarehouseTableEventsThoughEventAssetsParametrizedInput() {
    }

    @Override
    public WarehouseTableEventsThoughEventAssetsParametrizedInput deepCopy() {
        return new WarehouseTableEventsThoughEventAssetsParametrizedInput();
    }
}
