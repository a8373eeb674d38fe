/*
 * Binds the describe answer for one report in two parts. reportMetadata holds the identity,
 * format, type and custom summary formulas. reportExtendedMetadata holds the detail, grouping and
 * aggregate columns, keyed by column name. Each map defaults to an empty map, so a missing section
 * iterates as empty; a section sent as explicit JSON null still binds as null.
 */
package org.garvora.collectors.salesforce.model;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of analytics/reports/{id}/describe for a recently viewed report: its metadata and the
 * detail, grouping and aggregate columns by name.
 */
@Getter
@Setter
public class SalesforceRecentReport {
    private ReportMetadata reportMetadata;
    private ReportExtendedMetadata reportExtendedMetadata;

    @Getter
    @Setter
    public static class ReportMetadata {
        private String id;
        private String name;
        private String description;
        private String reportFormat;
        private ReportType reportType;
        private Map<String, CustomSummaryFormula> customSummaryFormula = Map.of();
    }

    @Getter
    @Setter
    public static class ReportType {
        private String type;
    }

    @Getter
    @Setter
    public static class CustomSummaryFormula {
        private String formula;
    }

    @Getter
    @Setter
    public static class ReportExtendedMetadata {
        private Map<String, ColumnInfo> detailColumnInfo = Map.of();
        private Map<String, ColumnInfo> groupingColumnInfo = Map.of();
        private Map<String, ColumnInfo> aggregateColumnInfo = Map.of();
    }

    @Getter
    @Setter
    public static class ColumnInfo {
        private String label;
        private String dataType;
        private String entityColumnName;
        private String fullyQualifiedName;
        /**
         * An Integer, so a column without a grouping level stays null rather than 0.
         */
        private Integer groupingLevel;
    }
}
