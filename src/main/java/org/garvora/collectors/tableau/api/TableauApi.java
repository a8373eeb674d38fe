package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.lang.reflect.InvocationTargetException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.JsonUtil;

/**
 * The Tableau API. Invoker object for making calls to the Tableau REST API.
 */
@Slf4j
public final class TableauApi extends AbstractApi {
    static final String TABLEAU_AUTH_HEADER_KEY = "X-Tableau-Auth";
    
    private static final int MAX_REAUTHENTICATION_ATTEMPTS = 3;
    private static final String TABLEAU_PAGE_SIZE_QUERY_PARAM = "pageSize";
    private static final String TABLEAU_PAGE_NUMBER_QUERY_PARAM = "pageNumber";
    private static final String TABLEAU_FIELDS_QUERY_PARAM = "fields";
    private static final String TABLEAU_FIELDS_ALL_VALUE = "_all_";
    private static final int TABLEAU_MAX_PAGE_SIZE_VALUE = 999;
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private static final String PAGINATED_CHILD_PARENT_ALIAS = "parent";
    private static final String PAGINATED_CHILD_CHILD_ALIAS = "child";
    private static final Set<Character> URL_RESERVED_CHARACTERS = Set.of('!', '*', '\'', '(', ')', ';', ':', '@', '&', '=', '+', '$', ',', '/', '?', '#', '[', ']');

    // Maximum number of IDs per API batch query
    @VisibleForTesting
    static final int API_MAX_WITHIN_ID_CHUNK_SIZE = 5000;
    @VisibleForTesting
    static final int DEFAULT_FIELD_RECURSION_DEPTH = 3;
    @VisibleForTesting
    static final int MAX_FIELD_RECURSION_DEPTH = 10;
    @VisibleForTesting
    static final int CHILD_FIELDS_QUERY_CHUNK_SIZE = 500;
    private final int pageSize;

    /**
     * The result of checking whether the Tableau metadata API can be accessed.
     * Reset on every authentication attempt.
     */
    private Boolean metadataApiAvailable;

    /**
     * A flag that indicates whether the last response received from the Tableau API had
     * a 4XX client error status code.
     */
    private boolean lastResponseHadClientError;
    
    /**
     * isSupportedAPIVersion accepts version 3.10 or any later version.
     */
    public static final int TABLEAU_MIN_API_VERSION_MAJOR = 3;
    public static final int TABLEAU_MIN_API_VERSION_MINOR = 10;

    @VisibleForTesting
    private final Client client;

    @VisibleForTesting
    private AuthRequest authRequest;

    @VisibleForTesting
    private AuthResponse authResponse;

    /**
     * The base URL for Tableau API endpoints, always ending with a slash. This URL may
     * include a {@code /api/3.x/} path segment, which {@link #baseUrl} does not.
     */
    private final String apiBaseUrl;

    private final String baseUrl;
    private final String graphQlUrl;
    private final boolean logGraphqlQueries;
    private final boolean excludeHiddenFields;

    private TableauApi(int maxRetries,
                      long retryDelaySeconds,
                      String url,
                      final EventReporter eventReporter,
                      int pageSize,
                      boolean logGraphqlQueries,
                      boolean excludeHiddenFields) {
        this(getClientForContext(), maxRetries, retryDelaySeconds, url, eventReporter, pageSize, logGraphqlQueries, excludeHiddenFields);
    }

    private TableauApi(Client client, int maxRetries, long retryDelaySeconds, String url, final EventReporter eventReporter, int pageSize, boolean logGraphqlQueries, boolean excludeHiddenFields) {
        super(client //
            , DEFAULT_HEALTH_CHECK_ERROR_HANDLER
            , maxRetries
            , retryDelaySeconds
            , eventReporter);
        // Every endpoint path is appended directly to this value, e.g. "auth/signin", so it must
        // end with a slash.
        this.apiBaseUrl = getCorrectedBaseUrl(url);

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
    static Client getClientForContext() {
        Client result;
        // check whether there is a test container client available to use
        try {
            // The provider is looked up reflectively so it is used only when present on the
            // classpath. Its absence falls through to the default client.
            final Class clientProviderClass = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider");
            // invoke(null) requires getClient to be a static method.
            final var opt = (Object) clientProviderClass.getMethod("getClient").invoke(null);
            // Only a non-empty Optional holding a Client is used; any other return value falls
            // back to the default client.
            result = opt instanceof Optional<?> optional && optional.isPresent() && optional.get() instanceof Client c ? c : makeDefaultClientForGraphql();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            log.debug("TestClientProvider not available, using default client", e);
            result = makeDefaultClientForGraphql();
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A provider that exists but fails is treated as fatal rather than silently replaced.
            throw new IllegalStateException("TestClientProvider.getClient() failed", e);
        }
        return result;
    }

    public TableauApi(int maxRetries, long retryDelaySeconds, String apiBaseUrl, int pageSize, boolean logGraphqlQueries) {
        this(maxRetries, retryDelaySeconds, apiBaseUrl, LogbackEventReporter.forSource(TableauApi.class), pageSize, logGraphqlQueries, false);
    }

    public TableauApi(TableauCollectorConfig config, final EventReporter eventReporter) {
        this(config.getMaxRetries(),
            config.getRetryDelay(),
            config.getApiBaseUrl(),
            eventReporter,
            config.getGraphqlQueryPageSize(),
            config.isLogGraphqlQueries(),
            config.isExcludeHiddenFields());
    }

    TableauApi(TableauCollectorConfig config) {
        this(config, LogbackEventReporter.forSource(TableauApi.class));
    }

    public void authWithRetry(final AuthRequest authRequest) {
        boolean success = false;
        RetryContext retryContext = new RetryContext();
        // This makes at most three attempts and returns without throwing if all fail, so callers
        // must check getAuthResponse(). The counter is incremented before waiting, giving delays
        // of 1000, 2000 and 3000 ms. The suspended flag is not checked here.
        while (retryContext.getAuthRetries() < getMaxReauthenticationAttempts() && !success) {
            auth(authRequest);
            if (getAuthResponse() != null) {
                success = true;
            } else {
                retryContext.incrementAuthRetries();
                timeout(retryContext);
                log.debug("Authentication to Tableau API failed. Retrying...");
            }
        }
    }

    private void auth(final AuthRequest authRequest) {
        // Clearing state first means any failed attempt leaves authResponse null. Callers treat
        // null as the failure signal, and the metadata check is redone for each new token.
        authResponse = null;
        metadataApiAvailable = null;
        try {
            final Response response = client.target(getApiBaseUrl() + "auth/signin")
                .request()
                .header(HttpHeaders.ACCEPT, MediaType.APPLICATION_JSON)
                .post(Entity.entity(authRequest, MediaType.APPLICATION_JSON_TYPE));

            // trim() strips the trailing newline from the template before formatting. A null site
            // is reported as "Default".
            String warnMessage = "Error invoking tableau server API to authenticate when using contentUrl '%s', HTTP status: %s\n".trim().formatted(authRequest.getCredentials().getSite() != null ? authRequest.getCredentials().getSite().getContentUrl() : "Default", response.getStatus());
            AuthResponse auth = null;
            // The body is read as an AuthResponse only when the status check passes; otherwise
            // auth stays null.
            if (checkAndReportResponseError(response, warnMessage, false)) {
                auth = response.readEntity(AuthResponse.class);
            }
            authResponse = auth;
            // The request is remembered only when no ProcessingException occurred, including on
            // error statuses, so retryWithReauth replays the most recent request that reached the
            // server.
            this.authRequest = authRequest;
        } catch (ProcessingException ex) {
            // On a connection failure authResponse stays null from the reset above, and the stored
            // request is not replaced.
            handleProcessingException(ex);
        }
        if (getAuthResponse() != null) {
            // A null or empty contentUrl is reported as the default site.
            eventReporter.reportStatusUpdateInfo("Tableau API authenticated successfully for site '%s'".formatted(StringUtils.isNotEmpty(authRequest.getCredentials()
                .getSite()
                .getContentUrl()) ? authRequest.getCredentials().getSite().getContentUrl() : "Default"), this.getClass());
            // Only a five-character prefix of the hash is logged, so the token itself is not
            // written to the log.
            log.trace("First 5 characters of md5 hash of auth token: %s".formatted(getMaskedToken()));
            checkMetadataApiAvailability();
        } else {
            // A failed sign-in marks the metadata API as unavailable instead of leaving it
            // unknown.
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
            // The delay is authRetries × 1000 ms, so zero retries means no wait.
            Long delay = getReauthenticationDelayCalculator().apply(retryContext.getAuthRetries());
            log.debug("Delaying re-authentication for %d milliseconds".formatted(delay));
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt cuts the wait short and marks the context suspended, which ends the
            // loop in retryWithReauth.
            retryContext.setSuspended(true);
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
        // Here the wait comes before the increment, so delays run 0, 1000 and 2000 ms. Attempts
        // already counted in the passed context reduce the attempts left.
        while (!retryContext.isSuspended() && retryContext.getAuthRetries() < getMaxReauthenticationAttempts()) {
            auth(getAuthRequest());
            if (getAuthResponse() != null) {
                eventReporter.reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "Re-authenticated to Tableau API. The token expired and the collector automatically retrieved a new token", this.getClass());
                log.trace("First 5 characters of md5 hash of token: %s".formatted(getMaskedToken()));
                log.debug("Retrying API at: %s".formatted(Instant.now()));
                // The invocation runs exactly once after a successful re-auth; any failure inside
                // it is not retried here.
                response = apiInvocation.get();
                log.debug("API retry completed at: %s".formatted(Instant.now()));
                break;
            } else {
                timeout(retryContext);
                retryContext.incrementAuthRetries();
            }
        }
        // This throws whenever no token is held after the loop, including when it stopped early
        // because the context was suspended.
        if (getAuthResponse() == null) {
            String message = "Re-authentication to Tableau API failed after %d times. The token expired and the collector was unable to retrieve a new token.".formatted(getMaxReauthenticationAttempts());
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, message, this.getClass());
            throw new CollectorException(message);
        }

        // The result is null only if apiInvocation itself returned null.
        return response;
    }

    /**
     * This throws CollectorException when no token is held, since it hashes the current token. An
     * MD5 hex digest is 32 characters, of which the first 5 are kept.
     */
    private String getMaskedToken() {
        return DigestUtils.md5Hex(getCurrentAuthToken()).substring(0, 5);
    }

    // Reports a warning for a failed request, pointing out certificate problems when the handshake failed
    private void handleProcessingException(ProcessingException exception) {
        String message;
        // Only the direct cause is examined; a handshake failure nested deeper gets the generic
        // message.
        if (exception.getCause() instanceof SSLHandshakeException) {
            message = "Could not connect to the source due to problems with the trust store or certificate validation. See documentation for steps to properly obtain and add a cert to the java trust store.";
        } else {
            message = "An unexpected error occurred in interacting with the Tableau API.";
        }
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
            // An empty string reaches charAt(-1), which throws StringIndexOutOfBoundsException.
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
        // The long multiplication keeps the result from overflowing int. Example: 2 retries gives
        // 2000 ms.
        return i -> i * 1000L;
    }



    /**
     * Only the "query" member is logged. A body that is not JSON, or has no "query" member, throws
     * inside the try and is logged raw instead.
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
     * The response, its credentials and the token must all be present; otherwise a
     * CollectorException is thrown.
     */
    public String getCurrentAuthToken() {
        if (getAuthResponse() != null && getAuthResponse().getCredentials() != null && getAuthResponse().getCredentials()
            .getToken() != null) {
            return getAuthResponse().getCredentials().getToken();
        }

        throw new CollectorException("Tableau API is not authenticated, unable to access API endpoints");


    }

    public boolean isTableauOnline() {
        log.debug("Tableau Base API URL = "+ this.getApiBaseUrl());
        // matches() must cover the whole URL: the scheme must be https, the host must end in
        // ".online.tableau.com", and a non-empty path must follow the slash.
        return getApiBaseUrl().matches("^https://.+\\.online\\.tableau\\.com/.+");
    }

    public boolean isSupportedAPIVersion() {
        // the behavior of the TableauApi assumes the following constraint is true.
        Pattern pattern = Pattern.compile("api/(\\d+)[.](\\d+)");
        Matcher matcher = pattern.matcher(getApiBaseUrl());
        if (matcher.find()) {
            // Comparing parsed integers makes 3.10 newer than 3.9, which a string comparison would
            // not. Example: 3.9 is rejected, while 3.10 and 4.0 are accepted.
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
        auth(new AuthRequest(username, password, tableauPAT, tableauPATSecret, siteContentUrl));
    }

    /**
     * Authenticates with a JWT.
     *
     * @param jwtToken JWT token
     */
    public void authWithJwt(String jwtToken) {
        auth(new AuthRequest(jwtToken));
    }

    /**
     * @param jwtToken       JWT token
     * @param siteContentUrl The content url (site name)
     */
    public void authWithJwt(String jwtToken, String siteContentUrl) {
        auth(new AuthRequest(jwtToken, siteContentUrl));
    }

    /**
     * Query the objects of type Project from the Server, filtered by the included and excluded projects
     *
     * @param siteId        siteId to query Objects from
     * @return project list
     */
    public List<Project> getProjects(String siteId, List<String> includedProjects, List<String> excludedProjects, boolean filterDescendants) {
        List<Project> allProjects = getProjects(siteId);
        log.debug("Beginning project filtering with %d total projects in site".formatted(allProjects.size()));

        Set<Project> excludedProjectSet = getProjectsAndDescendants(excludedProjects, allProjects, filterDescendants);
        log.debug("Excluded projects identifiers %s matched %d projects with descendants (filterDescendants=%s)"
            .formatted(excludedProjects, excludedProjectSet.size(), filterDescendants));
        excludedProjectSet.forEach(p -> log.debug("Excluded project: ID=%s, name=%s".formatted(p.getId(), p.getName())));

        // An empty include list means every project. Exclusion is applied afterwards, so a project
        // named in both lists is dropped. Result order follows the set and is not fixed.
        Set<Project> includedProjectSet = includedProjects.isEmpty() ? new HashSet<>(allProjects) : getProjectsAndDescendants(includedProjects, allProjects, filterDescendants);
        log.debug("Included projects identifiers %s matched %d projects with descendants (filterDescendants=%s)"
            .formatted(includedProjects, includedProjectSet.size(), filterDescendants));
        includedProjectSet.forEach(p -> log.debug("Included project: ID=%s, name=%s".formatted(p.getId(), p.getName())));

        List<Project> filteredProjects = includedProjectSet.stream()
            .filter(p -> !excludedProjectSet.contains(p))
            .toList();

        log.debug("After applying include/exclude filters, %d projects remain in scope".formatted(filteredProjects.size()));
        return filteredProjects;
    }

    private Set<Project> getProjectsAndDescendants(List<String> projectIdsAndNames, List<Project> allProjects, boolean filterDescendants) {
        // Each identifier is compared with both project ID and name; a name shared by several
        // projects matches all of them.
        final Set<String> explicitProjectIdsAndNames = new HashSet<>(projectIdsAndNames);

        final List<Project> explicitProjects = allProjects.stream()
            .filter(project -> explicitProjectIdsAndNames.contains(project.getId()) ||
                               explicitProjectIdsAndNames.contains(project.getName()))
            .toList();
        log.debug("Found %d explicitly matched projects from identifiers %s".formatted(explicitProjects.size(), projectIdsAndNames));

        final Set<Project> ret = new HashSet<>(explicitProjects);
        explicitProjects.forEach(p -> {
            List<Project> descendantProjects = getDescendantProjects(p, allProjects);
            log.debug("Project ID=%s, name=%s has %d descendant projects".formatted(p.getId(), p.getName(), descendantProjects.size()));

            // With filtering on, a descendant is kept only if it is itself listed, so only
            // explicitly named projects survive.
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

    /**
     * This walks the tree depth-first through parentProjectId. Parent links must form a tree,
     * since a cycle would recurse without end.
     */
    private List<Project> getDescendantProjects(Project p, List<Project> allProjects) {
        List<Project> children = allProjects.stream()
        .filter(project -> p.getId().equals(project.getParentProjectId()))
        .toList();
        
        log.debug("Project ID=%s, name=%s has %d direct child projects".formatted(p.getId(), p.getName(), children.size()));
        children.forEach(child -> log.debug("Child project: ID=%s, name=%s, parent=%s".formatted(child.getId(), child.getName(), p.getId())));
        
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
        // By default every field is requested through fields=_all_.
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
        String plural = objectNoun + "s";
        log.trace("Fetching paginated " + objectNoun + " objects");

        // A null siteId targets the server-level collection instead of a site's collection.
        String path = siteId == null ?
            getApiBaseUrl() + plural :
            getApiBaseUrl() + "sites/" + siteId + "/" + plural;
        
        // The filter is appended as given, e.g. "name:eq:Default".
        if (filter != null) {
            path += "?filter=" + filter;
        }

        int pageNumber = 1;
        JsonNode page = getPage(path, pageNumber, extraQueryParameters);
        List<T> ret = new ArrayList<>();
        // If the first page cannot be fetched, the result is an empty list rather than an
        // exception.
        if (page != null) {
            JsonNode pagination = page.get("pagination");
            int totalObjects = Integer.parseInt(pagination.get("totalAvailable").asText());
            int objectsProcessed = 0;
            // A null page means a fetch failed, so paging stops and the objects gathered so far
            // are returned.
            while (objectsProcessed < totalObjects && page != null) {
                JsonNode jsonNode = page.get(plural);
                JsonNode list = jsonNode.get(objectNoun);
                try {
                    List<T> pageList = JsonUtil.convertArrayBodyToList(list, objectClass);
                    ret.addAll(pageList);
                    // Progress advances by the page size the server reports, not by the number of
                    // items parsed. Example: totalAvailable 2500 with pageSize 1000 fetches pages
                    // 1, 2 and 3, and processed reaches 3000, which ends the loop.
                    objectsProcessed += Integer.parseInt(pagination.get("pageSize").asText());
                    if (objectsProcessed < totalObjects) {
                        pageNumber++;
                        page = getPage(path, pageNumber, extraQueryParameters);
                        // This re-reads totalAvailable from the first page's pagination node; the
                        // newly fetched page is used only for its items.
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

}
