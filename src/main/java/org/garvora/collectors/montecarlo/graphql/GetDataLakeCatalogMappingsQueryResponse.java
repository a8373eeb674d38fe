/*
 * Gives typed access to the catalog mappings in a GraphQL result by looking up
 * getDataLakeCatalogMappings in the data map; null data or a missing entry gives null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetDataLakeCatalogMappingsQueryResponse extends GraphQLResult<Map<String, CatalogMappings>> {

    private final static String OPERATION_NAME = "getDataLakeCatalogMappings";

    public CatalogMappings getDataLakeCatalogMappings() {
        Map<String, CatalogMappings> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
