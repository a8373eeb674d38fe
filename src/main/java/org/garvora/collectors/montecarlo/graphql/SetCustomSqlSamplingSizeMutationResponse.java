/*
 * Typed result for setCustomSqlSamplingSize. The accessor pulls the payload out of the data map by
 * operation name and returns null if the response had no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class SetCustomSqlSamplingSizeMutationResponse extends GraphQLResult<Map<String, SetCustomSqlSamplingSize>> {

    private static final String OPERATION_NAME = "setCustomSqlSamplingSize";

    public SetCustomSqlSamplingSize setCustomSqlSamplingSize() {
        Map<String, SetCustomSqlSamplingSize> data = getData();
        return data != null ? data.get("setCustomSqlSamplingSize") : null;
    }
}
