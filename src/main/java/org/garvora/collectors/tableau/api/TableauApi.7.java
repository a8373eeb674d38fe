package org.garvora.collectors.tableau.api;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabasesConnection;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.MetricResponseProjection;
import org.garvora.collectors.tableau.graphql.Metric_Filter;
import org.garvora.collectors.tableau.graphql.MetricsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.MetricsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.MetricsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.PublishedDatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetContainedInDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.Sheet_Filter;
import org.garvora.collectors.tableau.graphql.SheetsConnection;
import org.garvora.collectors.tableau.graphql.SheetsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.SheetsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetsQueryRequest;
import org.garvora.collectors.tableau.graphql.TableDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.TableDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.TableResponseProjection;
import org.garvora.collectors.tableau.graphql.TableUpstreamDatabasesConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.Table_Filter;
import org.garvora.collectors.tableau.graphql.TableauUserResponseProjection;
import org.garvora.collectors.tableau.graphql.TablesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.TablesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.TablesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.TablesQueryRequest;
import org.garvora.collectors.tableau.graphql.ViewResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbookResponseProjection;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.EmbeddedDatasource;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.Metric;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.SheetDashboardAssociation;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.Table;
import org.garvora.collectors.tableau.model.View;

/**
 * Reads Tableau content through two channels: GraphQL queries against the Metadata API, and REST
 * listings through getPaginatedObjects. Metadata-only methods return an empty list and report a
 * warning when that API is unavailable, rather than failing.
 */
@Slf4j
public final class TableauApi extends AbstractApi {
    /**
     * Page size for every top-level Metadata query and for each page of a nested connection.
     * getSheetIds and getDashboardIds use a fixed 500 instead.
     */
    private final int pageSize;
    /**
     * Boxed flag: every Metadata method unboxes it, so it must be set before any of them run, or
     * the unboxing throws NullPointerException.
     */
    private Boolean metadataApiAvailable;

    /**
     * A null or empty filterByWorkbookLuids keeps every embedded datasource. Otherwise only those
     * whose workbook LUID is in the list are kept.
     */
    public List<EmbeddedDatasource> getEmbeddedDatasources(List<String> filterByWorkbookLuids) {
        // Stays empty when the Metadata API is unavailable. Callers always get a list, never null,
        // but it may be unmodifiable.
        List<EmbeddedDatasource> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var builder = EmbeddedDatasourcesConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            EmbeddedDatasourcesConnectionQueryRequest request = builder.build();

            var projection = new EmbeddedDatasourcesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(
                            new EmbeddedDatasourceResponseProjection()
                                    .typename()
                                    .id()
                                    .name()
                                    .extractLastUpdateTime()
                                    .extractLastRefreshTime()
                                    .upstreamDatabases(
                                            new DatabaseResponseProjection()
                                                    .typename()
                                                    .luid()
                                                    .id()
                                    )
                                    .workbook(
                                            new WorkbookResponseProjection()
                                                    .typename()
                                                    .luid()
                                                    .id()
                                    )
                                    .upstreamDatasources(
                                            new PublishedDatasourceResponseProjection()
                                                    .typename()
                                                    .luid()
                                                    .id()
                                    )
                            );

            // All embedded datasources are fetched; the workbook filter is applied afterwards in
            // memory, not in the query.
            result = executePaginatedQuery(request, projection, EmbeddedDatasourcesConnectionQueryResponse.class)
                    .stream()
                    .map(EmbeddedDatasource::from)
                    .toList();

            if (filterByWorkbookLuids != null && !filterByWorkbookLuids.isEmpty()) {
                result = result.stream()
                        .filter(embeddedDatasource -> {
                            // With a workbook filter active, datasources without a workbook can
                            // never match, so they are dropped.
                            if (embeddedDatasource.getWorkbook() != null) {
                                return filterByWorkbookLuids.contains(embeddedDatasource.getWorkbook().getLuid());
                            } else {
                                log.debug("Filtering out embedded datasource %s (%s) because it is not in an included workbook.".formatted(embeddedDatasource.getName(), embeddedDatasource.getId()));
                                return false;
                            }
                        })
                        .collect(Collectors.toList());
            }
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get embedded datasources", getClass());
        }
        return result;
    }

    /**
     * Emits one association per sheet and containing dashboard. A sheet in three dashboards gives
     * three rows. Sheets or dashboards without an id give none.
     */
    public List<SheetDashboardAssociation> getSheetDashboardAssociations() {
        List<SheetDashboardAssociation> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var request = SheetsConnectionQueryRequest.builder()
                    .setFirst(pageSize)
                    .build();

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new DashboardResponseProjection()
                            .typename()
                            .id()
                            .luid()
                    );
            var projection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .endCursor()
                            .hasNextPage())
                    .nodes(new SheetResponseProjection()
                            .typename()
                            .id()
                            .luid()
                            .containedInDashboardsConnection(dashboardsConnectionResponseProjection)
                    );

            result = executePaginatedQuery(request, projection, SheetsConnectionQueryResponse.class)
                    .stream()
                    .flatMap(sheet -> {
                        if (sheet.getId() != null) {
                            List<SheetDashboardAssociation> associations = new ArrayList<>();
                            var containedInDashboardsConnection = sheet.getContainedInDashboardsConnection();

                            // Shared by the inline page and the extra pages, so both land in the
                            // same associations list with the same null-id check.
                            Consumer<org.garvora.collectors.tableau.graphql.Dashboard> dashboardHandler = dashboard -> {
                                if (dashboard.getId() != null) {
                                    SheetDashboardAssociation association = new SheetDashboardAssociation();
                                    association.setSheetId(sheet.getId());
                                    association.setSheetLuid(sheet.getLuid());
                                    association.setDashboardId(dashboard.getId());
                                    association.setDashboardLuid(dashboard.getLuid());
                                    associations.add(association);
                                }
                            };

                            // The first page must be handled before paging on from its end cursor,
                            // otherwise its dashboards would be lost.
                            containedInDashboardsConnection.getNodes().forEach(dashboardHandler);

                            // Aliased "parent" and filtered to this one sheet id, so each child
                            // query walks only this sheet's connection.
                            SheetsQueryRequest sheetsQueryRequest = SheetsQueryRequest.builder()
                                    .alias("parent")
                                    .setFilter(Sheet_Filter
                                            .builder()
                                            .setId(sheet.getId())
                                            .build())
                                    .build();

                            // Extra round trips happen only for sheets whose dashboards do not fit
                            // in one page of pageSize.
                            if (containedInDashboardsConnection.getPageInfo().getHasNextPage()) {
                                // Builds the nested selection for a given cursor. "after"
                                // continues past the cursor, so pages already seen are not fetched
                                // again. The reused dashboards projection carries pageInfo, so
                                // each child page exposes its own cursor.
                                Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new SheetResponseProjection()
                                        .typename()
                                        .containedInDashboardsConnection("child", new SheetContainedInDashboardsConnectionParametrizedInput()
                                                .after(cursor)
                                                .first(pageSize), dashboardsConnectionResponseProjection);

                                List<org.garvora.collectors.tableau.graphql.Dashboard> paginatedDashboardsConnection = executePaginatedChildQuery(
                                        sheetsQueryRequest,
                                        childProjectionFactory,
                                        DashboardsConnection.class,
                                        containedInDashboardsConnection.getPageInfo().getEndCursor()
                                );
                                paginatedDashboardsConnection.forEach(dashboardHandler);
                            }

                            return associations.stream();
                        }

                        return Stream.empty();
                    })
                    .toList();
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get sheet-dashboard associations", getClass());
        }
        return result;
    }

    /**
     * Sites are listed at the top level, so no parent id is passed.
     */
    public List<Site> getSites() {
        return getPaginatedObjects("site", null, Site.class);
    }

    public List<Table> getTableViewRelationships() {
        return getTableViewRelationships(null);
    }

    /**
     * A null or empty filterByTableIds means no filter, so every table on the site is queried.
     * Otherwise the id filter is applied in the query itself.
     */
    public List<Table> getTableViewRelationships(List<String> filterByTableIds) {
        List<Table> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var builder = TablesConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            if (filterByTableIds != null && !filterByTableIds.isEmpty()) {
                var filter = Table_Filter.builder()
                        .setIdWithin(filterByTableIds)
                        .build();
                builder = builder.setFilter(filter);
            }

            var request = builder.build();

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(
                            new DashboardResponseProjection()
                                    .typename()
                                    .id()
                                    .luid()
                    );
            var sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .endCursor()
                            .hasNextPage())
                    .nodes(
                            new SheetResponseProjection()
                                    .typename()
                                    .id()
                                    .luid()
                    );
            var databasesConnectionResponseProjection = new DatabasesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(
                            new DatabaseResponseProjection()
                                    .typename()
                                    .id()
                                    .luid()
                                    .name()
                    );
            var projection = new TablesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .endCursor()
                            .hasNextPage()
                    )
                    .nodes(new TableResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .downstreamDashboardsConnection(dashboardsConnectionResponseProjection)
                            .downstreamSheetsConnection(sheetsConnectionResponseProjection)
                            .upstreamDatabasesConnection(databasesConnectionResponseProjection)
                    );

            // Each table carries three nested connections: downstream dashboards, downstream
            // sheets, and upstream databases. Each is handled the same way: take the inline first
            // page, then page on from its end cursor if more remain.
            result = executePaginatedQuery(request, projection, TablesConnectionQueryResponse.class)
                    .stream()
                    .map(table -> {
                                Table ret = Table.from(table);

                                // One "parent" request per table, filtered by its id. It is shared
                                // by the three child queries below, which differ only in the child
                                // projection.
                                var tablesQueryRequest = TablesQueryRequest.builder()
                                        .alias("parent")
                                        .setFilter(
                                                Table_Filter.builder()
                                                        .setId(table.getId())
                                                        .build())
                                        .build();

                                var downstreamDashboardsConnection = table.getDownstreamDashboardsConnection();
                                // The inline first page goes in before the remaining pages, so
                                // entries keep the order the server returned.
                                downstreamDashboardsConnection.getNodes().stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);

                                // Without this check, a table with more than pageSize dashboards
                                // would be reported with only the first pageSize of them.
                                if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new TableResponseProjection()
                                            .typename()
                                            .downstreamDashboardsConnection("child", new TableDownstreamDashboardsConnectionParametrizedInput()
                                                    .after(cursor)
                                                    .first(pageSize), dashboardsConnectionResponseProjection);
                                    executePaginatedChildQuery(tablesQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor())
                                            .stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                                }

                                var downstreamSheetsConnection = table.getDownstreamSheetsConnection();
                                downstreamSheetsConnection.getNodes().stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                                if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new TableResponseProjection()
                                            .typename()
                                            .downstreamSheetsConnection("child", new TableDownstreamSheetsConnectionParametrizedInput()
                                                    .after(cursor)
                                                    .first(pageSize), sheetsConnectionResponseProjection);
                                    executePaginatedChildQuery(tablesQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor())
                                            .stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                                }

                                var upstreamDatabasesConnection = table.getUpstreamDatabasesConnection();
                                upstreamDatabasesConnection.getNodes().stream().map(Database::from).forEach(ret.getUpstreamDatabases()::add);
                                if (upstreamDatabasesConnection.getPageInfo().getHasNextPage()) {
                                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new TableResponseProjection()
                                            .typename()
                                            .upstreamDatabasesConnection("child", new TableUpstreamDatabasesConnectionParametrizedInput()
                                                    .after(cursor)
                                                    .first(pageSize), databasesConnectionResponseProjection);
                                    executePaginatedChildQuery(tablesQueryRequest, childProjectionFactory, DatabasesConnection.class, upstreamDatabasesConnection.getPageInfo().getEndCursor())
                                            .stream().map(Database::from).forEach(ret.getUpstreamDatabases()::add);
                                }

                                return ret;
                            }
                    )
                    .toList();
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get table-view relationships", getClass());
        }
        return result;
    }

    /**
     * Collected into a set, so repeated ids collapse. Only typename and id are requested.
     */
    @VisibleForTesting
    Set<String> getSheetIds() {
        return executePaginatedQuery(SheetsConnectionQueryRequest.builder().setFirst(500).build(),
                new SheetsConnectionResponseProjection()
                        .pageInfo(new PageInfoResponseProjection()
                                .hasNextPage()
                                .endCursor())
                        .nodes(new SheetResponseProjection().typename().id()),
                SheetsConnectionQueryResponse.class
        ).stream().map(org.garvora.collectors.tableau.graphql.Sheet::getId).collect(Collectors.toSet());
    }

    @VisibleForTesting
    Set<String> getDashboardIds() {
        return executePaginatedQuery(DashboardsConnectionQueryRequest.builder().setFirst(500).build(),
                new DashboardsConnectionResponseProjection()
                        .pageInfo(new PageInfoResponseProjection()
                                .hasNextPage()
                                .endCursor())
                        .nodes(new DashboardResponseProjection().typename().id()),
                DashboardsConnectionQueryResponse.class
        ).stream().map(org.garvora.collectors.tableau.graphql.Dashboard::getId).collect(Collectors.toSet());
    }

    /**
     * site is read only when filterByProjects is non-empty. With no projects, every metric from
     * the Metadata API is returned and no REST call is made.
     */
    public List<Metric> getMetrics(Site site, List<Project> filterByProjects) {
        List<Metric> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var builder = MetricsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            // The filter is attached only when projects are given. An empty filter object is
            // otherwise left unused.
            var filter = new Metric_Filter();
            if (filterByProjects != null && !filterByProjects.isEmpty()) {
                filter.setProjectNameWithin(filterByProjects.stream()
                        .map(IdentifiableObject::getName)
                        .collect(Collectors.toList()));
                // The first pass filters by project name in the query. The project-id check
                // further down narrows this result.
                builder = builder.setFilter(filter);
            }

            MetricsConnectionQueryRequest request = builder.build();

            var projection = new MetricsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(
                            new MetricResponseProjection()
                                    .id()
                                    .luid()
                                    .name()
                                    .typename()
                                    .projectName()
                                    .projectVizportalUrlId()
                                    .description()
                                    .owner(
                                            new TableauUserResponseProjection()
                                                    .id()
                                                    .luid()
                                                    .name()
                                                    .email()
                                                    .username()
                                    )
                                    .underlyingView(
                                            new ViewResponseProjection()
                                                    .typename()
                                                    .id()
                                                    .luid()
                                    )
                                    .vizportalUrlId()
                                    .createdAt()
                                    .updatedAt()
                    );

            result = executePaginatedQuery(request, projection, MetricsConnectionQueryResponse.class)
                    .stream()
                    .map(Metric::from)
                    .toList();

            // Cross-check against the REST API, keeping only metrics whose project is in the included projects.
            if (filterByProjects != null && !filterByProjects.isEmpty()) {
                // REST listing of the site's metrics, used only to decide which Metadata results
                // survive.
                List<Metric> resultApi = getPaginatedObjects("metric", site.getId(), Metric.class);
                List<String> projectIds = filterByProjects.stream().map(IdentifiableObject::getId).toList();

                resultApi = resultApi.stream()
                        .filter(metric -> {
                            // Metrics with no project or no project id can never match the
                            // included ids, so they are excluded.
                            boolean keep = metric.getProject() != null && metric.getProject().getId() != null && projectIds.contains(metric.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out metric in REST API: ID=%s, name=%s (project ID=%s)".formatted(metric.getId(), metric.getName(), metric.getProject() != null ? metric.getProject().getId() : "null"));
                            }
                            return keep;
                        })
                        .toList();

                Set<String> validMetricIds = resultApi.stream()
                        .map(Metric::getId)
                        .collect(Collectors.toSet());

                // The join key is the Metadata LUID against the REST id. A Metadata metric whose
                // LUID is absent from the filtered REST list is dropped.
                result = result.stream()
                        .filter(metric -> validMetricIds.contains(metric.getLuid()))
                        .toList();
            }
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get metrics", getClass());
        }
        return result;
    }

    /**
     * projects must not be null. An empty list means every view on the site is returned, with no
     * project check.
     */
    public List<View> getViews(Site site, boolean fetchImages, List<Project> projects) {
        List<View> views;
        if (projects.isEmpty()) {
            views = getPaginatedObjects("view", site.getId(), View.class, getViewQueryParametersMap());
        } else {
            List<String> projectIds = projects.stream().map(IdentifiableObject::getId).toList();
            // Such names are not put into a REST filter. All views are fetched instead and kept by
            // project id, at the cost of listing the whole site.
            if (isNamesContainSpecialCharacters(projects)) {
                // Project names with special characters are not used as a filter: fetch all views and filter them by project.
                views = getPaginatedObjects("view", site.getId(), View.class, getViewQueryParametersMap());
                views = views.stream()
                        .filter(view -> {
                            boolean keep = view.getProject() != null && view.getProject().getId() != null && projectIds.contains(view.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out view %s (id=%s) because it either has no associated project or the associated project is not in the included project list".formatted(view.getName(), view.getId()));
                            }
                            return keep;
                        }).toList();
            } else {
                // One REST listing per project, filtered by name. A site with five included
                // projects costs five paginated listings.
                views = projects.stream()
                        .flatMap(project -> getPaginatedObjects("view", site.getId(), View.class, getViewQueryParametersMap(), makeProjectNameFilter(project.getName())).stream())
                        .filter(view -> {
                            // The name filter alone does not bind a view to a project id, so the
                            // results are checked against the included ids as well.
                            boolean keep = view.getProject() != null && view.getProject().getId() != null && projectIds.contains(view.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out view %s (id=%s) because it either has no associated project or the associated project is not in the included project list".formatted(view.getName(), view.getId()));
                            }
                            return keep;
                        }).toList();
            }
        }

        // Runs for every branch, including when no views remain. Whether images are actually
        // fetched is governed by fetchImages.
        populateViewImages(site, fetchImages, views);
        return views;
    }

}
