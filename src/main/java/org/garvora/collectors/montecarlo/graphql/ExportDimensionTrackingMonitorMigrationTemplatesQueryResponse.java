/*
 * Typed result for one query. The data map is keyed by operation name, and the accessor returns
 * the entry under that key, or null when the response carried no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class ExportDimensionTrackingMonitorMigrationTemplatesQueryResponse extends GraphQLResult<java.util.Map<String, MonteCarloConfigTemplateExportResponse>> {

    private static final String OPERATION_NAME = "exportDimensionTrackingMonitorMigrationTemplates";

    public MonteCarloConfigTemplateExportResponse exportDimensionTrackingMonitorMigrationTemplates() {
        Map<String, MonteCarloConfigTemplateExportResponse> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
