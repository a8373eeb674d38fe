package org.garvora.collectors.powerbi;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.PowerBiKosTerms;

/**
 * The report types of the Power BI API ("PowerBIReport", "PaginatedReport") and their terms.
 */
@Getter
public enum PowerBiReportType {
    POWERBI_REPORT("PowerBIReport", PowerBiKosTerms.POWERBI_SIMPLE_REPORT),
    PAGINATED_REPORT("PaginatedReport", PowerBiKosTerms.POWERBI_PAGINATED_REPORT);

    private final String reportType;
    private final Resource term;

    PowerBiReportType(String reportType, Resource term) {
        this.reportType = reportType;
        this.term = term;
    }

    /**
     * The term of a report type of the API, null for an unknown one.
     */
    public static Resource getReportTypeResource(String reportType) {
        for (PowerBiReportType type : values()) {
            if (type.reportType.equalsIgnoreCase(String.valueOf(reportType))) {
                return type.term;
            }
        }
        return null;
    }
}
