/*
 * Returns the ReportStatus stored under the key getGenerateReportStatus in this GraphQL result's
 * data map, or null when the map or entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetGenerateReportStatusQueryResponse extends GraphQLResult<Map<String, ReportStatus>> {

    private static final String OPERATION_NAME = "getGenerateReportStatus";

    public ReportStatus getGenerateReportStatus() {
        Map<String, ReportStatus> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
