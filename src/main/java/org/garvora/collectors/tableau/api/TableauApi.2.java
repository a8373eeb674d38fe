package org.garvora.collectors.tableau.api;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.MediaType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.ListUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.collectors.tableau.graphql.ColumnFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.ColumnFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.ColumnFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnFieldUpstreamColumnsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.ColumnField_Filter;
import org.garvora.collectors.tableau.graphql.ColumnFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.ColumnFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.ColumnFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.ColumnResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnsConnection;
import org.garvora.collectors.tableau.graphql.ColumnsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTableResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.PublishedDatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.PublishedDatasource_Filter;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetsConnection;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.TableResponseProjection;
import org.garvora.collectors.tableau.graphql.TableauSiteResponseProjection;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.TableauUserResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbookResponseProjection;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.Column;
import org.garvora.collectors.tableau.model.ColumnField;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.DatasourceFieldRelationship;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.PublishedDatasource;
import org.garvora.collectors.tableau.model.Revision;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.View;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;

/**
 * Reads Tableau content through two APIs: REST endpoints paged by page number with an
 * X-Tableau-Auth header, and GraphQL metadata queries paged by cursor. Metadata queries run only
 * once checkMetadataApiAvailability has recorded a result.
 */
@Slf4j
public final class TableauApi extends AbstractApi {

    /**
     * Used as the GraphQL "first" size for top-level connections and, in getColumnFields, for
     * every nested connection. REST pages in getPage ignore it and always ask for 999 items.
     */
    private final int pageSize;

    /**
     * Null means the check has not run or has failed. getPublishedDatasources and getColumnFields
     * unbox this field, so it must hold a value before either runs.
     */
    private Boolean metadataApiAvailable;

    @VisibleForTesting
    private final Client client; // to be able to mock response in tests

    private JsonNode getPage(String path, int pageNumber, Map<String, String> extraQueryParameters) {
        WebTarget webTarget = client.target(path);
        // Extra parameters go on first; pageSize and pageNumber are always appended after them.
        for (String key : extraQueryParameters.keySet()) {
            webTarget = webTarget.queryParam(key, extraQueryParameters.get(key));
        }
        String requestPath = webTarget.queryParam("pageSize", 999).
                queryParam("pageNumber", pageNumber).getUri().toString();
        return getObject(() -> null, requestPath, JsonNode.class,
                MediaType.APPLICATION_JSON,
                () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()),
                response -> "API error encountered getting paginated object path " +
                        path + ". HTTP status: " + response.getStatus());
    }

    @VisibleForTesting
    public void checkMetadataApiAvailability() {
        // The probe runs only while the flag is null, so a recorded true or false is never
        // re-checked. A failed probe leaves it null and the next call tries again.
        if (metadataApiAvailable == null) {
            try {
                TableauSitesConnectionQueryRequest request = TableauSitesConnectionQueryRequest
                        .builder()
                        .setFirst(pageSize)
                        .build();
                TableauSitesConnectionResponseProjection projection = new TableauSitesConnectionResponseProjection()
                        .pageInfo(new PageInfoResponseProjection()
                                .hasNextPage()
                                .endCursor()
                        )
                        .nodes(new TableauSiteResponseProjection().luid());
                // The metadata API counts as available only if at least one site comes back. A
                // successful query that returns no sites stores false.
                metadataApiAvailable = !executePaginatedQuery(request, projection, TableauSitesConnectionQueryResponse.class).isEmpty();
                log.debug("Tableau metadata API is available: " + metadataApiAvailable);
            } catch (Exception e) {
                // Only the exception message is reported, and the flag stays null.
                eventReporter.reportWarning("Tableau metadata API is not available: " + e.getMessage(), this.getClass());
            }
        }
    }

    /**
     * Builds a Site that carries only the ID. Passing no projects and no config means no project
     * filter, and revision info is always populated because a null config never counts as JWT.
     */
    public List<PublishedDatasource> getPublishedDatasources(String siteId) {
        Site site = new Site();
        site.setId(siteId);
        return getPublishedDatasources(null, site, null);
    }

    public List<PublishedDatasource> getPublishedDatasources(List<Project> filterByProjects, Site site, TableauCollectorConfig config) {
        // A null project list is treated the same as an empty one, which means no project
        // filtering.
        filterByProjects = filterByProjects == null ? Collections.emptyList() : filterByProjects;
        List<PublishedDatasource> result = Collections.emptyList();
        // Unboxes the flag, so checkMetadataApiAvailability must have stored a value first.
        if (metadataApiAvailable) {
            PublishedDatasourcesConnectionQueryRequest request = PublishedDatasourcesConnectionQueryRequest
                    .builder()
                    .setFirst(pageSize)
                    .build();
            log.debug("Filtering published datasource in GraphQL query for datasources in projects: %s".formatted(
                            filterByProjects.stream().map(IdentifiableObject::getName).toList()
                    )
            );
            PublishedDatasource_Filter filter = new PublishedDatasource_Filter();
            // The GraphQL filter matches on project names only. With no projects, no filter is set
            // and every datasource on the site is returned.
            if (!filterByProjects.isEmpty()) {
                filter.setProjectNameWithin(filterByProjects.stream().
                        map(IdentifiableObject::getName).collect(Collectors.toList()));
                request.setFilter(filter);
            }

            PublishedDatasourcesConnectionResponseProjection projection =
                    new PublishedDatasourcesConnectionResponseProjection().pageInfo(
                            new PageInfoResponseProjection()
                                    .hasNextPage()
                                    .endCursor()
                    ).nodes(
                            new PublishedDatasourceResponseProjection()
                                    .id()
                                    .luid()
                                    .name()
                                    .description()
                                    .projectName()
                                    .typename()
                                    .extractLastUpdateTime()
                                    .extractLastRefreshTime()
                                    .downstreamWorkbooks(
                                            new WorkbookResponseProjection()
                                                    .luid()
                                                    .id()
                                                    .name()
                                                    .projectName()
                                                    .typename()
                                    )
                                    .upstreamDatabases(
                                            new DatabaseResponseProjection()
                                                    .luid()
                                                    .typename()
                                    )
                                    .upstreamDatasources(new PublishedDatasourceResponseProjection()
                                            .luid()
                                            .typename()
                                    ).site(new TableauSiteResponseProjection()
                                            .id()
                                            .luid()
                                            .name()
                                            .typename()
                                    ).owner(new TableauUserResponseProjection()
                                            .luid()
                                            .typename()
                                    )
                    );
            result = executePaginatedQuery(request, projection, PublishedDatasourcesConnectionQueryResponse.class)
                    .stream().map(PublishedDatasource::from).toList();
            if (!filterByProjects.isEmpty()) { // To check that the project ID in GraphQL datasource response is the same as that used for project name filter
                // Fetches every datasource on the site through REST, paged 999 at a time. This is
                // the source of project IDs for the check below.
                List<PublishedDatasource> resultApi = getPaginatedObjects("datasource", site.getId(), PublishedDatasource.class);
                List<String> projectIds = filterByProjects.stream().map(IdentifiableObject::getId).toList();
                resultApi = resultApi.stream().filter(datasource -> {
                    // Datasources with no project, or a project without an ID, are always dropped
                    // when a project filter is active.
                    boolean keep = datasource.getProject() != null && datasource.getProject().getId() != null && projectIds.contains(datasource.getProject().getId());
                    if (!keep) {
                        log.debug("Filtering out published datasource in REST API: ID={}, name={} (project ID={})", datasource.getId(), datasource.getName(), datasource.getProject() != null ? datasource.getProject().getId() : "null");
                    }
                    return keep;
                }).toList();
                Set<String> validDatasourceIds = resultApi.stream().map(PublishedDatasource::getId).collect(Collectors.toSet());
                // A REST datasource ID is matched against the GraphQL LUID. A GraphQL datasource
                // is kept only if REST also places it in one of the requested project IDs, so two
                // projects that share a name are told apart.
                result = result.stream().filter(ds -> validDatasourceIds.contains(ds.getLuid())).toList();
            }
        } else {
            // The result stays empty in this case, so the revision step below is skipped as well.
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch published datasources",
                    this.getClass());
        }
        // Revision lookups cost one REST call per datasource. They are skipped for an empty result
        // and whenever the config uses JWT auth. A null config still gets revisions.
        if (!result.isEmpty()) {
            if (config != null &&
                    config.getAuthType() == TableauCollectorConfig.AuthType.JWT) {
                eventReporter.reportInfo("Skipping datasources revision info population because JWT authentication does not support it",
                        this.getClass());
            } else {
                populatePublishedDatasourceRevisions(result);
            }
        }
        return result;
    }

    public PublishedDatasource getPublishedDataSource(Site site, String publishedDatasourceId) {
        log.debug("Fetching Published Data Source with ID " + publishedDatasourceId + " for site " + site.toLogString());
        String path = getApiBaseUrl() + "sites/" + site.getId() + "/datasources/" + publishedDatasourceId;

        PublishedDatasourceResponse wrapper = getObject(() -> null, path, PublishedDatasourceResponse.class, MediaType.APPLICATION_JSON,
                () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()), response ->
                "API error encountered getting published datasource with ID " +
                        publishedDatasourceId + " for site " + site.toLogString() +
                        ". HTTP status: " + response.getStatus()
        );

        // A null wrapper gives null rather than an exception.
        return wrapper == null ? null : wrapper.getDatasource();
    }

    private void populatePublishedDatasourceRevisions(List<PublishedDatasource> publishedDatasources) {
        publishedDatasources.forEach(publishedDatasource -> {
            // The revision endpoint is addressed by site LUID. Datasources without one are
            // reported and left without revision info.
            if (publishedDatasource.getSite().getLuid() != null) {
                Revision lastRevisionInfo = getLastestRevisionInfo(publishedDatasource.getLuid(),
                        publishedDatasource.getSite().getLuid(), "datasources");
                if (lastRevisionInfo != null) {
                    // Each revision field is set independently. A missing publish time or
                    // publisher leaves that field unset, while the revision number is copied even
                    // when it is null.
                    if (lastRevisionInfo.getPublishedAt() != null) {
                        publishedDatasource.setLastRevisionPublishedAt(
                                TableauCollectorUtil.parseTableauDate("datasource revision",
                                        lastRevisionInfo.getPublishedAt().toString()));
                    }
                    if (lastRevisionInfo.getPublisher() != null) {
                        publishedDatasource.setLastRevisionPublishedBy(lastRevisionInfo.getPublisher().getName());
                    }
                    publishedDatasource.setLastRevisionVersion(lastRevisionInfo.getRevisionNumber());
                }
            } else {
                eventReporter.reportInfo("Published datasource %s has no site LUID, skipping revision info retrieval".formatted(publishedDatasource.getName()));
            }
        });
    }

    public List<ColumnField> getColumnFields(List<DatasourceFieldRelationship> datasourceFieldRelationships) {
        // All three nested connections page with the same size as the top-level query.
        final int downstreamSheetsPageSize = pageSize;
        final int downstreamDashboardsPageSize = pageSize;
        final int upstreamColumnsPageSize = pageSize;
        List<ColumnField> result;
        // Large ID lists are split so that a single id-within filter never carries more than 5000
        // IDs. Each chunk re-enters this method and, being at most 5000 long, takes the else
        // branch. For example, 12,000 relationships become chunks of 5000, 5000 and 2000, and the
        // three results are concatenated in that order. A null list takes the else branch.
        if (datasourceFieldRelationships != null && datasourceFieldRelationships.size() > 5000) {
            result = chunkCollection(datasourceFieldRelationships, 5000)
                    .stream()
                    .flatMap(chunk -> getColumnFields(chunk).stream())
                    .collect(Collectors.toCollection(ArrayList::new));
        } else {
            result = getColumnFields(datasourceFieldRelationships, pageSize, downstreamSheetsPageSize, downstreamDashboardsPageSize, upstreamColumnsPageSize);
        }
        return result;
    }

    @VisibleForTesting
    List<ColumnField> getColumnFields(List<DatasourceFieldRelationship> datasourceFieldRelationships,
                                      int pageSize,
                                      int downstreamSheetsPageSize,
                                      int downstreamDashboardsPageSize,
                                      int upstreamColumnsPageSize) {
        // Stays empty when the metadata API is unavailable.
        List<ColumnField> result = Collections.emptyList();
        if (metadataApiAvailable) {
            ColumnFieldsConnectionQueryRequest.Builder builder = ColumnFieldsConnectionQueryRequest
                    .builder()
                    .setFirst(pageSize);
            // A null or empty list adds no ID filter, so every column field is queried rather than
            // none. The hidden-field filter still applies in both branches.
            if (datasourceFieldRelationships != null && !datasourceFieldRelationships.isEmpty()) {
                List<String> datasourceFieldIds = datasourceFieldRelationships.stream()
                        .map(DatasourceFieldRelationship::getFieldId)
                        .collect(Collectors.toList());
                ColumnField_Filter.Builder filterBuilder = ColumnField_Filter.builder()
                        .setIdWithin(datasourceFieldIds);
                if (shouldExcludeHiddenFields("ColumnField")) {
                    filterBuilder.setIsHidden(false);
                }
                ColumnField_Filter filter = filterBuilder.build();
                builder.setFilter(filter);
                // Logs the IDs five per line, e.g. 12 IDs produce lines of 5, 5 and 2.
                log.trace("Filtering column fields graphql query by datasource field IDs:\n%s".formatted(
                        ListUtils.partition(new ArrayList<>(datasourceFieldIds), 5).stream()
                                .map(sublist -> String.join(", ", sublist))
                                .collect(Collectors.joining("\n"))
                        )
                );
            } else {
                if (shouldExcludeHiddenFields("ColumnField")) {
                    ColumnField_Filter filter = ColumnField_Filter.builder()
                            .setIsHidden(false)
                            .build();
                    builder.setFilter(filter);
                }
            }
            ColumnFieldsConnectionQueryRequest request = builder.build();
            // Each of these projections is shared by the initial query and the follow-up page
            // queries below. Sheet::from, Dashboard::from and Column::from therefore see the same
            // fields on every page.
            SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection().pageInfo(
                    new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor()
            ).nodes(
                    new SheetResponseProjection()
                            .typename()
                            .luid()
                            .id()
            );
            DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(
                            new PageInfoResponseProjection()
                                    .hasNextPage()
                                    .endCursor()
                    ).nodes(
                            new DashboardResponseProjection()
                                    .typename()
                                    .luid()
                                    .id()
                    );
            // The same database selection is used under both the column's table and its upstream
            // tables.
            DatabaseResponseProjection databaseResponseProjection = new DatabaseResponseProjection()
                    .typename()
                    .luid()
                    .id()
                    .name();
            ColumnsConnectionResponseProjection columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor()
                    ).nodes(new ColumnResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .table(new TableResponseProjection()
                                    .typename()
                                    .id()
                                    .name()
                                    .upstreamDatabases(databaseResponseProjection)
                            )
                            .upstreamTables(new DatabaseTableResponseProjection()
                                    .typename()
                                    .id()
                                    .name()
                                    .upstreamDatabases(databaseResponseProjection)
                            )
                    );
            ColumnFieldsConnectionResponseProjection projection = new ColumnFieldsConnectionResponseProjection()
                    .pageInfo(
                            new PageInfoResponseProjection()
                                    .hasNextPage()
                                    .endCursor()
                    ).nodes(
                            new ColumnFieldResponseProjection()
                                    .typename()
                                    .id()
                                    .name()
                                    .description()
                                    .isHidden()
                                    .role()
                                    .dataType()
                                    .dataCategory()
                                    .downstreamSheetsConnection(new ColumnFieldDownstreamSheetsConnectionParametrizedInput()
                                                    .first(downstreamSheetsPageSize),
                                            sheetsConnectionResponseProjection
                                    )
                                    .downstreamDashboardsConnection(new ColumnFieldDownstreamDashboardsConnectionParametrizedInput()
                                                    .first(downstreamDashboardsPageSize),
                                            dashboardsConnectionResponseProjection
                                    )
                                    .upstreamColumnsConnection(new ColumnFieldUpstreamColumnsConnectionParametrizedInput()
                                                    .first(upstreamColumnsPageSize),
                                            columnsConnectionResponseProjection
                                    )
                    );
            // Each nested connection arrives with only its first page inline. Any further pages
            // cost extra queries per column field, so a field with many sheets, dashboards and
            // upstream columns can trigger three more paginated queries.
            result = executePaginatedQuery(request, projection, ColumnFieldsConnectionQueryResponse.class)
                    .stream().map(columnField -> {
                        ColumnField ret = ColumnField.from(columnField);

                        final String parentIdAlias = "parent";
                        final String childAlias = "child";
                        // A query for this one column field by ID, aliased "parent". The three
                        // follow-up queries below use it as their root and put the nested
                        // connection under the alias "child".
                        ColumnFieldsQueryRequest columnFieldsQueryRequest = ColumnFieldsQueryRequest
                                .builder()
                                .alias(parentIdAlias)
                                .setFilter(ColumnField_Filter.builder()
                                        .setId(columnField.getId())
                                        .build()
                                ).build();

                        // <Downstream sheets>
                        SheetsConnection downstreamSheetsConnection = columnField.getDownstreamSheetsConnection();
                        // Inline nodes are added before any fetched pages, so the list keeps the
                        // server's order across pages.
                        downstreamSheetsConnection.getNodes().stream()
                                .map(Sheet::from)
                                .forEach(ret.getDownstreamSheets()::add);
                        if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                            // Builds the projection for one follow-up page, resuming after the
                            // given cursor. Each call takes the cursor from the previous page so
                            // pages are neither repeated nor skipped.
                            Function<String, GraphQLResponseProjection> childProjectionFactory =
                                    cursor -> new ColumnFieldResponseProjection()
                                            .typename()
                                            .downstreamSheetsConnection(childAlias, new ColumnFieldDownstreamSheetsConnectionParametrizedInput()
                                                            .after(cursor)
                                                            .first(downstreamSheetsPageSize),
                                                    sheetsConnectionResponseProjection
                                            );
                            // Starts from the first page's end cursor, so the nodes already added
                            // above are not fetched again.
                            executePaginatedChildQuery(columnFieldsQueryRequest, childProjectionFactory,
                                    SheetsConnection.class,
                                    downstreamSheetsConnection.getPageInfo().getEndCursor()
                            ).stream()
                                    .map(Sheet::from)
                                    .forEach(ret.getDownstreamSheets()::add);
                        }
                        // </Downstream sheets>

                        // <Downstream dashboards>
                        DashboardsConnection downstreamDashboardsConnection = columnField.getDownstreamDashboardsConnection();
                        downstreamDashboardsConnection.getNodes().stream()
                                .map(Dashboard::from)
                                .forEach(ret.getDownstreamDashboards()::add);
                        // Same pattern as the sheets: inline page first, then follow-up pages from
                        // the first page's end cursor.
                        if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory =
                                    cursor -> new ColumnFieldResponseProjection()
                                            .typename()
                                            .downstreamDashboardsConnection(childAlias, new ColumnFieldDownstreamDashboardsConnectionParametrizedInput()
                                                            .after(cursor)
                                                            .first(downstreamDashboardsPageSize),
                                                    dashboardsConnectionResponseProjection
                                            );
                            executePaginatedChildQuery(columnFieldsQueryRequest, childProjectionFactory,
                                    DashboardsConnection.class,
                                    downstreamDashboardsConnection.getPageInfo().getEndCursor()
                            ).stream()
                                    .map(Dashboard::from)
                                    .forEach(ret.getDownstreamDashboards()::add);
                        }
                        // </Downstream dashboards>

                        // <Upstream columns>
                        ColumnsConnection upstreamColumnsConnection = columnField.getUpstreamColumnsConnection();
                        upstreamColumnsConnection.getNodes().stream()
                                .map(Column::from)
                                .forEach(ret.getUpstreamColumns()::add);
                        // Same pattern as the sheets: inline page first, then follow-up pages from
                        // the first page's end cursor.
                        if (upstreamColumnsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor ->
                                    new ColumnFieldResponseProjection()
                                            .typename()
                                            .upstreamColumnsConnection(childAlias, new ColumnFieldUpstreamColumnsConnectionParametrizedInput()
                                                            .after(cursor)
                                                            .first(upstreamColumnsPageSize),
                                                    columnsConnectionResponseProjection
                                            );
                            executePaginatedChildQuery(columnFieldsQueryRequest, childProjectionFactory,
                                    ColumnsConnection.class,
                                    upstreamColumnsConnection.getPageInfo().getEndCursor()
                            ).stream()
                                    .map(Column::from)
                                    .forEach(ret.getUpstreamColumns()::add);
                        }
                        // </Upstream columns>

                        return ret;
                    }).toList();
        } else {
            // Returns the empty list after reporting the warning.
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch column fields",
                    this.getClass());
        }
        return result;
    }

    public List<CalculatedField> getCalculatedFields(List<View> filterByViews) {
        return getCalculatedFields(filterByViews, 3);
    }

}
