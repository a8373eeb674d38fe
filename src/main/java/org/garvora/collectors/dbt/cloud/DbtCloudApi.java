/*
 * Reads accounts, projects, jobs, environments, runs and run artifacts from the dbt Cloud v2 REST
 * API, sending each request with a token auth header built from the caller's token plus any
 * caller-supplied headers. Every URL is account-scoped: canonicalizePath joins the host-based base
 * URL with "accounts/<id>/" and an optional resource segment. Single-object calls unwrap the
 * response's "data" field with one shared ObjectMapper, and list calls page through results in
 * pageSize steps. findLatestSuccessfulRunFiltered ties these together: it resolves optional
 * environment and job filters, filters and sorts runs, then checks each candidate's artifacts
 * until one has all three required files.
 */
package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.dbt.model.DbtCatalog;
import org.garvora.collectors.dbt.model.DbtManifest;
import org.garvora.collectors.dbt.model.DbtRunResults;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;

/**
 * Requests go through the client, retry settings and event reporter handed to AbstractApi; this
 * class only builds URLs and maps the JSON replies.
 */
@Slf4j
public class DbtCloudApi extends AbstractApi {

    /**
     * Host used by the no-argument constructor.
     */
    public static final String DEFAULT_MT_HOST = "cloud.getdbt.com";

    /**
     * Sent as the "limit" query parameter and used as the offset step when paging.
     */
    private static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * Static and shared by all instances. It turns JsonNode values into model objects and parses
     * artifact text into the artifact classes.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Only the package-private test constructor changes this after construction. A smaller value
     * forces list calls across several pages.
     */
    @Getter
    private int pageSize = DEFAULT_PAGE_SIZE;

    private final String host;

    /**
     * The client comes from getClientForContext, so a test client is picked up automatically
     * whenever one is on the classpath.
     */
    public DbtCloudApi(final String host, final int maxRetries, final long retryDelaySeconds,
                       final EventReporter eventReporter) {

        super(getClientForContext(), maxRetries, retryDelaySeconds, eventReporter);
        this.host = host;
    }

    /**
     * Same as the four-argument constructor, but also passes connect and read timeouts through to
     * AbstractApi.
     */
    public DbtCloudApi(final String host, final int maxRetries, final long retryDelaySeconds,
                       final int connectTimeoutMs, final int readTimeoutMs,
                       final EventReporter eventReporter) {

        super(getClientForContext(), maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.host = host;
    }

    /**
     * Looks up a test provider class by name through reflection and calls its static getClient
     * method. Any exception, such as a missing class or method, is logged at debug level, and
     * DEFAULT_BASIC_CLIENT is returned instead.
     */
    public static Client getClientForContext() {

        Client result = DEFAULT_BASIC_CLIENT;
        try {
            Object opt = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider")
                    .getMethod("getClient")
                    .invoke(null);
            // The provider's client is used only if it returns a non-empty Optional holding a
            // Client. An empty Optional, another type or a null result leaves the default client
            // in place.
            if (opt instanceof Optional<?> optional && optional.isPresent()
                    && optional.get() instanceof Client c) {
                result = c;
            }
        } catch (Exception e) {
            log.debug("TestClientProvider not available, using default client", e);
        }
        return result;
    }

    @VisibleForTesting
    public DbtCloudApi(final Client client, final String host) {

        // Uses the given client directly, not getClientForContext, with 3 retries and a
        // logging-only event reporter.
        super(client, 3, -1L, LogbackEventReporter.forSource(DbtCloudApi.class));
        this.host = host;
    }

    @VisibleForTesting
    public DbtCloudApi() {

        this(DEFAULT_MT_HOST, 3, -1, LogbackEventReporter.forSource(DbtCloudApi.class));
    }

    @VisibleForTesting
    DbtCloudApi(final int pageSize, final String host) {

        // pageSize is assigned after delegation because the delegated constructor leaves it at
        // DEFAULT_PAGE_SIZE.
        this(getClientForContext(), host);
        this.pageSize = pageSize;
    }

    public Account getAccount(final String authToken, final long accountIdentifier,
                              final Supplier<Map<String, String>> customHeaders) {

        final String url = canonicalizePath(null, accountIdentifier);
        // The auth header is passed as a lambda, so it is built when the request is made, not
        // here.
        final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken), url, JsonNode.class, null,
                customHeaders);
        // Returns null when there is no response or the body has no "data" field, so callers must
        // check for null.
        return responseObject != null && responseObject.has("data")
                ? OBJECT_MAPPER.convertValue(responseObject.get("data"), Account.class)
                : null;
    }

    public Project getProject(final String authToken, final long accountIdentifier, final long projectIdentifier,
                              final Supplier<Map<String, String>> customHeaders) {

        // For account 42 and project 7 this is .../accounts/42/projects/7/; the trailing slash is
        // appended here because canonicalizePath ends only the segment.
        final String url = canonicalizePath("projects", accountIdentifier) + projectIdentifier + "/";
        final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken), url, JsonNode.class, null,
                customHeaders);
        return responseObject != null && responseObject.has("data")
                ? OBJECT_MAPPER.convertValue(responseObject.get("data"), Project.class)
                : null;
    }

    public Job getJob(final String authToken, final long accountIdentifier, final long jobIdentifier,
                      final Supplier<Map<String, String>> customHeaders) {

        final String url = canonicalizePath("jobs", accountIdentifier) + jobIdentifier + "/";
        final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken), url, JsonNode.class, null,
                customHeaders);
        return responseObject != null && responseObject.has("data")
                ? OBJECT_MAPPER.convertValue(responseObject.get("data"), Job.class)
                : null;
    }

    public List<Project> listProjects(final String authToken, final long accountIdentifier,
                                      final Supplier<Map<String, String>> customHeaders) {

        // The paginated helper starts from an empty list, so an account with nothing to list gives
        // an empty list, not null.
        return getPaginatedResponse(authToken, accountIdentifier, "projects", Project.class, customHeaders);
    }

    public List<Run> listRuns(final String authToken, final long accountIdentifier,
                              final Supplier<Map<String, String>> customHeaders) {

        return getPaginatedResponse(authToken, accountIdentifier, "runs", Run.class, customHeaders);
    }

    public List<Environment> listEnvironments(final String authToken, final long accountIdentifier,
                                              final Supplier<Map<String, String>> customHeaders) {

        return getPaginatedResponse(authToken, accountIdentifier, "environments", Environment.class, customHeaders);
    }

    public List<Job> listJobs(final String authToken, final long accountIdentifier,
                              final Supplier<Map<String, String>> customHeaders) {

        return getPaginatedResponse(authToken, accountIdentifier, "jobs", Job.class, customHeaders);
    }

    public Run getRun(final String authToken, final long accountIdentifier, final long runIdentifier,
                      final Supplier<Map<String, String>> customHeaders) {

        final String url = canonicalizePath("runs", accountIdentifier) + runIdentifier + "/";
        final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken), url, JsonNode.class, null,
                customHeaders);
        return responseObject != null && responseObject.has("data")
                ? OBJECT_MAPPER.convertValue(responseObject.get("data"), Run.class)
                : null;
    }

    public DbtCatalog getCatalogArtifact(final String authToken, final long accountIdentifier,
                                         final long runIdentifier,
                                         final Supplier<Map<String, String>> customHeaders) {

        return getRunArtifact(authToken, accountIdentifier, runIdentifier, "catalog.json", DbtCatalog.class,
                customHeaders);
    }

    public DbtManifest getManifestArtifact(final String authToken, final long accountIdentifier,
                                           final long runIdentifier,
                                           final Supplier<Map<String, String>> customHeaders) {

        return getRunArtifact(authToken, accountIdentifier, runIdentifier, "manifest.json", DbtManifest.class,
                customHeaders);
    }

    public DbtRunResults getRunResultsArtifact(final String authToken, final long accountIdentifier,
                                               final long runIdentifier,
                                               final Supplier<Map<String, String>> customHeaders) {
        // Unlike the catalog and manifest getters, the parsed object is dereferenced right away to
        // record its source file name.
        final DbtRunResults runArtifact = getRunArtifact(authToken, accountIdentifier, runIdentifier, "run_results.json",
                DbtRunResults.class, customHeaders);
        runArtifact.setFileName("run_results.json");
        return runArtifact;
    }

    public List<String> listArtifactsForRun(final String authToken, final long accountIdentifier,
                                            final long runIdentifier,
                                            final Supplier<Map<String, String>> customHeaders) {

        final String url = canonicalizePath("runs", accountIdentifier) + runIdentifier + "/artifacts/";
        final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken), url, JsonNode.class, null,
                customHeaders);
        // Null when there is no response or no "data" field. Otherwise the array is wrapped by
        // Arrays.asList as a fixed-size list.
        final String[] data = responseObject != null && responseObject.has("data")
                ? OBJECT_MAPPER.convertValue(responseObject.get("data"), String[].class)
                : null;
        return data == null ? null : Arrays.asList(data);
    }

    /**
     * Resolves optional environment and job filters by id or name, keeps this project's successful
     * runs that pass those filters, and orders them newest-finished first. It returns the first
     * run whose artifacts include manifest, catalog and run results, or null with a warning. This
     * can cost several list requests plus one artifact request per rejected run.
     */
    public Run findLatestSuccessfulRunFiltered(final String authToken, final long accountIdentifier,
                                               final Project project,
                                               final Object environmentIdOrName, final Object jobIdOrName,
                                               final Supplier<Map<String, String>> customHeaders) {

        Environment environment = null;
        if (environmentIdOrName != null) {
            // Compares the argument with equals against both id and name, so the first environment
            // equal to either wins. The match fails unless the argument's type matches the id or
            // the name.
            environment = listEnvironments(authToken, accountIdentifier, customHeaders).stream()
                    .filter(e -> environmentIdOrName.equals(e.getId()) || environmentIdOrName.equals(e.getName()))
                    .findFirst()
                    .orElse(null);
        }
        // A missing argument and a failed lookup are both only warned about; the search continues
        // without an environment filter.
        if (environment == null) {
            eventReporter.reportWarning("No environment "
                            + (environmentIdOrName == null ? "provided" : "found for id/name " + environmentIdOrName)
                            + " when searching for latest successful dbt cloud run, so environment will not "
                            + "be used to filter runs.",
                    getClass());
        } else {
            log.debug("Filtering runs to those in environment " + environment.getId() + " (" + environment.getName()
                    + ")");
        }

        Job job = null;
        if (jobIdOrName != null) {
            job = listJobs(authToken, accountIdentifier, customHeaders).stream()
                    .filter(j -> jobIdOrName.equals(j.getId()) || jobIdOrName.equals(j.getName()))
                    .findFirst()
                    .orElse(null);
        }
        if (job == null) {
            eventReporter.reportWarning("No job "
                            + (jobIdOrName == null ? "provided" : "found for id/name " + jobIdOrName)
                            + " when searching for latest successful dbt cloud run, so job will not be used "
                            + "to filter runs.",
                    getClass());

        } else {
            log.debug("Filtering runs to those in job " + job.getId() + " (" + job.getName() + ")");
        }

        // Effectively final copies so the filter lambdas below can capture them.
        final Environment finalEnvironment = environment;
        final Job finalJob = job;
        final List<Run> runs = listRuns(authToken, accountIdentifier, customHeaders).stream()
                .filter(candidateRun -> {
                    boolean ret = false;
                    // The run's boxed project id is compared numerically with the project's id via
                    // longValue.
                    if (candidateRun.getProjectId().longValue() == project.getId()) {
                        ret = true;
                        log.trace("Including run based on matched project: " + candidateRun.getId());
                    } else {
                        log.trace("Excluding run " + candidateRun.getId() + ": non-matching project "
                                + candidateRun.getProjectId() + ", expecting " + project.getId());
                    }
                    return ret;
                }).filter(candidateRun -> {
                    boolean ret = false;
                    if (candidateRun.isSuccess()) {
                        ret = true;
                        log.trace("Including successful run: " + candidateRun.getId());
                    } else {
                        log.trace("Excluding unsuccessful run: " + candidateRun.getId());
                    }
                    return ret;
                })
                .filter(candidateRun -> {
                    boolean ret = true;
                    // A run with no environment id is kept even when an environment filter is
                    // active; only a present, different id excludes it.
                    if (finalEnvironment != null && candidateRun.getEnvironmentId() != null && !candidateRun.getEnvironmentId()
                            .equals(finalEnvironment.getId())) {
                        log.trace("Excluding run " + candidateRun.getId() + " due to non-matching environment "
                                + candidateRun.getEnvironmentId());
                        ret = false;
                    }
                    return ret;
                })
                .filter(candidateRun -> {
                    boolean ret = true;
                    // As with environments, a run with a null job id passes the job filter.
                    if (finalJob != null && candidateRun.getJobId() != null && !candidateRun.getJobId()
                            .equals(finalJob.getId())) {
                        log.trace("Excluding run " + candidateRun.getId() + " due to non-matching job "
                                + candidateRun.getJobId());
                        ret = false;
                    }
                    return ret;
                })
                .sorted(Comparator.comparing(Run::getFinishedAt).reversed())
                .toList();
        Run mostRecentSuccessfulRun = null;
        // A run is accepted only if all three of these files can be confirmed.
        final Set<String> mandatoryArtifacts = Set.of("manifest.json", "catalog.json", "run_results.json");
        for (final Run run : runs) {
            // Each candidate costs one artifact listing request, and the loop stops at the first
            // accepted run.
            final List<String> artifacts = listArtifactsForRun(authToken, accountIdentifier, run.getId(), customHeaders);
            if (artifacts != null && artifacts.containsAll(mandatoryArtifacts)) {
                mostRecentSuccessfulRun = run;
                break;
            } else {
                // Only listings with more than three entries get per-file probes; allMatch stops
                // at the first probe that fails. Example: a listing of manifest.json,
                // catalog.json, a.json and b.json triggers one probe for run_results.json, and a
                // 200 accepts the run.
                if (artifacts != null && artifacts.size() > 3) {
                    // Only need to check items in the mandatory set that aren't in the artifacts that we found (already checked those)
                    if (mandatoryArtifacts.stream()
                            .filter(mandatoryArtifact -> !artifacts.contains(mandatoryArtifact))
                            .allMatch(artifactFileName -> checkIfRunArtifactExists(authToken, accountIdentifier, run.getId(),
                                    artifactFileName, customHeaders))) {
                        mostRecentSuccessfulRun = run;
                        break;
                    }
                }
                // Reached only for rejected runs, since the accepting branches break out of the
                // loop first.
                warnOfMissingArtifacts(run);
            }
        }
        if (mostRecentSuccessfulRun != null) {
            log.debug("Found most recent successful run: " + mostRecentSuccessfulRun.getId()
                    + " (finished at " + mostRecentSuccessfulRun.getFinishedAt() + ")");
        } else {
            // Covers both no runs passing the filters and no run having its artifacts; null is
            // returned in either case.
            eventReporter.reportWarning("No successful run with artifacts found for the specified filters",
                    getClass());
        }

        return mostRecentSuccessfulRun;
    }

    @VisibleForTesting
    boolean checkIfRunArtifactExists(String authToken, long accountIdentifier, long runIdentifier, String artifactFileName, Supplier<Map<String, String>> customHeaders) {
        final String artifactUrl = canonicalizePath("runs", accountIdentifier) + runIdentifier + "/artifacts/" + artifactFileName;
        try (Response response = getResponseFromGet(() -> createTokenAuthHeader(authToken), artifactUrl, null, customHeaders)) {
            return response.getStatus() == 200;
        }
    }

    @VisibleForTesting
    void warnOfMissingArtifacts(Run run) {
        log.trace("Excluding run " + run.getId() + " due to missing artifacts");
    }

    /**
     * Fetches the artifact as raw text, then parses it into the requested class. catalogString
     * holds whichever artifact was requested, not just the catalog.
     */
    private <T> T getRunArtifact(final String authToken, final long accountIdentifier, final long runIdentifier,
                                 final String artifactFileName,
                                 final Class<T> artifactClass, final Supplier<Map<String, String>> customHeaders) {

        final String artifactUrl = canonicalizePath("runs", accountIdentifier) + runIdentifier + "/artifacts/"
                + artifactFileName;
        final String catalogString = getObject(() -> createTokenAuthHeader(authToken), artifactUrl, String.class, null,
                customHeaders);
        try {
            return OBJECT_MAPPER.readValue(new StringReader(catalogString), artifactClass);
        } catch (Exception e) {
            // Any parse failure is rethrown as an unchecked ProcessingException that wraps the
            // cause.
            throw new ProcessingException(e);
        }
    }

    /**
     * Pages through offset/limit requests, converting each element of "data" to responseClass in
     * page order. Always returns a list; a missing response ends paging, keeps earlier pages and
     * reports a warning.
     */
    private <T> List<T> getPaginatedResponse(final String authToken, final long accountIdentifier, final String path,
                                             final Class<T> responseClass,
                                             final Supplier<Map<String, String>> customHeaders) {

        final List<T> ret = new ArrayList<>();
        int offset = 0;
        boolean more = true;
        // Stops once the collected count reaches the reported total_count or a page comes back
        // empty. For example, a total of 250 fetches offsets 0, 100 and 200 with a page size of
        // 100, and the third page brings the list to 250. Pages are requested in pageSize steps.
        while (more) {
            final JsonNode responseObject = getObject(() -> createTokenAuthHeader(authToken),
                    canonicalizePath(path, accountIdentifier) + "?limit=" + pageSize + "&offset=" + offset,
                    JsonNode.class, null,
                    customHeaders);
            if (responseObject != null) {
                final JsonNode data = responseObject.get("data");
                // Each page must include "data" and "extra.pagination.total_count", since both are
                // read without null checks.
                data.forEach(datum -> ret.add(OBJECT_MAPPER.convertValue(datum, responseClass)));
                final int totalCount = responseObject.get("extra").get("pagination").get("total_count")
                        .asInt();
                // An empty page also stops the loop, so it ends even if total_count is larger than
                // the items the server actually returns.
                if (data.size() == 0 || ret.size() >= totalCount) {
                    more = false;
                }
            } else {
                more = false;
                eventReporter.reportWarning("No object of type " + path + " found for account " + accountIdentifier
                                + "; this likely means that this account does not exist.",
                        getClass());
            }
            // The offset also advances after the last page, which has no effect since the loop has
            // already been told to stop.
            offset += pageSize;
        }

        return ret;
    }

    public ApiHealthCheck getApiHealthCheck(String authToken, Supplier<Map<String, String>> customHeaders) {
        // Wrapped in a Supplier, so the GET to the accounts endpoint is made only when the health
        // check runs it.
        final Supplier<Response> primaryHealthCheck = () -> getResponseFromGet(() -> createTokenAuthHeader(authToken),
                getApiBaseUrl() + "accounts/", MediaType.APPLICATION_JSON, customHeaders);
        final Map<String, Supplier<Response>> healthChecks = Map.of("primary", primaryHealthCheck);
        return new ApiHealthCheck(this, healthChecks);
    }

    private String canonicalizePath(final String path, final long accountIdentifier) {

        return getApiBaseUrl() + ("accounts/" + accountIdentifier + "/" + (path == null ? "" : path + "/")).replace(
                "//", "/");
    }

    private String getApiBaseUrl() {
        // Always uses HTTPS and the v2 API prefix, ending in a slash that the relative paths rely
        // on.
        return String.format("https://%s/api/v2/", host);
    }
}
