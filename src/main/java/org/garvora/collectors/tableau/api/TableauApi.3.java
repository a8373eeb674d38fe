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
import org.garvora.collectors.tableau.graphql.CalculatedFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedField_Filter;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTableResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceField_Filter;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.Sheet_Filter;
import org.garvora.collectors.tableau.graphql.SheetsConnection;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.model.BinField;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.DatasourceField;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.View;

/**
 * Reads Tableau field metadata through the GraphQL metadata API. Every connection, top-level or
 * nested, is fetched in pages of pageSize. Nested connections that overflow their first page are
 * finished with separate per-field child queries.
 */
@Slf4j
public final class TableauApi extends AbstractApi {

    private final int pageSize;

    /**
     * Must be set before any fetch method runs. The if-checks below auto-unbox it, so a null value
     * throws NullPointerException rather than taking the warning branch.
     */
    private Boolean metadataApiAvailable;
    /**
     * Read after the calculated-fields query to decide whether to retry with a shallower
     * projection. It is cleared before the query and before each retry, so a retry only reacts to
     * its own requests.
     */
    private boolean lastResponseHadClientError;

    /**
     * Fetches calculated fields with their downstream sheets, downstream dashboards and referenced
     * fields. recursionDepth sets how deep the nested field projection goes. If a client error
     * leaves the result empty, the call retries one level shallower, down to depth 1. For example,
     * depth 3 fails, then 2 fails, then 1 is returned as is, even if empty. The returned list is
     * unmodifiable on every path.
     */
    private List<CalculatedField> getCalculatedFields(List<View> filterByViews, int recursionDepth) {
        List<CalculatedField> result = Collections.emptyList();

        if (metadataApiAvailable) {
            var builder = CalculatedFieldsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            if (shouldExcludeHiddenFields("CalculatedField")) {
                builder.setFilter(CalculatedField_Filter.builder().setIsHidden(false).build());
            }

            var request = builder.build();

            var sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new SheetResponseProjection()
                            .typename()
                            .luid()
                            .id());

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new DashboardResponseProjection()
                            .typename()
                            .luid()
                            .id());

            var fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(buildCompleteFieldResponseProjection(recursionDepth));

            var downstreamSheetsInput = new CalculatedFieldDownstreamSheetsConnectionParametrizedInput().first(pageSize);

            // The filter goes on the nested downstream-sheets connection, not on the top-level
            // query. The server therefore still returns every field, but each field lists only its
            // matching sheets.
            var sheetFilter = getSheetFilter(filterByViews);
            if (sheetFilter != null) {
                downstreamSheetsInput.filter(sheetFilter);

                // Prints the view IDs five per line. For example, 12 IDs log as lines of 5, 5 and
                // 2.
                log.trace("Filtering calculated fields graphql query by view IDs:\n%s"
                        .formatted(ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
                                .map(sublist -> String.join(", ", sublist))
                                .collect(Collectors.joining("\n")))
                );
            }

            var projection = new CalculatedFieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new CalculatedFieldResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .description()
                            .isHidden()
                            .role()
                            .dataType()
                            .dataCategory()
                            .formula()
                            .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                            .downstreamDashboardsConnection(new CalculatedFieldDownstreamDashboardsConnectionParametrizedInput()
                                            .first(pageSize),
                                    dashboardsConnectionResponseProjection)
                            .fieldsConnection(new CalculatedFieldFieldsConnectionParametrizedInput()
                                            .first(pageSize),
                                    fieldsConnectionResponseProjection));


            // Reset immediately before the query so the retry check at the end sees only this
            // attempt's outcome.
            lastResponseHadClientError = false;

            var calculatedFields =
                    executePaginatedQuery(request, projection, CalculatedFieldsConnectionQueryResponse.class)
            ;

            // Because the sheet filter is applied server-side, an empty first page means the field
            // has no matching sheets at all. Checking the first page alone is therefore enough to
            // drop it.
            if (sheetFilter != null) {
                // Keep only the fields that have downstream sheets left after filtering
                calculatedFields = calculatedFields.stream()
                        .filter(calculatedField -> calculatedField.getDownstreamSheetsConnection() != null &&
                                !calculatedField.getDownstreamSheetsConnection().getNodes().isEmpty())
                        .toList();
            }

            // The stream is sequential and may issue extra network requests per field. A field
            // whose sheets, dashboards or referenced fields exceed pageSize costs at least one
            // more round-trip for each overflowing connection.
            result = calculatedFields.stream()
                    .map(calculatedField -> {
                        // The model's downstream and field lists must be mutable, because nodes
                        // are appended to them below.
                        var ret = CalculatedField.from(calculatedField);

                        // A single-field query aliased "parent", keyed by this field's id. The
                        // child queries below reuse it to page through one nested connection of
                        // just this field.
                        var calculatedFieldsQueryRequest = CalculatedFieldsQueryRequest.builder()
                                .alias("parent").setFilter(CalculatedField_Filter.builder()
                                        .setId(calculatedField.getId())
                                        .build()
                                )
                                .build();

                        var downstreamSheetsConnection = calculatedField.getDownstreamSheetsConnection();
                        if (downstreamSheetsConnection != null) {

                            // The method reference captures the list returned by
                            // getDownstreamSheets() once, so all pages land in the same list.
                            downstreamSheetsConnection.getNodes().stream()
                                    .map(Sheet::from)
                                    .forEach(ret.getDownstreamSheets()::add);


                            // The first page came inline with the main query. Further pages are
                            // fetched only when the server reports more, starting after that
                            // page's end cursor.
                            if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {

                                // Builds the projection for one cursor. The nested connection is
                                // aliased "child" so the paginated child query can find it. The
                                // same sheet node projection as the main query keeps Sheet::from
                                // fed with the same fields.
                                Function<String, GraphQLResponseProjection> childProjectionFactory = (cursor) -> {

                                    var downstreamSheetsConnectionParametrizedInput = new CalculatedFieldDownstreamSheetsConnectionParametrizedInput()
                                            .after(cursor)
                                            .first(pageSize);

                                    return new CalculatedFieldResponseProjection()
                                            .typename()
                                            .downstreamSheetsConnection("child",
                                                    downstreamSheetsConnectionParametrizedInput,
                                                    sheetsConnectionResponseProjection)
                                            ;
                                };

                                // Results are appended after the first-page nodes, so page order
                                // is kept.
                                executePaginatedChildQuery(calculatedFieldsQueryRequest,
                                        childProjectionFactory,
                                        SheetsConnection.class,
                                        downstreamSheetsConnection.getPageInfo().getEndCursor())
                                        .stream()
                                        .map(Sheet::from)
                                        .forEach(ret.getDownstreamSheets()::add)
                                ;
                            }
                        }

                        var downstreamDashboardsConnection = calculatedField.getDownstreamDashboardsConnection();
                        if (downstreamDashboardsConnection != null) {
                            downstreamDashboardsConnection.getNodes().stream()
                                    .map(Dashboard::from)
                                    .forEach(ret.getDownstreamDashboards()::add);
                            // Same paging scheme as the sheets: first page inline, the rest via
                            // "child" queries from the reported end cursor.
                            if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                                Function<String, GraphQLResponseProjection> childProjectionFactory = (cursor) -> new CalculatedFieldResponseProjection()
                                        .typename()
                                        .downstreamDashboardsConnection("child",
                                                new CalculatedFieldDownstreamDashboardsConnectionParametrizedInput()
                                                        .after(cursor)
                                                        .first(pageSize),
                                                dashboardsConnectionResponseProjection);

                                executePaginatedChildQuery(calculatedFieldsQueryRequest,
                                        childProjectionFactory,
                                        DashboardsConnection.class,
                                        downstreamDashboardsConnection.getPageInfo().getEndCursor())
                                        .stream()
                                        .map(Dashboard::from)
                                        .forEach(ret.getDownstreamDashboards()::add);
                            }
                        }

                        var fieldsConnection = calculatedField.getFieldsConnection();
                        if (fieldsConnection != null) {
                            fieldsConnection.getNodes().stream()
                                    .map(Field::from)
                                    .forEach(ret.getFields()::add);
                            // The referenced fields use the same full field projection at this
                            // depth for later pages. Every page of the connection is therefore
                            // shaped alike for Field::from.
                            if (fieldsConnection.getPageInfo().getHasNextPage()) {
                                Function<String, GraphQLResponseProjection> childProjectionFactory = (cursor) -> new CalculatedFieldResponseProjection()
                                        .typename()
                                        .fieldsConnection("child",
                                                new CalculatedFieldFieldsConnectionParametrizedInput()
                                                        .after(cursor)
                                                        .first(pageSize),
                                                fieldsConnectionResponseProjection);

                                executePaginatedChildQuery(calculatedFieldsQueryRequest,
                                        childProjectionFactory,
                                        FieldsConnection.class,
                                        fieldsConnection.getPageInfo().getEndCursor()
                                )
                                        .stream()
                                        .map(Field::from)
                                        .forEach(ret.getFields()::add);
                            }
                        }


                        return ret;
                    })
                    .toList();
        } else {
            // With the API unavailable the result stays the empty list, and no query is made.
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch calculated fields", this.getClass());
        }

        // On a client error with no results, retry with a shallower nested field projection
        if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            log.debug("Received HTTP 400 client error for calculated fields query at depth {}, retrying with depth {}",
                    recursionDepth, recursionDepth - 1);
            // Cleared before recursing so the nested call's check reflects only its own query, not
            // the error that triggered this retry.
            lastResponseHadClientError = false;
            result = getCalculatedFields(filterByViews, recursionDepth - 1);
        } else {
            resolveDeepNestedFields(result, recursionDepth);
        }

        return result;
    }

    /**
     * Fetches datasource fields with downstream sheets, downstream dashboards and upstream tables
     * and databases. Unlike calculated fields, there is no depth parameter and no client-error
     * retry. Returns an unmodifiable list, empty when the metadata API is unavailable.
     */
    public List<DatasourceField> getDatasourceFields(List<View> filterByViews) {
        List<DatasourceField> result = Collections.emptyList();

        if (metadataApiAvailable) {
            var builder = DatasourceFieldsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            // Hidden fields are filtered out server-side only when shouldExcludeHiddenFields says
            // so for this type. Otherwise hidden fields are returned too.
            if (shouldExcludeHiddenFields("DatasourceField")) {
                builder.setFilter(DatasourceField_Filter.builder().setIsHidden(false).build());
            }

            var request = builder.build();

            var sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new SheetResponseProjection()
                            .typename()
                            .luid()
                            .id());

            var dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new DashboardResponseProjection()
                            .typename()
                            .luid()
                            .id());

            // Filtering by views is applied to this nested connection only. See the post-filter
            // after the query.
            var downstreamSheetsInput = new DatasourceFieldDownstreamSheetsConnectionParametrizedInput().first(pageSize);

            var sheetFilter = getSheetFilter(filterByViews);
            if (sheetFilter != null) {
                downstreamSheetsInput.filter(sheetFilter);

                log.trace("Filtering datasource fields graphql query by view IDs:\n%s"
                        .formatted(ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
                                .map(sublist -> String.join(", ", sublist))
                                .collect(Collectors.joining("\n")))
                );
            }

            // upstreamTables and their upstreamDatabases are projected without paging input or
            // pageInfo. They arrive whole with each field, and no child query follows them.
            var projection = new DatasourceFieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(new DatasourceFieldResponseProjection()
                            .typename()
                            .id()
                            .name()
                            .description()
                            .isHidden()
                            .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                            .downstreamDashboardsConnection(new DatasourceFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize),
                                    dashboardsConnectionResponseProjection)
                            .upstreamTables(new DatabaseTableResponseProjection()
                                    .typename()
                                    .id()
                                    .luid()
                                    .name()
                                    .upstreamDatabases(new DatabaseResponseProjection()
                                            .typename()
                                            .luid()
                                            .id())
                            )
                    );

            var datasourceFields = executePaginatedQuery(request, projection, DatasourceFieldsConnectionQueryResponse.class);

            // An empty first page of filtered sheets means no matching sheet exists, so such
            // fields are dropped.
            if (sheetFilter != null) {
                // Keep only the fields that have downstream sheets left after filtering
                datasourceFields = datasourceFields.stream()
                        .filter(datasourceField -> datasourceField.getDownstreamSheetsConnection() != null &&
                                !datasourceField.getDownstreamSheetsConnection().getNodes().isEmpty())
                        .toList();
            }

            result = datasourceFields.stream()
                    .map(f -> {
                        var ret = DatasourceField.from(f);

                        // Per-field query aliased "parent". The overflow pages of one field's
                        // connections are fetched through it.
                        var datasourceFieldsQueryRequest = DatasourceFieldsQueryRequest.builder()
                                .alias("parent").setFilter(DatasourceField_Filter.builder()
                                        .setId(f.getId())
                                        .build()
                                )
                                .build();

                        var downstreamSheetsConnection = f.getDownstreamSheetsConnection();
                        if (downstreamSheetsConnection != null) {
                            downstreamSheetsConnection.getNodes().stream()
                                    .map(Sheet::from)
                                    .forEach(ret.getDownstreamSheets()::add);

                            // Only connections that report another page trigger child queries.
                            // These resume from the inline page's end cursor.
                            if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                                // The connection is aliased "child" and reuses the main sheet node
                                // projection, so every page maps through Sheet::from the same way.
                                Function<String, GraphQLResponseProjection> childProjectionFactory = (cursor) -> {

                                    var datasourceFieldDownstreamSheetsConnectionParametrizedInput = new DatasourceFieldDownstreamSheetsConnectionParametrizedInput()
                                            .after(cursor)
                                            .first(pageSize);

                                    return new DatasourceFieldResponseProjection()
                                            .typename()
                                            .downstreamSheetsConnection("child",
                                                    datasourceFieldDownstreamSheetsConnectionParametrizedInput,
                                                    sheetsConnectionResponseProjection)
                                            ;
                                };

                                executePaginatedChildQuery(datasourceFieldsQueryRequest,
                                        childProjectionFactory,
                                        SheetsConnection.class,
                                        downstreamSheetsConnection.getPageInfo().getEndCursor())
                                        .stream()
                                        .map(Sheet::from)
                                        .forEach(ret.getDownstreamSheets()::add)
                                ;
                            }
                        }

                        var downstreamDashboardsConnection = f.getDownstreamDashboardsConnection();
                        if (downstreamDashboardsConnection != null) {
                            downstreamDashboardsConnection.getNodes().stream()
                                    .map(Dashboard::from)
                                    .forEach(ret.getDownstreamDashboards()::add);

                            // Overflowing dashboards are paged the same way, appended after the
                            // inline first page.
                            if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                                Function<String, GraphQLResponseProjection> childProjectionFactory = (cursor) -> new DatasourceFieldResponseProjection()
                                        .typename()
                                        .downstreamDashboardsConnection("child",
                                                new DatasourceFieldDownstreamDashboardsConnectionParametrizedInput()
                                                        .after(cursor)
                                                        .first(pageSize),
                                                dashboardsConnectionResponseProjection);

                                executePaginatedChildQuery(datasourceFieldsQueryRequest,
                                        childProjectionFactory,
                                        DashboardsConnection.class,
                                        downstreamDashboardsConnection.getPageInfo().getEndCursor())
                                        .stream()
                                        .map(Dashboard::from)
                                        .forEach(ret.getDownstreamDashboards()::add);
                            }
                        }

                        return ret;
                    })
                    .toList()
            ;
        } else {
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch datasource fields", this.getClass());
        }

        return result;
    }

    public List<BinField> getBinFields(List<View> filterByViews) {
        return getBinFields(filterByViews, 3);
    }

}
