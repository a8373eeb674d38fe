/*
 * Declares the contract for serving the getTablesHealth query: one method takes every filter,
 * paging and sort argument as a separate parameter and returns a WarehouseTableHealthConnection.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTablesHealthQueryResolver {
    // Every parameter is a reference or boxed type, so null can be passed for any argument. Unlike
    // GetTablesQueryRequest, this takes tableTypes as a list instead of a single tableType, and it
    // spells lastObservedGt without the underscore. Implementations may throw any checked
    // Exception, which callers must catch or declare.
    WarehouseTableHealthConnection getTablesHealth(String dwId, String search, String domainId, List<String> status, List<String> mcons, List<String> tableTypes, List<String> warehouses, List<TagKeyValuePairInput> tags, Boolean isEncrypted, Boolean isDeleted, Boolean isExcluded, String before, String after, String createdTime, String lastModified, List<String> databases, List<String> schemas, List<String> projects, List<String> datasets, Boolean isMonitored, Boolean isImportant, List<String> incidentIds, List<String> tableIds, List<String> owners, List<String> tagValues, List<IncidentCategory> categories, List<IncidentCategory> excludedCategories, Integer offset, String path, String dataProvider, Integer first, Integer last, String tableId, String fullTableId, String warehouse, String discoveredTime, String friendlyName, String location, String projectName, String dataset, String description, String viewQuery, Boolean viewIsMaterialized, String deletedAt, String lastObserved, String lastActivity, Boolean tracked, String lastRead, Integer priority, Boolean dynamicTable, Boolean importanceScoreIsCustom, Boolean isImportantIsCustom, String lastWrite, String lastVolumeChange, Boolean freshnessAnomaly, Boolean sizeAnomaly, String mcon, String orderBy, Double importanceScore, Boolean isActive, String createdAfter, String lastObservedGt, String endTime, String startTime, Boolean hasFreshnessAnomaly, Boolean hasSizeAnomaly, Boolean hasMetricAnomaly, Boolean hasFreshnessSizeAnomaly, Boolean isMonitoredFlag, Boolean isExcludedFlag, String cursor) throws Exception;
}
