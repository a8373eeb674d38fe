/*
 * Declares the contract for serving the getTables query, returning a WarehouseTableConnection.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTablesQueryResolver {
    // The parameters use the same names, types and order as the keys GetTablesQueryRequest puts
    // into its input map, so that map lines up one to one with this signature. Every argument may
    // be null. Implementations may throw any checked Exception.
    WarehouseTableConnection getTables(String dwId, String search, List<String> status, String domainId, List<String> mcons, Integer offset, String before, String after, Integer first, Integer last, String tableId, String fullTableId, String warehouse, String discoveredTime, String friendlyName, String location, String projectName, String dataset, String description, String tableType, Boolean isEncrypted, String createdTime, String lastModified, String viewQuery, Boolean viewIsMaterialized, String path, Integer priority, Boolean tracked, Boolean dynamicTable, Boolean isDeleted, String deletedAt, String lastObserved, Boolean isExcluded, Boolean isMonitored, String dataProvider, String mcon, Double importanceScore, Boolean isImportant, String lastActivity, String lastRead, String lastWrite, String lastVolumeChange, Boolean importanceScoreIsCustom, Boolean isImportantIsCustom, String lastObserved_Gt, Boolean freshnessAnomaly, Boolean sizeAnomaly, Boolean metricAnomaly, Boolean freshnessSizeAnomaly, String orderBy) throws Exception;
}
