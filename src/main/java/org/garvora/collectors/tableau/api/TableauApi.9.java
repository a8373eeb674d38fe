package org.garvora.collectors.tableau.api;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import jakarta.ws.rs.client.Client;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.graphql.BinFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.BinField_Filter;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.BinFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.CalculatedFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedField_Filter;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.ColumnFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnFieldUpstreamColumnsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.ColumnResponseProjection;
import org.garvora.collectors.tableau.graphql.ColumnsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CombinedFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedField_Filter;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CombinedFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CombinedFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.DatabaseResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabaseTableResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupField_Filter;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.TableResponseProjection;
import org.garvora.collectors.tableau.model.BinField;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.CombinedField;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.GroupField;

@Slf4j
public final class TableauApi extends AbstractApi {
    /**
     * Used as the chunk size for child queries, so one idWithin filter carries at most 500 IDs.
     */
    private static final int FIELD_TREE_MIN_CHUNK_SIZE = 500; // Maximum number of IDs per child query chunk
    /**
     * Starting depth for the fallback, which can step down to 1.
     */
    private static final int FIELD_TREE_MIN_PROJECTION_DEPTH = 3; // Initial projection depth for child queries
    /**
     * Alias for the single-parent selection in follow-up page requests, shared by all four
     * composite types.
     */
    private static final String ALIAS_PARENT = "parent";
    /**
     * Alias for the nested connection in follow-up page requests, shared by all four composite
     * types.
     */
    private static final String ALIAS_CHILD = "child";

    @VisibleForTesting
    @Getter(AccessLevel.PACKAGE)
    private final Client client;

    @Getter
    @VisibleForTesting
    private AuthRequest authRequest;

    @Getter
    @VisibleForTesting
    private AuthResponse authResponse;

    @Getter
    private final String baseUrl;
    @Getter(AccessLevel.PACKAGE)
    private final String apiBaseUrl;
    @Getter(AccessLevel.PACKAGE)
    private final String graphQlUrl;
    /**
     * Used as the first argument for the batch connection, every nested fields connection and the
     * upstream columns connection.
     */
    private final int pageSize;

    /**
     * Tracks whether the last GraphQL response was a client error (e.g., HTTP 400).
     * Used by fetchChildrenForTypeChunkWithDepthFallback to determine if retry with reduced depth is viable.
     */
    private boolean lastResponseHadClientError = false;

    /**
     * Batch-fetches nested children for all field IDs of a single composite type,
     * in chunks of at most FIELD_TREE_MIN_CHUNK_SIZE IDs.
     *
     * Uses adaptive depth: if a chunk query fails with an HTTP 400 client error (400),
     * retries with progressively reduced projection depth (FIELD_TREE_MIN_PROJECTION_DEPTH
     * down to 1).
     *
     * Unknown composite types are logged and skipped.
     */
    private void fetchChildrenForType(Class<?> type, List<String> uniqueIds,
                                      Map<String, List<Field>> result, int currentTreeDepth) {
        // Must list the same four types that fetchChildrenForTypeChunk dispatches on. A type added
        // only there would be skipped here.
        if (type != CalculatedField.class
                && type != BinField.class
                && type != GroupField.class
                && type != CombinedField.class) {
            log.debug("Unknown composite field type {} at resolution depth, skipping",
                    type.getSimpleName());
            return;
        }

        List<List<String>> chunks = chunkCollection(uniqueIds, FIELD_TREE_MIN_CHUNK_SIZE);
        log.debug("Resolving {} {} child queries at tree depth {} in {} chunk(s) of up to {}",
                uniqueIds.size(), type.getSimpleName(), currentTreeDepth, chunks.size(),
                FIELD_TREE_MIN_CHUNK_SIZE);

        // The sequential stream runs chunks one at a time, which the shared client-error flag
        // relies on. Switching to a parallel stream would let chunks overwrite each other's flag.
        var unresolvedIds = chunks.stream()
                .flatMap(chunk -> fetchChildrenForTypeChunkWithDepthFallback(
                        type, chunk, FIELD_TREE_MIN_PROJECTION_DEPTH, result).stream())
                .toList();

        if (!unresolvedIds.isEmpty()) {
            // At most ten IDs are listed in the warning, so its size stays bounded however many
            // IDs failed.
            int sampleSize = Math.min(unresolvedIds.size(), 10);
            // Failure is reported as a warning and not thrown. Parents that could not be resolved
            // keep their child stubs, and resolved chunks stay in result.
            eventReporter.reportWarning(
                    ("""
                            Could not resolve nested fields for %d %s composite field(s) \
                            at tree depth %d - queries failed, child stubs will remain unresolved. \
                            Sample IDs (first 10): %s""").formatted(
                            unresolvedIds.size(), type.getSimpleName(),
                            currentTreeDepth,
                            unresolvedIds.subList(0, sampleSize)),
                    getClass());
        }
    }

    /**
     * Wraps fetchChildrenForTypeChunk with adaptive depth fallback.
     * If the chunk returns no results and the response was a client error (HTTP 400),
     * retries with progressively reduced projection depth.
     *
     * @return IDs that failed despite all depth retries
     */
    private List<String> fetchChildrenForTypeChunkWithDepthFallback(Class<?> type,
                                                                    List<String> chunkIds,
                                                                    int projectionDepth,
                                                                    Map<String, List<Field>> result) {
        // If called with a depth below 1, no query is sent and the whole chunk counts as
        // unresolved.
        if (projectionDepth < 1) {
            return chunkIds;
        }

        var chunkResult = new HashMap<String, List<Field>>();
        // Reset before every attempt so a flag left over from an earlier chunk or depth cannot
        // trigger a retry here; the flag is one instance field, so chunk queries must stay
        // sequential.
        lastResponseHadClientError = false;
        fetchChildrenForTypeChunk(type, chunkIds, projectionDepth, chunkResult);

        // A retry happens only when the whole chunk came back empty and the response was a client
        // error. Partial success, or an empty result without a 400, is accepted as is. Depth 1 is
        // the last attempt, so the default of 3 allows at most three queries per chunk: 3, 2, 1.
        if (chunkResult.isEmpty() && lastResponseHadClientError && projectionDepth > 1) {
            log.debug("Received HTTP 400 client error for {} child query chunk (size {}) "
                            + "at depth {}, retrying with depth {}",
                    type.getSimpleName(), chunkIds.size(), projectionDepth, projectionDepth - 1);
            // Results from the failed attempt are dropped with chunkResult. Nothing reaches the
            // shared result until an attempt is accepted.
            return fetchChildrenForTypeChunkWithDepthFallback(type, chunkIds, projectionDepth - 1, result);
        }

        // IDs missing from chunkResult are reported as unresolved even when the response was not
        // an error, for example a parent whose connection or nodes were null.
        result.putAll(chunkResult);
        // Returns IDs that failed with this depth (after all retries).
        // On partial success (some IDs resolved, some not), failed ones
        // are reported but successfully resolved IDs are still stored.
        return chunkIds.stream()
                .filter(id -> !chunkResult.containsKey(id))
                .toList();
    }

    /**
     * Test-only accessor for the {@code lastResponseHadClientError} flag.
     */
    @VisibleForTesting
    boolean wasLastResponseAClientError() {
        return lastResponseHadClientError;
    }

    /**
     * Fetches one batch of composite-field children using type-specific batch query requests.
     * Parses results into the shared accumulator.
     *
     * @param type            which composite type to query children for
     * @param chunkIds        pre-chunked IDs (max {@link #FIELD_TREE_MIN_CHUNK_SIZE})
     * @param projectionDepth depth parameter for field projections (1 = direct children only,
     *                        3 = default, higher = deeper nesting)
     * @param result          shared accumulator mapping parent ID to children, populated in place
     */
    @VisibleForTesting
    void fetchChildrenForTypeChunk(Class<?> type, List<String> chunkIds,
                                   int projectionDepth,
                                   Map<String, List<Field>> result) {
        // The node projection depth is the only thing that changes between fallback attempts. The
        // page info is requested so resolveFieldsConnectionChildren can tell whether more nested
        // pages remain.
        FieldsConnectionResponseProjection fieldsProjection = new FieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection()
                        .hasNextPage()
                        .endCursor())
                .nodes(buildCompleteFieldResponseProjection(projectionDepth));

        // Only the four composite types are dispatched. Any other type does nothing here, and
        // fetchChildrenForType filters those types out before this point.
        if (type == CalculatedField.class) {
            fetchCalculatedFieldChildren(chunkIds, fieldsProjection, result);
        } else if (type == BinField.class) {
            fetchBinFieldChildren(chunkIds, fieldsProjection, result);
        } else if (type == GroupField.class) {
            fetchGroupFieldChildren(chunkIds, fieldsProjection, result);
        } else if (type == CombinedField.class) {
            fetchCombinedFieldChildren(chunkIds, fieldsProjection, result);
        }
    }

    /**
     * Partitions a collection into sub-lists of at most {@code chunkSize} elements.
     * Each chunk is an immutable copy; the input is copied up front only when it is not already a List.
     */
    @VisibleForTesting
    static <T> List<List<T>> chunkCollection(Collection<T> items, int chunkSize) {
        // An existing List is only sliced, not copied up front. Each slice is copied with
        // List.copyOf, so later changes to the input do not affect returned chunks.
        List<T> list = (items instanceof List<T> l) ? l : new ArrayList<>(items);
        // The chunk count is the ceiling of size / chunkSize. For example, 1201 IDs with chunkSize
        // 500 give 3 chunks of 500, 500 and 201. An empty input gives no chunks, and chunkSize
        // must be positive or the division throws ArithmeticException.
        return IntStream.range(0, (list.size() + chunkSize - 1) / chunkSize)
                .mapToObj(i -> List.copyOf(list.subList(
                        i * chunkSize, Math.min((i + 1) * chunkSize, list.size()))))
                .toList();
    }

    /**
     * Resolves paginated results from a FieldsConnection into field children for batch-fetched parents.
     * Iterates parent results, extracts each parent's FieldsConnection via the provided connection extractor,
     * maps nodes to {@link Field} models via {@link Field#from}, follows {@code hasNextPage} cursors
     * via a provided child request factory, and populates the result map.
     */
    private <T> void resolveFieldsConnectionChildren(List<T> fetchedParents,
                                                     Function<T, String> idExtractor,
                                                     Function<T, FieldsConnection> connectionExtractor,
                                                     Function<T, GraphQLOperationRequest> childRequestFactory,
                                                     BiFunction<T, FieldsConnectionResponseProjection,
                                                             Function<String, GraphQLResponseProjection>> childProjectionFactory,
                                                     FieldsConnectionResponseProjection fieldsProjection,
                                                     Map<String, List<Field>> result) {
        fetchedParents.forEach(parent -> {
            FieldsConnection fc = connectionExtractor.apply(parent);
            // A parent whose connection or node list is null gets no entry in the result, so the
            // caller treats it as unresolved rather than as having no children.
            if (fc != null && fc.getNodes() != null) {
                // Nodes that Field.from maps to null are dropped, so the list can be shorter than
                // the page that was returned.
                List<Field> children = fc.getNodes().stream()
                        .map(Field::from)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toCollection(ArrayList::new));

                // Only the nested first page comes with the batch query. Further pages are fetched
                // one parent at a time, starting from that page's end cursor.
                if (fc.getPageInfo() != null && fc.getPageInfo().getHasNextPage()) {
                    executePaginatedChildQuery(
                            childRequestFactory.apply(parent),
                            childProjectionFactory.apply(parent, fieldsProjection),
                            FieldsConnection.class,
                            fc.getPageInfo().getEndCursor()).stream()
                            .map(Field::from)
                            .filter(Objects::nonNull)
                            .forEach(children::add);
                }

                // Keyed by parent ID, which relies on the batch projection requesting id. A
                // repeated parent ID overwrites the earlier entry.
                result.put(idExtractor.apply(parent), children);
            }
        });
    }

    /**
     * Fetches nested fields for one chunk of calculated-field IDs and adds them to result, keyed
     * by parent ID. Bin, group and combined fields follow the same pattern with their own
     * generated types.
     */
    private void fetchCalculatedFieldChildren(List<String> parentIds,
                                              FieldsConnectionResponseProjection fieldsProjection,
                                              Map<String, List<Field>> result) {
        // The batch is limited to the chunk's IDs through idWithin. Paging over parents is done by
        // executePaginatedQuery with pageSize per page.
        CalculatedFieldsConnectionQueryRequest request = CalculatedFieldsConnectionQueryRequest.builder()
                .setFirst(pageSize)
                .setFilter(CalculatedField_Filter.builder().setIdWithin(parentIds).build())
                .build();

        // Each parent returns only __typename, id and the first pageSize nested fields. The
        // remaining nested pages are fetched by the child request built below.
        CalculatedFieldsConnectionResponseProjection projection = new CalculatedFieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .nodes(new CalculatedFieldResponseProjection()
                        .typename().id()
                        .fieldsConnection(new CalculatedFieldFieldsConnectionParametrizedInput().first(pageSize),
                                fieldsProjection));

        List<org.garvora.collectors.tableau.graphql.CalculatedField> fetched = executePaginatedQuery(
                request, projection, CalculatedFieldsConnectionQueryResponse.class);

        resolveFieldsConnectionChildren(fetched,
                org.garvora.collectors.tableau.graphql.CalculatedField::getId,
                org.garvora.collectors.tableau.graphql.CalculatedField::getFieldsConnection,
                cf -> CalculatedFieldsQueryRequest.builder().alias(ALIAS_PARENT)
                        .setFilter(CalculatedField_Filter.builder()
                                .setId(cf.getId()).build())
                        .build(),
                (cf, fp) -> cursor -> new CalculatedFieldResponseProjection()
                        .typename()
                        .fieldsConnection(ALIAS_CHILD,
                                new CalculatedFieldFieldsConnectionParametrizedInput()
                                        .after(cursor)
                                        .first(pageSize),
                                fp),
                fieldsProjection, result);
    }

    /**
     * Same pattern as fetchCalculatedFieldChildren, using the bin-field query, filter and
     * projection types.
     */
    private void fetchBinFieldChildren(List<String> parentIds,
                                       FieldsConnectionResponseProjection fieldsProjection,
                                       Map<String, List<Field>> result) {
        BinFieldsConnectionQueryRequest request = BinFieldsConnectionQueryRequest.builder()
                .setFirst(pageSize)
                .setFilter(BinField_Filter.builder().setIdWithin(parentIds).build())
                .build();

        BinFieldsConnectionResponseProjection projection = new BinFieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .nodes(new BinFieldResponseProjection()
                        .typename().id()
                        .fieldsConnection(new BinFieldFieldsConnectionParametrizedInput().first(pageSize),
                                fieldsProjection));

        List<org.garvora.collectors.tableau.graphql.BinField> fetched = executePaginatedQuery(
                request, projection, BinFieldsConnectionQueryResponse.class);

        resolveFieldsConnectionChildren(fetched,
                org.garvora.collectors.tableau.graphql.BinField::getId,
                org.garvora.collectors.tableau.graphql.BinField::getFieldsConnection,
                bf -> BinFieldsQueryRequest.builder().alias(ALIAS_PARENT)
                        .setFilter(BinField_Filter.builder()
                                .setId(bf.getId()).build())
                        .build(),
                (bf, fp) -> cursor -> new BinFieldResponseProjection()
                        .typename()
                        .fieldsConnection(ALIAS_CHILD,
                                new BinFieldFieldsConnectionParametrizedInput()
                                        .after(cursor)
                                        .first(pageSize),
                                fp),
                fieldsProjection, result);
    }

    /**
     * Same pattern as fetchCalculatedFieldChildren, using the group-field query, filter and
     * projection types.
     */
    private void fetchGroupFieldChildren(List<String> parentIds,
                                         FieldsConnectionResponseProjection fieldsProjection,
                                         Map<String, List<Field>> result) {
        GroupFieldsConnectionQueryRequest request = GroupFieldsConnectionQueryRequest.builder()
                .setFirst(pageSize)
                .setFilter(GroupField_Filter.builder().setIdWithin(parentIds).build())
                .build();

        GroupFieldsConnectionResponseProjection projection = new GroupFieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .nodes(new GroupFieldResponseProjection()
                        .typename().id()
                        .fieldsConnection(new GroupFieldFieldsConnectionParametrizedInput().first(pageSize),
                                fieldsProjection));

        List<org.garvora.collectors.tableau.graphql.GroupField> fetched = executePaginatedQuery(
                request, projection, GroupFieldsConnectionQueryResponse.class);

        resolveFieldsConnectionChildren(fetched,
                org.garvora.collectors.tableau.graphql.GroupField::getId,
                org.garvora.collectors.tableau.graphql.GroupField::getFieldsConnection,
                gf -> GroupFieldsQueryRequest.builder().alias(ALIAS_PARENT)
                        .setFilter(GroupField_Filter.builder()
                                .setId(gf.getId()).build())
                        .build(),
                (gf, fp) -> cursor -> new GroupFieldResponseProjection()
                        .typename()
                        .fieldsConnection(ALIAS_CHILD,
                                new GroupFieldFieldsConnectionParametrizedInput()
                                        .after(cursor)
                                        .first(pageSize),
                                fp),
                fieldsProjection, result);
    }

    /**
     * Same pattern as fetchCalculatedFieldChildren, using the combined-field query, filter and
     * projection types.
     */
    private void fetchCombinedFieldChildren(List<String> parentIds,
                                            FieldsConnectionResponseProjection fieldsProjection,
                                            Map<String, List<Field>> result) {
        CombinedFieldsConnectionQueryRequest request = CombinedFieldsConnectionQueryRequest.builder()
                .setFirst(pageSize)
                .setFilter(CombinedField_Filter.builder().setIdWithin(parentIds).build())
                .build();

        CombinedFieldsConnectionResponseProjection projection = new CombinedFieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .nodes(new CombinedFieldResponseProjection()
                        .typename().id()
                        .fieldsConnection(new CombinedFieldFieldsConnectionParametrizedInput().first(pageSize),
                                fieldsProjection));

        List<org.garvora.collectors.tableau.graphql.CombinedField> fetched = executePaginatedQuery(
                request, projection, CombinedFieldsConnectionQueryResponse.class);

        resolveFieldsConnectionChildren(fetched,
                org.garvora.collectors.tableau.graphql.CombinedField::getId,
                org.garvora.collectors.tableau.graphql.CombinedField::getFieldsConnection,
                cf -> CombinedFieldsQueryRequest.builder().alias(ALIAS_PARENT)
                        .setFilter(CombinedField_Filter.builder()
                                .setId(cf.getId()).build())
                        .build(),
                (cf, fp) -> cursor -> new CombinedFieldResponseProjection()
                        .typename()
                        .fieldsConnection(ALIAS_CHILD,
                                new CombinedFieldFieldsConnectionParametrizedInput()
                                        .after(cursor)
                                        .first(pageSize),
                                fp),
                fieldsProjection, result);
    }

    /**
     * Depth 0 ends the recursion with only __typename and id. Every level above nests one more
     * fieldsConnection under each of the four composite fragments, so each step down in depth
     * shrinks the request considerably. For example, depth 3 yields three nested levels, with only
     * type and ID at the innermost level.
     */
    private FieldResponseProjection buildCompleteFieldResponseProjection(int recursionDepth) {
        if (recursionDepth <= 0) {
            return new FieldResponseProjection()
                    .typename()
                    .id();
        }

        // Built once per level and shared by the calculated, bin, group and combined fragments, so
        // all four recurse to the same depth.
        var recursiveFieldsProjection = new FieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection()
                        .hasNextPage()
                        .endCursor())
                .nodes(buildCompleteFieldResponseProjection(recursionDepth - 1));

        // The same database projection is used for both a column's table and its upstream tables.
        var databaseResponseProjection = new DatabaseResponseProjection()
                .typename()
                .luid()
                .id()
                .name();

        // Column fields do not recurse. Their upstream columns, tables and databases are fetched
        // to a fixed shape at every depth, and only the first pageSize upstream columns are
        // requested.
        var columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection()
                        .hasNextPage()
                        .endCursor())
                .nodes(
                        new ColumnResponseProjection()
                                .typename()
                                .id()
                                .name()
                                .table(new TableResponseProjection()
                                        .typename()
                                        .id()
                                        .name()
                                        .upstreamDatabases(databaseResponseProjection))
                                .upstreamTables(
                                        new DatabaseTableResponseProjection()
                                                .typename()
                                                .id()
                                                .name()
                                                .upstreamDatabases(databaseResponseProjection)
                                )
                );

        return new FieldResponseProjection()
                .typename()
                .id()
                .name()
                .description()
                .isHidden()
                .onCalculatedField(new CalculatedFieldResponseProjection()
                        .role()
                        .dataType()
                        .dataCategory()
                        .formula()
                        .fieldsConnection(new CalculatedFieldFieldsConnectionParametrizedInput().first(pageSize), recursiveFieldsProjection))
                .onColumnField(new ColumnFieldResponseProjection()
                        .role()
                        .dataType()
                        .dataCategory()
                        .upstreamColumnsConnection(new ColumnFieldUpstreamColumnsConnectionParametrizedInput().first(pageSize), columnsConnectionResponseProjection))
                .onBinField(new BinFieldResponseProjection()
                        .role()
                        .dataType()
                        .dataCategory()
                        .binSize()
                        .fieldsConnection(new BinFieldFieldsConnectionParametrizedInput().first(pageSize), recursiveFieldsProjection))
                .onGroupField(new GroupFieldResponseProjection()
                        .role()
                        .dataType()
                        .dataCategory()
                        .fieldsConnection(new GroupFieldFieldsConnectionParametrizedInput().first(pageSize), recursiveFieldsProjection))
                .onCombinedField(new CombinedFieldResponseProjection()
                        .fieldsConnection(new CombinedFieldFieldsConnectionParametrizedInput().first(pageSize), recursiveFieldsProjection))
                .onDatasourceField(new DatasourceFieldResponseProjection()
                        .typename()
                        .id()
                        .description()
                        .name());
    }

}
