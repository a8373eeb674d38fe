/*
 * Wraps the Databricks REST endpoints that the collector reads: workspace listings, Unity Catalog
 * objects, jobs and runs, clusters, notebooks, SQL queries, pipelines, account workspaces and
 * governance bindings. Each constructor fixes the workspace base URL and picks an authentication
 * strategy: a service principal when both client id and secret are non-null, otherwise a personal
 * token. Most fetchers compute an auth header and build the URL with makeUrl. They then call
 * getObjectWithExceptionHandling, which turns any exception into a reported warning and a null
 * result, and the caller maps that null to null, false or an empty list. List endpoints page in
 * three ways: jobs by offset, SQL queries by page number and total count, and Unity Catalog by
 * page token. Cross-workspace job lookups take workspace URLs built from account-level deployment
 * names and send an account-level token to them.
 */
package org.garvora.collectors.databricks.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.databricks.DatabricksConfiguration;
import org.garvora.collectors.databricks.DatabricksUtil;
import org.garvora.collectors.databricks.model.AbstractWorkSpaceObject;
import org.garvora.collectors.databricks.model.AccountLevelWorkspaceInfo;
import org.garvora.collectors.databricks.model.CatalogInfo;
import org.garvora.collectors.databricks.model.CatalogTableInfo;
import org.garvora.collectors.databricks.model.Connection;
import org.garvora.collectors.databricks.model.SqlQueryResponse;
import org.garvora.collectors.databricks.model.UnityCatalogMetastore;
import org.garvora.collectors.databricks.model.UnityCatalogModel;
import org.garvora.collectors.databricks.model.UnityCatalogResponse;
import org.garvora.collectors.databricks.model.Volume;
import org.garvora.collectors.databricks.model.WorkSpaceObjectCatalog;
import org.garvora.collectors.databricks.model.cluster.Cluster;
import org.garvora.collectors.databricks.model.governance.AbacPolicyInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingInfo;
import org.garvora.collectors.databricks.model.job.Job;
import org.garvora.collectors.databricks.model.job.JobRun;
import org.garvora.collectors.databricks.model.job.JobRunsListResponse;
import org.garvora.collectors.databricks.model.job.JobsListResponse;
import org.garvora.collectors.databricks.model.pipeline.Pipeline;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.KosCollectorUtil;

/**
 * Inherits the HTTP plumbing from AbstractOauthApi and only adds endpoint paths, URL building and
 * the choice of auth strategy; baseUrl and authStrategy are set once in the constructor and shared
 * by every request method.
 */
@Slf4j
public class DatabricksApi extends AbstractOauthApi {

  /**
   * Runs against the checks registered by getApiHealthCheck and looks up the same "primary" key;
   * it only logs a warning on an HTTP error status and never throws, and a missing status info
   * puts a single space where the reason phrase would go.
   */
  private static final Consumer<ApiHealthCheck> DATABRICKS_HEALTH_CHECK_HANDLER =
      healthChecks -> {
        Response response = healthChecks.getResponseForHealthCheck("primary");
        if (response != null && httpErrorStatus(response)) {
          log.warn(
              "API health check failed for the Databricks API, the APIs may not be available at the moment. Databricks metadata details may be incomplete. "
                  + (response.getStatusInfo() != null
                      ? response.getStatusInfo().getReasonPhrase()
                      : " ")
                  + "at "
                  + response.getLocation()
                  + ". HTTP error code "
                  + response.getStatus());
        }
      };

  /**
   * Endpoints are split between API versions 2.0 and 2.1, and each path constant below is built on
   * the prefix its endpoint needs.
   */
  private static final String API_V2_PATH_PREFIX = "/api/2.0/";
  private static final String API_V21_PATH_PREFIX = "/api/2.1/";
  /**
   * Listed by the health check, so a working check means the token can at least list the workspace
   * root.
   */
  public static final String WORKSPACE_ROOT_PATH = "/";

  /**
   * Absolute URL on the accounts host rather than baseUrl; the %s takes the account id, and the
   * token fetched here is the one used for account-level and cross-workspace requests.
   */
  static final String ACCESS_TOKEN_ACCOUNT_LEVEL_GET_PATH =
      "https://accounts.cloud.databricks.com/oidc/accounts/%s/v1/token";

  /**
   * Absolute URL as well, so getAccountLevelWorkspaces passes it straight to getObject without
   * makeUrl; %s takes the account id.
   */
  static final String WORKSPACES_LIST_PATH =
      "https://accounts.cloud.databricks.com" + API_V2_PATH_PREFIX + "accounts/%s/workspaces";
  /**
   * The %s takes config.getHost(), which is also what baseUrl is built from after PROTOCOL, so
   * this token endpoint always belongs to the configured workspace.
   */
  static final String ACCESS_TOKEN_GET_PATH = "https://%s/oidc/v1/token";

  /**
   * Ends with "path=" so that getWorkSpacePath can append the URL-encoded workspace path directly.
   */
  static final String WORKSPACE_OBJECT_LIST_PATH = API_V2_PATH_PREFIX + "workspace/list?path=";
  /**
   * Has no query string, so getCatalogs appends "?include_browse=true" itself;
   * getUnityCatalogObjects needs an existing "?" because it adds its paging parameters with "&".
   */
  static final String UNITY_CATALOG_CATALOGS_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/catalogs";
  /**
   * The %s receives the fully qualified table name already URL-encoded by
   * getUnityCatalogTableInfo.
   */
  static final String UNITY_CATALOG_TABLES_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/tables/%s?include_browse=true";
  /**
   * The job endpoints carry no parameters; getJobsList, getJobById, getLatestCompletedJobRun and
   * getRunById append their own query strings.
   */
  static final String JOBS_LIST_PATH = API_V21_PATH_PREFIX + "jobs/list";
  static final String JOBS_GET_PATH = API_V21_PATH_PREFIX + "jobs/get";
  static final String JOB_RUNS_LIST_PATH = API_V21_PATH_PREFIX + "jobs/runs/list";
  static final String JOB_RUN_GET_PATH = API_V21_PATH_PREFIX + "jobs/runs/get";
  static final String CLUSTER_GET_PATH = API_V2_PATH_PREFIX + "clusters/get";
  static final String NOTEBOOK_CONTENT_PATH = API_V2_PATH_PREFIX + "workspace/export";
  static final String SQL_QUERY_LIST_PATH = API_V2_PATH_PREFIX + "preview/sql/queries";
  /**
   * Used by getSchemas in a single request, so only the first page of schemas is read; the catalog
   * name is inserted without encoding.
   */
  static final String SCHEMAS_LIST_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/schemas?catalog_name=%s&include_browse=true";

  /**
   * Catalog and schema are joined with a dot into one path segment, e.g. "main" and "sales" give
   * ".../schemas/main.sales?include_browse=true".
   */
  static final String SCHEMAS_GET_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/schemas/%s.%s?include_browse=true";
  /**
   * Already carries a query string, which lets getUnityCatalogObjects append "&max_size=" and
   * "&page_token=" to it.
   */
  static final String TABLES_COLUMNS_LIST_PATH =
      API_V21_PATH_PREFIX
          + "unity-catalog/tables?catalog_name=%s&schema_name=%s&include_browse=true";

  /**
   * Same layout as the tables path, read page by page through getUnityCatalogObjects.
   */
  static final String UNITY_CATALOG_VOLUMES_PATH =
      API_V21_PATH_PREFIX
          + "unity-catalog/volumes?catalog_name=%s&schema_name=%s&include_browse=true";

  /**
   * The %s receives the full volume name URL-encoded by getVolumeByFullName.
   */
  static final String UNITY_CATALOG_VOLUME_GET_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/volumes/%s?include_browse=true";

  /**
   * Listed through getUnityCatalogObjects, which pulls the items from the response's registered
   * models.
   */
  static final String UNITY_CATALOG_MODELS_LIST_PATH =
      API_V21_PATH_PREFIX
          + "unity-catalog/models?catalog_name=%s&schema_name=%s&include_browse=true";

  /**
   * Ends in a query string so it can be paged; getMetastores falls back to the summary path below
   * when this listing yields nothing.
   */
  static final String UNITY_CATALOG_METASTORES_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/metastores?include_browse=true";

  /**
   * Returns a single metastore object, not a list, and is read directly as one
   * UnityCatalogMetastore.
   */
  static final String UNITY_CATALOG_METASTORE_SUMMARY_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/metastore_summary?include_browse=true";

  /**
   * Both %s slots receive URL-encoded values: the securable type first, then its full name.
   */
  static final String UNITY_CATALOG_POLICIES_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/policies/%s/%s?include_inherited=true";
  /**
   * Has no query string and serves both the GET in getWorkspaceBindings and the PATCH in
   * updateWorkspaceBindings.
   */
  static final String UNITY_CATALOG_BINDINGS_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/bindings/%s/%s";

  /**
   * Paged through getUnityCatalogObjects even though it is not a Unity Catalog path, so it
   * receives the same max_size and page_token parameters.
   */
  static final String PIPELINES_LIST_PATH =
      API_V2_PATH_PREFIX + "pipelines?include_browse=true";

  /**
   * The %s receives the URL-encoded pipeline id.
   */
  static final String PIPELINE_GET_PATH =
      API_V2_PATH_PREFIX + "pipelines/%s?include_browse=true";

  /**
   * The %s receives the URL-encoded connection id.
   */
  static final String UNITY_CATALOG_CONNECTION_GET_PATH =
      API_V21_PATH_PREFIX + "unity-catalog/connections/%s?include_browse=true";

  /**
   * Put in front of the configured host to form baseUrl, and in front of deployment names to form
   * other workspaces' URLs.
   */
  public static final String PROTOCOL = "https://";
  public static final String AWS_DATABRICKS_URL_SUFFIX = ".cloud.databricks.com";
  private final String baseUrl;
  /**
   * Chosen once in the constructor; every header computation and every account-level token request
   * goes through it.
   */
  private final DatabricksApiAuthStrategy authStrategy;

  /**
   * Production entry point: takes the client from getClientForContext and the Databricks-specific
   * health check handler, then delegates to the full constructor.
   */
  public DatabricksApi(
      DatabricksConfiguration config,
      int maxRetries,
      long retryDelaySeconds,
      EventReporter eventReporter) {
    this(
        config,
        getClientForContext(),
        DATABRICKS_HEALTH_CHECK_HANDLER,
        maxRetries,
        retryDelaySeconds,
        eventReporter);
  }

  /**
   * Same as the constructor above, but forwards connect and read timeouts to the superclass.
   */
  public DatabricksApi(
      DatabricksConfiguration config,
      int maxRetries,
      long retryDelaySeconds,
      int connectTimeoutMs,
      int readTimeoutMs,
      EventReporter eventReporter) {
    this(
        config,
        getClientForContext(),
        DATABRICKS_HEALTH_CHECK_HANDLER,
        maxRetries,
        retryDelaySeconds,
        connectTimeoutMs,
        readTimeoutMs,
        eventReporter);
  }

  /**
   * Main constructor; the strategy choice only tests the client id and secret for null, and the
   * service principal strategy is given the same Client so token requests share this API's
   * transport.
   */
  @VisibleForTesting
  public DatabricksApi(
      DatabricksConfiguration config,
      Client newClient,
      Consumer<ApiHealthCheck> healthCheckConsumer,
      int maxRetries,
      long retryDelaySeconds,
      EventReporter eventReporter) {
    super(
        newClient,
        healthCheckConsumer,
        maxRetries,
        retryDelaySeconds,
        eventReporter);
    this.baseUrl = PROTOCOL + config.getHost();
    // Determine authentication strategy based on configuration
    if (config.getClientId() != null && config.getClientSecret() != null) {
      this.authStrategy = new ServicePrincipalAuthStrategy(config, newClient);
    } else {
      this.authStrategy = new TokenAuthStrategy(config);
    }
  }

  /**
   * Timeout-taking twin of the constructor above; both must keep the same baseUrl and strategy
   * selection rules.
   */
  @VisibleForTesting
  public DatabricksApi(
      DatabricksConfiguration config,
      Client newClient,
      Consumer<ApiHealthCheck> healthCheckConsumer,
      int maxRetries,
      long retryDelaySeconds,
      int connectTimeoutMs,
      int readTimeoutMs,
      EventReporter eventReporter) {
    super(
        newClient,
        healthCheckConsumer,
        maxRetries,
        retryDelaySeconds,
        connectTimeoutMs,
        readTimeoutMs,
        eventReporter);
    this.baseUrl = PROTOCOL + config.getHost();
    // Determine authentication strategy based on configuration
    if (config.getClientId() != null && config.getClientSecret() != null) {
      this.authStrategy = new ServicePrincipalAuthStrategy(config, newClient);
    } else {
      this.authStrategy = new TokenAuthStrategy(config);
    }
  }

  /**
   * Test convenience constructor: default health check handler, 3 retries, a delay argument of -1
   * and a Logback reporter for this class.
   */
  @VisibleForTesting
  public DatabricksApi(DatabricksConfiguration config) {
    this(
        config,
        getClientForContext(),
        DEFAULT_HEALTH_CHECK_ERROR_HANDLER,
        3,
        -1L,
        LogbackEventReporter.forSource(DatabricksApi.class));
  }

  /**
   * Looks up a test client provider by reflection and calls its static getClient; any failure,
   * such as the class being absent, is logged at debug level and DEFAULT_BASIC_CLIENT is kept.
   */
  @VisibleForTesting
  public static Client getClientForContext() {
    Client result = DEFAULT_BASIC_CLIENT;
    try {
      Object testClient =
          Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider")
              .getMethod("getClient")
              .invoke(null);
      // Accepts the provided value only when it is a present Optional holding a Client; an empty
      // Optional or any other type leaves the default client in place.
      if (testClient instanceof Optional<?> optional
          && optional.isPresent()
          && optional.get() instanceof Client client) {
        result = client;
      }
    } catch (Exception e) {
      log.debug("TestClientProvider not available, using default client", e);
    }
    return result;
  }

  /**
   * Encodes the path, lists it, and returns an empty immutable list when the fetch failed and the
   * catalog came back null.
   */
  public List<AbstractWorkSpaceObject> getWorkspaceObjectList(String path) {
    List<AbstractWorkSpaceObject> workspaceObjectList = Collections.emptyList();
    WorkSpaceObjectCatalog workspaceObjectCatalog = getWorkSpaceObjectCatalog(getWorkSpacePath(path));
    return workspaceObjectCatalog != null
        ? workspaceObjectCatalog.getWorkSpaceObjects()
        : workspaceObjectList;
  }

  /**
   * Sends its request straight through the client instead of getObjectWithExceptionHandling, so
   * nothing here catches exceptions; any status other than 200 reads as false, and
   * try-with-resources closes the response.
   */
  public boolean isUnityCatalogEnabled(String catalogName) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // The catalog name is concatenated without URL encoding, unlike the table, volume and pipeline
    // lookups.
    String path =
        API_V21_PATH_PREFIX + "unity-catalog/catalogs/" + catalogName + "?include_browse=true";
    try (Response response =
        client
            .target(makeUrl(path))
            .request()
            .header(HttpHeaders.ACCEPT, MediaType.APPLICATION_JSON)
            .header(HttpHeaders.AUTHORIZATION, authHeader)
            .get()) {
      return response.getStatus() == 200;
    }
  }

  public CatalogTableInfo getUnityCatalogTableInfo(String qualifiedTableName) {
    // The header is computed once and captured by the lambda, so the request does not trigger a
    // second token computation.
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path =
        String.format(
            UNITY_CATALOG_TABLES_PATH,
            KosCollectorUtil.getUrlEncodedString(qualifiedTableName));

    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), CatalogTableInfo.class);
  }

  /** Retrieves a detailed list of all jobs within the Databricks workspace. */
  public List<Job> getJobsList() {
    // Computed once before the loop and reused for every page.
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // page size
    int limit = 25;
    // Offset paging: with 60 jobs the requests use offsets 0, 25 and 50, and the third response
    // reports no more pages.
    int offset = 0;
    List<Job> jobs = new ArrayList<>();
    JobsListResponse response;

    do {
      // Fetches detailed job configurations, including task details, when 'expand_tasks' is set to
      // true.
      String path = JOBS_LIST_PATH + "?expand_tasks=true&limit=" + limit + "&offset=" + offset;
      // This code uses pagination to iterate through jobs, adding them to a local list until all
      // jobs have been retrieved
      response = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), JobsListResponse.class);
      // The offset moves forward only when a page actually carried jobs; a failed fetch returns
      // null, which also ends the loop below.
      if (response != null && response.getJobs() != null) {
        jobs.addAll(response.getJobs());
        offset += limit;
      }
      // Continue while there are more pages of jobs to retrieve
    } while (response != null && response.isHasMore());

    return jobs;
  }

  /**
   * Fetches the details of a job by its ID, optionally targeting a different workspace than the
   * one the API client is bound to (cross-workspace job lookup).
   *
   * @param jobId job id
   * @param workspaceBaseUrl workspace base URL in the form "https://host", or null to use the
   *     configured workspace.
   */
  public Job getJobById(String jobId, String workspaceBaseUrl) {
    // A null workspace URL, or one that normalizes to the configured host, gets the ordinary
    // workspace header; any other workspace gets the account-level token.
    String authHeader = authHeaderForWorkspace(workspaceBaseUrl);
    String path = JOBS_GET_PATH + "?job_id=" + jobId;
    // A caller-supplied workspace URL is used as the prefix as given, so it must be an origin
    // without a trailing slash; the job id is appended without encoding.
    String finalPath = workspaceBaseUrl != null ? workspaceBaseUrl + path : makeUrl(path);
    return getObjectWithExceptionHandling(() -> authHeader, finalPath, Job.class);
  }

  /**
   * Fetches job execution details for a given run ID.
   *
   * @param runId job run id
   */
  public JobRun getRunById(String runId) {
    // Always targets the configured workspace; there is no cross-workspace variant for runs.
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = JOB_RUN_GET_PATH + "?run_id=" + runId;
    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), JobRun.class);
  }

  /**
   * Fetches the latest completed job run for a given job id, optionally targeting a different
   * workspace than the one the API client is bound to (cross-workspace job lookup).
   *
   * @param jobId job id
   * @param workspaceBaseUrl workspace base URL in the form "https://host", or null to use the
   *     configured workspace.
   */
  public JobRun getLatestCompletedJobRun(String jobId, String workspaceBaseUrl) {
    String authHeader = authHeaderForWorkspace(workspaceBaseUrl);
    // Requests a single completed run, and the method returns the first run of that page.
    String path = JOB_RUNS_LIST_PATH + "?job_id=" + jobId + "&completed_only=true&limit=1";
    String finalPath = workspaceBaseUrl != null ? workspaceBaseUrl + path : makeUrl(path);
    JobRunsListResponse response = getObjectWithExceptionHandling(() -> authHeader, finalPath, JobRunsListResponse.class);
    // A failed fetch, a missing runs array or an empty one all give null rather than an exception.
    return response != null && response.getRuns() != null && !response.getRuns().isEmpty()
        ? response.getRuns().get(0)
        : null;
  }

  /**
   * Resolves the authentication header for the given workspace. For another workspace the
   * account-level token is used; for the configured workspace the regular workspace
   * authentication token is used.
   */
  private String authHeaderForWorkspace(String workspaceBaseUrl) {
    // A request to another workspace needs the account-level (service principal) token; a warning
    // is reported when it is not available.
    boolean isCrossWorkspace = workspaceBaseUrl != null && !isOwnWorkspace(workspaceBaseUrl);
    // For a cross-workspace call the supplier is invoked right away, so with a service principal
    // this sends an account-level token request every time.
    String authHeader =
        isCrossWorkspace
            ? authStrategy.getAccountLevelAuthenticationTokenSupplier().get()
            : authStrategy.computeAuthenticationTokenHeader();
    // Only reports the missing token; the null header is still returned, and the caller sends its
    // request with it.
    if (isCrossWorkspace && authHeader == null) {
      eventReporter.reportWarning(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
          "Cannot authenticate a request to workspace " + workspaceBaseUrl
              + " outside the configured workspace",
          "Cross-workspace lookups require a service principal (--client-id/--client-secret)"
              + " with the Account Admin role and --account-id",
          getClass());
    }
    return authHeader;
  }

  /** Whether the given workspace URL refers to the workspace this client is configured for. */
  public boolean isOwnWorkspace(String urlOrHost) {
    return DatabricksUtil.normalizeWorkspaceHost(baseUrl)
        .equals(DatabricksUtil.normalizeWorkspaceHost(urlOrHost));
  }

  /**
   * Retrieves a list of Databricks workspaces associated with the account. This method requires an
   * account ID to be configured.
   *
   * @param config The {@link DatabricksConfiguration} object containing authentication details.
   * @return A list of {@link AccountLevelWorkspaceInfo} objects, each representing a Databricks
   *     workspace.
   */
  public List<AccountLevelWorkspaceInfo> getAccountLevelWorkspaces(DatabricksConfiguration config) {
    // Returns this immutable empty list when no account id is set or the response was null or
    // empty.
    List<AccountLevelWorkspaceInfo> result = Collections.emptyList();

    if (org.apache.commons.lang3.StringUtils.isNotBlank(config.getAccountId())) {
      final String path = String.format(WORKSPACES_LIST_PATH, config.getAccountId());
      // Calls getObject directly rather than the exception-handling wrapper, so failures reach the
      // caller; the account-level token supplier itself is passed, not a precomputed header, and
      // the URL is already absolute.
      AccountLevelWorkspaceInfo[] workspaceInfos = getObject(authStrategy.getAccountLevelAuthenticationTokenSupplier(), path, AccountLevelWorkspaceInfo[].class);

      if (workspaceInfos != null && workspaceInfos.length > 0) {
        // Arrays.asList gives a fixed-size list backed by the response array.
        result = Arrays.asList(workspaceInfos);
      }
    }

    return result;
  }

  /**
   * Builds the list of base URLs of the account's other workspaces that jobs should be fetched
   * from.
   *
   * @param config The Databricks configuration object.
   * @return A list of workspace base URLs (origins / "protocol://host") containing jobs to fetch.
   */
  public List<String> getWorkspaceBaseUrls(DatabricksConfiguration config) {
    // Stays a mutable empty list when no account id is configured; otherwise it is replaced by the
    // unmodifiable result of toList.
    List<String> workspaceBaseUrls = new ArrayList<>();
    if (org.apache.commons.lang3.StringUtils.isNotBlank(config.getAccountId())) {
      // Fetch all workspaces associated with the account
      List<AccountLevelWorkspaceInfo> workspaces = getAccountLevelWorkspaces(config);
      // Build a list of workspace URLs to fetch jobs from, excluding the current workspace
      workspaceBaseUrls =
          workspaces.stream()
              .filter(
                  workspaceInfo ->
                      workspaceInfo.getAwsRegion() != null
                          && !isOwnWorkspace(PROTOCOL + workspaceInfo.getDeploymentName()
                          + AWS_DATABRICKS_URL_SUFFIX))
              .map(
                  workspaceInfo ->
                      PROTOCOL + workspaceInfo.getDeploymentName() + AWS_DATABRICKS_URL_SUFFIX)
              .toList();

    } else {
      log.debug(
          "Account ID not found in configuration. This is required to fetch jobs from other workspaces. Safe to ignore if cross-workspace job retrieval is not needed.");
    }
    return workspaceBaseUrls;
  }

  /**
   * Resolves account-level workspace IDs to their workspace URLs, excluding the workspace this
   * client is configured for.
   *
   * @param config The Databricks configuration object.
   * @return Map of workspace id to workspace base URL (origin / "protocol://host").
   */
  public Map<String, String> getWorkspaceIdToBaseUrlMap(DatabricksConfiguration config) {
    // Unlike getWorkspaceBaseUrls, no AWS region filter applies here; an entry needs only a
    // non-null workspace id and deployment name, and a repeated workspace id keeps the URL put
    // last.
    Map<String, String> workspaceIdToBaseUrl = new HashMap<>();
    if (org.apache.commons.lang3.StringUtils.isNotBlank(config.getAccountId())) {
      getAccountLevelWorkspaces(config).forEach(workspaceInfo -> {
        if (workspaceInfo.getWorkspaceId() != null && workspaceInfo.getDeploymentName() != null) {
          String candidateBaseUrl = PROTOCOL + workspaceInfo.getDeploymentName() + AWS_DATABRICKS_URL_SUFFIX;
          if (!isOwnWorkspace(candidateBaseUrl)) {
            workspaceIdToBaseUrl.put(workspaceInfo.getWorkspaceId(), candidateBaseUrl);
          }
        }
      });
    } else {
      log.debug(
          "Account ID not found in configuration. This is required to resolve a workspace id to its base URL. Safe to ignore if cross-workspace job retrieval is not needed.");
    }
    return workspaceIdToBaseUrl;
  }

  public Cluster getClusterDetailsById(String clusterId) {
    // The cluster id goes into the query string without encoding.
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = CLUSTER_GET_PATH + "?cluster_id=" + clusterId;
    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), Cluster.class);
  }

  /**
   * The export endpoint returns JSON whose "content" field is Base64; a missing field or a failed
   * fetch gives null before any decoding takes place.
   */
  public String getNotebookContent(String notebookPath) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path =
        NOTEBOOK_CONTENT_PATH + "?path=" + KosCollectorUtil.getUrlEncodedString(notebookPath);
    JsonNode jsonNode = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), JsonNode.class);
    String notebookContent = (jsonNode != null && jsonNode.get("content") != null) ? jsonNode.get("content").asText() : null;
    String decodedContent = notebookContent != null ? new String(Base64.getDecoder().decode(notebookContent)) : null;
    // Skip the first line of the decoded content.
    String[] lines = decodedContent != null ? decodedContent.split("\n", 2) : null;
    return lines != null && lines.length > 1 ? lines[1].trim() : null;
  }

  public List<SqlQueryResponse.Query> getSqlQueries(DatabricksConfiguration config) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // Default page limit
    int paginationLimit =
        config.getQueryPaginationLimit() > 0 ? config.getQueryPaginationLimit() : 1000;
    int page = 1;
    int count = 0;
    List<SqlQueryResponse.Query> sqlQueryList = new ArrayList<>();
    do {
      String path = SQL_QUERY_LIST_PATH + "?page_size=" + paginationLimit + "&page=" + page;
      // Pages are numbered from 1; page only advances after a successful fetch.
      SqlQueryResponse sqlQueries = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), SqlQueryResponse.class);
      if (sqlQueries != null) {
        sqlQueryList.addAll(sqlQueries.getResults());
        count = sqlQueries.getCount();
        page++;
      } else {
        // A failed page sets count to 0, which ends the loop while keeping what was gathered so
        // far.
        count = 0;
      }
    } while (count > 0 && (long) (page - 1) * paginationLimit < count);
    return sqlQueryList;
  }

  public List<CatalogTableInfo> getTablesAndColumns(
      DatabricksConfiguration config, String catalogName, String schemaName) {
    String path =
        String.format(TABLES_COLUMNS_LIST_PATH, catalogName, schemaName);
    // The extractor selects the tables list out of each paged UnityCatalogResponse.
    return getUnityCatalogObjects(config, path, UnityCatalogResponse::getTables);
  }

  public List<UnityCatalogModel> getModels(
      DatabricksConfiguration config, String catalogName, String schemaName) {
    String path =
        String.format(UNITY_CATALOG_MODELS_LIST_PATH, catalogName, schemaName);
    return getUnityCatalogObjects(config, path, UnityCatalogResponse::getRegisteredModels);
  }

  /**
   * Generic method to retrieve paginated Unity Catalog objects.
   *
   * @param config the Databricks configuration
   * @param path the API path to fetch objects from
   * @param extractor a function to extract the list of objects from UnityCatalogResponse
   * @param <T> the type of objects to retrieve
   * @return a list of objects of type T
   */
  public <T> List<T> getUnityCatalogObjects(
      DatabricksConfiguration config,
      String path,
      Function<UnityCatalogResponse, List<T>> extractor) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // A limit of zero or less in the configuration falls back to 100 objects per page.
    int paginationLimit = config.getPaginationLimit() > 0 ? config.getPaginationLimit() : 100;
    List<T> objects = new ArrayList<>();
    String pageToken = null;

    do {
      // The path must already contain "?" because both parameters are joined with "&"; e.g.
      // "...schemas?catalog_name=c&include_browse=true" becomes "...&max_size=100" on the first
      // page and gains "&page_token=<token>" afterwards.
      String fullPath = path + "&max_size=" + paginationLimit + (pageToken != null ? "&page_token=" + pageToken : "");
      UnityCatalogResponse apiResponse = getObjectWithExceptionHandling(() -> authHeader, makeUrl(fullPath), UnityCatalogResponse.class);
      // A failed page ends paging but keeps the objects already collected, so the caller may get a
      // partial list.
      if (apiResponse != null) {
        List<T> pageItems = extractor.apply(apiResponse);
        if (pageItems != null && !pageItems.isEmpty()) {
          objects.addAll(pageItems);
        }
        // The loop runs until the response carries no next page token.
        pageToken = apiResponse.getNextPageToken();
      } else {
        pageToken = null;
      }
    } while (pageToken != null);

    return objects;
  }

  public Set<String> getSchemas(String catalogName) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = String.format(SCHEMAS_LIST_PATH, catalogName);
    // Reads one unpaged response; a failed fetch or a missing "schemas" field gives an empty set.
    JsonNode jsonNode = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), JsonNode.class);
    Set<String> schemas = new HashSet<>();
    if (jsonNode != null && jsonNode.get("schemas") != null) {
      // Assumes "schemas" is a JSON array and every element has a "name"; collecting into a
      // HashSet drops duplicate names and keeps no order.
      ArrayNode schemaArray = (ArrayNode) jsonNode.get("schemas");
      schemaArray.forEach(schema -> schemas.add(schema.get("name").asText()));
    }
    return schemas;
  }

  public boolean isSchemaBrowseOnly(String catalogName, String schemaName) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = String.format(SCHEMAS_GET_PATH, catalogName, schemaName);
    JsonNode jsonNode = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), JsonNode.class);
    // True only when the field exists and is true; a failed fetch or a missing field gives false.
    return jsonNode != null
        && jsonNode.get("browse_only") != null
        && jsonNode.get("browse_only").asBoolean();
  }

  /** Filters a list of WorkSpaceObject based on the provided objectClass type. */
  public static <T> List<T> filterWorkspaceObject(
      List<AbstractWorkSpaceObject> workSpaceObjectList, Class<T> objectClass) {
    // A null input list yields this immutable empty list; otherwise isAssignableFrom keeps
    // instances of objectClass and of its subclasses.
    List<T> filteredList = Collections.emptyList();

    return workSpaceObjectList != null
        ? workSpaceObjectList.stream()
            .filter(n -> objectClass.isAssignableFrom(n.getClass()))
            .map(objectClass::cast)
            .collect(Collectors.toList())
        : filteredList;
  }

  public ApiHealthCheck getApiHealthCheck() {
    // The key must stay "primary" because DATABRICKS_HEALTH_CHECK_HANDLER looks the response up by
    // that name; the supplier is lazy, so no request or token call happens until the check runs.
    Map<String, Supplier<Response>> healthChecks =
        Map.of(
            "primary",
            () ->
                getResponseFromGet(
                    authStrategy::computeAuthenticationTokenHeader,
                    makeUrl(getWorkSpacePath(DatabricksApi.WORKSPACE_ROOT_PATH)),
                    MediaType.APPLICATION_JSON));

    return new ApiHealthCheck(this, healthChecks);
  }

  private String makeUrl(String path) {
    // Plain concatenation, so it is only for relative paths that start with "/"; absolute URLs
    // such as the account-level ones bypass it.
    return baseUrl + path;
  }

  private String getWorkSpacePath(String path) {
    // The workspace path is URL-encoded before being appended after "path=", so "/" is sent in its
    // encoded form.
    return WORKSPACE_OBJECT_LIST_PATH + KosCollectorUtil.getUrlEncodedString(path);
  }

  private WorkSpaceObjectCatalog getWorkSpaceObjectCatalog(String path) {
    // Passes the header computation itself as the supplier rather than a precomputed header.
    return getObjectWithExceptionHandling(
        authStrategy::computeAuthenticationTokenHeader, makeUrl(path), WorkSpaceObjectCatalog.class);
  }

  /**
   * Every fetch in this class except isUnityCatalogEnabled, getAccountLevelWorkspaces and
   * updateWorkspaceBindings goes through here, and their callers rely on null meaning that the
   * request failed.
   */
  @VisibleForTesting
  <T> T getObjectWithExceptionHandling(
      Supplier<String> authHeaderSupplier, String url, Class<T> responseClass) {
    try {
      return getObject(authHeaderSupplier, url, responseClass);
    } catch (Exception ex) {
      // Catches any exception from getObject and reports it as a warning that carries the URL and
      // the exception, so a single failed endpoint does not stop collection.
      eventReporter.reportWarning(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
          "Encountered unexpected error while fetching data from Databricks API" + url,
          null,
          ex,
          getClass());
      return null;
    }
  }

  @Override
  protected Supplier<String> getAuthenticationTokenSupplier() {
    return authStrategy.getAuthenticationTokenSupplier();
  }

  /**
   * Used when no client id and secret pair is configured; it only derives a header from the
   * configured token and holds no state of its own.
   */
  static class TokenAuthStrategy implements DatabricksApiAuthStrategy {
    private final DatabricksConfiguration config;

    TokenAuthStrategy(DatabricksConfiguration config) {
      this.config = config;
    }

    @Override
    public Supplier<String> getAuthenticationTokenSupplier() {
      return this::computeAuthenticationTokenHeader;
    }

    @Override
    public String computeAuthenticationTokenHeader() {
      // An empty or null token gives a null header rather than an empty one.
      return !StringUtils.isEmpty(config.getToken()) ? config.computeAuthenticationTokenHeader() : null;
    }

    @Override
    public Supplier<String> getAccountLevelAuthenticationTokenSupplier() {
      // Logs at debug level on every call, and the returned supplier always yields null, so
      // cross-workspace calls under token auth carry a null header.
      log.debug("Account-level authentication is not available. Please provide service principal credentials with 'Account Admin' role to access account-level APIs.");
      return () -> null;
    }
  }

  /**
   * Extends AbstractApi so it can send token requests through the shared client and use its
   * checkAndReportResponseError and createBearerAuthHeader helpers; the workspace header is cached
   * in a field after each request.
   */
  static class ServicePrincipalAuthStrategy extends AbstractApi implements DatabricksApiAuthStrategy {
    private final DatabricksConfiguration config;
    private String workspaceOauthAccessToken;
    private String accountLevelOauthAccessToken;

    ServicePrincipalAuthStrategy(DatabricksConfiguration config, Client client) {
      // Uses the default health check handler, 3 retries, a delay argument of -1 and its own
      // Logback reporter, independent of the outer API's settings.
      super(client, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1L,
          LogbackEventReporter.forSource(ServicePrincipalAuthStrategy.class));
      this.config = config;
    }

    @Override
    public Supplier<String> getAuthenticationTokenSupplier() {
      // Unlike computeAuthenticationTokenHeader, this supplier requests a new token on every call
      // and overwrites the cached value.
      return this::getAccessToken;
    }

    @Override
    public String computeAuthenticationTokenHeader() {
      // Returns the cached header once one exists; while it is null, for example after a failed
      // token request, every call tries again.
      return workspaceOauthAccessToken != null ? workspaceOauthAccessToken : getAccessToken();
    }

    @Override
    public Supplier<String> getAccountLevelAuthenticationTokenSupplier() {
      // Without an account id the supplier always returns null, which authHeaderForWorkspace then
      // reports as a warning.
      return org.apache.commons.lang3.StringUtils.isNotEmpty(config.getAccountId())
      ? this::getAccountLevelAccessToken
      : () -> null;
    }

    private String getAccessToken() {
      // The header from the configuration is left out only when both client id and secret are
      // empty.
      String authHeader =
          StringUtils.isEmpty(config.getClientId()) &&
                  StringUtils.isEmpty(config.getClientSecret())
              ? null
              : config.computeAuthenticationTokenHeader();
      var headers = new MultivaluedHashMap<String, Object>();
      headers.add(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_FORM_URLENCODED);
      headers.add(HttpHeaders.AUTHORIZATION, authHeader);
      // A client-credentials grant with scope "all-apis" is posted as a form to the configured
      // host's token endpoint.
      Response response =
          client
              .target(String.format(ACCESS_TOKEN_GET_PATH, config.getHost()))
              .request()
              .headers(headers)
              .post(
                  Entity.form(
                      new MultivaluedHashMap<String, String>() {
                        {
                          add("grant_type", "client_credentials");
                          add("scope", "all-apis");
                        }
                      }));

      String token = null;
      String warnMessage = "Error invoking Databricks OAuth API to authenticate. HTTP status: " + response.getStatus();
      // The token is read only when the response check passes; otherwise token stays null and the
      // cache is reset to null.
      if (checkAndReportResponseError(response, warnMessage, true)) {
        JsonNode jsonNode = response.readEntity(JsonNode.class);
        token = jsonNode.get("access_token").asText();
      }
      // The raw access token is wrapped by createBearerAuthHeader, so the cache holds a full
      // header value rather than a bare token.
      workspaceOauthAccessToken = token != null ? createBearerAuthHeader(token) : null;
      return workspaceOauthAccessToken;
    }

    private String getAccountLevelAccessToken() {
      // Repeats the workspace token flow against the account token endpoint on the accounts host,
      // keyed by the account id.
      if (org.apache.commons.lang3.StringUtils.isNotEmpty(config.getAccountId())) {
        String authHeader =
            StringUtils.isEmpty(config.getClientId()) &&
                    StringUtils.isEmpty(config.getClientSecret())
                ? null
                : config.computeAuthenticationTokenHeader();
        var headers = new MultivaluedHashMap<String, Object>();
        headers.add(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_FORM_URLENCODED);
        headers.add(HttpHeaders.AUTHORIZATION, authHeader);

        Response response =
            client
                .target(
                    String.format(
                        ACCESS_TOKEN_ACCOUNT_LEVEL_GET_PATH, config.getAccountId()))
                .request()
                .headers(headers)
                .post(
                    Entity.form(
                        new MultivaluedHashMap<String, String>() {
                          {
                            add("grant_type", "client_credentials");
                            add("scope", "all-apis");
                          }
                        }));

        String token = null;
        String warnMessage = "Error invoking Databricks OAuth API to authenticate. HTTP status: " + response.getStatus();
        if (checkAndReportResponseError(response, warnMessage, true)) {
          JsonNode jsonNode = response.readEntity(JsonNode.class);
          token = jsonNode.get("access_token").asText();
        }
        // The result is stored in its own field, separate from the workspace header, and returned
        // to the caller.
        accountLevelOauthAccessToken = token != null ? createBearerAuthHeader(token) : null;
        return accountLevelOauthAccessToken;
      }
      // Reached only when no account id is configured.
      log.debug("Account ID not found in the configuration. Unable to proceed with account-level authentication.");
      return null;
    }
  }

  public List<Volume> getVolumes(DatabricksConfiguration config, String catalogName, String schemaName) {
    // Paged through getUnityCatalogObjects and extracted from the volumes list.
    String path = String.format(UNITY_CATALOG_VOLUMES_PATH, catalogName, schemaName);
    return getUnityCatalogObjects(config, path, UnityCatalogResponse::getVolumes);
  }

  public Volume getVolumeByFullName(String fullVolumeName) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // The full volume name is URL-encoded into a single path segment.
    String path =
        String.format(
            UNITY_CATALOG_VOLUME_GET_PATH, KosCollectorUtil.getUrlEncodedString(fullVolumeName));

    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), Volume.class);
  }

  public List<UnityCatalogMetastore> getMetastores(DatabricksConfiguration config) {
    // Both an empty account-level listing and a failed fetch come back as an empty list and
    // trigger the fallback.
    List<UnityCatalogMetastore> metastores = getUnityCatalogObjects(config, UNITY_CATALOG_METASTORES_PATH,
        UnityCatalogResponse::getMetastores);
    if (metastores.isEmpty()) {
      // Fallback to workspace-level metastore summary API
      UnityCatalogMetastore workspaceMetastore = getWorkspaceMetastore();
      // If the summary fetch also fails, the empty list from the first call is returned.
      if (workspaceMetastore != null) {
        metastores = List.of(workspaceMetastore);
        log.debug("Account-level metastores API returned empty, using workspace metastore summary API instead");
      }
    }
    return metastores;
  }

  public List<CatalogInfo> getCatalogs(DatabricksConfiguration config) {
    // Adds the query string here because UNITY_CATALOG_CATALOGS_PATH has none and the pager
    // appends its parameters with "&".
    return getUnityCatalogObjects(config, UNITY_CATALOG_CATALOGS_PATH + "?include_browse=true",
        UnityCatalogResponse::getCatalogs);
  }

  public UnityCatalogMetastore getWorkspaceMetastore() {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // Reads one metastore object with no paging, using a header computed once.
    return getObjectWithExceptionHandling(() -> authHeader,
        makeUrl(UNITY_CATALOG_METASTORE_SUMMARY_PATH), UnityCatalogMetastore.class);
  }

  public List<Pipeline> getAllPipelines(DatabricksConfiguration config) {
    // Pipelines are pulled from the response's statuses list.
    return getUnityCatalogObjects(config, PIPELINES_LIST_PATH,
        UnityCatalogResponse::getStatuses);
  }

  public Pipeline getPipeline(String pipelineId) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // The pipeline id is URL-encoded into the path.
    String path = String.format(PIPELINE_GET_PATH,
        KosCollectorUtil.getUrlEncodedString(pipelineId));
    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path),
        Pipeline.class);
  }

  public Connection getConnection(String connectionId) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // The connection id is URL-encoded into the path.
    String path = String.format(UNITY_CATALOG_CONNECTION_GET_PATH,
        KosCollectorUtil.getUrlEncodedString(connectionId));
    return getObjectWithExceptionHandling(() -> authHeader, makeUrl(path),
        Connection.class);
  }

  public List<AbacPolicyInfo> getAbacPolicies(String onSecurableType, String onSecurableFullname) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    // Both values are URL-encoded before being placed into the two path segments.
    String path = String.format(UNITY_CATALOG_POLICIES_PATH, KosCollectorUtil.getUrlEncodedString(onSecurableType),
        KosCollectorUtil.getUrlEncodedString(onSecurableFullname));
    UnityCatalogResponse response = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path), UnityCatalogResponse.class);
    // A failed fetch or a missing policies list gives an immutable empty list.
    return response != null && response.getPolicies() != null ? response.getPolicies() : Collections.emptyList();
  }

  public List<WorkspaceBindingInfo> getWorkspaceBindings(String securableType, String securableName) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = String.format(UNITY_CATALOG_BINDINGS_PATH, KosCollectorUtil.getUrlEncodedString(securableType),
        KosCollectorUtil.getUrlEncodedString(securableName));
    UnityCatalogResponse response = getObjectWithExceptionHandling(() -> authHeader, makeUrl(path),
        UnityCatalogResponse.class);
    // A failed fetch or a missing bindings list gives an immutable empty list.
    return response != null && response.getBindings() != null ? response.getBindings() : Collections.emptyList();
  }

  /**
   * Sends the caller's JSON body unchanged as a PATCH and discards the response; it is not wrapped
   * in getObjectWithExceptionHandling, so whatever patchObject throws reaches the caller.
   */
  public void updateWorkspaceBindings(String securableType, String securableName, String jsonRequestBody) {
    String authHeader = authStrategy.computeAuthenticationTokenHeader();
    String path = String.format(UNITY_CATALOG_BINDINGS_PATH, KosCollectorUtil.getUrlEncodedString(securableType),
        KosCollectorUtil.getUrlEncodedString(securableName));
    patchObject(authHeader, makeUrl(path), jsonRequestBody, UnityCatalogResponse.class);
  }

}
