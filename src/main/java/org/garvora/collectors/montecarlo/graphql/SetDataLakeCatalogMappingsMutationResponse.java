/*
 * Typed result for setDataLakeCatalogMappings. The accessor looks the payload up in the data map
 * under the operation name and returns null when getData gives null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class SetDataLakeCatalogMappingsMutationResponse extends GraphQLResult<Map<String, SetDataLakeCatalogMappings>> {

    private static final String OPERATION_NAME = "setDataLakeCatalogMappings";

    public SetDataLakeCatalogMappings setDataLakeCatalogMappings() {
        Map<String, SetDataLakeCatalogMappings> data = getData();
        return data != null ? data.get("setDataLakeCatalogMappings") : null;
    }
}
