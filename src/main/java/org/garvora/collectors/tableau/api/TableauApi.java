/*
 * Connects to a Tableau server and collects its content for a metadata collector. A sign-in stores
 * a session token, which the REST and GraphQL requests below send in the X-Tableau-Auth header,
 * and the same sign-in probes the metadata endpoint. REST listings such as projects, sites,
 * workbooks, views, metrics and revisions go through getPaginatedObjects and getPage, which page
 * by number with 999 objects per page. Metadata such as fields, tables, databases and datasources
 * goes through executePaginatedQuery for top-level cursors and executePaginatedChildQuery to
 * finish each nested connection of one parent. Composite fields are first read with a nested
 * projection of bounded depth, retried shallower when the shared 400 flag set by observeResponse
 * shows the query was rejected, and resolveDeepNestedFields then refetches deeper children in
 * batches of ids.
 */
package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequest;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.net.ssl.SSLHandshakeException;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.collectors.tableau.graphql.BinFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.BinField_Filter;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.BinFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.CalculatedFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.CalculatedFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedField_Filter;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.CalculatedFieldsQueryRequest;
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
import org.garvora.collectors.tableau.graphql.Dashboard_Filter;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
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
import org.garvora.collectors.tableau.graphql.DatabasesConnection;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatabasesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatabasesQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourceFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceField_Filter;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourceFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.Datasource_Filter;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DatasourcesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.DatasourcesQueryRequest;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.EmbeddedDatasourcesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupField_Filter;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.MetricResponseProjection;
import org.garvora.collectors.tableau.graphql.Metric_Filter;
import org.garvora.collectors.tableau.graphql.MetricsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.MetricsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.MetricsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfo;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.PublishedDatasourceResponseProjection;
import org.garvora.collectors.tableau.graphql.PublishedDatasource_Filter;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.PublishedDatasourcesConnectionResponseProjection;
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
import org.garvora.collectors.tableau.graphql.TableauSiteResponseProjection;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.TableauSitesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.TableauUserResponseProjection;
import org.garvora.collectors.tableau.graphql.TablesConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.TablesConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.TablesConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.TablesQueryRequest;
import org.garvora.collectors.tableau.graphql.ViewResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbookResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbooksConnection;
import org.garvora.collectors.tableau.graphql.WorkbooksConnectionResponseProjection;
import org.garvora.collectors.tableau.model.BinField;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.Column;
import org.garvora.collectors.tableau.model.ColumnField;
import org.garvora.collectors.tableau.model.CombinedField;
import org.garvora.collectors.tableau.model.CompositeField;
import org.garvora.collectors.tableau.model.CustomSQLTable;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.DatabaseServer;
import org.garvora.collectors.tableau.model.DatasourceField;
import org.garvora.collectors.tableau.model.DatasourceFieldRelationship;
import org.garvora.collectors.tableau.model.EmbeddedDatasource;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.GroupField;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.LegacyIdentifiableObject;
import org.garvora.collectors.tableau.model.Metric;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.PublishedDatasource;
import org.garvora.collectors.tableau.model.Revision;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.SheetDashboardAssociation;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.Table;
import org.garvora.collectors.tableau.model.View;
import org.garvora.collectors.tableau.model.Workbook;
import org.garvora.collectors.tableau.util.TableauCollectorUtil;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.JsonUtil;

/**
 * The Tableau API. Invoker object for making calls to the Tableau REST API.
 *
 * <p>
 * Reads Tableau content through two APIs: REST endpoints paged by page number with an
 * X-Tableau-Auth header, and GraphQL metadata queries paged by cursor. Metadata queries run only
 * once checkMetadataApiAvailability has recorded a result.
 *
 * <p>
 * Reads Tableau field metadata through the GraphQL metadata API. Every connection, top-level or
 * nested, is fetched in pages of pageSize. Nested connections that overflow their first page are
 * finished with separate per-field child queries.
 *
 * <p>
 * Collects Tableau metadata through paged GraphQL queries. The client-error flag is instance state
 * that every query reads and resets, so calls on one instance are expected to run one at a time.
 *
 * <p>
 * Reads Tableau content through two channels: GraphQL queries against the Metadata API, and REST
 * listings through getPaginatedObjects. Metadata-only methods return an empty list and report a
 * warning when that API is unavailable, rather than failing.
 *
 * <p>
 * API wrapper for tableau data.
 * 
 * Provides methods for retrieving Tableau Views, optionally including preview
 * images.
 * 
 */
@Slf4j
public final class TableauApi extends AbstractApi {
    /**
     * Header name that carries the session token; each REST and GraphQL request in this class
     * sends the token under this same name.
     */
    static final String TABLEAU_AUTH_HEADER_KEY = "X-Tableau-Auth";
    
    /**
     * Bound shared by authWithRetry and retryWithReauth through getMaxReauthenticationAttempts. In
     * authWithRetry the count rises before each wait, so three failed sign-ins wait 1 s, 2 s and 3
     * s, six seconds in total, before giving up. retryWithReauth waits first, so from a fresh
     * context its waits are 0 s, 1 s and 2 s.
     */
    private static final int MAX_REAUTHENTICATION_ATTEMPTS = 3;
    /**
     * Names of the REST paging parameters; getPage writes the same names directly when it adds the
     * page size and the 1-based page number to each listing URL.
     */
    private static final String TABLEAU_PAGE_SIZE_QUERY_PARAM = "pageSize";
    private static final String TABLEAU_PAGE_NUMBER_QUERY_PARAM = "pageNumber";
    /**
     * Parameter and value that the three-argument getPaginatedObjects sends on each listing it
     * makes, asking the REST API for all fields of each object rather than its default set.
     */
    private static final String TABLEAU_FIELDS_QUERY_PARAM = "fields";
    private static final String TABLEAU_FIELDS_ALL_VALUE = "_all_";
    /**
     * Largest REST page size used here; getPage asks for 999 objects per page, so a listing of N
     * objects needs N / 999 requests rounded up, e.g. 2,000 objects take three requests.
     */
    private static final int TABLEAU_MAX_PAGE_SIZE_VALUE = 999;
  /**
   * Mapper used by executePaginatedChildQuery to convert the aliased child node into a connection
   * class. Unknown properties are ignored, so response properties that the generated class does
   * not declare do not make treeToValue throw.
   */
  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Alias names that executePaginatedChildQuery reads from the response as data.parent[0].child;
     * any parent request or child projection given to it has to use these exact names, which the
     * query builders below spell as literals or through ALIAS_PARENT and ALIAS_CHILD.
     */
    private static final String PAGINATED_CHILD_PARENT_ALIAS = "parent";
    private static final String PAGINATED_CHILD_CHILD_ALIAS = "child";
    /**
     * Characters that push project-name filtering to client-side matching in getWorkbooks and
     * getViews. If any selected project name contains one, no REST filter string is built; all
     * objects are listed and kept by project id instead. Example: 'Sales & Ops' contains '&' and
     * triggers the fallback, while 'Sales Ops' does not, since the space is not in the set.
     */
    private static final Set<Character> URL_RESERVED_CHARACTERS = Set.of('!', '*', '\'', '(', ')', ';', ':', '@', '&', '=', '+', '$', ',', '/', '?', '#', '[', ']');

    // Maximum number of IDs per API batch query
    @VisibleForTesting
    static final int API_MAX_WITHIN_ID_CHUNK_SIZE = 5000;
    /**
     * Depth equal to the value 3 with which the public calculated, bin, group and combined field
     * fetchers start before any fallback to shallower projections.
     */
    @VisibleForTesting
    static final int DEFAULT_FIELD_RECURSION_DEPTH = 3;
    /**
     * Deepest field nesting level handled; resolveDeepNestedFields and
     * collectCompositeFieldsWithChildrenAtDepth stop at the same value, 10.
     */
    @VisibleForTesting
    static final int MAX_FIELD_RECURSION_DEPTH = 10;
    /**
     * Same value as FIELD_TREE_MIN_CHUNK_SIZE, the number of parent ids that fetchChildrenForType
     * puts in one batch child-field query.
     */
    @VisibleForTesting
    static final int CHILD_FIELDS_QUERY_CHUNK_SIZE = 500;

    /**
     * Value sent as the 'first' argument of most GraphQL connections here, top-level and nested,
     * and of each follow-up page in child queries. REST listings do not use it and ask for 999,
     * and getSheetIds and getDashboardIds use 500.
     */
    private final int pageSize;

    /**
     * Tri-state result of the metadata probe: null until probed or after a probe that threw, true
     * when the sites query returned at least one site, false when it returned none or sign-in
     * failed. auth clears it before each sign-in so a new token is probed again, and most public
     * metadata fetchers branch on it before querying.
     */
    private Boolean metadataApiAvailable;
    /**
     * Whether the most recent response seen by the three-argument observeResponse had status 400.
     * The fetchers that retry at a smaller depth clear it just before their query and read it only
     * when their result is empty, so a 400 on their own query is what triggers the fallback.
     */
    private boolean lastResponseHadClientError;
    
    /**
     * Lowest REST API version that isSupportedAPIVersion accepts, 3.10. Major and minor are
     * compared as integers, so 3.9 is rejected, 3.21 is accepted and any major above 3 passes.
     */
    public static final int TABLEAU_MIN_API_VERSION_MAJOR = 3;
    public static final int TABLEAU_MIN_API_VERSION_MINOR = 10;

    /**
     * Client used directly for sign-in and for building REST page URLs; the same instance is also
     * passed to the superclass constructor.
     */
    @VisibleForTesting
    @Getter(AccessLevel.PACKAGE)
    private final Client client; // to be able to mock response in tests

    /**
     * Credentials of the last sign-in attempt, kept so retryWithReauth can sign in again without
     * the caller. It is stored once the sign-in request got a response, even a failed one, but not
     * when the request threw a ProcessingException.
     */
    @Getter
    @VisibleForTesting
    private AuthRequest authRequest;

    /**
     * Result of the latest sign-in; null before the first one, during each attempt because auth
     * clears it first, and after a failed attempt. getCurrentAuthToken reads the token from here,
     * so requests pick up the newest token.
     */
    @Getter
    @VisibleForTesting
    private AuthResponse authResponse;

    /**
     * The base URL for Tableau API endpoints, always ending with a slash. This URL may
     * include a {@code /api/3.x/} path segment, which {@link #baseUrl} does not.
     */
    @Getter(AccessLevel.PACKAGE)
    private final String apiBaseUrl;

    /**
     * apiBaseUrl with any /api/3.x/ segment removed, kept with its trailing slash so paths such as
     * api/metadata/graphql can be appended directly.
     */
    @Getter
    private final String baseUrl;
    /**
     * GraphQL endpoint that executePaginatedQuery and executePaginatedChildQuery post to: the
     * stripped base URL followed by api/metadata/graphql, so a base of .../api/3.19/ gives
     * .../api/metadata/graphql.
     */
    @Getter(AccessLevel.PACKAGE)
    private final String graphQlUrl;
    /**
     * When true, logGraphqlQuery writes each outgoing GraphQL query at debug level; otherwise it
     * returns at once.
     */
    private final boolean logGraphqlQueries;
  // When true, hidden fields are skipped during collection.
  private final boolean excludeHiddenFields;

    /**
     * Obtains the client through getClientForContext, so a test client provider found on the
     * classpath replaces the default client, and passes the other settings on unchanged.
     */
    private TableauApi(int maxRetries,
                      long retryDelaySeconds,
                      String url,
                      final EventReporter eventReporter,
                      int pageSize,
                      boolean logGraphqlQueries,
                      boolean excludeHiddenFields) {
        this(getClientForContext(), maxRetries, retryDelaySeconds, url, eventReporter, pageSize, logGraphqlQueries, excludeHiddenFields);
    }

    /**
     * Registers the client, health-check error handler, retry limits and reporter with the
     * superclass, then derives the URLs in order: the slash-normalised apiBaseUrl, the base URL
     * computed from it, and the GraphQL URL computed from that, so each step reads the one before
     * it.
     */
    private TableauApi(Client client, int maxRetries, long retryDelaySeconds, String url, final EventReporter eventReporter, int pageSize, boolean logGraphqlQueries, boolean excludeHiddenFields) {
        super(client //
            , DEFAULT_HEALTH_CHECK_ERROR_HANDLER
            , maxRetries
            , retryDelaySeconds
            , eventReporter);
        this.apiBaseUrl = getCorrectedBaseUrl(url);

        // The regex matches '/api/3.' followed by digits and a slash and replaces it with a single
        // slash, e.g. .../api/3.19/ becomes .../. Only major version 3 is stripped; a URL without
        // such a segment is kept as it is.
        this.baseUrl = apiBaseUrl.replaceAll("/api/3\\.\\d+/", "/");
        this.graphQlUrl = baseUrl + "api/metadata/graphql";
        this.pageSize = pageSize;
        this.client = client;
        this.logGraphqlQueries = logGraphqlQueries;
        this.excludeHiddenFields = excludeHiddenFields;
    }
    /**
     * Returns a client for the TableauApi instance.
     * <p>
     * If (and only if) a test client provider supplies a client then it is used in
     * the API instance.
     * 
     * @return A client for the TableauApi instance.
     */
    public static Client getClientForContext() {
        // Assigned on every path except the reflection invocation failures, which throw instead.
        Client result;
        // check whether there is a test container client available to use
        try {
            // The provider is looked up by name through reflection, so the production build needs
            // no dependency on it; getClient is static and is invoked with a null receiver.
            final Class clientProviderClass = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider");
            final var opt = clientProviderClass.getMethod("getClient").invoke(null);
            // The provider's client is used only when it returns a non-empty Optional holding a
            // Client; an empty Optional, a return value that is not an Optional, or an Optional of
            // another type falls back to the default client.
            result = opt instanceof Optional<?> optional && optional.isPresent() && optional.get() instanceof Client c ? c : makeDefaultClientForGraphql();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // A missing provider class or method is the normal case outside tests, so it is logged
            // at debug level only and the default client is built.
            log.debug("TestClientProvider not available, using default client", e);
            result = makeDefaultClientForGraphql();
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access or invocation failures mean the provider exists but failed, so they are
            // rethrown and construction stops rather than quietly running against the default
            // client.
            throw new IllegalStateException("TestClientProvider.getClient() failed", e);
        }
        return result;
    }

    /**
     * Reports through a Logback event reporter and does not exclude hidden fields; the URL is the
     * versioned REST base from which the GraphQL URL is derived.
     */
    public TableauApi(int maxRetries, long retryDelaySeconds, String apiBaseUrl, int pageSize, boolean logGraphqlQueries) {
        this(maxRetries, retryDelaySeconds, apiBaseUrl, LogbackEventReporter.forSource(TableauApi.class), pageSize, logGraphqlQueries, false);
    }

    /**
     * Takes retries, retry delay, base URL, GraphQL page size, query logging and the hidden-field
     * switch from the config; the reporter supplied here receives the warnings and status updates
     * sent by this class.
     */
    public TableauApi(TableauCollectorConfig config, final EventReporter eventReporter) {
        this(config.getMaxRetries(),
            config.getRetryDelay(),
            config.getApiBaseUrl(),
            eventReporter,
            config.getGraphqlQueryPageSize(),
            config.isLogGraphqlQueries(),
            config.isExcludeHiddenFields());
    }

    /**
     * Package-visible form of the config constructor that reports through Logback.
     */
    TableauApi(TableauCollectorConfig config) {
        this(config, LogbackEventReporter.forSource(TableauApi.class));
    }

    /**
     * Signs in until a token is stored or the attempt limit is reached. With a fresh context, a
     * failure raises the count and then waits count times 1000 ms, so three failures take 1 s, 2 s
     * and 3 s. It returns without throwing, so callers check getAuthResponse afterwards.
     */
    public void authWithRetry(final AuthRequest authRequest) {
        boolean success = false;
        RetryContext retryContext = new RetryContext();
        while (retryContext.getAuthRetries() < getMaxReauthenticationAttempts() && !success) {
            auth(authRequest);
            // A stored response is the only sign of success; auth signals failure by leaving
            // authResponse null, not by throwing.
            if (getAuthResponse() != null) {
                success = true;
            } else {
                // The count rises before the wait, so the first wait after one failure is 1000 ms
                // rather than zero.
                retryContext.incrementAuthRetries();
                timeout(retryContext);
                log.debug("Authentication to Tableau API failed. Retrying...");
            }
        }
    }

    /**
     * Posts the request as JSON to auth/signin under apiBaseUrl. authResponse and
     * metadataApiAvailable are cleared first so a failed attempt leaves no stale token and a later
     * success has to probe the metadata API again.
     */
    private void auth(final AuthRequest authRequest) {
        authResponse = null;
        metadataApiAvailable = null;
        try {
            final Response response = client.target(getApiBaseUrl() + "auth/signin")
                .request()
                .header(HttpHeaders.ACCEPT, MediaType.APPLICATION_JSON)
                .post(Entity.entity(authRequest, MediaType.APPLICATION_JSON_TYPE));

            // Message used if the status check fails; the site is named 'Default' when the
            // credentials carry no site. trim runs on the template before formatting, which
            // removes its trailing newline.
            String warnMessage = "Error invoking tableau server API to authenticate when using contentUrl '%s', HTTP status: %s\n".trim().formatted(authRequest.getCredentials().getSite() != null ? authRequest.getCredentials().getSite().getContentUrl() : "Default", response.getStatus());
            AuthResponse auth = null;
            // The body is read as an AuthResponse only when checkAndReportResponseError returns
            // true; otherwise auth stays null and is stored as null below.
            if (checkAndReportResponseError(response, warnMessage, false)) {
                auth = response.readEntity(AuthResponse.class);
            }
            authResponse = auth;
            this.authRequest = authRequest;
        } catch (ProcessingException ex) {
            // Connection failures, such as certificate errors, are reported and leave authResponse
            // null, so the code below treats them as a failed sign-in.
            handleProcessingException(ex);
        }
        if (getAuthResponse() != null) {
            // An empty content URL stands for the default site in the status message.
            eventReporter.reportStatusUpdateInfo("Tableau API authenticated successfully for site '%s'".formatted(StringUtils.isNotEmpty(authRequest.getCredentials()
                .getSite()
                .getContentUrl()) ? authRequest.getCredentials().getSite().getContentUrl() : "Default"), this.getClass());
            // Logs only the first five hex characters of the token's MD5 digest, enough to tell
            // tokens apart across re-authentications without writing the token to the log.
            log.trace("First 5 characters of md5 hash of auth token: %s".formatted(getMaskedToken()));
            // Because metadataApiAvailable was cleared above, this probe runs again after each
            // successful sign-in, with the new token.
            checkMetadataApiAvailability();
        } else {
            // A failed sign-in marks metadata as unavailable, so the metadata fetchers that check
            // the flag warn and return empty lists instead of posting without a token.
            metadataApiAvailable = false;
        }
    }

    /**
     * Waits for <pre>1000 * authRetries</pre> milliseconds as part of the retry
     * policy. If the wait is interrupted the retry context is marked as suspended.
     *
     * @param retryContext The RetryContext for the current re-auth attempt
     */
    @VisibleForTesting
    public void timeout(RetryContext retryContext) {
        try {
            // The delay is the current retry count times 1000 ms; e.g. a count of 2 sleeps 2000 ms
            // and a count of 0 does not wait at all.
            Long delay = getReauthenticationDelayCalculator().apply(retryContext.getAuthRetries());
            log.debug("Delaying re-authentication for %d milliseconds".formatted(delay));
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; suspended stops the loop in retryWithReauth, and
            // the interrupt flag is restored for the code further up the stack.
            retryContext.setSuspended(true);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Re-authenticates to Tableau and then invokes the passed-in method once.<br>
     * <b>Re-authentication is attempted up to the maximum number of attempts; if it never
     * succeeds a {@link CollectorException} is thrown.</b>
     *
     * @param retryContext a retry context
     * @param apiInvocation the method to retry
     * @return the response from the method, could be <pre>null</pre>
     */
    @Override
    public Response retryWithReauth(RetryContext retryContext, Supplier<Response> apiInvocation) {
        Response response = null;
        eventReporter.reportStatusUpdateInfo("Current authentication token is expired/invalidated. Attempting to re-authenticate to Tableau API.", this.getClass());
        log.trace("First 5 characters of md5 hash of expired token: %s".formatted(getMaskedToken()));
        // Each pass signs in with the stored request. Here the wait comes before the count rises,
        // so from a fresh context the waits are 0 ms, 1 s and 2 s. The first success runs the
        // supplied call once and leaves the loop.
        while (!retryContext.isSuspended() && retryContext.getAuthRetries() < getMaxReauthenticationAttempts()) {
            auth(getAuthRequest());
            if (getAuthResponse() != null) {
                eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "Re-authenticated to Tableau API. The token expired and the collector automatically retrieved a new token", this.getClass());
                log.trace("First 5 characters of md5 hash of token: %s".formatted(getMaskedToken()));
                log.debug("Retrying API at: %s".formatted(Instant.now()));
                // The supplied call runs once after a new token is stored; its response, possibly
                // null, is what this method returns.
                response = apiInvocation.get();
                log.debug("API retry completed at: %s".formatted(Instant.now()));
                break;
            } else {
                timeout(retryContext);
                retryContext.incrementAuthRetries();
            }
        }
        // Checked after the loop because the loop also ends on suspension or on reaching the
        // limit; without a token the failure is reported and thrown, so a failed re-authentication
        // does not reach the caller as a null response.
        if (getAuthResponse() == null) {
            String message = "Re-authentication to Tableau API failed after %d times. The token expired and the collector was unable to retrieve a new token.".formatted(getMaxReauthenticationAttempts());
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, message, this.getClass());
            throw new CollectorException(message);
        }

        return response;
    }

    private String getMaskedToken() {
        // Calls getCurrentAuthToken, so it throws CollectorException when no token is held; the
        // substring keeps 5 of the digest's 32 hex characters.
        return DigestUtils.md5Hex(getCurrentAuthToken()).substring(0, 5);
    }

    // Reports a warning for a failed request, pointing out certificate problems when the handshake failed
    private void handleProcessingException(ProcessingException exception) {
        String message;
        // Only a direct SSLHandshakeException cause gets the certificate hint; a handshake failure
        // wrapped more deeply gets the generic message.
        if (exception.getCause() instanceof SSLHandshakeException) {
            message = "Could not connect to the source due to problems with the trust store or certificate validation. See documentation for steps to properly obtain and add a cert to the java trust store.";
        } else {
            message = "An unexpected error occurred in interacting with the Tableau API.";
        }
        // The exception message is appended so the report shows the underlying failure along with
        // the hint.
        eventReporter.reportWarning(message + ": " + exception.getMessage(), this.getClass());
    }

    /**
     * Corrects the specified base URL to ensure that it ends with a slash
     * character.
     * @param baseUrl The base URL.
     * @return The corrected value which is identical to the passed-in value
     * if the value ends with a slash or has a slash appended if it doesn't
     * end with a slash; or {@code null} if the base URL is {@code null}.
     */
    private String getCorrectedBaseUrl(final String baseUrl) {
        if (baseUrl == null) {
            return null;
        } else {
            // A URL already ending in '/' is returned unchanged, so correcting a value twice gives
            // the same result.
            if (baseUrl.charAt(baseUrl.length() - 1) == '/') {
                return baseUrl;
            } else {
                return baseUrl + "/";
            }
        }
    }

    private int getMaxReauthenticationAttempts() {
        return MAX_REAUTHENTICATION_ATTEMPTS;
    }

    private Function<Integer, Long> getReauthenticationDelayCalculator() {
        // Linear backoff from the retry count n to n * 1000 ms; the long literal makes the product
        // a Long, e.g. n = 3 gives 3000.
        return i -> i * 1000L;
    }



    /**
     * Extracts the 'query' string from the JSON body so the log shows readable GraphQL rather than
     * escaped JSON. If the body does not parse, or has no 'query' member so get returns null and
     * asText throws, the catch logs the raw body instead.
     */
    private void logGraphqlQuery(String httpJsonBody) {
        if (!logGraphqlQueries) return;
        try {
            JsonNode node = new ObjectMapper().readTree(httpJsonBody);
            String query = node.get("query").asText();
            log.debug("Executing GraphQL query:\n{}", query);
        } catch (Exception e) {
            log.debug("Executing GraphQL query (raw): {}", httpJsonBody);
        }
    }

    /**
     * Returns the token from the latest sign-in, or throws CollectorException if the response, its
     * credentials or the token is null. The header suppliers in this class call it inside lambdas
     * rather than capturing the token, so a token renewed by retryWithReauth is read when a
     * supplier is invoked.
     */
    public String getCurrentAuthToken() {
        if (getAuthResponse() != null && getAuthResponse().getCredentials() != null && getAuthResponse().getCredentials()
            .getToken() != null) {
            return getAuthResponse().getCredentials().getToken();
        }

        throw new CollectorException("Tableau API is not authenticated, unable to access API endpoints");


    }

    /**
     * True only when apiBaseUrl uses https, its host ends with .online.tableau.com and at least
     * one character follows the next slash; a versioned base such as .../api/3.19/ satisfies that
     * last part.
     */
    public boolean isTableauOnline() {
        log.debug("Tableau Base API URL = "+ this.getApiBaseUrl());
        return getApiBaseUrl().matches("^https://.+\\.online\\.tableau\\.com/.+");
    }

    public boolean isSupportedAPIVersion() {
        // the behavior of the TableauApi assumes the following constraint is true.
        Pattern pattern = Pattern.compile("api/(\\d+)[.](\\d+)");
        Matcher matcher = pattern.matcher(getApiBaseUrl());
        if (matcher.find()) {
            int apiVersionMajor = Integer.parseInt(matcher.group(1));
            int apiVersionMinor = Integer.parseInt(matcher.group(2));
            // since the minor version number could go higher than 10
            return (apiVersionMajor == TABLEAU_MIN_API_VERSION_MAJOR && apiVersionMinor >= TABLEAU_MIN_API_VERSION_MINOR) || apiVersionMajor > TABLEAU_MIN_API_VERSION_MAJOR;
        } else {
            return false;
        }
    }

    /**
     * @param username          Tableau username
     * @param password          Tableau password
     * @param tableauPAT        Tableau Personal Access Token
     * @param tableauPATSecret  Secret key for Tableau Personal Access Token
     */
    public void auth(String username, String password, String tableauPAT, String tableauPATSecret) {
        // Wraps the credentials in an AuthRequest and signs in once, without retry; the outcome is
        // visible only through getAuthResponse.
        auth(new AuthRequest(username, password, tableauPAT, tableauPATSecret));
    }

    /**
     * @param username          Tableau username
     * @param password          Tableau password
     * @param tableauPAT        Tableau Personal Access Token
     * @param tableauPATSecret  Secret key for Tableau Personal Access Token
     * @param siteContentUrl    Site identifier
     */
    public void auth(String username, String password, String tableauPAT, String tableauPATSecret, String siteContentUrl) {
        // Same as the four-argument form, with the site chosen by its content URL.
        auth(new AuthRequest(username, password, tableauPAT, tableauPATSecret, siteContentUrl));
    }

    /**
     * Authenticates with a JWT.
     *
     * @param jwtToken JWT token
     */
    public void authWithJwt(String jwtToken) {
        // Signs in once with a JWT. getWorkbooks and getPublishedDatasources skip revision info
        // only when the config they receive names JWT auth, not because of how the sign-in was
        // made.
        auth(new AuthRequest(jwtToken));
    }

    /**
     * @param jwtToken       JWT token
     * @param siteContentUrl The content url (site name)
     */
    public void authWithJwt(String jwtToken, String siteContentUrl) {
        // Signs in once with a JWT for the site with the given content URL.
        auth(new AuthRequest(jwtToken, siteContentUrl));
    }

    /**
     * Query the objects of type Project from the Server, filtered by the included and excluded projects
     *
     * @param siteId        siteId to query Objects from
     * @return project list
     */
    public List<Project> getProjects(String siteId, List<String> includedProjects, List<String> excludedProjects, boolean filterDescendants) {
        // Builds the excluded and included sets, each widened with descendant projects, and keeps
        // included minus excluded. An empty include list means all projects, so exclusion alone
        // still works. Example: include A and exclude B, where B is a child of A and
        // filterDescendants is false: A's set holds A and B's subtree, and B's subtree is then
        // removed.
        List<Project> allProjects = getProjects(siteId);
        log.debug("Beginning project filtering with %d total projects in site".formatted(allProjects.size()));

        Set<Project> excludedProjectSet = getProjectsAndDescendants(excludedProjects, allProjects, filterDescendants);
        log.debug("Excluded projects identifiers %s matched %d projects with descendants (filterDescendants=%s)"
            .formatted(excludedProjects, excludedProjectSet.size(), filterDescendants));
        excludedProjectSet.forEach(p -> log.debug("Excluded project: ID=%s, name=%s".formatted(p.getId(), p.getName())));

        Set<Project> includedProjectSet = includedProjects.isEmpty() ? new HashSet<>(allProjects) : getProjectsAndDescendants(includedProjects, allProjects, filterDescendants);
        log.debug("Included projects identifiers %s matched %d projects with descendants (filterDescendants=%s)"
            .formatted(includedProjects, includedProjectSet.size(), filterDescendants));
        includedProjectSet.forEach(p -> log.debug("Included project: ID=%s, name=%s".formatted(p.getId(), p.getName())));

        // The result order follows HashSet iteration, not the order of the server's listing.
        List<Project> filteredProjects = includedProjectSet.stream()
            .filter(p -> !excludedProjectSet.contains(p))
            .toList();

        log.debug("After applying include/exclude filters, %d projects remain in scope".formatted(filteredProjects.size()));
        return filteredProjects;
    }

    private Set<Project> getProjectsAndDescendants(List<String> projectIdsAndNames, List<Project> allProjects, boolean filterDescendants) {
        // Each identifier is matched against both project id and name, so a project is selected by
        // either; a name shared by several projects selects all of them.
        final Set<String> explicitProjectIdsAndNames = new HashSet<>(projectIdsAndNames);

        final List<Project> explicitProjects = allProjects.stream()
            .filter(project -> explicitProjectIdsAndNames.contains(project.getId()) ||
                               explicitProjectIdsAndNames.contains(project.getName()))
            .toList();
        log.debug("Found %d explicitly matched projects from identifiers %s".formatted(explicitProjects.size(), projectIdsAndNames));

        final Set<Project> ret = new HashSet<>(explicitProjects);
        explicitProjects.forEach(p -> {
            // Descendants are found from the full project list regardless of the identifiers, and
            // only then optionally narrowed.
            List<Project> descendantProjects = getDescendantProjects(p, allProjects);
            log.debug("Project ID=%s, name=%s has %d descendant projects".formatted(p.getId(), p.getName(), descendantProjects.size()));

            // With filterDescendants, only descendants that are themselves named in the
            // identifiers are kept, so naming a parent does not pull in its whole subtree.
            // Example: identifiers [P, C1] where P has children C1 and C2 give P and C1.
            if (filterDescendants) {
                descendantProjects = descendantProjects.stream()
                    .filter(dp -> {
                        boolean keep = explicitProjectIdsAndNames.contains(dp.getId()) || explicitProjectIdsAndNames.contains(dp.getName());
                        if (!keep) {
                            log.debug("Filtering out descendant project: ID=%s, name=%s (parent project ID=%s)".formatted(dp.getId(), dp.getName(), p.getId()));
                        }
                        return keep;
                    })
                    .toList();
            }
            ret.addAll(descendantProjects);
        });

        return ret;
    }

    private List<Project> getDescendantProjects(Project p, List<Project> allProjects) {
        // Direct children are the projects whose parentProjectId equals this project's id; each
        // level rescans the whole project list.
        List<Project> children = allProjects.stream()
        .filter(project -> p.getId().equals(project.getParentProjectId()))
        .toList();
        
        log.debug("Project ID=%s, name=%s has %d direct child projects".formatted(p.getId(), p.getName(), children.size()));
        children.forEach(child -> log.debug("Child project: ID=%s, name=%s, parent=%s".formatted(child.getId(), child.getName(), p.getId())));
        
        // Returns the direct children first, followed by each child's descendants in turn, depth
        // first.
        List<Project> descendants = new ArrayList<>(children);
        children.forEach(child -> descendants.addAll(getDescendantProjects(child, allProjects)));
        return descendants;
    }


    /**
     * Query a collection of all of the objects of type Project from the Server
     *
     * @param siteId siteId to query Projects from
     * @return project list
     */
    public List<Project> getProjects(String siteId) {
        // Lists the site's projects with all fields through the REST API; this list is the input
        // to the include and exclude filtering above.
        return getPaginatedObjects("project", siteId, Project.class);
    }

    /**
     * Get Paginated Objects
     *
     * @param <T>         object's type
     * @param objectNoun  The noun describing the object (singular form, lowercase)
     * @param siteId      Associated siteId
     * @param objectClass object's Java class
     * @return a list of objects of the specified type
     */
    private <T> List<T> getPaginatedObjects(String objectNoun, String siteId, Class<T> objectClass) {
        // Default form that requests all fields of each object and applies no filter.
        return getPaginatedObjects(objectNoun, siteId, objectClass, Map.of(TABLEAU_FIELDS_QUERY_PARAM, TABLEAU_FIELDS_ALL_VALUE));
    }

    /**
     * Get Paginated Objects
     *
     * @param <T>             object's type
     * @param objectNoun      The noun describing the object (singular form, lowercase)
     * @param siteId          Associated siteId
     * @param objectClass     object's Java class
     * @param extraQueryParameters any query parameters in addition to the pagination query params and siteId to include when making the request
     * @return a list of objects of the specified type
     */
    private <T> List<T> getPaginatedObjects(String objectNoun, String siteId, Class<T> objectClass, Map<String, String> extraQueryParameters) {
        // Form without a filter; the caller's parameters replace the default all-fields parameter
        // rather than adding to it.
        return getPaginatedObjects(objectNoun, siteId, objectClass, extraQueryParameters, null);
    }

    /**
     * Get Paginated Objects with optional filter
     *
     * @param <T>             object's type
     * @param objectNoun      The noun describing the object (singular form, lowercase)
     * @param siteId          Associated siteId
     * @param objectClass     object's Java class
     * @param extraQueryParameters any query parameters in addition to the pagination query params and siteId to include when making the request
     * @param filter          optional filter expression (e.g. "name:eq:Default")
     * @return a list of objects of the specified type
     */
    private <T> List<T> getPaginatedObjects(String objectNoun, String siteId, Class<T> objectClass, Map<String, String> extraQueryParameters, String filter) {
        // The plural noun is both the URL segment and the JSON wrapper name, e.g. 'project' lists
        // .../projects and reads body.projects.project as the array.
        String plural = objectNoun + "s";
        log.trace("Fetching paginated " + objectNoun + " objects");

        // A null site id lists a top-level collection, which getSites uses; otherwise the path is
        // under sites/{siteId}.
        String path = siteId == null ?
            getApiBaseUrl() + plural :
            getApiBaseUrl() + "sites/" + siteId + "/" + plural;
        
        // The filter goes into the path string, and getPage then adds its own parameters through
        // WebTarget. Project filters arrive already URL-encoded from makeProjectNameFilter.
        if (filter != null) {
            path += "?filter=" + filter;
        }

        int pageNumber = 1;
        JsonNode page = getPage(path, pageNumber, extraQueryParameters);
        List<T> ret = new ArrayList<>();
        // A null first page, such as after a failed request, yields an empty list.
        if (page != null) {
            JsonNode pagination = page.get("pagination");
            // Paging is counted rather than read from returned sizes: each pass adds the server's
            // page size to objectsProcessed and stops once it reaches totalAvailable. Example:
            // 2,500 objects at 999 per page read pages 1, 2 and 3, at counts 999, 1998 and 2997.
            int totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
            int objectsProcessed = 0;
            while (objectsProcessed < totalObjects && page != null) {
                JsonNode jsonNode = page.get(plural);
                JsonNode list = jsonNode.get(objectNoun);
                try {
                    List<T> pageList = JsonUtil.convertArrayBodyToList(list, objectClass);
                    ret.addAll(pageList);
                    // Adds the page size reported by the server, not the number of elements just
                    // parsed, so a final partial page still ends the loop.
                    objectsProcessed += Integer.parseInt(pagination.get("pageSize").asText());
                    if (objectsProcessed < totalObjects) {
                        pageNumber++;
                        // A null next page ends the loop through the while condition, keeping what
                        // was already collected.
                        page = getPage(path, pageNumber, extraQueryParameters);
                        totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
                    }
                } catch (JsonProcessingException e) {
                    eventReporter.reportWarning("Error parsing returned JSON object for paginated object " + objectNoun, this.getClass());
                    break;  // stop paging; the objects parsed so far are still returned
                }
            }
        }
        log.trace("Harvested " + ret.size() + " paginated " + objectNoun + " objects");
        return ret;
    }

    /**
     * Builds one REST page request: the extra parameters, then pageSize 999 and the 1-based page
     * number, sent with the current token; the message function builds the warning text from the
     * status. The paging callers stop when this returns null.
     */
    private JsonNode getPage(String path, int pageNumber, Map<String, String> extraQueryParameters) {
        WebTarget webTarget = client.target(path);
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

    /**
     * Probes the metadata API with a sites query that asks only for luids; at least one site means
     * available. It runs only while the flag is null, so later calls do nothing once a result
     * exists. An exception is reported as a warning and leaves the flag null, so the next call
     * probes again.
     */
    @VisibleForTesting
    public void checkMetadataApiAvailability() {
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
                // executePaginatedQuery reads every page, so a server with many sites is read in
                // full for this check; an empty list, including one cut short by an error on the
                // first page, sets false.
                metadataApiAvailable = !executePaginatedQuery(request, projection, TableauSitesConnectionQueryResponse.class).isEmpty();
                log.debug("Tableau metadata API is available: " + metadataApiAvailable);
            } catch (Exception e) {
                eventReporter.reportWarning("Tableau metadata API is not available: " + e.getMessage(), this.getClass());
            }
        }
    }

    public List<PublishedDatasource> getPublishedDatasources(String siteId) {
        // Wraps the id in a Site with only its id set; the project list and config are null, so
        // all published datasources are returned and revision info is populated for them.
        Site site = new Site();
        site.setId(siteId);
        return getPublishedDatasources(null, site, null);
    }

    public List<PublishedDatasource> getPublishedDatasources(List<Project> filterByProjects, Site site, TableauCollectorConfig config) {
        // A null project list is treated as no project filter.
        filterByProjects = filterByProjects == null ? Collections.emptyList() : filterByProjects;
        List<PublishedDatasource> result = Collections.emptyList();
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
            // The server-side filter matches only project names, so same-named projects under
            // different parents are matched too; the REST cross-check below narrows the result to
            // the chosen project ids.
            if (!filterByProjects.isEmpty()) {
                filter.setProjectNameWithin(filterByProjects.stream().
                        map(IdentifiableObject::getName).collect(Collectors.toList()));
                request.setFilter(filter);
            }

            // Asks for each datasource's ids, name, description, project name, extract times, and
            // direct links to workbooks, upstream databases, upstream datasources, site and owner.
            // These links are plain lists without a 'first' argument, so no child queries follow
            // for them.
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
            // Converts each generated datasource into the model with PublishedDatasource.from
            // before any cross-check.
            result = executePaginatedQuery(request, projection, PublishedDatasourcesConnectionQueryResponse.class)
                    .stream().map(PublishedDatasource::from).toList();
            if (!filterByProjects.isEmpty()) { // To check that the project ID in GraphQL datasource response is the same as that used for project name filter
                // The REST datasources are kept by project id, and their ids are then compared
                // with the GraphQL luids. Example: projects named 'Sales' in two parents both come
                // back from GraphQL, but only luids of datasources in the selected project's id
                // survive.
                List<PublishedDatasource> resultApi = getPaginatedObjects("datasource", site.getId(), PublishedDatasource.class);
                List<String> projectIds = filterByProjects.stream().map(IdentifiableObject::getId).toList();
                resultApi = resultApi.stream().filter(datasource -> {
                    boolean keep = datasource.getProject() != null && datasource.getProject().getId() != null && projectIds.contains(datasource.getProject().getId());
                    if (!keep) {
                        log.debug("Filtering out published datasource in REST API: ID={}, name={} (project ID={})", datasource.getId(), datasource.getName(), datasource.getProject() != null ? datasource.getProject().getId() : "null");
                    }
                    return keep;
                }).toList();
                Set<String> validDatasourceIds = resultApi.stream().map(PublishedDatasource::getId).collect(Collectors.toSet());
                result = result.stream().filter(ds -> validDatasourceIds.contains(ds.getLuid())).toList();
            }
        } else {
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch published datasources",
                    this.getClass());
        }
        // Revision info takes one REST revisions listing per datasource; it is skipped when
        // nothing was found, and for JWT configs, where the skip is reported.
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
        // REST path by site id and datasource id; the response wraps the datasource, and a failed
        // request returns null.
        String path = getApiBaseUrl() + "sites/" + site.getId() + "/datasources/" + publishedDatasourceId;

        PublishedDatasourceResponse wrapper = getObject(() -> null, path, PublishedDatasourceResponse.class, MediaType.APPLICATION_JSON,
                () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()), response ->
                "API error encountered getting published datasource with ID " +
                        publishedDatasourceId + " for site " + site.toLogString() +
                        ". HTTP status: " + response.getStatus()
        );

        return wrapper == null ? null : wrapper.getDatasource();
    }

    private void populatePublishedDatasourceRevisions(List<PublishedDatasource> publishedDatasources) {
        // Each datasource needs its site luid because the revisions path is built from it together
        // with the datasource luid; datasources without a site luid are reported and left without
        // revision info.
        publishedDatasources.forEach(publishedDatasource -> {
            if (publishedDatasource.getSite().getLuid() != null) {
                // Returns the revision marked current, or null when there is none.
                Revision lastRevisionInfo = getLastestRevisionInfo(publishedDatasource.getLuid(),
                        publishedDatasource.getSite().getLuid(), "datasources");
                if (lastRevisionInfo != null) {
                    // Only the date, publisher name and revision number of the current revision
                    // are copied; the date string is converted by parseTableauDate.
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
        // All three nested connections use the same page size as the top-level query.
        final int downstreamSheetsPageSize = pageSize;
        final int downstreamDashboardsPageSize = pageSize;
        final int upstreamColumnsPageSize = pageSize;
        List<ColumnField> result;
        // More than 5000 relationships are split into chunks of 5000 and each chunk is fetched
        // through this same method, so one idWithin filter holds at most 5000 ids. Example: 12,000
        // relationships give chunks of 5000, 5000 and 2000 and three separate paginated queries.
        if (datasourceFieldRelationships != null && datasourceFieldRelationships.size() > 5000) {
            result = chunkCollection(datasourceFieldRelationships, 5000)
                    .stream()
                    .flatMap(chunk -> getColumnFields(chunk).stream())
                    .collect(Collectors.toCollection(ArrayList::new));
        } else {
            // Null and lists of up to 5000 go straight to the query form, where null means no id
            // filter.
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
            // Filters by the relationships' field ids; null or empty queries all column fields,
            // still without hidden ones when those are excluded.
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
                // Logs the ids five to a line at trace level.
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
            // These connection projections are built once and reused by the first query and by
            // each follow-up child query, so extra pages come back in the same shape as the first.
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
            DatabaseResponseProjection databaseResponseProjection = new DatabaseResponseProjection()
                    .typename()
                    .luid()
                    .id()
                    .name();
            // Each upstream column carries its table and its upstream database tables with their
            // databases, which links the field back to physical storage.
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
            // Each column field asks for the first page of three nested connections; any
            // connection with more pages is finished below with per-field child queries.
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
            // Each generated field is converted to the model, then its nested lists are completed;
            // the three connections are handled in the same order and the same way.
            result = executePaginatedQuery(request, projection, ColumnFieldsConnectionQueryResponse.class)
                    .stream().map(columnField -> {
                        ColumnField ret = ColumnField.from(columnField);

                        // Alias names expected by executePaginatedChildQuery when it reads
                        // data.parent[0].child.
                        final String parentIdAlias = "parent";
                        final String childAlias = "child";
                        // Selects this one field by id; the child queries reuse it with a
                        // projection selecting only the connection being continued.
                        ColumnFieldsQueryRequest columnFieldsQueryRequest = ColumnFieldsQueryRequest
                                .builder()
                                .alias(parentIdAlias)
                                .setFilter(ColumnField_Filter.builder()
                                        .setId(columnField.getId())
                                        .build()
                                ).build();

                        // <Downstream sheets>
                        SheetsConnection downstreamSheetsConnection = columnField.getDownstreamSheetsConnection();
                        // First-page nodes are added before any follow-up pages, so the model
                        // lists keep the server's order.
                        downstreamSheetsConnection.getNodes().stream()
                                .map(Sheet::from)
                                .forEach(ret.getDownstreamSheets()::add);
                        // Only a connection reporting a next page triggers a child query, which
                        // starts after the first page's end cursor.
                        if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                            // Built per cursor because each page needs a new 'after' value; the
                            // response projection inside is shared.
                            Function<String, GraphQLResponseProjection> childProjectionFactory =
                                    cursor -> new ColumnFieldResponseProjection()
                                            .typename()
                                            .downstreamSheetsConnection(childAlias, new ColumnFieldDownstreamSheetsConnectionParametrizedInput()
                                                            .after(cursor)
                                                            .first(downstreamSheetsPageSize),
                                                    sheetsConnectionResponseProjection
                                            );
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
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch column fields",
                    this.getClass());
        }
        return result;
    }

    public List<CalculatedField> getCalculatedFields(List<View> filterByViews) {
        // Starts the nested field projection at depth 3; the private form lowers it after a
        // rejected query.
        return getCalculatedFields(filterByViews, 3);
    }

    private List<CalculatedField> getCalculatedFields(List<View> filterByViews, int recursionDepth) {
        // Stays empty when the metadata API is unavailable; an empty result then reaches the
        // fallback check below.
        List<CalculatedField> result = Collections.emptyList();

        if (metadataApiAvailable) {
            var builder = CalculatedFieldsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            // Hidden fields are filtered on the server when exclusion is on.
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

            // The nested field list is projected recursionDepth levels deep by
            // buildCompleteFieldResponseProjection; deeper levels are refetched later by
            // resolveDeepNestedFields.
            var fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection()
                            .hasNextPage()
                            .endCursor())
                    .nodes(buildCompleteFieldResponseProjection(recursionDepth));

            var downstreamSheetsInput = new CalculatedFieldDownstreamSheetsConnectionParametrizedInput().first(pageSize);

            // The view filter narrows only the nested downstream sheets, not the top-level field
            // list; each calculated field still comes back, and those with no matching sheet are
            // dropped after the query.
            var sheetFilter = getSheetFilter(filterByViews);
            if (sheetFilter != null) {
                downstreamSheetsInput.filter(sheetFilter);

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


            // Cleared just before the query so a 400 from an earlier request cannot trigger the
            // depth fallback; the responses of this query then leave it set or clear.
            lastResponseHadClientError = false;

            var calculatedFields =
                    executePaginatedQuery(request, projection, CalculatedFieldsConnectionQueryResponse.class)
            ;

            if (sheetFilter != null) {
                // Keep only the fields that have downstream sheets left after filtering
                calculatedFields = calculatedFields.stream()
                        .filter(calculatedField -> calculatedField.getDownstreamSheetsConnection() != null &&
                                !calculatedField.getDownstreamSheetsConnection().getNodes().isEmpty())
                        .toList();
            }

            result = calculatedFields.stream()
                    .map(calculatedField -> {
                        var ret = CalculatedField.from(calculatedField);

                        // Selects this one field by id under the alias 'parent'; the child queries
                        // below reuse it.
                        var calculatedFieldsQueryRequest = CalculatedFieldsQueryRequest.builder()
                                .alias("parent").setFilter(CalculatedField_Filter.builder()
                                        .setId(calculatedField.getId())
                                        .build()
                                )
                                .build();

                        var downstreamSheetsConnection = calculatedField.getDownstreamSheetsConnection();
                        // Null checks here let a field without a given connection keep an empty
                        // list.
                        if (downstreamSheetsConnection != null) {

                            downstreamSheetsConnection.getNodes().stream()
                                    .map(Sheet::from)
                                    .forEach(ret.getDownstreamSheets()::add);


                            if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {

                                // Built per cursor, since each follow-up page needs its own
                                // 'after' argument.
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

                        // Nested fields on the first page were projected only to recursionDepth;
                        // extra pages of this list use the same projection.
                        var fieldsConnection = calculatedField.getFieldsConnection();
                        if (fieldsConnection != null) {
                            fieldsConnection.getNodes().stream()
                                    .map(Field::from)
                                    .forEach(ret.getFields()::add);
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
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch calculated fields", this.getClass());
        }

        // On a client error with no results, retry with a shallower nested field projection
        if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Example: a depth-3 query rejected with 400 retries at 2, then at 1, and at depth 1
            // no further retry happens. The retried call resolves deep fields itself, so this path
            // does not resolve them again.
            log.debug("Received HTTP 400 client error for calculated fields query at depth {}, retrying with depth {}",
                    recursionDepth, recursionDepth - 1);
            lastResponseHadClientError = false;
            // Cleared so the retried query starts with a clean flag.
            result = getCalculatedFields(filterByViews, recursionDepth - 1);
        } else {
            // Runs for non-empty results and for empty ones that were not rejected; an empty list
            // gives resolution nothing to do.
            resolveDeepNestedFields(result, recursionDepth);
        }

        return result;
    }

    public List<DatasourceField> getDatasourceFields(List<View> filterByViews) {
        // Datasource fields are read with the same view filtering and paging as calculated fields,
        // but without a nested field list, so there is no depth fallback and no deep resolution.
        List<DatasourceField> result = Collections.emptyList();

        if (metadataApiAvailable) {
            var builder = DatasourceFieldsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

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

            // First page of downstream sheets, narrowed by view luids when views are given.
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

            // Upstream tables are a plain list with their databases, so they need no paging.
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

            // Fields are read in full before the view filter is applied locally.
            var datasourceFields = executePaginatedQuery(request, projection, DatasourceFieldsConnectionQueryResponse.class);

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

                        // Selects this one field by id under the alias 'parent' for the child
                        // queries below.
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

                            if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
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
        // Starts the bin-field projection at depth 3; the private form lowers it when the query is
        // rejected.
        return getBinFields(filterByViews, 3);
    }

	/**
	 * Same flow as the calculated-field fetch, with bin size in the projection: hidden-field
	 * filter, view-filtered nested sheets, depth fallback on a rejected query and deep resolution
	 * of nested fields.
	 */
	private List<BinField> getBinFields(List<View> filterByViews, int recursionDepth) {

		List<BinField> result = Collections.emptyList();

		if (metadataApiAvailable) {

			// Create initial query to raw graphql request object
			BinFieldsConnectionQueryRequest.Builder builder = BinFieldsConnectionQueryRequest.builder()
					.setFirst(pageSize);

			// Add filter if hidden fields should be excluded
			if (shouldExcludeHiddenFields("BinField")) {
				builder.setFilter(BinField_Filter.builder().setIsHidden(false).build());
			}

			BinFieldsConnectionQueryRequest request = builder.build();

			// Pre-build commonly-used inner projections to avoid repetitive object creation
			@SuppressWarnings("resource")
			SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new SheetResponseProjection().typename().luid().id());

			@SuppressWarnings("resource")
			DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new DashboardResponseProjection().typename().luid().id());

			// Build recursive field query with depth based on recursionDepth parameter
			@SuppressWarnings("resource")
			FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(buildCompleteFieldResponseProjection(recursionDepth));

			// Create field-specific connection inputs
			@SuppressWarnings("resource")
			BinFieldDownstreamSheetsConnectionParametrizedInput downstreamSheetsInput = new BinFieldDownstreamSheetsConnectionParametrizedInput()
					.first(pageSize);
			// Null when no view has a luid, in which case no bin field is dropped for lack of
			// sheets.
			Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
			if (sheetFilter != null) {
				downstreamSheetsInput.filter(sheetFilter);
				log.trace("Filtering bin fields graphql query by view IDs:\n%s".formatted(
						ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
								.map(sublist -> String.join(", ", sublist))
								.collect(Collectors.joining("\n"))));
			}

			@SuppressWarnings("resource")
			BinFieldResponseProjection binFieldResponseProjection = new BinFieldResponseProjection()
					.typename().id().name().description().isHidden().role().dataType().dataCategory().binSize()
                    .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                    .downstreamDashboardsConnection(new BinFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                    .fieldsConnection(new BinFieldFieldsConnectionParametrizedInput().first(pageSize), fieldsConnectionResponseProjection);

			@SuppressWarnings("resource")
			BinFieldsConnectionResponseProjection projection = new BinFieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(binFieldResponseProjection);

			// Reset error flag before query execution
			lastResponseHadClientError = false;

			// Use common paginated query execution logic
			List<org.garvora.collectors.tableau.graphql.BinField> binFields = executePaginatedQuery(
					request, projection, BinFieldsConnectionQueryResponse.class);

			// Filter out bin fields that have no downstream sheets if a sheet filter is applied
			if (sheetFilter != null) {
				// Drops bin fields whose first page of view-filtered sheets came back empty, that
				// is, fields not used on any of the given views.
				binFields = binFields.stream().filter(binField -> !binField.getDownstreamSheetsConnection().getNodes().isEmpty()).toList();
			}

			result = binFields.stream().map(binField -> {

				// Converts to the model, whose lists receive the first pages and then the
				// follow-up pages.
				BinField ret = BinField.from(binField);

				// Query for this bin field, used to page through its remaining connections
				BinFieldsQueryRequest binFieldsQueryRequest = BinFieldsQueryRequest.builder()
						.alias("parent")
						.setFilter(BinField_Filter.builder().setId(binField.getId()).build())
						.build();

				SheetsConnection downstreamSheetsConnection = binField.getDownstreamSheetsConnection();

				// First-page sheets are added before follow-up pages, keeping the server's order.
				downstreamSheetsConnection.getNodes().stream()
						.map(Sheet::from)
						.forEach(ret.getDownstreamSheets()::add);

				if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
                        @SuppressWarnings("resource")
                        BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
                                .typename()
                                .downstreamSheetsConnection("child", new BinFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
                        return projectionNested;
                    };

                    executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream()
							.map(Sheet::from)
							.forEach(ret.getDownstreamSheets()::add);
				}

				DashboardsConnection downstreamDashboardsConnection = binField.getDownstreamDashboardsConnection();

				downstreamDashboardsConnection.getNodes().stream()
						.map(Dashboard::from)
						.forEach(ret.getDownstreamDashboards()::add);

				if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
								.typename()
								.downstreamDashboardsConnection("child", new BinFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream()
							.map(Dashboard::from)
							.forEach(ret.getDownstreamDashboards()::add);
				}

				FieldsConnection fieldsConnection = binField.getFieldsConnection();

				fieldsConnection.getNodes().stream()
						.map(Field::from)
						.forEach(ret.getFields()::add);

				if (fieldsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
								.typename()
								.fieldsConnection("child", new BinFieldFieldsConnectionParametrizedInput().after(cursor).first(pageSize), fieldsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, FieldsConnection.class, fieldsConnection.getPageInfo().getEndCursor()).stream()
							.map(Field::from)
							.forEach(ret.getFields()::add);
				}

				return ret;

			}).toList();

		} else eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch bin fields", getClass());

		// If we got a 400 client error at this depth, retry with reduced depth
		if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Example: depth 3 rejected retries at 2, then at 1, where no further retry happens;
            // the retried call runs deep resolution itself.
            log.debug("Received HTTP 400 client error for bin fields query at depth {}, retrying with depth {}", recursionDepth, recursionDepth - 1);
			lastResponseHadClientError = false; // Reset for the next attempt
			result = getBinFields(filterByViews, recursionDepth - 1);
		} else {
			// Otherwise resolve deep nested fields if needed
			resolveDeepNestedFields(result, recursionDepth);
		}

		return result;

	}

	/**
	 * Fetches all group fields related to the provided views in Tableau.
	 * <p>
	 * This method retrieves group fields w/ their reference to sheets.
	 * Returns an empty list if the Metadata API is not available for the connected Tableau Server.
	 *
	 * @param filterByViews views to filter group fields by
	 * @return a list of group fields. Returns an empty list if none are found or if the Metadata API is unavailable.
	 */
	public List<GroupField> getGroupFields(List<View> filterByViews) {
		// Starts at depth 3; the private form lowers the depth after a rejected query.
		return getGroupFields(filterByViews, 3);
	}

	/**
	 * Same flow as the bin-field fetch without bin size: hidden-field filter, view-filtered nested
	 * sheets, depth fallback and deep resolution.
	 */
	private List<GroupField> getGroupFields(List<View> filterByViews, int recursionDepth) {

		List<GroupField> result = Collections.emptyList();

		if (metadataApiAvailable) {

			// Create initial query to raw graphql request object
			GroupFieldsConnectionQueryRequest.Builder builder = GroupFieldsConnectionQueryRequest.builder()
					.setFirst(pageSize);

			// Add filter if hidden fields should be excluded
			if (shouldExcludeHiddenFields("GroupField")) {
				builder.setFilter(GroupField_Filter.builder().setIsHidden(false).build());
			}

			GroupFieldsConnectionQueryRequest request = builder.build();

			// Pre-build commonly-used inner projections to avoid repetitive object creation
			@SuppressWarnings("resource")
			SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new SheetResponseProjection().typename().luid().id());

			@SuppressWarnings("resource")
			DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new DashboardResponseProjection().typename().luid().id());

			// Build recursive field query with depth based on recursionDepth parameter
			@SuppressWarnings("resource")
			FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(buildCompleteFieldResponseProjection(recursionDepth));

			// Create field-specific connection inputs
			@SuppressWarnings("resource")
			GroupFieldDownstreamSheetsConnectionParametrizedInput downstreamSheetsInput = new GroupFieldDownstreamSheetsConnectionParametrizedInput()
					.first(pageSize);
			// Null when no view has a luid, in which case no group field is dropped for lack of
			// sheets.
			Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
			if (sheetFilter != null) {
				downstreamSheetsInput.filter(sheetFilter);
				log.trace("Filtering group fields graphql query by view IDs:\n%s".formatted(
						ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
								.map(sublist -> String.join(", ", sublist))
								.collect(Collectors.joining("\n"))));
			}

			@SuppressWarnings("resource")
			GroupFieldResponseProjection groupFieldResponseProjection = new GroupFieldResponseProjection()
					.typename().id().name().description().isHidden().role().dataType().dataCategory()
                    .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                    .downstreamDashboardsConnection(new GroupFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                    .fieldsConnection(new GroupFieldFieldsConnectionParametrizedInput().first(pageSize), fieldsConnectionResponseProjection);

			@SuppressWarnings("resource")
			GroupFieldsConnectionResponseProjection projection = new GroupFieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(groupFieldResponseProjection);

			// Reset error flag before query execution
			lastResponseHadClientError = false;

			// Use common paginated query execution logic
			List<org.garvora.collectors.tableau.graphql.GroupField> groupFields = executePaginatedQuery(
					request, projection, GroupFieldsConnectionQueryResponse.class);

			// Filter out group fields that have no downstream sheets if a sheet filter is applied
			if (sheetFilter != null) {
				// Drops group fields whose first page of view-filtered sheets is empty.
				groupFields = groupFields.stream().filter(groupField -> !groupField.getDownstreamSheetsConnection().getNodes().isEmpty()).toList();
			}

			result = groupFields.stream().map(groupField -> {

				GroupField ret = GroupField.from(groupField);

				// Query for this group field, used to page through its remaining connections
				GroupFieldsQueryRequest groupFieldsQueryRequest = GroupFieldsQueryRequest.builder()
						.alias("parent")
						.setFilter(GroupField_Filter.builder().setId(groupField.getId()).build())
						.build();

				SheetsConnection downstreamSheetsConnection = groupField.getDownstreamSheetsConnection();

				downstreamSheetsConnection.getNodes().stream()
						.map(Sheet::from)
						.forEach(ret.getDownstreamSheets()::add);

				if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.downstreamSheetsConnection("child", new GroupFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream()
							.map(Sheet::from)
							.forEach(ret.getDownstreamSheets()::add);
				}

				DashboardsConnection downstreamDashboardsConnection = groupField.getDownstreamDashboardsConnection();

				downstreamDashboardsConnection.getNodes().stream()
						.map(org.garvora.collectors.tableau.model.Dashboard::from)
						.forEach(ret.getDownstreamDashboards()::add);

				if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.downstreamDashboardsConnection("child", new GroupFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream()
							.map(org.garvora.collectors.tableau.model.Dashboard::from)
							.forEach(ret.getDownstreamDashboards()::add);
				}

				FieldsConnection fieldsConnection = groupField.getFieldsConnection();

				fieldsConnection.getNodes().stream()
						.map(Field::from)
						.forEach(ret.getFields()::add);

				if (fieldsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.fieldsConnection("child", new GroupFieldFieldsConnectionParametrizedInput().after(cursor).first(pageSize), fieldsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, FieldsConnection.class, fieldsConnection.getPageInfo().getEndCursor()).stream()
							.map(Field::from)
							.forEach(ret.getFields()::add);
				}

				return ret;

			}).toList();

		} else eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch group fields", getClass());

		// If we got a 400 client error at this depth, retry with reduced depth
		if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Example: depth 3, then 2, then 1; the retried call does its own deep resolution.
            log.debug("Received HTTP 400 client error for group fields query at depth {}, retrying with depth {}", recursionDepth, recursionDepth - 1);
			lastResponseHadClientError = false; // Reset for the next attempt
			result = getGroupFields(filterByViews, recursionDepth - 1);
		} else {
			// Otherwise resolve deep nested fields if needed
			resolveDeepNestedFields(result, recursionDepth);
		}

		return result;

	}

	/**
	 * Fetches all combined fields related to the provided views in Tableau.
	 * <p>
	 * This method retrieves combined fields w/ their reference to sheets.
	 *
	 * @param filterByViews views to filter combined fields by
	 * @return a list of combined fields.
	 */
	public List<CombinedField> getCombinedFields(List<View> filterByViews) {
		// Starts at depth 3; the private form lowers the depth after a rejected query.
		return getCombinedFields(filterByViews, 3);
	}

    /**
     * Same flow as the bin and group fetches, but the projection asks for no role, data type or
     * category for combined fields.
     */
    private List<CombinedField> getCombinedFields(List<View> filterByViews, int recursionDepth) {
        List<CombinedField> result = Collections.emptyList();
        if (metadataApiAvailable) {
            CombinedFieldsConnectionQueryRequest.Builder builder = CombinedFieldsConnectionQueryRequest.builder().setFirst(pageSize);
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
            // Null when no view has a luid, so no combined field is dropped for lack of sheets.
            Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
            if (sheetFilter != null) {
                downstreamSheetsInput.filter(sheetFilter);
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

            lastResponseHadClientError = false; // Reset flag before query
            List<org.garvora.collectors.tableau.graphql.CombinedField> combinedFields = executePaginatedQuery(request,
                    projection, CombinedFieldsConnectionQueryResponse.class);

            if (sheetFilter != null) { //Exclude combined fields without downstream sheets if filtering by views
                combinedFields = combinedFields.stream()
                        .filter(combinedField -> !combinedField.getDownstreamSheetsConnection().getNodes().isEmpty())
                        .toList();
            }

            result = combinedFields.stream()
                    .map(combinedField -> {
                        CombinedField ret = CombinedField.from(combinedField);
                        // Selects this one combined field by id under the alias 'parent' for the
                        // child queries below.
                        CombinedFieldsQueryRequest combinedFieldsQueryRequest = CombinedFieldsQueryRequest.builder().alias("parent").setFilter(CombinedField_Filter.builder().setId(combinedField.getId()).build()).build();

                        SheetsConnection downstreamSheetsConnection = combinedField.getDownstreamSheetsConnection();
                        downstreamSheetsConnection.getNodes().stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                        if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CombinedFieldResponseProjection()
                                    .typename()
                                    .downstreamSheetsConnection("child", new CombinedFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
                            executePaginatedChildQuery(combinedFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                        }

                        DashboardsConnection downstreamDashboardsConnection = combinedField.getDownstreamDashboardsConnection();
                        downstreamDashboardsConnection.getNodes().stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                        if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
                            Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new CombinedFieldResponseProjection()
                                    .typename()
                                    .downstreamDashboardsConnection("child", new CombinedFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
                            executePaginatedChildQuery(combinedFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);
                        }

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
            eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch combined fields",
                    this.getClass());
        }

        // Check if we should retry with reduced recursion depth
        if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Example: depth 3 rejected retries at 2, then at 1; the retried call does its own
            // deep resolution.
            log.debug("Received HTTP 400 client error for combined fields query at depth {}, retrying with depth {}",
                    recursionDepth, recursionDepth - 1);
            lastResponseHadClientError = false;
            result = getCombinedFields(filterByViews, recursionDepth - 1);
        } else {
            // Only resolve deep nested fields when no retry is happening
            resolveDeepNestedFields(result, recursionDepth);
        }

        return result;
    }

    /**
     * Fetches all custom SQL tables with their query text, database, referenced tables and four
     * paged connections: sheets, dashboards, workbooks and columns. The tables link is a plain
     * list, while the four connections are finished per table with child queries. No project or
     * view filter applies.
     */
    public List<CustomSQLTable> getCustomSQLTables() {
        List<CustomSQLTable> result = Collections.emptyList();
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

            // Each column carries the database tables it feeds, with schema and database, linking
            // the custom SQL output to physical tables.
            var columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new ColumnResponseProjection().typename().id().name()
                            .downstreamTables(new DatabaseTableResponseProjection().luid().id().name().schema().typename().database(databaseResponseProjection)));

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
                // Selects this one custom SQL table by id for the child queries below.
                CustomSQLTablesQueryRequest customSQLTablesQueryRequest = CustomSQLTablesQueryRequest.builder().alias("parent").setFilter(CustomSQLTable_Filter.builder().setId(customSQLTable.getId()).build()).build();

                SheetsConnection downstreamSheetsConnection = customSQLTable.getDownstreamSheetsConnection();
                downstreamSheetsConnection.getNodes().stream().map(Sheet::from).forEach(ret.getDownstreamSheets()::add);
                if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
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
        // No luid filter: all databases.
        return getDatabases(null);
    }

    public List<Database> getDatabases(final Set<String> filterByLuids) {
        List<Database> result = Collections.emptyList();
        if (metadataApiAvailable) {
            DatabasesConnectionQueryRequest.Builder builder = DatabasesConnectionQueryRequest.builder().setFirst(pageSize);
            // A null or empty set means all databases.
            if (filterByLuids != null && !filterByLuids.isEmpty()) {
                final Database_Filter filter = new Database_Filter();
                filter.setLuidWithin(filterByLuids.stream().toList());
                builder = builder.setFilter(filter);
            }
            final DatabasesConnectionQueryRequest request = builder.build();
            final ColumnsConnectionResponseProjection columnsConnectionResponseProjection = new ColumnsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new ColumnResponseProjection().typename().id().luid().name());
            // Each table asks for its first page of columns; remaining column pages are fetched
            // per table below.
            final DatabaseTablesConnectionResponseProjection databaseTablesConnectionResponseProjection = new DatabaseTablesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatabaseTableResponseProjection().typename().id().luid().schema().name()
                            .columnsConnection(new DatabaseTableColumnsConnectionParametrizedInput().first(pageSize), columnsConnectionResponseProjection));
            final DatabasesConnectionResponseProjection projection = new DatabasesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatabaseResponseProjection().typename().luid().id().name().description().connectionType()
                            .tablesConnection(new DatabaseTablesConnectionParametrizedInput().first(pageSize), databaseTablesConnectionResponseProjection));
            result = executePaginatedQuery(request, projection, DatabasesConnectionQueryResponse.class)
                    .stream()
                    .map(database -> {
                        final Database ret = Database.from(database);
                        final DatabasesQueryRequest databasesQueryRequest = DatabasesQueryRequest.builder().alias("parent")
                                .setFilter(Database_Filter.builder().setId(database.getId()).build())
                                .build();
                        // Tables of this database arrive as a first page plus, when there are
                        // more, pages fetched by a child query; that child query runs while the
                        // stream arguments are evaluated, before any table is processed.
                        final DatabaseTablesConnection tablesConnection = database.getTablesConnection();
                        final Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new DatabaseResponseProjection()
                                .typename().tablesConnection("child", new DatabaseTablesConnectionParametrizedInput().after(cursor).first(pageSize),
                                        databaseTablesConnectionResponseProjection);
                        // First-page and follow-up tables go through the same per-table column
                        // handling.
                        Stream.concat(tablesConnection.getNodes().stream(),
                                        tablesConnection.getPageInfo().getHasNextPage() ?
                                                executePaginatedChildQuery(databasesQueryRequest, childProjectionFactory, DatabaseTablesConnection.class,
                                                        tablesConnection.getPageInfo().getEndCursor()).stream() : Stream.empty())
                                .forEach(databaseTable -> {
                                    final org.garvora.collectors.tableau.model.DatabaseTable modelDto = org.garvora.collectors.tableau.model.DatabaseTable.from(databaseTable);
                                    // Selects this one table by id so its columns can be paged on
                                    // their own.
                                    final DatabaseTablesQueryRequest databaseTablesQueryRequest = DatabaseTablesQueryRequest.builder().alias("parent")
                                            .setFilter(DatabaseTable_Filter.builder().setId(databaseTable.getId()).build())
                                            .build();
                                    final ColumnsConnection columnsConnection = databaseTable.getColumnsConnection();
                                    columnsConnection.getNodes().stream().map(Column::from).forEach(modelDto.getColumns()::add);
                                    if (columnsConnection.getPageInfo().getHasNextPage()) {
                                        final Function<String, GraphQLResponseProjection> childColumnProjectionFactory = cursor -> new DatabaseTableResponseProjection().typename()
                                                .columnsConnection("child", new DatabaseTableColumnsConnectionParametrizedInput().after(cursor).first(pageSize),
                                                        columnsConnectionResponseProjection);
                                        executePaginatedChildQuery(databaseTablesQueryRequest, childColumnProjectionFactory, ColumnsConnection.class,
                                                columnsConnection.getPageInfo().getEndCursor()).stream()
                                                .map(Column::from)
                                                .forEach(modelDto.getColumns()::add);
                                    }
                                    // The table is added only after its column list is complete.
                                    ret.getTables().add(modelDto);
                                });
                        return ret;
                    })
                    .toList();
            // Each database is passed to hydrateTableParentage and then to fixSchemaAndTableNames
            // once its full table list is attached; the second call reports through eventReporter.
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
        // No projects: a single listing of every workbook in the site, sent with no fields
        // parameter.
        if (projects.isEmpty()) {
            workbooks = getPaginatedObjects("workbook", site.getId(), Workbook.class, Collections.emptyMap());
        } else {
            final List<String> projectIds = projects.stream().map(IdentifiableObject::getId).toList();
            // Reserved characters in any one project name rule out the REST projectName filter for
            // all projects, not only that one.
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
                // One listing per project filtered by name, then narrowed by project id, since the
                // name filter also matches same-named projects elsewhere. Example: projects A and
                // B give two listings, and a workbook in another project also named A is dropped
                // by the id check.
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
            // A null config counts as non-JWT, so revision info is fetched.
            if (config == null || config.getAuthType() != TableauCollectorConfig.AuthType.JWT) {
                populateWorkbookRevisionInfo(workbooks, site.getId());
            } else {
                eventReporter.reportInfo("Skipping workbook revision info population because JWT authentication does not support it", getClass());
            }
        }
        return workbooks;
    }

    private void populateWorkbookRevisionInfo(final List<Workbook> workbooks, final String site) {
        // A null site id skips all revision requests and is reported once.
        if (site != null) {
            workbooks.forEach(workbook -> {
                // One REST revisions listing per workbook, using the REST workbook id.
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
     * Lists all revisions of one entity under sites/{siteId}/{type}/{luid}/revisions, paged the
     * same count-driven way as getPaginatedObjects, and returns the first revision flagged
     * current. No revisions, no current revision or a null site id gives null.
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
                // Counts pages by the server's page size against totalAvailable, e.g. 1,200
                // revisions read pages 1 and 2.
                int totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
                int objectsProcessed = 0;
                while (objectsProcessed < totalObjects && page != null) {
                    final JsonNode jsonNode = page.get("revisions");
                    final JsonNode list = jsonNode.get("revision");
                    try {
                        final List<Revision> pageList = JsonUtil.convertArrayBodyToList(list, Revision.class);
                        ret.addAll(pageList);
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
                // The first current revision in listing order wins; when none is current an info
                // message names the entity and luid.
                result = ret.stream().filter(Revision::isCurrent).findFirst().orElseGet(() -> {
                    eventReporter.reportInfo("No current revision found for " + entityTypeName + " with luid " + entityLuid);
                    return null;
                });
            }
        }
        return result;
    }

    private String makeProjectNameFilter(final String projectName) {
        // Builds 'projectName:eq:<name>' with the name form-encoded in UTF-8, so 'Sales Team'
        // becomes 'projectName:eq:Sales+Team'. Names holding reserved characters do not reach
        // here, since callers check isNamesContainSpecialCharacters first.
        return "projectName:eq:" + URLEncoder.encode(projectName, StandardCharsets.UTF_8);
    }

    public List<DatabaseServer> getDatabaseServers() {
        // Database servers have no nested connections, so one paginated query gives the full
        // result.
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
        // No datasource filter: relationships for all datasources.
        return getDatasourceFieldRelationships(null);
    }

    public List<DatasourceFieldRelationship> getDatasourceFieldRelationships(final Set<String> filterByReferencedDatasourceids) {
        // Above 5000 ids, the set is split into chunks of 5000 in its iteration order and each
        // chunk is queried separately; e.g. 7,500 ids give queries of 5000 and 2500. Each chunk is
        // turned back into a Set for the list method.
        return filterByReferencedDatasourceids != null && filterByReferencedDatasourceids.size() > 5000
                ? chunkCollection(filterByReferencedDatasourceids, 5000).stream()
                .flatMap(chunk -> getDatasourceFieldRelationshipList(new HashSet<>(chunk)).stream())
                .collect(Collectors.toCollection(ArrayList::new))
                : getDatasourceFieldRelationshipList(filterByReferencedDatasourceids);
    }

    /**
     * For each datasource, emits one relationship per field, pairing the datasource with the
     * field. The initial fields connection has no 'first' argument, while follow-up pages of a
     * datasource's fields use pageSize.
     */
    @VisibleForTesting
    List<DatasourceFieldRelationship> getDatasourceFieldRelationshipList(Set<String> filterByReferencedDatasourceids) {
        List<DatasourceFieldRelationship> result = Collections.emptyList();
        if (metadataApiAvailable) {
            DatasourcesConnectionQueryRequest.Builder builder = DatasourcesConnectionQueryRequest.builder().setFirst(pageSize);
            // A null or empty set means all datasources; the ids are logged five to a line at
            // trace level.
            if (filterByReferencedDatasourceids != null && !filterByReferencedDatasourceids.isEmpty()) {
                final Datasource_Filter filter = Datasource_Filter.builder().setIdWithin(filterByReferencedDatasourceids.stream().toList()).build();
                builder = builder.setFilter(filter);
                log.trace("Filtering Datasource Field Relationship graphql query by Referenced Datasource IDs:\n%s".formatted(ListUtils.partition(new ArrayList<>(filter.getIdWithin()), 5).stream().map(sublist -> String.join(", ", sublist)).collect(Collectors.joining("\n"))));
            }
            final DatasourcesConnectionQueryRequest request = builder.build();
            final FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new FieldResponseProjection().typename().id().name());
            final DatasourcesConnectionResponseProjection projection = new DatasourcesConnectionResponseProjection()
                    .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                    .nodes(new DatasourceResponseProjection().typename().id().fieldsConnection(fieldsConnectionResponseProjection));
            // Collects across datasources in query order, with first-page fields before follow-up
            // pages.
            final List<DatasourceFieldRelationship> ret = new ArrayList<>();
            executePaginatedQuery(request, projection, DatasourcesConnectionQueryResponse.class)
                    .forEach(datasource -> {
                        final DatasourcesQueryRequest datasourcesQueryRequest = DatasourcesQueryRequest.builder().alias("parent")
                                .setFilter(Datasource_Filter.builder().setId(datasource.getId()).build())
                                .build();
                        final FieldsConnection fieldsConnection = datasource.getFieldsConnection();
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

    public List<EmbeddedDatasource> getEmbeddedDatasources(List<String> filterByWorkbookLuids) {
        // Fetches all embedded datasources with their extract times, databases, workbook and
        // upstream datasources; the workbook filter is applied locally afterwards.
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

            result = executePaginatedQuery(request, projection, EmbeddedDatasourcesConnectionQueryResponse.class)
                    .stream()
                    .map(EmbeddedDatasource::from)
                    .toList();

            // With a non-empty filter, a datasource is kept only if its workbook luid is listed,
            // and one without a workbook is dropped. With no filter, all are kept, workbook or
            // not.
            if (filterByWorkbookLuids != null && !filterByWorkbookLuids.isEmpty()) {
                result = result.stream()
                        .filter(embeddedDatasource -> {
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

    public List<SheetDashboardAssociation> getSheetDashboardAssociations() {
        // Emits one association per sheet-dashboard pair, holding the ids and luids of both sides.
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
            // The containing dashboards come as a connection without a 'first' argument on the
            // first query; follow-up pages use pageSize.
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
                        // Sheets without an id produce no associations, since both the association
                        // and its child query need the id.
                        if (sheet.getId() != null) {
                            List<SheetDashboardAssociation> associations = new ArrayList<>();
                            var containedInDashboardsConnection = sheet.getContainedInDashboardsConnection();

                            // Shared by the first-page and the follow-up dashboards, so both skip
                            // dashboards without an id the same way.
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

                            containedInDashboardsConnection.getNodes().forEach(dashboardHandler);

                            SheetsQueryRequest sheetsQueryRequest = SheetsQueryRequest.builder()
                                    .alias("parent")
                                    .setFilter(Sheet_Filter
                                            .builder()
                                            .setId(sheet.getId())
                                            .build())
                                    .build();

                            if (containedInDashboardsConnection.getPageInfo().getHasNextPage()) {
                                Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> new SheetResponseProjection()
                                        .typename()
                                        .containedInDashboardsConnection("child", new SheetContainedInDashboardsConnectionParametrizedInput()
                                                .after(cursor)
                                                .first(pageSize), dashboardsConnectionResponseProjection);

                                // Dashboards after the first page, fetched for this sheet alone.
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

    public List<Site> getSites() {
        // A null site id lists the top-level sites collection with all fields.
        return getPaginatedObjects("site", null, Site.class);
    }

    public List<Table> getTableViewRelationships() {
        // No table filter: all tables.
        return getTableViewRelationships(null);
    }

    public List<Table> getTableViewRelationships(List<String> filterByTableIds) {
        // Returns tables with their downstream dashboards and sheets and upstream databases; each
        // connection's first page carries no 'first' argument, and follow-up pages use pageSize.
        List<Table> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var builder = TablesConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            // A null or empty list means all tables.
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

            result = executePaginatedQuery(request, projection, TablesConnectionQueryResponse.class)
                    .stream()
                    .map(table -> {
                                Table ret = Table.from(table);

                                // Selects this one table by id for the child queries below.
                                var tablesQueryRequest = TablesQueryRequest.builder()
                                        .alias("parent")
                                        .setFilter(
                                                Table_Filter.builder()
                                                        .setId(table.getId())
                                                        .build())
                                        .build();

                                var downstreamDashboardsConnection = table.getDownstreamDashboardsConnection();
                                downstreamDashboardsConnection.getNodes().stream().map(Dashboard::from).forEach(ret.getDownstreamDashboards()::add);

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

    @VisibleForTesting
    Set<String> getSheetIds() {
        // Page size fixed at 500; collected into a set, so duplicate ids collapse.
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
        // Page size fixed at 500; collected into a set of dashboard ids.
        return executePaginatedQuery(DashboardsConnectionQueryRequest.builder().setFirst(500).build(),
                new DashboardsConnectionResponseProjection()
                        .pageInfo(new PageInfoResponseProjection()
                                .hasNextPage()
                                .endCursor())
                        .nodes(new DashboardResponseProjection().typename().id()),
                DashboardsConnectionQueryResponse.class
        ).stream().map(org.garvora.collectors.tableau.graphql.Dashboard::getId).collect(Collectors.toSet());
    }

    public List<Metric> getMetrics(Site site, List<Project> filterByProjects) {
        // Metrics are filtered by project name on the server and then cross-checked against the
        // REST listing by project id, as for published datasources.
        List<Metric> result = Collections.emptyList();
        if (metadataApiAvailable) {
            var builder = MetricsConnectionQueryRequest.builder()
                    .setFirst(pageSize);

            // The filter object is created in each case but set on the request only when projects
            // are given.
            var filter = new Metric_Filter();
            if (filterByProjects != null && !filterByProjects.isEmpty()) {
                filter.setProjectNameWithin(filterByProjects.stream()
                        .map(IdentifiableObject::getName)
                        .collect(Collectors.toList()));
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

            // Converts each generated metric with Metric.from.
            result = executePaginatedQuery(request, projection, MetricsConnectionQueryResponse.class)
                    .stream()
                    .map(Metric::from)
                    .toList();

            // Cross-check against the REST API, keeping only metrics whose project is in the included projects.
            if (filterByProjects != null && !filterByProjects.isEmpty()) {
                // REST metrics are kept by project id, and their ids are then compared with the
                // GraphQL luids, removing metrics from same-named projects outside the selection.
                List<Metric> resultApi = getPaginatedObjects("metric", site.getId(), Metric.class);
                List<String> projectIds = filterByProjects.stream().map(IdentifiableObject::getId).toList();

                resultApi = resultApi.stream()
                        .filter(metric -> {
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

                result = result.stream()
                        .filter(metric -> validMetricIds.contains(metric.getLuid()))
                        .toList();
            }
        } else {
            eventReporter.reportWarning("Metadata API is not available, cannot get metrics", getClass());
        }
        return result;
    }

    public List<View> getViews(Site site, boolean fetchImages, List<Project> projects) {
        // Views follow the same three paths as getWorkbooks, but each listing also asks for all
        // fields and usage statistics; preview images are attached at the end when requested.
        List<View> views;
        if (projects.isEmpty()) {
            views = getPaginatedObjects("view", site.getId(), View.class, getViewQueryParametersMap());
        } else {
            List<String> projectIds = projects.stream().map(IdentifiableObject::getId).toList();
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
                // One listing per project filtered by name, then narrowed by project id because
                // the name filter matches same-named projects too.
                views = projects.stream()
                        .flatMap(project -> getPaginatedObjects("view", site.getId(), View.class, getViewQueryParametersMap(), makeProjectNameFilter(project.getName())).stream())
                        .filter(view -> {
                            boolean keep = view.getProject() != null && view.getProject().getId() != null && projectIds.contains(view.getProject().getId());
                            if (!keep) {
                                log.debug("Filtering out view %s (id=%s) because it either has no associated project or the associated project is not in the included project list".formatted(view.getName(), view.getId()));
                            }
                            return keep;
                        }).toList();
            }
        }

        // Runs on the final filtered list only, so no image is fetched for a view that was
        // filtered out.
        populateViewImages(site, fetchImages, views);
        return views;
    }

  private boolean isNamesContainSpecialCharacters(List<Project> projects) {
    // True if any project name contains any reserved character, checked one char at a time; 'R&D'
    // gives true, 'Sales Team' false. One such name switches the whole call to client-side
    // filtering.
    return projects.stream().map(IdentifiableObject::getName)
        .anyMatch(projectName -> projectName.chars().mapToObj(c -> (char) c)
            .anyMatch(URL_RESERVED_CHARACTERS::contains));
  }

  private Sheet_Filter getSheetFilter(List<View> filterByViews) {
    // Returns null when no views are given or none has a non-empty luid, and callers read null as
    // no view filter. Example: luids [a, '', b] give luidWithin [a, b].
    Sheet_Filter sheetFilter = null;
    if (filterByViews != null && !filterByViews.isEmpty()) {
      List<String> viewLuids = getViewLuids(filterByViews);

      if (!viewLuids.isEmpty()) {
        sheetFilter = Sheet_Filter.builder().setLuidWithin(viewLuids).build();
      }
    }
    return sheetFilter;
  }

  private boolean shouldExcludeHiddenFields(String fieldType) {
    // Logs the field type at debug level on each call when exclusion is on; the field type plays
    // no other part.
    if (excludeHiddenFields) {
      log.debug("Hidden {} fields will be excluded from collection", fieldType);
    }
    return excludeHiddenFields;
  }

  private List<String> getViewLuids(List<View> filterByViews) {
    // Null and empty luids are dropped by StringUtils.isNotEmpty, so views without a luid do not
    // enter a filter.
    return filterByViews.stream().map(LegacyIdentifiableObject::getLuid).filter(StringUtils::isNotEmpty).toList();
  }

  /**
   * Finds the unpublished sheets and dashboards of the given workbooks. Sheets
   * and dashboards are fetched with separate paginated queries filtered by an
   * empty luid, and the results are kept only where their workbook luid is
   * among the ids of the given workbooks.
   * 
   * @param workbooks all workbooks to include in the search.
   * @return a flat list of the unpublished views found for the workbooks.
   */
  public List<View> getUnpublishedViewsForWorkbooks(List<Workbook> workbooks) {
    // REST workbook ids are compared with each result's workbook luid; distinct removes repeated
    // workbooks.
    List<String> workbookIds = workbooks.stream().map(Workbook::getId).distinct().toList();
    List<View> unpublishedViews = new ArrayList<>();

    List<View> unpublishedSheetsForWorkbooks = getUnpublishedSheetsForWorkbooks(workbookIds);
    // Sheets are added before dashboards; a null list from either is skipped.
    if (unpublishedSheetsForWorkbooks != null) {
      unpublishedViews.addAll(unpublishedSheetsForWorkbooks);
    }

    List<View> unpublishedDashboardsForWorkbooks = getUnpublishedDashboardsForWorkbooks(workbookIds);
    if (unpublishedDashboardsForWorkbooks != null) {
      unpublishedViews.addAll(unpublishedDashboardsForWorkbooks);
    }

    return unpublishedViews;
  }

  private List<View> getUnpublishedDashboardsForWorkbooks(List<String> workbookIds) {
    // Queries dashboards with an empty luid, then keeps only those whose workbook luid is among
    // the given ids.
    DashboardsConnectionQueryRequest unpublishedDashboardsConnectionQueryRequest = DashboardsConnectionQueryRequest
        .builder()
        // filter by an empty luid; workbook matching is done on the results below
        .setFilter(Dashboard_Filter.builder().setLuid("").build()).setFirst(pageSize).build();
    DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
        .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
        .nodes(new DashboardResponseProjection().typename().luid().id().name().createdAt().updatedAt()
            .workbook(new WorkbookResponseProjection().id().typename().luid()));

    // Results are paged in full before the local workbook filter; each kept dashboard becomes a
    // View with sheet type 'dashboard'.
    return executePaginatedQuery(unpublishedDashboardsConnectionQueryRequest, dashboardsConnectionResponseProjection,
        DashboardsConnectionQueryResponse.class).stream()
            .filter(dashboard -> workbookIds.contains(dashboard.getWorkbook().getLuid())).map(View::from)
            .peek(dashboard -> dashboard.setSheetType("dashboard"))
            .toList();
  }

  private List<View> getUnpublishedSheetsForWorkbooks(List<String> workbookIds) {
    // Same as the dashboard query but for sheets, each kept sheet becoming a View with sheet type
    // 'view'.
    SheetsConnectionQueryRequest unpublishedSheetsConnectionQueryRequest = SheetsConnectionQueryRequest.builder()
        // filter by an empty luid; workbook matching is done on the results below
        .setFilter(Sheet_Filter.builder().setLuid("").build()).setFirst(pageSize).build();

    SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
        .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
        .nodes(new SheetResponseProjection().typename().luid().id().name().createdAt().updatedAt()
            .workbook(new WorkbookResponseProjection().id().typename().luid()));

    return executePaginatedQuery(unpublishedSheetsConnectionQueryRequest,
        sheetsConnectionResponseProjection, SheetsConnectionQueryResponse.class).stream()
            .filter(sheet -> workbookIds.contains(sheet.getWorkbook().getLuid()))
            .map(View::from).peek(sheet -> sheet.setSheetType("view"))
            .toList();
  }

  private void populateViewImages(Site site, boolean fetchImages, List<View> views) {
    // Without fetchImages nothing is changed, not even the site id.
    String siteId = site.getId();
    if (fetchImages) {
      log.trace("Fetching images for site " + siteId);
      views.forEach(view -> {
        view.setSiteId(siteId); // track site ID
        // Requests the preview image by workbook id and view id under this site; a failed request
        // leaves the view without an image.
        byte[] bytes = getObject(
            () -> null,
            getApiBaseUrl() + "sites/" + siteId + "/workbooks/" + view.getWorkbook().getId() + "/views/" + view.getId()
                + "/previewImage",
            byte[].class, "application/json", () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()),
            response -> "Error getting view image from Tableau API, for view " + view + "). HTTP status: "
                + response.getStatus());

        // A returned body is stored as image bytes with a PNG content type set here rather than
        // read from the response.
        if (bytes != null) {
          view.setPreviewImage(bytes);
          view.setPreviewImageContentType("image/png");
        }
      });
    }
  }

  private static Map<String, String> getViewQueryParametersMap() {
    // All fields plus usage statistics for view listings; a new immutable map on each call.
    return Map.of("fields", "_all_", "includeUsageStatistics", "true");
  }

  @Override
  protected void observeResponse(Response response, Object requestBody) {
    // Passes through unchanged; only the three-argument overload records the client-error flag and
    // the request id.
    super.observeResponse(response, requestBody);
  }

  @Override
  protected void observeResponse(Response response, Object requestBody, String url) {
    // Overwritten by each observed response, so it reflects only the latest request; any status
    // other than 400 clears it.
    lastResponseHadClientError = response.getStatus() == 400;
    if (lastResponseHadClientError) {
      log.debug("GraphQL 400 client error from Tableau API. Request body:\n{}", requestBody);
    }
    // On 503 the GraphQL query text is logged at trace level; a body that is not a JSON String
    // makes the cast or the parse throw, which is caught and logged.
    if (response.getStatus() == 503) {
      log.trace("GraphQL 503 error from Tableau API. Request body:\n{}", requestBody);
      try {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = mapper.readTree((String) requestBody);
        String query = root.get("query").asText();
        log.trace("GraphQL 503 error from Tableau API. Query:\n{}", query);
      } catch (Exception e) {
        log.trace("Failed to parse GraphQL query from request body", e);
      }
    }
    // Runs for every status, not only for errors.
    logRequestId(response, url, requestBody);
  }

  void logRequestId(Response response, String url, Object requestBody) {
    // Logs only when the server sent an X-Request-Id header.
    String requestId = response.getHeaderString("X-Request-Id");
    if (requestId != null) {
      // Describes the request by the GraphQL text before its first '{' when the body is a JSON
      // string with a query, e.g. 'query foo' for 'query foo { ... }'; a query starting with '{',
      // or a body that is not JSON, keeps the URL.
      String requestDescription = url;
      if (requestBody instanceof String body) {
        try {
          JsonNode root = new ObjectMapper().readTree(body);
          JsonNode queryNode = root.get("query");
          if (queryNode != null) {
            String query = queryNode.asText().trim();
            // describe the request by the text before the query's first '{'
            int braceIndex = query.indexOf('{');
            if (braceIndex > 0) {
              requestDescription = query.substring(0, braceIndex).trim();
            }
          }
        } catch (JsonProcessingException e) {
          // not a JSON body; the URL describes the request
        }
      }
      log.debug("Tableau API X-Request-Id: {} (HTTP {} for {})", requestId, response.getStatus(),
          requestDescription);
    }
  }

  /**
   * Pages one nested connection of one parent: each request pairs the fixed parent query with a
   * projection built for the current cursor, posts it, and reads data.parent[0].child as the
   * connection. The loop repeats only when a parsed page reports a next page; no response, no
   * data, parent or child node, or a parse failure ends it with what was collected.
   */
  private <T> List<T> executePaginatedChildQuery(GraphQLOperationRequest request,
      Function<String, GraphQLResponseProjection> projectionFactory,
      Class<? extends GraphQLConnection<T>> connectionClass, String afterCursor) {
    List<T> ret = new ArrayList<>();
    boolean hasNextPage = false;
    // Starts at 1 and is raised before each request, so the first child request is logged as page
    // 2, the parent's own first page counting as page 1.
    int pageCount = 1;
    int totalNodes = 0;
    do {
      pageCount++;
      // Reset before each request so that any page without usable data stops the loop.
      hasNextPage = false;
      log.trace("Querying for page %s of child connection class %s".formatted(pageCount, connectionClass.getName()));
      // A new projection is built from the current cursor; the parent request stays the same on
      // every pass.
      GraphQLRequest graphQLRequest = new GraphQLRequest(request,
          projectionFactory.apply(afterCursor));

      String httpJsonBody = graphQLRequest.toHttpJsonBody();
      logGraphqlQuery(httpJsonBody);
      JsonNode response = postObject(() -> null,
          getGraphQlUrl(), httpJsonBody, JsonNode.class,
          () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

      if (response != null) {
        JsonNode dataNode = response.get("data");
        if (dataNode != null && !dataNode.isNull()) {
          JsonNode parentNode = dataNode.get("parent");
          if (parentNode != null && !parentNode.isNull() && parentNode.isArray()) {
            // More than one parent means the id filter matched several nodes; a warning is
            // reported, the query is logged, and only the first parent is read.
            if (parentNode.size() != 1) {
              eventReporter.reportWarning(
                  "Found parent of %s with multiple nodes. Query to follow (debug-level).".formatted(
                      connectionClass.getName()
                  ), getClass()
              );
              log.debug(httpJsonBody);
            }

            // Reads the aliased connection of the first parent.
            JsonNode childNode = parentNode.get(0).get("child");
            if (childNode != null && !childNode.isNull()) {
              try {
                // Maps the aliased child node onto the requested connection class with the lenient
                // shared mapper.
                GraphQLConnection<T> connection = OBJECT_MAPPER.treeToValue(childNode, connectionClass);

                PageInfo pageInfo = connection.getPageInfo();
                if (pageInfo != null) {
                  // The end cursor becomes the 'after' value of the next request.
                  afterCursor = pageInfo.getEndCursor();
                  hasNextPage = pageInfo.getHasNextPage();
                }

                List<T> nodes = connection.getNodes();
                totalNodes += nodes.size();
                log.trace("Query found %s nodes".formatted(nodes.size()));
                ret.addAll(nodes);
              } catch (JsonProcessingException e) {
                eventReporter.reportWarning(
                    "Unable to parse json for graphql Connection object for connection class %s: %s".formatted(
                        connectionClass.getName(), e.getMessage()
                    ), getClass()
                );
              }
            }
          }
        }
      } else {
        log.debug(
            ("No response received from tableau api for graphql query for request class %s, page %s. Unable "
                + "to continue with remaining pages. Check the log for details.").formatted(
                    request.getClass().getSimpleName(), pageCount
                )
        );
      }
    } while (hasNextPage);

    log.debug("GraphQL child query: %s -> %s (%d pages, %d nodes)"
        .formatted(request.getClass().getSimpleName(), connectionClass.getSimpleName(),
            pageCount, totalNodes), getClass());

    // Returned unmodifiable, so callers that add to it must copy it first.
    return Collections.unmodifiableList(ret);
  }

  /**
   * Cursor loop for a top-level connection: the caller's request gets a new 'after' value on each
   * pass, starting from null, and the projection is reused. The loop stops after a page without a
   * next page, on a null response, a response without a connection, or any exception, and returns
   * what was collected so far.
   */
  private <T> List<T> executePaginatedQuery(GraphQLPaginatedRequest request,
      GraphQLResponseProjection projection, Class<? extends GraphQLConnectionResponse<T>> responseClass) {
    List<T> ret = new ArrayList<>();
    int pageCount = 0;
    boolean hasNextPage = false;
    String afterCursor = null;
    int totalNodes = 0;
    do {
      try {
        pageCount++;
        log.trace(
            "Fetching page %s of request %s".formatted(pageCount, request.getClass().getSimpleName()));
        // setAfter changes the caller's request object, which is left holding the last cursor
        // after the loop.
        request.setAfter(afterCursor);
        GraphQLRequest graphQLRequest = new GraphQLRequest(request, projection);

        String httpJsonBody = graphQLRequest.toHttpJsonBody();
        logGraphqlQuery(httpJsonBody);
        GraphQLConnectionResponse<T> response = postObject(() -> null,
            getGraphQlUrl(), httpJsonBody, responseClass,
            () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

        // A null response ends paging with a warning, and the request body is logged at debug
        // level.
        if (response == null) {
          eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              ("No response received from tableau api for graphql query for request class %s, page %s. Unable to continue with remaining pages. Query follows (at debug level).")
                  .formatted(request.getClass().getSimpleName(), pageCount),
              "See the log for more information.", getClass());
          dumpJson(httpJsonBody);
          break;
        } else if (response.getConnection() == null) {
          eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              ("The connection object was not found in the response for page %s of request %s. Unable to continue with remaining pages. Query follows (at debug level)")
                  .formatted(pageCount, request.getClass().getSimpleName()),
              "See the log for more information.", getClass());
          dumpJson(httpJsonBody);

          // Repeats the same post as raw JSON only to log what the server actually returned, since
          // the typed parse found no connection.
          final JsonNode rawJsonNode = postObject(
              () -> null,
              getGraphQlUrl(), httpJsonBody, JsonNode.class,
              () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

          log.debug("Raw Response: \n%s".formatted(rawJsonNode.toPrettyString()));
          break;
        }
        PageInfo pageInfo = response.getConnection().getPageInfo();
        if (pageInfo != null) {
          afterCursor = pageInfo.getEndCursor();
          hasNextPage = pageInfo.getHasNextPage();
        }

        // Nodes are appended in page order.
        final List<T> nodes = response.getConnection().getNodes();
        totalNodes += nodes.size();
        log.trace("%s returned %s nodes".formatted(request.getClass().getSimpleName(), nodes.size()));
        ret.addAll(nodes);
      } catch (Exception e) {
        eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
            ("Error fetching page %s of request %s: %s")
                .formatted(pageCount, request.getClass().getSimpleName(), e.getMessage()),
            "See the log for more information.", e, getClass());
        break;
      }

    } while (hasNextPage);

    log.debug("GraphQL query: %s (%d pages, %d nodes)"
        .formatted(request.getClass().getSimpleName(), pageCount, totalNodes), getClass());

    return Collections.unmodifiableList(ret);
  }

  private static void dumpJson(String httpJsonBody) {
    try {
      // Pretty-prints the request body at debug level, falling back to the raw string when it is
      // not valid JSON.
      log.debug(JsonUtil.parseJsonObject(httpJsonBody, JsonNode.class).toPrettyString());
    } catch (Exception e) {
      log.debug("Unable to parse graphql query json. Raw string: %s".formatted(httpJsonBody));
    }

  }

  /**
   * Resolves nested composite field children with separate queries. Starting at
   * {@code initialResolvedDepth}, each pass finds the composite fields at the
   * checked depth that still have children, replaces those children with the
   * ones fetched for the parents' ids, and moves three levels deeper. The loop
   * ends when no such fields remain or the next pass would go past a nesting
   * depth of 10.
   */
  @VisibleForTesting
  void resolveDeepNestedFields(List<? extends CompositeField> topLevelFields, int initialResolvedDepth) {
    // Each composite passed in is also treated as a Field so the tree walker can handle mixed
    // lists; currentDepth 1 marks these top-level fields.
    List<Field> topFields = topLevelFields.stream().map(f -> (Field) f).toList();
    int checkDepth = initialResolvedDepth;

    // Walks from the top-level fields to composites at checkDepth. Passes run while checkDepth + 3
    // stays at most 10: starting at 3 they run at depths 3 and 6, starting at 1 at depths 1, 4 and
    // 7.
    List<CompositeField> parentsWithStubs = collectCompositeFieldsWithChildrenAtDepth(topFields, checkDepth, 1);

    // 10 is the maximum nesting depth that is resolved
    while (!parentsWithStubs.isEmpty() && checkDepth + 3 <= 10) {
      // The same field can appear under several parents, so instances and distinct ids are counted
      // separately; fetching is done by distinct id.
      long uniqueIdCount = parentsWithStubs.stream()
          .map(p -> ((Field) p).getId())
          .distinct().count();
      log.debug("Found {} composite field instances ({} unique IDs) with nested children at depth {}, resolving with separate queries",
          parentsWithStubs.size(), uniqueIdCount, checkDepth);

      Map<String, List<Field>> resolvedChildrenMap = fetchChildFieldsForParents(parentsWithStubs, checkDepth);

      // Each instance with a fetched id receives the same child objects, shared between those
      // instances; a parent whose id got no result keeps its current children.
      parentsWithStubs.forEach(parent -> {
        String parentId = ((Field) parent).getId();
        List<Field> resolvedChildren = resolvedChildrenMap.get(parentId);
        if (resolvedChildren != null) {
          parent.getFields().clear();
          parent.getFields().addAll(resolvedChildren);
        }
      });

      // Moves three levels down and collects again from the top, which walks the children just
      // installed.
      checkDepth += 3;
      parentsWithStubs = collectCompositeFieldsWithChildrenAtDepth(topFields, checkDepth, 1);
    }
  }

  /**
   * Traverses the field tree and returns all {@link CompositeField} instances at
   * the specified {@code targetDepth} that have children. Nothing below a depth
   * of 10 is traversed.
   */
  @VisibleForTesting
  static List<CompositeField> collectCompositeFieldsWithChildrenAtDepth(
      List<Field> fields, int targetDepth, int currentDepth) {
    List<CompositeField> result;
    // Past depth 10 nothing is returned, whatever the target.
    if (currentDepth > 10) {
      result = List.of();
    } else if (currentDepth >= targetDepth) {
      result = fields.stream()
          .filter(f -> f instanceof CompositeField)
          .map(f -> (CompositeField) f)
          .filter(cf -> !cf.getFields().isEmpty())
          .toList();
    } else {
      // Above the target depth only composites are descended into, since other fields have no
      // child list.
      result = fields.stream()
          .filter(f -> f instanceof CompositeField)
          .flatMap(f -> collectCompositeFieldsWithChildrenAtDepth(
              ((CompositeField) f).getFields(), targetDepth, currentDepth + 1).stream())
          .toList();
    }
    return result;
  }

  /**
   * Fetches the children of the given parent fields, grouped by field type, and
   * returns them keyed by the parent's id.
   */
  private Map<String, List<Field>> fetchChildFieldsForParents(
      List<CompositeField> parents, int currentTreeDepth) {
    Map<String, List<Field>> result = new HashMap<>();

    // Groups by runtime class, so calculated, bin, group and combined parents go to separate typed
    // batch queries.
    Map<Class<?>, List<CompositeField>> parentsByType = parents.stream()
        .collect(Collectors.groupingBy(Object::getClass));

    parentsByType.forEach((type, parentsOfType) -> {
      // Distinct ids per type, so a field appearing under several parents is fetched once.
      List<String> uniqueIds = parentsOfType.stream()
          .map(p -> ((Field) p).getId()).distinct().toList();
      // Fills the shared result map in place for this type.
      fetchChildrenForType(type, uniqueIds, result, currentTreeDepth);
    });

    return result;
  }

    private static final int FIELD_TREE_MIN_CHUNK_SIZE = 500; // Maximum number of IDs per child query chunk
    private static final int FIELD_TREE_MIN_PROJECTION_DEPTH = 3; // Initial projection depth for child queries
    /**
     * Aliases used by the deep-resolution child queries; they must match the names
     * executePaginatedChildQuery reads.
     */
    private static final String ALIAS_PARENT = "parent";
    private static final String ALIAS_CHILD = "child";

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
        // Only the four composite types below have batch child queries; any other class is skipped
        // and its parents keep their children.
        if (type != CalculatedField.class
                && type != BinField.class
                && type != GroupField.class
                && type != CombinedField.class) {
            log.debug("Unknown composite field type {} at resolution depth, skipping",
                    type.getSimpleName());
            return;
        }

        // Example: 1,200 ids give chunks of 500, 500 and 200, each queried with its own depth
        // fallback starting at 3.
        List<List<String>> chunks = chunkCollection(uniqueIds, FIELD_TREE_MIN_CHUNK_SIZE);
        log.debug("Resolving {} {} child queries at tree depth {} in {} chunk(s) of up to {}",
                uniqueIds.size(), type.getSimpleName(), currentTreeDepth, chunks.size(),
                FIELD_TREE_MIN_CHUNK_SIZE);

        // Collects the ids each chunk could not resolve; resolved ones are already in result.
        var unresolvedIds = chunks.stream()
                .flatMap(chunk -> fetchChildrenForTypeChunkWithDepthFallback(
                        type, chunk, FIELD_TREE_MIN_PROJECTION_DEPTH, result).stream())
                .toList();

        if (!unresolvedIds.isEmpty()) {
            // Reports at most 10 sample ids; chunks that did resolve remain in result.
            int sampleSize = Math.min(unresolvedIds.size(), 10);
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
        if (projectionDepth < 1) {
            // Depth below 1 is not queried; the whole chunk counts as unresolved.
            return chunkIds;
        }

        // Results go to a private map first, so a rejected attempt adds nothing to the shared map
        // and the emptiness test covers this chunk only.
        var chunkResult = new HashMap<String, List<Field>>();
        // Cleared so that only this chunk's responses decide the fallback.
        lastResponseHadClientError = false;
        fetchChildrenForTypeChunk(type, chunkIds, projectionDepth, chunkResult);

        // Example: depth 3 rejected retries at 2, then at 1; at depth 1 whatever came back is kept
        // and the rest is returned as unresolved.
        if (chunkResult.isEmpty() && lastResponseHadClientError && projectionDepth > 1) {
            log.debug("Received HTTP 400 client error for {} child query chunk (size {}) "
                            + "at depth {}, retrying with depth {}",
                    type.getSimpleName(), chunkIds.size(), projectionDepth, projectionDepth - 1);
            return fetchChildrenForTypeChunkWithDepthFallback(type, chunkIds, projectionDepth - 1, result);
        }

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
        // One fields projection of the requested depth, shared by the batch query and by the
        // follow-up pages of each parent.
        FieldsConnectionResponseProjection fieldsProjection = new FieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection()
                        .hasNextPage()
                        .endCursor())
                .nodes(buildCompleteFieldResponseProjection(projectionDepth));

        // Compares exact classes, matching the grouping by getClass in fetchChildFieldsForParents.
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
        // A List input is used as is; other collections are copied in their iteration order.
        List<T> list = (items instanceof List<T> l) ? l : new ArrayList<>(items);
        // The chunk count is the ceiling of size over chunkSize: 1,001 items at 500 give (1001 +
        // 499) / 500 = 3 chunks of 500, 500 and 1. An empty input gives no chunks. List.copyOf
        // rejects null elements, so items must not contain nulls.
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
            // Reads the parent's fields connection through the supplied extractor.
            FieldsConnection fc = connectionExtractor.apply(parent);
            // A parent with no connection or no node list gets no entry, which the depth fallback
            // then counts as unresolved.
            if (fc != null && fc.getNodes() != null) {
                // Null results of Field.from are dropped; the list is mutable so follow-up pages
                // can be appended.
                List<Field> children = fc.getNodes().stream()
                        .map(Field::from)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toCollection(ArrayList::new));

                // Extra pages are fetched for this parent alone, starting after its first page's
                // end cursor.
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

                // Keyed by parent id; an id seen twice keeps the later list.
                result.put(idExtractor.apply(parent), children);
            }
        });
    }

    private void fetchCalculatedFieldChildren(List<String> parentIds,
                                              FieldsConnectionResponseProjection fieldsProjection,
                                              Map<String, List<Field>> result) {
        // One batch query for all parents in the chunk via idWithin, asking only for each parent's
        // id and the first page of its fields; remaining pages are fetched per parent. The bin,
        // group and combined fetchers below differ only in their generated types.
        CalculatedFieldsConnectionQueryRequest request = CalculatedFieldsConnectionQueryRequest.builder()
                .setFirst(pageSize)
                .setFilter(CalculatedField_Filter.builder().setIdWithin(parentIds).build())
                .build();

        CalculatedFieldsConnectionResponseProjection projection = new CalculatedFieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .nodes(new CalculatedFieldResponseProjection()
                        .typename().id()
                        .fieldsConnection(new CalculatedFieldFieldsConnectionParametrizedInput().first(pageSize),
                                fieldsProjection));

        // The parent list itself is paged by executePaginatedQuery, so a chunk larger than
        // pageSize still returns each matching parent.
        List<org.garvora.collectors.tableau.graphql.CalculatedField> fetched = executePaginatedQuery(
                request, projection, CalculatedFieldsConnectionQueryResponse.class);

        // Supplies the id, the connection, the single-parent query and the per-cursor child
        // projection for this type.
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

    private void fetchBinFieldChildren(List<String> parentIds,
                                       FieldsConnectionResponseProjection fieldsProjection,
                                       Map<String, List<Field>> result) {
        // Batch query for bin-field parents by idWithin, the same shape as the calculated-field
        // one.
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

    private void fetchGroupFieldChildren(List<String> parentIds,
                                         FieldsConnectionResponseProjection fieldsProjection,
                                         Map<String, List<Field>> result) {
        // Batch query for group-field parents by idWithin, the same shape as the calculated-field
        // one.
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

    private void fetchCombinedFieldChildren(List<String> parentIds,
                                            FieldsConnectionResponseProjection fieldsProjection,
                                            Map<String, List<Field>> result) {
        // Batch query for combined-field parents by idWithin, the same shape as the
        // calculated-field one.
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

    private FieldResponseProjection buildCompleteFieldResponseProjection(int recursionDepth) {
        // Depth 0 ends the recursion with bare typename and id stubs, which the deep-resolution
        // pass may later replace.
        if (recursionDepth <= 0) {
            return new FieldResponseProjection()
                    .typename()
                    .id();
        }

        // Built once per level and shared by the calculated, bin, group and combined fragments.
        // Example: depth 2 gives two full levels of fields and then a stub level.
        var recursiveFieldsProjection = new FieldsConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection()
                        .hasNextPage()
                        .endCursor())
                .nodes(buildCompleteFieldResponseProjection(recursionDepth - 1));

        // Database projection reused for both the column's table and its upstream tables.
        var databaseResponseProjection = new DatabaseResponseProjection()
                .typename()
                .luid()
                .id()
                .name();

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

        // Fields common to all types are requested on the interface, and inline fragments add the
        // type-specific parts: nested fields for composites, upstream columns for column fields,
        // and basic attributes for datasource fields.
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
