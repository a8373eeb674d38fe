/*
 * Typed GraphQL result for the generateReport mutation, exposing its payload from the data map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GenerateReportMutationResponse extends GraphQLResult<Map<String, GenerateReport>> {

    private static final String OPERATION_NAME = "generateReport";

    public GenerateReport generateReport() {
        Map<String, GenerateReport> data = getData();
        // Null when the response has no data map or no generateReport entry.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
