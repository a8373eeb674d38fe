/*
 * Wraps the remote collaboration service's v2 REST API to gather workbooks, workspaces,
 * connections, files, datasets, data models, members, teams, tags, their grants, and lineage data.
 * Every request URL is built from baseUrl, which the constructors derive from an explicit host or
 * a cloud provider value. A bearer token is obtained through a client-credentials form post in
 * getAccessToken and reaches each request through the inherited getAuthenticationToken. List
 * endpoints go through getPaginatedResults, which follows next-page markers and gathers the mixed
 * entries. extractOrganizationObject then narrows those entries to one model type. The composite
 * "...AndTheir..." methods first fetch a list and then issue one or more further calls per item to
 * fill in grants, members, files, queries, pages or elements.
 */
package org.garvora.collectors.sigma.api;

import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.sigma.SigmaCloudProvider;
import org.garvora.collectors.sigma.model.AbstractOrganizationObject;
import org.garvora.collectors.sigma.model.Connection;
import org.garvora.collectors.sigma.model.DataModel;
import org.garvora.collectors.sigma.model.DataModelSource;
import org.garvora.collectors.sigma.model.DataModelSourceCatalog;
import org.garvora.collectors.sigma.model.Dataset;
import org.garvora.collectors.sigma.model.DatasetSource;
import org.garvora.collectors.sigma.model.ElementQuery;
import org.garvora.collectors.sigma.model.File;
import org.garvora.collectors.sigma.model.Grant;
import org.garvora.collectors.sigma.model.Lineage;
import org.garvora.collectors.sigma.model.Member;
import org.garvora.collectors.sigma.model.OrganizationObjectCatalog;
import org.garvora.collectors.sigma.model.Tag;
import org.garvora.collectors.sigma.model.Team;
import org.garvora.collectors.sigma.model.TokenResponse;
import org.garvora.collectors.sigma.model.Workbook;
import org.garvora.collectors.sigma.model.WorkbookElement;
import org.garvora.collectors.sigma.model.WorkbookPage;
import org.garvora.collectors.sigma.model.Workspace;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.KosCollectorUtil;

/**
 * Plugs into the inherited OAuth flow by returning getAccessToken from
 * getAuthenticationTokenSupplier, so token retrieval lives in this class while retries, health
 * checks and event reporting come from the superclass.
 */
@Slf4j
public class SigmaApi extends AbstractOauthApi {

    /**
     * Keys into the map built by getApiHealthCheck and read back by SIGMA_HEALTH_CHECK_HANDLER;
     * both sides must use the same strings or a probe's response is silently skipped.
     */
    private static final String LINEAGE_API_HEALTH_CHECK_KEY = "lineage";
    private static final String FILE_API_HEALTH_CHECK_KEY = "files-healthcheck";
    /**
     * Used when a constructor receives a pagination limit of zero or less, and by the short
     * constructor that takes no limit.
     */
    public static final int DEFAULT_PAGINATION_LIMIT = 100;
    public static final int MAX_PAGINATION_LIMIT = 1000;

    /**
     * Decides how health-check failures affect a run. A failing "primary" (members) or files probe
     * throws CollectorException and stops collection. A failing lineage probe only logs a warning,
     * so collection goes on with possibly incomplete lineage. A null response for a key is treated
     * as "not checked" and skipped.
     */
    private static final Consumer<ApiHealthCheck> SIGMA_HEALTH_CHECK_HANDLER = (healthChecks) -> {
        Response response = healthChecks.getResponseForHealthCheck("primary");
        if (response != null) {
            if (httpErrorStatus(response))
                throw new CollectorException("API health check failed the APIs may not be available at the moment, unable to continue. " +
                        "Please try again later. " + (response.getStatusInfo() != null ? response.getStatusInfo().getReasonPhrase() : " ") + "at " +
                        response.getLocation() + ". HTTP error code " + response.getStatus());
        }
        // Checked after the primary probe, so when both fail the exception names the primary
        // failure.
        Response listFilesResponse = healthChecks.getResponseForHealthCheck(FILE_API_HEALTH_CHECK_KEY);
        if (listFilesResponse != null) {
            if (httpErrorStatus(listFilesResponse))
                throw new CollectorException("API health check failed the APIs may not be available at the moment, unable to continue. " +
                        "Please try again later. " + (listFilesResponse.getStatusInfo() != null ? listFilesResponse.getStatusInfo().getReasonPhrase() : " ") + "at " +
                        listFilesResponse.getLocation() + ". HTTP error code " + listFilesResponse.getStatus());
        }
        Response lineageResponse = healthChecks.getResponseForHealthCheck(LINEAGE_API_HEALTH_CHECK_KEY);
        if (lineageResponse != null) {
            if (httpErrorStatus(lineageResponse))
                log.warn("API health check failed for the APIs used in lineage collection, the APIs may not be available at the moment. " +
                        "Lineage details may be incomplete. " + (lineageResponse.getStatusInfo() != null ? lineageResponse.getStatusInfo().getReasonPhrase() : " ") + "at " +
                        lineageResponse.getLocation() + ". HTTP error code " + lineageResponse.getStatus());
        }
    };
    protected final String baseUrl;
    private final String clientId;
    private final String apiToken;
    /**
     * Invoked afresh on each token request, and passed as-is to getObject and getResponseFromGet
     * for every data call, so extra headers such as SIGMA_PARTNER_HEADER_KEY travel with every
     * request.
     */
    private final Supplier<Map<String, String>> customHeaders;
    public static final String SIGMA_PARTNER_HEADER_KEY = "X-Sigma-Partner-Id";

    private static final String API_VERSION_PATH = "/v2/";
    private static final String ACCESS_TOKEN_GET_PATH = API_VERSION_PATH + "auth/token";
    private static final String WORKBOOK_LIST_PATH = API_VERSION_PATH + "workbooks";
    private static final String WORKSPACE_LIST_PATH = API_VERSION_PATH + "workspaces";
    private static final String CONNECTION_LIST_PATH = API_VERSION_PATH + "connections";
    private static final String CONNECTION_PATHS_LIST_PATH = API_VERSION_PATH + "connections/paths";
    private static final String FILE_LIST_PATH = API_VERSION_PATH + "files";
    private static final String DATASET_LIST_PATH = API_VERSION_PATH + "datasets";
    /**
     * Format template whose %s takes the dataset id; used by getDatasetSources.
     */
    private static final String DATASET_SOURCE_PATH = API_VERSION_PATH + "datasets/%s/sources";
    private static final String DATA_MODEL_LIST_PATH = API_VERSION_PATH + "dataModels";
    private static final String DATA_MODEL_SOURCE_PATH = API_VERSION_PATH + "dataModels/%s/sources";
    /**
     * Upper bound on the page size for data model sources only. getDataModelSources uses the
     * smaller of this and paginationLimit.
     */
    private static final int DATA_MODEL_SOURCES_MAX_PAGE_SIZE = 500;
    private static final String GRANT_LIST_PATH = API_VERSION_PATH + "grants";
    private static final String MEMBER_LIST_PATH = API_VERSION_PATH + "members";
    private static final String TEAM_LIST_PATH = API_VERSION_PATH + "teams";
    private static final String TAG_LIST_PATH = API_VERSION_PATH + "tags";
    private static final String CONNECTION_PATH_BY_ID = API_VERSION_PATH + "connections/paths/%s";
    /**
     * Always positive after construction, because non-positive values fall back to
     * DEFAULT_PAGINATION_LIMIT. It is sent as the "limit" query parameter on every paginated list
     * call.
     */
    private final int paginationLimit;

    @VisibleForTesting
    public SigmaApi(String host, String cloudProvider, String clientId, String apiToken, Supplier<Map<String, String>> customHeaders) {
        // Defaults to 3 retries, a retry delay of -1 left for the superclass to interpret, and a
        // page size of 100.
        this(host, cloudProvider, clientId, apiToken, customHeaders, 3, -1, DEFAULT_PAGINATION_LIMIT);
    }

    @VisibleForTesting
    public SigmaApi(String host, String cloudProvider, String clientId, String apiToken,
                    Supplier<Map<String, String>> customHeaders, int maxRetries, long retryDelay, int paginationLimit) {
        this(getClientForContext(), host, cloudProvider,
                clientId, apiToken, customHeaders, SIGMA_HEALTH_CHECK_HANDLER, maxRetries, retryDelay,
                paginationLimit, LogbackEventReporter.forSource(SigmaApi.class));
    }

    // Uses the testing client provider when it is on the classpath, otherwise the default client
    public static Client getClientForContext() {
        Client result = DEFAULT_BASIC_CLIENT;
        try {
            // The provider is looked up by name through reflection, so there is no compile-time
            // dependency. Its result replaces the default only when it is a present Optional
            // holding a Client. A missing class or method, or any reflective failure, lands in the
            // catch and keeps DEFAULT_BASIC_CLIENT.
            Object opt = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider")
                    .getMethod("getClient").invoke(null);
            if (opt instanceof Optional<?> optional && optional.isPresent() && optional.get() instanceof Client c) {
                result = c;
            }
        } catch (Exception e) {
            log.debug("TestClientProvider not available, using default client", e);
        }
        return result;
    }

    @VisibleForTesting
    public SigmaApi(String host, String cloudProvider, String clientId, String apiToken,
                    Supplier<Map<String, String>> customHeaders, int maxRetries, long retryDelay, int connectTimeoutMs,
                    int readTimeoutMs, int paginationLimit) {
        this(getClientForContext(), host, cloudProvider,
                clientId, apiToken, customHeaders, SIGMA_HEALTH_CHECK_HANDLER, maxRetries, retryDelay, connectTimeoutMs,
                readTimeoutMs, paginationLimit, LogbackEventReporter.forSource(SigmaApi.class));
    }


    @VisibleForTesting
    public SigmaApi(Client client, String host, String cloudProvider, String clientId, String apiToken,
                    Supplier<Map<String, String>> customHeaders,
                    Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries, long retryDelay, int paginationLimit,
                    EventReporter eventReporter) {
        super(client, serverErrorHandler, maxRetries, retryDelay, eventReporter);
        this.clientId = clientId;
        this.apiToken = apiToken;
        this.customHeaders = customHeaders;
        // A zero or negative limit falls back to 100. For example, passing 0 gives paginationLimit
        // 100, and passing 250 keeps 250.
        this.paginationLimit = paginationLimit > 0 ? paginationLimit : DEFAULT_PAGINATION_LIMIT;
        if (host != null) {
            baseUrl = host.startsWith("https://") ? host : "https://" + host;
        } else if (cloudProvider != null) {
            // A cloudProvider value is first tried as a known provider name, resolved to its
            // endpoint, then as a raw endpoint used verbatim. Anything else is rejected with
            // IllegalArgumentException, as is giving neither host nor cloudProvider.
            if (SigmaCloudProvider.isValidCloudProvider(cloudProvider)) {
                baseUrl = SigmaCloudProvider.resolve(cloudProvider).getEndpoint();
            } else if (SigmaCloudProvider.isValidEndpoint(cloudProvider)) {
                baseUrl = cloudProvider;
            } else {
                throw new IllegalArgumentException("Invalid cloud provider: " + cloudProvider);
            }
        } else {
            throw new IllegalArgumentException("Either host or cloudProvider must be specified");
        }
    }

    @VisibleForTesting
    public SigmaApi(Client client, String host, String cloudProvider, String clientId, String apiToken,
                    Supplier<Map<String, String>> customHeaders,
                    Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries, long retryDelay, int connectTimeoutMs,
                    int readTimeoutMs, int paginationLimit, EventReporter eventReporter) {
        // Same base-URL and pagination rules as the constructor above, but also forwards the
        // connect and read timeouts in milliseconds to the superclass.
        super(client, serverErrorHandler, maxRetries, retryDelay, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.clientId = clientId;
        this.apiToken = apiToken;
        this.customHeaders = customHeaders;
        this.paginationLimit = paginationLimit > 0 ? paginationLimit : DEFAULT_PAGINATION_LIMIT;
        if (host != null) {
            baseUrl = host.startsWith("https://") ? host : "https://" + host;
        } else if (cloudProvider != null) {
            if (SigmaCloudProvider.isValidCloudProvider(cloudProvider)) {
                baseUrl = SigmaCloudProvider.resolve(cloudProvider).getEndpoint();
            } else if (SigmaCloudProvider.isValidEndpoint(cloudProvider)) {
                baseUrl = cloudProvider;
            } else {
                throw new IllegalArgumentException("Invalid cloud provider: " + cloudProvider);
            }
        } else {
            throw new IllegalArgumentException("Either host or cloudProvider must be specified");
        }
    }

    public boolean successfullyAuthenticated() {
        // Asks the inherited token accessor, which draws on getAuthenticationTokenSupplier and
        // therefore on getAccessToken. A null token, as getAccessToken returns when authentication
        // fails, counts as not authenticated.
        return getAuthenticationToken() != null;
    }

    public String getAccessToken() {

        // Builds an OAuth client-credentials form body. A null clientId or apiToken is sent as an
        // empty value instead of failing. Both values are URL-encoded so characters like '&' or
        // '=' cannot split the form fields.
        String formBody = "grant_type=client_credentials"
                + "&client_id=" + URLEncoder.encode(clientId != null ? clientId : "", StandardCharsets.UTF_8)
                + "&client_secret=" + URLEncoder.encode(apiToken != null ? apiToken : "", StandardCharsets.UTF_8);

        // Starts from the standard headers for a form-urlencoded request with no token (there is
        // none yet) and appends the custom headers on top.
        Set<Map.Entry<String, String>> headers = getStandardHeaders(null, MediaType.APPLICATION_FORM_URLENCODED);
        if (customHeaders != null) {
            headers.addAll(customHeaders.get().entrySet());
        }
        Response response = client.target(makeUrl(ACCESS_TOKEN_GET_PATH)).request()
                .headers(makeHeaders(headers))
                .post(Entity.entity(formBody, MediaType.APPLICATION_FORM_URLENCODED));

        String bearerTokenHeader = null;
        String
                warnMessage = "Error invoking Sigma API to authenticate. HTTP status: " + response.getStatus();
        // The token body is read only when checkAndReportResponseError returns true for this
        // response. Otherwise, or when the body carries no access token, the method returns null
        // instead of throwing.
        if (checkAndReportResponseError(response, warnMessage, true)) {
            TokenResponse tokenResponse = response.readEntity(TokenResponse.class);
            if (tokenResponse.getAccessToken() != null) {
                // The raw access token is wrapped into a bearer Authorization header value, so
                // callers receive a ready-to-use header and not the bare token.
                bearerTokenHeader = createBearerAuthHeader(tokenResponse.getAccessToken());
            }
        }
        return bearerTokenHeader;
    }

    public List<Member> getMembersAndFilesAccessibleToThem() {
        // Members include archived ones (see getMembers). Each member then costs one more
        // paginated files call, so the request count grows linearly with the member count.
        List<Member> members = getMembers();
        members.forEach(member -> {
            List<File> files = getFilesAccessibleToMember(member.getMemberId());
            member.setFiles(files);
        });
        return members;
    }

    public List<Workspace> getSelectedWorkspacesAndTheirGrants(List<Workspace> allWorkspaces, List<String> includeWorkspaceNames, List<String> excludeWorkspaceNames) {
        // Copied so that clearing it below never changes the caller's exclude list. Both argument
        // lists must be non-null.
        List<String> effectiveExcludeWorkspaceNames = new ArrayList<>(excludeWorkspaceNames);
        // Include patterns take priority: when both lists are non-empty, a configuration warning
        // is reported and the excludes are dropped for this call.
        if (!includeWorkspaceNames.isEmpty() && !excludeWorkspaceNames.isEmpty()) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "Both include and exclude workspace names are provided, only include workspace names will be considered for filtering workspaces.");
            effectiveExcludeWorkspaceNames.clear();
        }

        // Keeps a workspace when no filters are given, when its name fully matches any include
        // regex (Pattern.matches needs a whole-string match), or when it matches none of the
        // exclude regexes. For example, include ["Sales.*"] keeps "Sales EU" but not "Ops".
        // Exclude ["Temp"] drops only a workspace named exactly "Temp". The resulting list is
        // unmodifiable.
        List<Workspace> workspaces = allWorkspaces.stream()
                .filter(workspace -> (includeWorkspaceNames.isEmpty() && effectiveExcludeWorkspaceNames.isEmpty()) ||
                        (!includeWorkspaceNames.isEmpty() && includeWorkspaceNames.stream().anyMatch(pattern -> Pattern.matches(pattern, workspace.getName())) ||
                                (!effectiveExcludeWorkspaceNames.isEmpty() && effectiveExcludeWorkspaceNames.stream().noneMatch(pattern -> Pattern.matches(pattern, workspace.getName())))))
                .toList();
        if (!includeWorkspaceNames.isEmpty()) {
            includeWorkspaceNames.forEach(workspace -> {
                // Each include entry is matched here as a pattern against the kept workspaces.
                // A warning is reported when no kept workspace name matches it.
                if (workspaces.stream()
                        .map(Workspace::getName)
                        .noneMatch(name -> Pattern.matches(workspace, name))) {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "Workspace with pattern %s not found".formatted(workspace), getClass());
                }
            });
        }
        // Grants are fetched only for the workspaces that survived filtering, one paginated call
        // each. The same Workspace objects are returned with their grants set.
        workspaces.forEach(workspace -> {
            List<Grant> grants = getWorkspaceGrants(workspace.getWorkspaceId());
            workspace.setGrants(grants);
        });
        return workspaces;
    }

    public List<Dataset> getDatasetsAndTheirGrants() {
        // Each dataset gets one extra paginated grants call, and its Dataset object is updated in
        // place before the list is returned.
        List<Dataset> datasets = getDatasets();
        datasets.forEach(dataset -> {
            List<Grant> grants = getDatasetGrants(dataset.getDatasetId());
            dataset.setGrants(grants);
        });
        return datasets;
    }

    public List<DataModel> getDataModelsAndTheirGrants() {
        // Each data model gets one extra paginated grants call, which goes through the grants
        // endpoint filtered by inodeId (see getDataModelGrants).
        List<DataModel> dataModels = getDataModels();
        dataModels.forEach(dataModel -> {
            List<Grant> grants = getDataModelGrants(dataModel.getDataModelId());
            dataModel.setGrants(grants);
        });
        return dataModels;
    }

    public List<Team> getTeamsAndTheirMembers() {
        List<Team> teams = getTeams();
        teams.forEach(team -> {
            // The list endpoint's team entries are enriched from a per-team fetch. When that fetch
            // returns null, the team gets an empty member list rather than null.
            Team fetchedTeam = getTeamById(team.getTeamId());
            team.setMembers(fetchedTeam != null ? fetchedTeam.getMembers() : List.of());
        });
        return teams;
    }

    public List<Connection> getConnectionsAndTheirGrants() {
        // Each connection gets one extra paginated call to its own grants endpoint.
        List<Connection> connections = getConnections();
        connections.forEach(connection -> {
            List<Grant> grants = getConnectionGrants(connection.getConnectionId());
            connection.setGrants(grants);
        });
        return connections;
    }

    public List<Workbook> getRequiredWorkbooksAndTheirElements(List<String> includeWorkbookIds, List<String> excludeWorkbookIds) {

        // Workbooks are matched by URL id with exact string equality, not by pattern. When both
        // lists are given, only the include list applies, because the exclude clause requires an
        // empty include list; unlike the workspace filter, no warning is reported for that case.
        List<Workbook> workbooks = getWorkbooks().stream().filter(workbook ->
                (includeWorkbookIds.isEmpty() && excludeWorkbookIds.isEmpty()) ||
                        (!includeWorkbookIds.isEmpty() && includeWorkbookIds.contains(workbook.getWorkbookUrlId())) ||
                        (!excludeWorkbookIds.isEmpty() && includeWorkbookIds.isEmpty() && !excludeWorkbookIds.contains(workbook.getWorkbookUrlId()))).toList();
        if (!includeWorkbookIds.isEmpty()) {
            includeWorkbookIds.forEach(workbookId -> {
                // Warns for each requested id that is absent from the kept workbooks, whether it
                // does not exist or the listing did not return it.
                if (!workbooks.stream()
                        .map(Workbook::getWorkbookUrlId)
                        .toList()
                        .contains(workbookId)) {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "Workbook with id %s not found".formatted(workbookId), getClass());
                }
            });
        }
        // Per workbook: a status update, then queries, then pages, then elements for each page.
        // Pages must be set before the element loop, which iterates workbook.getPages(). The cost
        // is two paginated calls plus one per page.
        workbooks.forEach(workbook -> {
            eventReporter.reportStatusUpdateInfo(("Fetching workbook %s".formatted(workbook.getWorkbookUrlId())), getClass());
            workbook.setQueries(getWorkbookQueries(workbook.getWorkbookId()));
            workbook.setPages(getWorkbookPages(workbook.getWorkbookId()));
            workbook.getPages().forEach(page -> page.setElements(getWorkbookPageElements(workbook.getWorkbookId(), page.getPageId())));
        });
        return workbooks;
    }

    public List<Workbook> getWorkbooks() {
        // Entries come back as a mixed base type; extractOrganizationObject keeps only those that
        // are Workbook instances.
        List<AbstractOrganizationObject> workbookEntries = getPaginatedResults(makeUrl(WORKBOOK_LIST_PATH));
        return extractOrganizationObject(workbookEntries, Workbook.class);
    }

    public List<WorkbookPage> getWorkbookPages(String workbookId) {
        // The workbook id is placed into the path without URL encoding, so it must already be
        // path-safe.
        String workbookPagesPath = String.format(API_VERSION_PATH + "workbooks/%s/pages", workbookId);
        List<AbstractOrganizationObject> workbookPages = getPaginatedResults(makeUrl(workbookPagesPath));
        return extractOrganizationObject(workbookPages, WorkbookPage.class);
    }

    public List<WorkbookElement> getWorkbookPageElements(String workbookId, String pageId) {
        // Elements are listed per page, so both ids must belong to the same workbook.
        String workbookPagesPath = String.format(API_VERSION_PATH + "workbooks/%s/pages/%s/elements", workbookId, pageId);
        List<AbstractOrganizationObject> workbookPages = getPaginatedResults(makeUrl(workbookPagesPath));
        return extractOrganizationObject(workbookPages, WorkbookElement.class);
    }

    public List<ElementQuery> getWorkbookQueries(String workbookId) {
        String workbookQueriesPath = String.format(API_VERSION_PATH + "workbooks/%s/queries", workbookId);
        List<AbstractOrganizationObject> workbookQueries = getPaginatedResults(makeUrl(workbookQueriesPath));
        return extractOrganizationObject(workbookQueries, ElementQuery.class);
    }

    public List<Tag> getTags() {
        List<AbstractOrganizationObject> tagEntries = getPaginatedResults(makeUrl(TAG_LIST_PATH));
        return extractOrganizationObject(tagEntries, Tag.class);
    }

    public List<Workspace> getWorkspaces() {
        List<AbstractOrganizationObject> workspaceEntries = getPaginatedResults(makeUrl(WORKSPACE_LIST_PATH));
        return extractOrganizationObject(workspaceEntries, Workspace.class);
    }

    public List<Connection> getConnections() {
        List<AbstractOrganizationObject> connectionEntries = getPaginatedResults(makeUrl(CONNECTION_LIST_PATH));
        return extractOrganizationObject(connectionEntries, Connection.class);
    }

    public List<File> getFiles() {
        List<AbstractOrganizationObject> fileEntries = getPaginatedResults(makeUrl(FILE_LIST_PATH));
        return extractOrganizationObject(fileEntries, File.class);
    }

    public File getFileById(String fileId) {
        // Single-object fetch with no pagination. Whatever getObject returns, including null, is
        // passed straight back to the caller.
        return getObject(this::getAuthenticationToken, makeUrl(FILE_LIST_PATH + "/" + fileId), File.class, customHeaders);
    }

    public List<Dataset> getDatasets() {
        List<AbstractOrganizationObject> datasetEntries = getPaginatedResults(makeUrl(DATASET_LIST_PATH));
        return extractOrganizationObject(datasetEntries, Dataset.class);
    }

    public List<DataModel> getDataModels() {
        List<AbstractOrganizationObject> dataModelEntries = getPaginatedResults(makeUrl(DATA_MODEL_LIST_PATH));
        return extractOrganizationObject(dataModelEntries, DataModel.class);
    }

    public List<Grant> getDataModelGrants(String dataModelId) {
        // Unlike the other grant lookups, data model grants come from the shared grants endpoint
        // with an inodeId filter. The parameter starts with '&' because getPaginatedResults
        // appends it after "?limit=". The id must be non-null, since URLEncoder.encode rejects
        // null.
        List<AbstractOrganizationObject> grantEntries = getPaginatedResults(makeUrl(GRANT_LIST_PATH), "&inodeId=" + URLEncoder.encode(dataModelId, StandardCharsets.UTF_8));
        return extractOrganizationObject(grantEntries, Grant.class);
    }

    public List<Grant> getConnectionGrants(String connectionId) {
        String connectionGrantsPath = String.format(API_VERSION_PATH + "connections/%s/grants", connectionId);
        List<AbstractOrganizationObject> connectionGrantEntries = getPaginatedResults(makeUrl(connectionGrantsPath));
        return extractOrganizationObject(connectionGrantEntries, Grant.class);
    }

    public List<Grant> getWorkspaceGrants(String workspaceId) {
        String workspaceGrantsPath = String.format(API_VERSION_PATH + "workspaces/%s/grants", workspaceId);
        List<AbstractOrganizationObject> workspaceGrantEntries = getPaginatedResults(makeUrl(workspaceGrantsPath));
        return extractOrganizationObject(workspaceGrantEntries, Grant.class);
    }

    public List<Grant> getDatasetGrants(String datasetId) {
        String datasetGrantsPath = String.format(API_VERSION_PATH + "datasets/%s/grants", datasetId);
        List<AbstractOrganizationObject> datasetEntries = getPaginatedResults(makeUrl(datasetGrantsPath));
        return extractOrganizationObject(datasetEntries, Grant.class);
    }

    public List<Member> getMembers() {
        // includeArchived=true makes archived members part of the result, and so part of
        // getMembersAndFilesAccessibleToThem.
        List<AbstractOrganizationObject> memberEntries = getPaginatedResults(makeUrl(MEMBER_LIST_PATH), "&includeArchived=true");
        return extractOrganizationObject(memberEntries, Member.class);
    }

    public List<File> getFilesAccessibleToMember(String memberId) {
        // Lists the files one member can reach under the members path, using the same pagination
        // as the other list calls.
        String membersPath = MEMBER_LIST_PATH + "/" + memberId + "/files";
        List<AbstractOrganizationObject> fileEntries = getPaginatedResults(makeUrl(membersPath));
        return extractOrganizationObject(fileEntries, File.class);
    }

    public List<Team> getTeams() {
        List<AbstractOrganizationObject> teamEntries = getPaginatedResults(makeUrl(TEAM_LIST_PATH));
        return extractOrganizationObject(teamEntries, Team.class);
    }

    public Team getTeamById(String teamId) {
        // Returns the detailed team record; getTeamsAndTheirMembers reads only its members.
        return getObject(this::getAuthenticationToken, makeUrl(TEAM_LIST_PATH + "/" + teamId), Team.class, customHeaders);
    }

    public Lineage getLineage(String workbookId, String elementId) {
        // Lineage is fetched for one element of one workbook at a time, with no pagination.
        String workbookLineagePath = String.format(API_VERSION_PATH + "workbooks/%s/lineage/elements/%s", workbookId, elementId);
        return getObject(this::getAuthenticationToken, makeUrl(workbookLineagePath), Lineage.class, customHeaders);
    }

    public List<DatasetSource> getDatasetSources(String datasetId) {
        String datasetSourcePath = String.format(DATASET_SOURCE_PATH, datasetId);
        // This endpoint is read as a bare JSON array instead of a paginated catalog. A null result
        // becomes an empty list. A non-null result is wrapped by Arrays.asList, which cannot be
        // added to or removed from.
        DatasetSource[] sources = getObject(this::getAuthenticationToken, makeUrl(datasetSourcePath), DatasetSource[].class, customHeaders);
        return sources != null ? Arrays.asList(sources) : Collections.emptyList();
    }

    public List<DataModelSource> getDataModelSources(String dataModelId) {
        String path = String.format(DATA_MODEL_SOURCE_PATH, dataModelId);
        List<DataModelSource> results = new ArrayList<>();
        // Caps the page size at 500. For example, a paginationLimit of 1000 requests 500 per page,
        // and a limit of 100 requests 100.
        int pageSize = Math.min(paginationLimit, DATA_MODEL_SOURCES_MAX_PAGE_SIZE);
        String pageToken = null;
        Set<String> seenPageTokens = new HashSet<>();
        do {
            String urlWithParams = makeUrl(path)
                    + "?pageSize=" + pageSize
                    + (pageToken != null ? "&pageToken=" + URLEncoder.encode(pageToken, StandardCharsets.UTF_8) : "");
            DataModelSourceCatalog response = getObject(this::getAuthenticationToken, urlWithParams, DataModelSourceCatalog.class, customHeaders);
            if (response != null && response.getEntries() != null) {
                results.addAll(response.getEntries());
            }
            String nextPageToken = response != null ? response.getNextPageToken() : null;
            // Set.add returns false for a token already seen, so a repeated or blank next token
            // sets pageToken to null and ends the loop. For example, tokens "a", "b", "a" fetch
            // three pages and then stop instead of cycling.
            pageToken = StringUtils.isNotBlank(nextPageToken) && seenPageTokens.add(nextPageToken) ? nextPageToken : null;
            if (StringUtils.isNotBlank(nextPageToken) && pageToken == null) {
                log.debug("Repeated page token {} returned for data model {} sources, stopping pagination", nextPageToken, dataModelId);
            }
        } while (pageToken != null);
        return results;
    }

    public Connection getConnectionPathForTable(String nodeId) {
        // Builds the same connections/paths/{id} URL as getConnectionPathById, by concatenation
        // instead of a format template.
        String url = makeUrl(CONNECTION_PATHS_LIST_PATH + "/" + nodeId);
        return getObject(this::getAuthenticationToken, url, Connection.class, customHeaders);
    }

    public Connection getConnectionPathById(String nodeId) {
        String path = String.format(CONNECTION_PATH_BY_ID, nodeId);
        return getObject(this::getAuthenticationToken, makeUrl(path), Connection.class, customHeaders);
    }

    private List<AbstractOrganizationObject> getPaginatedResults(String url) {
        return getPaginatedResults(url, null);
    }

    private List<AbstractOrganizationObject> getPaginatedResults(String url, String paramString) {
        List<AbstractOrganizationObject> results = new ArrayList<>();
        String urlWithParams;
        OrganizationObjectCatalog response;
        String page = null;
        do {
            // The first request carries only the limit, for example ".../v2/members?limit=100".
            // Later requests add "&page=" with the encoded marker from the previous response. Any
            // extra paramString is appended after that, so it must begin with '&'.
            urlWithParams = url + "?limit=" + paginationLimit + (page != null ? "&page=" + page : "");
            if (paramString != null) {
                urlWithParams += paramString;
            }
            log.debug("data from %s".formatted(urlWithParams));
            response = getObject(this::getAuthenticationToken, urlWithParams, OrganizationObjectCatalog.class, customHeaders);
            // A null response adds nothing and also ends the loop through the while condition, so
            // results gathered so far are returned rather than an error raised.
            if (response != null) {
                if (response.getEntries() != null) {
                    results.addAll(response.getEntries());
                }
                // The marker is passed through KosCollectorUtil.getUrlEncodedString before reuse
                // in the next URL. The loop condition checks the raw getNextPage value, so a null
                // marker ends pagination.
                page = KosCollectorUtil.getUrlEncodedString(response.getNextPage());
            }
        } while (response != null && response.getNextPage() != null);
        return results;
    }

    private static <T> List<T> extractOrganizationObject(List<AbstractOrganizationObject> objectList, Class<T> objectClass) {
        // Entries that are not instances of objectClass are dropped. A null input yields an
        // unmodifiable empty list; otherwise a new list is collected.
        List<T> extractedList = Collections.emptyList();
        return objectList != null ? objectList.stream()
                .filter(n -> objectClass.isAssignableFrom(n.getClass()))
                .map(objectClass::cast)
                .collect(Collectors.toList()) : extractedList;
    }

    private String makeUrl(String path) {
        // Plain concatenation: paths all begin with "/v2/", so baseUrl must not end with a slash
        // or the URL gets a double slash.
        return baseUrl + path;
    }

    public ApiHealthCheck getApiHealthCheck() {
        // Each probe is a lazy Supplier, so no request is sent until the health check invokes it.
        // The keys must match those read by SIGMA_HEALTH_CHECK_HANDLER.
        Map<String, Supplier<Response>> healthCheckEndpoints = new HashMap<>();
        healthCheckEndpoints.put("primary", () -> getResponseFromGet(this::getAuthenticationToken, makeUrl(MEMBER_LIST_PATH), MediaType.APPLICATION_JSON, customHeaders));
        healthCheckEndpoints.put(FILE_API_HEALTH_CHECK_KEY, () -> getResponseFromGet(this::getAuthenticationToken, makeUrl(FILE_LIST_PATH), MediaType.APPLICATION_JSON, customHeaders));
        // The lineage probe uses the connections/paths listing, which the lineage lookups
        // getConnectionPathForTable and getConnectionPathById also depend on.
        healthCheckEndpoints.put(LINEAGE_API_HEALTH_CHECK_KEY, () -> getResponseFromGet(this::getAuthenticationToken, makeUrl(CONNECTION_PATHS_LIST_PATH), MediaType.APPLICATION_JSON, customHeaders));

        return new ApiHealthCheck(this, healthCheckEndpoints);
    }

    @Override
    protected Supplier<String> getAuthenticationTokenSupplier() {
        return this::getAccessToken;
    }


    public Workspace createWorkspace(String workspaceName) {
        // The name is JSON-escaped before formatting so quotes or backslashes in it cannot break
        // the text-built JSON body. noDuplicates asks the service not to create a second workspace
        // with the same name.
        String workspaceObject = """
                {
                    "name": "%s",
                    "noDuplicates": true
                }
                """.formatted(StringEscapeUtils.escapeJson(workspaceName));
        return postObject(this::getAuthenticationToken, makeUrl(WORKSPACE_LIST_PATH), workspaceObject, Workspace.class);

    }

    public File createFolder(String folderName, String parentId) {
        // Both the folder name and the parent id are JSON-escaped before being placed into the
        // body. The type "folder" makes the files endpoint create a folder under parentId.
        String folderObj = """
                {
                    "name": "%s",
                    "type": "folder",
                    "description": "Created by Kos collector test api",
                    "parentId": "%s"
                }
                """.formatted(StringEscapeUtils.escapeJson(folderName), StringEscapeUtils.escapeJson(parentId));
        return postObject(this::getAuthenticationToken, makeUrl(FILE_LIST_PATH), folderObj, File.class);

    }

    public Workbook createWorkbook(String workbookName, String parentId) {
        // Posts to the same files endpoint as createFolder, with type "workbook" instead of
        // "folder", and maps the response to Workbook.
        String workbookObject = """
                {
                    "name": "%s",
                    "type": "workbook",
                    "description": "Created by Kos collector test api",
                    "parentId": "%s"
                }
                """.formatted(StringEscapeUtils.escapeJson(workbookName), StringEscapeUtils.escapeJson(parentId));
        return postObject(this::getAuthenticationToken, makeUrl(FILE_LIST_PATH), workbookObject, Workbook.class);

    }

}
