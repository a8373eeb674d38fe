package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.ListUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.collectors.tableau.graphql.ColumnResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnsConnection;
import org.garvora.collectors.tableau.graphql.ColumnsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseServerResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseServersConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatabaseServersConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatabaseServersConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTableColumnsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatabaseTableResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTable_Filter;
import org.garvora.collectors.tableau.graphql.DatabaseTablesConnection;
import org.garvora.collectors.tableau.graphql.DatabaseTablesConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatabaseTablesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTablesQueryRequest;
import org.garvora.collectors.tableau.graphql.Database_Filter;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabasesQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.Datasource_Filter;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourcesQueryRequest;
import org.garvora.collectors.tableau.graphql.FieldResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.model.Column;
import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.DatabaseServer;
import org.garvora.collectors.tableau.model.DatasourceFieldRelationship;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.Revision;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.Workbook;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;
import org.garvora.util.JsonUtil;

@Slf4j
public final class TableauApi extends AbstractApi {
    private final int pageSize;
    private Boolean metadataApiAvailable;

    public List<Database> getDatabases(final Set<String> filterByLuids) {
        List<Database> result = Collections.emptyList();
        // Unboxes metadataApiAvailable, so it must be set before any metadata query runs. When
        // false, a warning is reported and the immutable empty list is returned.
        if (metadataApiAvailable) {
            DatabasesConnectionQueryRequest.Builder builder = DatabasesConnectionQueryRequest.builder().setFirst(pageSize);
            // A null or empty LUID set applies no filter, so every database on the server is
            // fetched.
            if (filterByLuids != null && !filterByLuids.isEmpty()) {
                final Database_Filter filter = new Database_Filter();
                filter.setLuidWithin(filterByLuids.stream().toList());
                builder = builder.setFilter(filter);
            }
            final DatabasesConnectionQueryRequest request = builder.build();
            // Built once and reused in the inline table query and in every follow-up page query,
            // so columns come back in the same shape whichever way a table was reached.
            final ColumnsConnectionResponseProjection columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new ColumnResponseProjection().typename().id().luid().name());
            final DatabaseTablesConnectionResponseProjection databaseTablesConnectionResponseProjection = new DatabaseTablesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatabaseTableResponseProjection().typename().id().luid().schema().name()
                            .columnsConnection(new DatabaseTableColumnsConnectionParametrizedInput().first(pageSize), columnsConnectionResponseProjection));
            final DatabasesConnectionResponseProjection projection = new DatabasesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatabaseResponseProjection().typename().luid().id().name().description().connectionType()
                            .tablesConnection(new DatabaseTablesConnectionParametrizedInput().first(pageSize), databaseTablesConnectionResponseProjection));
            // Three levels are paged. Databases page at the top level. Each database's tables and
            // each table's columns arrive with their first page inline, and further pages are
            // fetched on their own.
            result = executePaginatedQuery(request, projection, DatabasesConnectionQueryResponse.class)
                    .stream()
                    .map(database -> {
                        final Database ret = Database.from(database);
                        // Re-selects only this database by id under the alias "parent". The child
                        // query can then page its tables connection alone, without repeating the
                        // top-level query.
                        final DatabasesQueryRequest databasesQueryRequest = DatabasesQueryRequest.builder().alias("parent")
                                .setFilter(Database_Filter.builder().setId(database.getId()).build())
                                .build();
                        final DatabaseTablesConnection tablesConnection = database.getTablesConnection();
                        // Each follow-up page starts after the previous page's end cursor and is
                        // aliased "child". Every page uses the same table projection, including
                        // the nested first page of columns.
                        final Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new DatabaseResponseProjection()
                                .typename().tablesConnection("child", new DatabaseTablesConnectionParametrizedInput().after(cursor).first(pageSize),
                                        databaseTablesConnectionResponseProjection);
                        // Inline tables come first, then the remaining pages, but only when the
                        // first page reports more. A database with exactly one page makes no extra
                        // request.
                        Stream.concat(tablesConnection.getNodes().stream(),
                                        tablesConnection.getPageInfo().getHasNextPage() ?
                                                executePaginatedChildQuery(databasesQueryRequest, childProjectionFactory, DatabaseTablesConnection.class,
                                                        tablesConnection.getPageInfo().getEndCursor()).stream() : Stream.empty())
                                .forEach(databaseTable -> {
                                    final org.garvora.collectors.tableau.model.DatabaseTable modelDto = org.garvora.collectors.tableau.model.DatabaseTable.from(databaseTable);
                                    final DatabaseTablesQueryRequest databaseTablesQueryRequest = DatabaseTablesQueryRequest.builder().alias("parent")
                                            .setFilter(DatabaseTable_Filter.builder().setId(databaseTable.getId()).build())
                                            .build();
                                    final ColumnsConnection columnsConnection = databaseTable.getColumnsConnection();
                                    // First-page columns are added before any later pages, so
                                    // column order follows server paging order.
                                    columnsConnection.getNodes().stream().map(Column::from).forEach(modelDto.getColumns()::add);
                                    if (columnsConnection.getPageInfo().getHasNextPage()) {
                                        final Function<String, GraphQLResponseProjection> childColumnProjectionFactory = cursor -> new DatabaseTableResponseProjection().typename()
                                                .columnsConnection("child", new DatabaseTableColumnsConnectionParametrizedInput().after(cursor).first(pageSize),
                                                        columnsConnectionResponseProjection);
                                        // Runs only for tables whose inline column page was cut
                                        // short. Each such table costs at least one more request.
                                        executePaginatedChildQuery(databaseTablesQueryRequest, childColumnProjectionFactory, ColumnsConnection.class,
                                                columnsConnection.getPageInfo().getEndCursor()).stream()
                                                .map(Column::from)
                                                .forEach(modelDto.getColumns()::add);
                                    }
                                    ret.getTables().add(modelDto);
                                });
                        return ret;
                    })
                    .toList();
            // Runs only after every table and column page of every database has been gathered, so
            // each database is complete when these steps run.
            result.forEach(database -> {
                database.hydrateTableParentage();
                database.fixSchemaAndTableNames(eventReporter);
            });
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get databases", getClass());
        }
        return result;
    }

    public List<Workbook> getWorkbooks(final Site site, final List<Project> projects, final TableauCollectorConfig config) {
        List<Workbook> workbooks;
        // No projects means no project restriction: every workbook on the site is fetched.
        if (projects.isEmpty()) {
            workbooks = getPaginatedObjects("workbook", site.getId(), Workbook.class, Collections.emptyMap());
        } else {
            final List<String> projectIds = projects.stream().map(IdentifiableObject::getId).toList();
            // Names with special characters cannot be matched server-side. All workbooks are
            // fetched, and only those whose project id is in the list are kept.
            if (isNamesContainSpecialCharacters(projects)) {
                // In this case we can't filter server-side, so we have to get all workbooks and filter client-side
                workbooks = getPaginatedObjects("workbook", site.getId(), Workbook.class, Collections.emptyMap());
                workbooks = workbooks.stream()
                        .filter(workbook -> {
                            final boolean keep = workbook.getProject() != null && workbook.getProject().getId() != null && projectIds.contains(workbook.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out workbook %s (id=%s) because it either has no associated project or the associated project is not in the included project list".formatted(workbook.getName(), workbook.getId()));
                            }
                            return keep;
                        }).toList();
            } else {
                // One server-side query runs per project name. A name match alone does not prove
                // the project is in the list, so project ids are checked again below.
                workbooks = projects.stream()
                        .map(IdentifiableObject::getName)
                        .map(this::makeProjectNameFilter)
                        .flatMap(filter -> getPaginatedObjects("workbook", site.getId(), Workbook.class, Collections.emptyMap(), filter).stream())
                        .filter(workbook -> {
                            final boolean keep = workbook.getProject() != null && workbook.getProject().getId() != null && projectIds.contains(workbook.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out workbook %s (id=%s) because it either has no associated project or the associated project is not in the included project list".formatted(workbook.getName(), workbook.getId()));
                            }
                            return keep;
                        }).toList();
            }
        }
        if (!workbooks.isEmpty()) {
            // A null config counts as non-JWT, so revision info is fetched. The lookup makes at
            // least one REST call per workbook.
            if (config == null || config.getAuthType() != TableauCollectorConfig.AuthType.JWT) {
                populateWorkbookRevisionInfo(workbooks, site.getId());
            } else {
                eventReporter.reportInfo("Skipping workbook revision info population because JWT authentication does not support it", getClass());
            }
        }
        return workbooks;
    }

    private void populateWorkbookRevisionInfo(final List<Workbook> workbooks, final String site) {
        if (site != null) {
            workbooks.forEach(workbook -> {
                // Workbooks with no current revision are left unchanged. They keep whatever
                // revision fields they already had.
                final Revision lastRevisionInfo = getLastestRevisionInfo(workbook.getId(), site, "workbooks");
                if (lastRevisionInfo != null) {
                    if (lastRevisionInfo.getPublishedAt() != null) {
                        workbook.setLastRevisionPublishedAt(TableauCollectorUtil.parseTableauDate("workbook revision", lastRevisionInfo.getPublishedAt().toString()));
                    }
                    if (lastRevisionInfo.getPublisher() != null) {
                        workbook.setLastRevisionPublishedBy(lastRevisionInfo.getPublisher().getName());
                    }
                    workbook.setLastRevisionVersion(lastRevisionInfo.getRevisionNumber());
                }
            });
        } else {
            eventReporter.reportInfo("Site ID is null, cannot populate workbook revision info", getClass());
        }
    }

    /**
     * Returns the first revision flagged current. Returns null when siteId is null, when the first
     * page is null, when no revisions come back, or when none is current.
     */
    private Revision getLastestRevisionInfo(final String entityLuid, final String siteId, final String entityTypeName) {
        Revision result = null;
        if (siteId != null) {
            final String path = getApiBaseUrl() + "sites/" + siteId + "/" + entityTypeName + "/" + entityLuid + "/revisions";
            int pageNumber = 1;
            JsonNode page = getPage(path, pageNumber, Collections.emptyMap());
            final List<Revision> ret = new ArrayList<>();
            if (page != null) {
                final JsonNode pagination = page.get("pagination");
                // Throws if the first page has no pagination block or totalAvailable is not a
                // number.
                int totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
                int objectsProcessed = 0;
                // Ends once the processed count reaches the total or a page comes back null. For
                // example, totalAvailable 250 with pageSize 100 reads pages 1, 2 and 3, counting
                // 100, 200 and then 300.
                while (objectsProcessed < totalObjects && page != null) {
                    final JsonNode jsonNode = page.get("revisions");
                    final JsonNode list = jsonNode.get("revision");
                    try {
                        final List<Revision> pageList = JsonUtil.convertArrayBodyToList(list, Revision.class);
                        ret.addAll(pageList);
                        // Advances by the reported page size, not by the entries actually parsed,
                        // so a short last page still ends the loop.
                        objectsProcessed = objectsProcessed + Integer.parseInt(pagination.get("pageSize").asText());
                        if (objectsProcessed < totalObjects) {
                            pageNumber++;
                            page = getPage(path, pageNumber, Collections.emptyMap());
                            totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
                        }
                    } catch (final JsonProcessingException e) {
                        eventReporter.reportWarning("Error parsing returned JSON object for paginated revision object for " + entityTypeName, getClass());
                        break;
                    }
                }
            }
            log.trace("Harvested " + ret.size() + " paginated revision objects for " + entityTypeName + " with luid " + entityLuid);
            if (!ret.isEmpty()) {
                result = ret.stream().filter(Revision::isCurrent).findFirst().orElseGet(() -> {
                    eventReporter.reportInfo("No current revision found for " + entityTypeName + " with luid " + entityLuid);
                    return null;
                });
            }
        }
        return result;
    }

    /**
     * URL-encodes the value in the field:operator:value form. "Sales & Ops" becomes
     * "projectName:eq:Sales+%26+Ops".
     */
    private String makeProjectNameFilter(final String projectName) {
        return "projectName:eq:" + URLEncoder.encode(projectName, StandardCharsets.UTF_8);
    }

    public List<DatabaseServer> getDatabaseServers() {
        List<DatabaseServer> result = Collections.emptyList();
        if (metadataApiAvailable) {
            final DatabaseServersConnectionQueryRequest request = DatabaseServersConnectionQueryRequest.builder().setFirst(pageSize).build();
            final DatabaseServersConnectionResponseProjection projection = new DatabaseServersConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatabaseServerResponseProjection().typename().id().luid().name().hostName().connectionType().port());
            result = executePaginatedQuery(request, projection, DatabaseServersConnectionQueryResponse.class)
                    .stream()
                    .map(DatabaseServer::from)
                    .toList();
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get database servers", getClass());
        }
        return result;
    }

    public List<DatasourceFieldRelationship> getDatasourceFieldRelationships() {
        return getDatasourceFieldRelationships(null);
    }

    public List<DatasourceFieldRelationship> getDatasourceFieldRelationships(final Set<String> filterByReferencedDatasourceids) {
        // More than 5000 ids are sent as separate queries of up to 5000 ids each, and the results
        // are concatenated in chunk order. For example, 12000 ids become three queries of 5000,
        // 5000 and 2000. Null, or at most 5000 ids, means a single query.
        return filterByReferencedDatasourceids != null && filterByReferencedDatasourceids.size() > 5000
                ? chunkCollection(filterByReferencedDatasourceids, 5000).stream()
                .flatMap(chunk -> getDatasourceFieldRelationshipList(new HashSet<>(chunk)).stream())
                .collect(Collectors.toCollection(ArrayList::new))
                : getDatasourceFieldRelationshipList(filterByReferencedDatasourceids);
    }

    @VisibleForTesting
    List<DatasourceFieldRelationship> getDatasourceFieldRelationshipList(Set<String> filterByReferencedDatasourceids) {
        List<DatasourceFieldRelationship> result = Collections.emptyList();
        if (metadataApiAvailable) {
            DatasourcesConnectionQueryRequest.Builder builder = DatasourcesConnectionQueryRequest.builder().setFirst(pageSize);
            // A null or empty set applies no filter, so fields of every datasource are returned.
            if (filterByReferencedDatasourceids != null && !filterByReferencedDatasourceids.isEmpty()) {
                final Datasource_Filter filter = Datasource_Filter.builder().setIdWithin(filterByReferencedDatasourceids.stream().toList()).build();
                builder = builder.setFilter(filter);
                // Lists the filter ids five per line, so a large filter stays readable at trace
                // level.
                log.trace("Filtering Datasource Field Relationship graphql query by Referenced Datasource IDs:\n%s".formatted(ListUtils.partition(new ArrayList<>(filter.getIdWithin()), 5).stream().map(sublist -> String.join(", ", sublist)).collect(Collectors.joining("\n"))));
            }
            final DatasourcesConnectionQueryRequest request = builder.build();
            final FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new FieldResponseProjection().typename().id().name());
            final DatasourcesConnectionResponseProjection projection = new DatasourcesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatasourceResponseProjection().typename().id().fieldsConnection(fieldsConnectionResponseProjection));
            // Collects into one mutable list across all datasource pages. The immutable empty
            // result is used only when the metadata API is unavailable.
            final List<DatasourceFieldRelationship> ret = new ArrayList<>();
            executePaginatedQuery(request, projection, DatasourcesConnectionQueryResponse.class)
                    .forEach(datasource -> {
                        // Re-selects only this datasource by id under the alias "parent", so its
                        // fields connection can be paged after the inline first page.
                        final DatasourcesQueryRequest datasourcesQueryRequest = DatasourcesQueryRequest.builder().alias("parent")
                                .setFilter(Datasource_Filter.builder().setId(datasource.getId()).build())
                                .build();
                        final FieldsConnection fieldsConnection = datasource.getFieldsConnection();
                        // Each field yields one relationship tied to its datasource. First-page
                        // fields are added before fields from later pages.
                        fieldsConnection.getNodes().stream().map(field -> DatasourceFieldRelationship.from(datasource, field)).forEach(ret::add);
                        if (fieldsConnection.getPageInfo().getHasNextPage()) {
                            final Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new DatasourceResponseProjection().typename()
                                    .fieldsConnection("child", new DatasourceFieldsConnectionParametrizedInput().after(cursor).first(pageSize),
                                            fieldsConnectionResponseProjection);
                            executePaginatedChildQuery(datasourcesQueryRequest, childProjectionFactory, FieldsConnection.class,
                                    fieldsConnection.getPageInfo().getEndCursor()).stream()
                                    .map(field -> DatasourceFieldRelationship.from(datasource, field))
                                    .forEach(ret::add);
                        }
                    });
            result = ret;
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get datasource-field relationships", getClass());
        }
        return result;
    }

}
