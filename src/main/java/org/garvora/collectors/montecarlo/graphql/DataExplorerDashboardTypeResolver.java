/*
 * Resolves a dashboard's left and right comparison dashboards and its widgets; each takes the
 * parent dashboard plus first, after, before, last and limit, and only the two comparison lookups
 * are marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DataExplorerDashboardTypeResolver {
    @NonNull
    DataExplorerComparisonDashboardTypeConnection comparisonDashboardsLeft(DataExplorerDashboardType dataExplorerDashboard, Integer first, String after, String before, Integer last, Integer limit) throws Exception;
    @NonNull
    DataExplorerComparisonDashboardTypeConnection comparisonDashboardsRight(DataExplorerDashboardType dataExplorerDashboard, Integer first, String after, String before, Integer last, Integer limit) throws Exception;
    DataExplorerWidgetTypeConnection widgets(DataExplorerDashboardType dataExplorerDashboard, Integer first, String after, String before, Integer last, Integer limit) throws Exception;
}
