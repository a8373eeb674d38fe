package org.garvora.collectors.tableau.api;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.ListUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.graphql.ColumnResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnsConnection;
import org.garvora.collectors.tableau.graphql.ColumnsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CombinedFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CombinedFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CombinedFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedField_Filter;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.CustomSQLTableColumnsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CustomSQLTableDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CustomSQLTableDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CustomSQLTableDownstreamWorkbooksConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CustomSQLTableResponseProjection;
import org.garvora.collectors.tableau.graphql.CustomSQLTableTablesParametrizedInput;
import org.garvora.collectors.tableau.graphql.CustomSQLTable_Filter;
import org.garvora.collectors.tableau.graphql.CustomSQLTablesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CustomSQLTablesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CustomSQLTablesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CustomSQLTablesQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTableResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.Sheet_Filter;
import org.garvora.collectors.tableau.graphql.SheetsConnection;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbookResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbooksConnection;
import org.garvora.collectors.tableau.graphql.WorkbooksConnectionResponseProjection;
import org.garvora.collectors.tableau.model.Column;
import org.garvora.collectors.tableau.model.CombinedField;
import org.garvora.collectors.tableau.model.CustomSQLTable;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.View;
import org.garvora.collectors.tableau.model.Workbook;

@Slf4j
public final class TableauApi extends AbstractApi {
    private final int pageSize;
    private Boolean metadataApiAvailable;
    private boolean lastResponseHadClientError;

    /**
     * Fetches combined fields with their downstream sheets, dashboards and member fields.
     * recursionDepth sets how deeply the member-field projection nests. If a query fails with a
     * client error and returns nothing, it retries one level shallower, down to a floor of 1.
     * Starting at 3, two failures lead to tries at 2 and then 1, and the depth-1 result is kept
     * whatever it holds.
     */
    private List<CombinedField> getCombinedFields(List<View> filterByViews, int recursionDepth) {
        List<CombinedField> result = Collections.emptyList();
        // metadataApiAvailable is a boxed Boolean, so it must be set before this runs; unboxing
        // null here throws NullPointerException.
        if (metadataApiAvailable) {
            CombinedFieldsConnectionQueryRequest.Builder builder = CombinedFieldsConnectionQueryRequest.builder().setFirst(pageSize);
            // Hidden combined fields are filtered out on the server, so they never count toward
            // pages or follow-up requests.
            if (shouldExcludeHiddenFields("CombinedField")) {
                builder.setFilter(CombinedField_Filter.builder().setIsHidden(false).build());
            }
            CombinedFieldsConnectionQueryRequest request = builder.build();

            var sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new SheetResponseProjection().typename().luid().id());

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DashboardResponseProjection().typename().luid().id());

            var fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(buildCompleteFieldResponseProjection(recursionDepth));

            CombinedFieldDownstreamSheetsConnectionParametrizedInput downstreamSheetsInput = new CombinedFieldDownstreamSheetsConnectionParametrizedInput().first(pageSize);
            // A null filter means every downstream sheet is requested. A non-null one limits the
            // inline sheets to the given views.
            Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
            if (sheetFilter != null) {
                downstreamSheetsInput.filter(sheetFilter);
                // Prints the view IDs five per line: 12 IDs give lines of 5, 5 and 2.
                log.trace("Filtering combined fields graphql query by view IDs:\n%s".formatted(ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream().map(sublist -> String.join(", ", sublist)).collect(Collectors.joining("\n"))));
            }

            var projection = new CombinedFieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new CombinedFieldResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .description()
                            .isHidden()
                            .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                            .downstreamDashboardsConnection(new CombinedFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                            .fieldsConnection(new CombinedFieldFieldsConnectionParametrizedInput().first(pageSize), fieldsConnectionResponseProjection));

            // The retry check below reads this flag, so a value left over from an earlier query
            // must not carry into this one.
            lastResponseHadClientError = false; // Reset flag before query
            List<org.garvora.collectors.tableau.graphql.CombinedField> combinedFields = executePaginatedQuery(request,
                    projection, CombinedFieldsConnectionQueryResponse.class);

            // The view filter only narrows each field's sheet list; fields themselves still come
            // back. A field whose first sheet page is empty under the filter matches none of the
            // views and is dropped.
            if (sheetFilter != null) { //Exclude combined fields without downstream sheets if filtering by views
                combinedFields = combinedFields.stream()
                        .filter(combinedField -> !combinedField.getDownstreamSheetsConnection().getNodes().isEmpty())
                        .toList();
            }

            // Follow-up page requests run one field at a time inside this map, so a field with
            // many extra pages adds requests in sequence.
            result = combinedFields.stream()
                    .map(combinedField -> {
                        CombinedField ret = CombinedField.from(combinedField);
                        // Query aliased "parent" and filtered to this one field's id. Each
                        // connection below reuses it to page past its inline first page.
                        CombinedFieldsQueryRequest combinedFieldsQueryRequest = CombinedFieldsQueryRequest.builder().alias("parent").setFilter(CombinedField_Filter.builder().setId(combinedField.getId()).build()).build();

                        SheetsConnection downstreamSheetsConnection = combinedField.getDownstreamSheetsConnection();
                        downstreamSheetsConnection.getNodes().stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                        // The first page arrived inline with the main query. Further pages start
                        // from its endCursor and are appended after it, keeping server order.
                        if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                            // The follow-up projection asks only for typename and this one
                            // connection, aliased "child", so each extra page carries no other
                            // field data.
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CombinedFieldResponseProjection()
                                    .typename()
                                    .downstreamSheetsConnection("child", new CombinedFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
                            executePaginatedChildQuery(combinedFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                        }

                        // Same inline-then-cursor pattern as the sheets, for downstream
                        // dashboards.
                        DashboardsConnection downstreamDashboardsConnection = combinedField.getDownstreamDashboardsConnection();
                        downstreamDashboardsConnection.getNodes().stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                        if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CombinedFieldResponseProjection()
                                    .typename()
                                    .downstreamDashboardsConnection("child", new CombinedFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
                            executePaginatedChildQuery(combinedFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                        }

                        // Same pattern for the member fields, using the depth-limited projection
                        // built above.
                        FieldsConnection fieldsConnection = combinedField.getFieldsConnection();
                        fieldsConnection.getNodes().stream().map(Field::from).forEach(ret.getFields()::add);
                        if (fieldsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CombinedFieldResponseProjection()
                                    .typename()
                                    .fieldsConnection("child", new CombinedFieldFieldsConnectionParametrizedInput().after(cursor).first(pageSize), fieldsConnectionResponseProjection);
                            executePaginatedChildQuery(combinedFieldsQueryRequest, childProjectionFactory, FieldsConnection.class, fieldsConnection.getPageInfo().getEndCursor()).stream().map(Field::from).forEach(ret.getFields()::add);
                        }

                        return ret;
                    }).toList();
        } else {
            // With the metadata API off, the result stays an empty, unmodifiable list.
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch combined fields",
                    this.getClass());
        }

        // Check if we should retry with reduced recursion depth
        if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Retry only when the flag is set, nothing came back and depth can still drop. A
            // partial result is kept as is.
            log.debug("Received HTTP 400 client error for combined fields query at depth {}, retrying with depth {}",
                    recursionDepth, recursionDepth - 1);
            // Cleared so the deeper call starts from a clean flag.
            lastResponseHadClientError = false;
            // The recursive call resolves nested fields at its own depth, so this level must not
            // resolve them as well.
            result = getCombinedFields(filterByViews, recursionDepth - 1);
        } else {
            // Only resolve deep nested fields when no retry is happening
            resolveDeepNestedFields(result, recursionDepth);
        }

        return result;
    }

    /**
     * Fetches custom SQL tables with their tables, database, downstream sheets, dashboards and
     * workbooks, and columns. Unlike combined fields, there is no hidden filter and no depth
     * retry. Returns an empty, unmodifiable list when the metadata API is unavailable.
     */
    public List<CustomSQLTable> getCustomSQLTables() {
        List<CustomSQLTable> result = Collections.emptyList();
        // Same precondition as above: a null metadataApiAvailable throws on unboxing.
        if (metadataApiAvailable) {
            CustomSQLTablesConnectionQueryRequest request = CustomSQLTablesConnectionQueryRequest.builder().setFirst(pageSize).build();

            var sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new SheetResponseProjection().typename().luid().id());

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DashboardResponseProjection().typename().luid().id());

            var workbooksConnectionResponseProjection = new WorkbooksConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new WorkbookResponseProjection().typename().luid().id());

            var databaseResponseProjection = new DatabaseResponseProjection().typename().luid().id().name();

            // Each column carries its downstream tables, and each of those carries its database,
            // so lineage to the database needs no extra request.
            var columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new ColumnResponseProjection().typename().id().name()
                            .downstreamTables(new DatabaseTableResponseProjection().luid().id().name().schema().typename().database(databaseResponseProjection)));

            // Referenced tables carry only id and typename.
            var databaseTableResponseProjection = new DatabaseTableResponseProjection().id().typename();

            var projection = new CustomSQLTablesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new CustomSQLTableResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .description()
                            .query()
                            .database(new DatabaseResponseProjection().luid().typename().id())
                            .tables(new CustomSQLTableTablesParametrizedInput(), databaseTableResponseProjection)
                            .downstreamDashboardsConnection(new CustomSQLTableDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                            .downstreamSheetsConnection(new CustomSQLTableDownstreamSheetsConnectionParametrizedInput().first(pageSize), sheetsConnectionResponseProjection)
                            .downstreamWorkbooksConnection(new CustomSQLTableDownstreamWorkbooksConnectionParametrizedInput().first(pageSize), workbooksConnectionResponseProjection)
                            .columnsConnection(new CustomSQLTableColumnsConnectionParametrizedInput().first(pageSize), columnsConnectionResponseProjection));

            result = executePaginatedQuery(request, projection, CustomSQLTablesConnectionQueryResponse.class).stream().map(customSQLTable -> {
                CustomSQLTable ret = CustomSQLTable.from(customSQLTable);
                // Aliased "parent" and filtered to this table's id, for paging each connection
                // past its inline first page.
                CustomSQLTablesQueryRequest customSQLTablesQueryRequest = CustomSQLTablesQueryRequest.builder().alias("parent").setFilter(CustomSQLTable_Filter.builder().setId(customSQLTable.getId()).build()).build();

                // Each of the four connections appends its inline first page, then follows
                // endCursor only when hasNextPage is set.
                SheetsConnection downstreamSheetsConnection = customSQLTable.getDownstreamSheetsConnection();
                downstreamSheetsConnection.getNodes().stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                    // Requests just the one connection under the "child" alias, so a follow-up
                    // page returns nothing else.
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CustomSQLTableResponseProjection()
                            .typename()
                            .downstreamSheetsConnection("child", new CustomSQLTableDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
                    executePaginatedChildQuery(customSQLTablesQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                }

                DashboardsConnection downstreamDashboardsConnection = customSQLTable.getDownstreamDashboardsConnection();
                downstreamDashboardsConnection.getNodes().stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CustomSQLTableResponseProjection()
                            .typename()
                            .downstreamDashboardsConnection("child", new CustomSQLTableDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
                    executePaginatedChildQuery(customSQLTablesQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                }

                WorkbooksConnection downstreamWorkbooksConnection = customSQLTable.getDownstreamWorkbooksConnection();
                downstreamWorkbooksConnection.getNodes().stream().map(Workbook::from).forEach(ret.getDownstreamWorkbooks()::add);
                if (downstreamWorkbooksConnection.getPageInfo().getHasNextPage()) {
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CustomSQLTableResponseProjection()
                            .typename()
                            .downstreamWorkbooksConnection("child", new CustomSQLTableDownstreamWorkbooksConnectionParametrizedInput().after(cursor).first(pageSize), workbooksConnectionResponseProjection);
                    executePaginatedChildQuery(customSQLTablesQueryRequest, childProjectionFactory, WorkbooksConnection.class, downstreamWorkbooksConnection.getPageInfo().getEndCursor()).stream().map(Workbook::from).forEach(ret.getDownstreamWorkbooks()::add);
                }

                // Columns page with the same projection as the inline ones, so every page carries
                // the downstream tables and database.
                ColumnsConnection columnsConnection = customSQLTable.getColumnsConnection();
                columnsConnection.getNodes().stream().map(Column::from).forEach(ret.getColumns()::add);
                if (columnsConnection.getPageInfo().getHasNextPage()) {
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CustomSQLTableResponseProjection()
                            .typename()
                            .columnsConnection("child", new CustomSQLTableColumnsConnectionParametrizedInput().after(cursor).first(pageSize), columnsConnectionResponseProjection);
                    executePaginatedChildQuery(customSQLTablesQueryRequest, childProjectionFactory, ColumnsConnection.class, columnsConnection.getPageInfo().getEndCursor()).stream().map(Column::from).forEach(ret.getColumns()::add);
                }

                return ret;

            }).toList();
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get custom SQL tables", this.getClass());
        }

        return result;
    }

    public List<Database> getDatabases() {
        return getDatabases(null);
    }

}
