/*
 * Wraps the GraphQL result of migrateToTableMonitors, whose data map is keyed by operation name;
 * the accessor returns null when data or that key is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class MigrateToTableMonitorsQueryResponse extends GraphQLResult<Map<String, ConversionResult>> {

    private static final String OPERATION_NAME = "migrateToTableMonitors";

    /*
     * The conversion result
     */
    public ConversionResult migrateToTableMonitors() {
        Map<String, ConversionResult> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
