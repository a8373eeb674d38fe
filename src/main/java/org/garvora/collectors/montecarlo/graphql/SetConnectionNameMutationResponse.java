/*
 * Typed result for setConnectionName. The accessor returns the payload stored under that key in
 * the data map, or null when data is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class SetConnectionNameMutationResponse extends GraphQLResult<Map<String, SetConnectionName>> {

    private static final String OPERATION_NAME = "setConnectionName";

    public SetConnectionName setConnectionName() {
        Map<String, SetConnectionName> data = getData();
        return data != null ? data.get("setConnectionName") : null;
    }
}
