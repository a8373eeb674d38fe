/*
 * Resolves the widgets of a comparison dashboard, taking the parent dashboard plus paging and
 * limit arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface DataExplorerComparisonDashboardTypeResolver {
    DataExplorerWidgetTypeConnection widgets(DataExplorerComparisonDashboardType dataExplorerDashboard, Integer first, String after, String before, Integer last, Integer limit) throws Exception;
}
