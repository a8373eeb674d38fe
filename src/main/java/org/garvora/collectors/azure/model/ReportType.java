package org.garvora.collectors.azure.model;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureKosTerms;

/**
 * Maps a report type of the Power BI API ("PowerBIReport", "PaginatedReport") to its term of the
 * Azure vocabulary.
 */
public final class ReportType {

    private ReportType() {
    }

    public static Resource getReportTypeResource(String reportType) {
        Resource ret = null;
        if ("PowerBIReport".equalsIgnoreCase(reportType)) {
            ret = AzureKosTerms.ReportTypeEnum.powerbi_simple_report.getTerm();
        } else if ("PaginatedReport".equalsIgnoreCase(reportType)) {
            ret = AzureKosTerms.ReportTypeEnum.powerbi_paginated_report.getTerm();
        }
        return ret;
    }
}
