/*
 * Wraps Apache Airflow's stable REST API. Airflow 2 serves it under /api/v1 with HTTP Basic
 * credentials; Airflow 3 serves it under /api/v2 and takes a bearer token that POST /auth/token
 * gives for the user name and password. initialize tells the two apart by asking /api/v2/version,
 * which only Airflow 3 answers, and then checks the credentials with a health check that stops
 * the collection on an authentication error. The listings are paged with limit and offset until
 * total_entries items have been read.
 */
package org.garvora.collectors.airflow.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.airflow.api.model.AirflowHealth;
import org.garvora.collectors.airflow.api.model.DagStatsModel;
import org.garvora.collectors.airflow.api.model.DagTaskInstanceModel;
import org.garvora.collectors.airflow.api.model.DagTaskModel;
import org.garvora.collectors.airflow.api.model.DirectedAcyclicGraphModel;
import org.garvora.collectors.airflow.api.model.DirectedAcyclicGraphRunModel;
import org.garvora.collectors.airflow.api.model.SetModel;
import org.garvora.events.EventReporter;

public class AirflowApi extends AbstractApi {

    private static final int PAGE_SIZE = 100;
    private static final String HEALTHY = "healthy";

    private final ObjectMapper mapper = new ObjectMapperProvider().getContext(null);
    /**
     * The base URL without a trailing slash; the API paths are appended to it.
     */
    private final String baseUrl;
    private String apiUrl;
    private boolean v3;
    private String userName;
    private String password;
    private String token;

    public AirflowApi(String baseUrl, EventReporter eventReporter) {
        this(baseUrl, DEFAULT_MAX_RETRIES, DEFAULT_RETRY_DELAY_SECONDS, DEFAULT_CONNECT_TIMEOUT_MS,
                DEFAULT_READ_TIMEOUT_MS, eventReporter);
    }

    public AirflowApi(String baseUrl, int maxRetries, long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs,
            EventReporter eventReporter) {
        this(getClientForContext(), baseUrl, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs,
                eventReporter);
    }

    public AirflowApi(Client client, String baseUrl, int maxRetries, long retryDelaySeconds, int connectTimeoutMs,
            int readTimeoutMs, EventReporter eventReporter) {
        super(client, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.baseUrl = StringUtils.removeEnd(baseUrl, "/");
    }

    /**
     * Picks the API version and checks the credentials: for Airflow 3 by getting a token, for
     * Airflow 2 by reading one DAG. An authentication error throws a CollectorException.
     */
    public void initialize(String userName, String password) {
        this.userName = userName;
        this.password = password;
        // Only Airflow 3 answers here; Airflow 2 answers 404, which is not reported.
        v3 = getObject(() -> null, baseUrl + "/api/v2/version", JsonNode.class, MediaType.APPLICATION_JSON,
                response -> null) != null;
        apiUrl = baseUrl + (v3 ? "/api/v2" : "/api/v1");

        Supplier<Response> check = v3
                ? () -> getResponseFromPost(() -> null, baseUrl + "/auth/token",
                        Map.of("username", userName, "password", password), MediaType.APPLICATION_JSON,
                        Collections::emptyMap)
                : () -> getResponseFromGet(this::getAuthHeader, apiUrl + "/dags?limit=1", MediaType.APPLICATION_JSON);
        ApiHealthCheck healthCheck = new ApiHealthCheck(this, Map.of(BASIC_API_HEALTH_KEY, check));
        runHealthCheck(healthCheck);
        if (v3) {
            token = healthCheck.getResponseForHealthCheck(BASIC_API_HEALTH_KEY).readEntity(JsonNode.class)
                    .path("access_token").asText();
        }
    }

    public boolean isV3() {
        return v3;
    }

    public AirflowHealth getAirflowHealth() {
        return getObject(this::getAuthHeader, apiUrl + (v3 ? "/monitor/health" : "/health"), AirflowHealth.class);
    }

    /**
     * Healthy when the metadata database and the scheduler both say so.
     */
    public boolean isHealthy() {
        AirflowHealth health = getAirflowHealth();
        return health != null && health.getMetadatabase() != null && HEALTHY.equals(health.getMetadatabase().getStatus())
                && health.getScheduler() != null && HEALTHY.equals(health.getScheduler().getStatus());
    }

    public List<DirectedAcyclicGraphModel> getAllDags() {
        return getAll("/dags", "dags", DirectedAcyclicGraphModel.class);
    }

    /**
     * The source of a DAG file, by file token (Airflow 2) or DAG id (Airflow 3); null if there is
     * none.
     */
    public String getDagSourceCode(String identifier) {
        JsonNode source = getObject(this::getAuthHeader, apiUrl + "/dagSources/" + encode(identifier), JsonNode.class);
        return source == null ? null : source.path("content").asText(null);
    }

    public DagStatsModel getDagStats(String dagId) {
        List<DagStatsModel> stats = getAll("/dagStats?dag_ids=" + encode(dagId), "dags", DagStatsModel.class);
        return stats.stream().filter(s -> dagId.equals(s.getDagId())).findFirst().orElse(null);
    }

    public List<DagTaskModel> getDagTasks(String dagId) {
        JsonNode tasks = getObject(this::getAuthHeader, apiUrl + "/dags/" + encode(dagId) + "/tasks", JsonNode.class);
        List<DagTaskModel> result = new ArrayList<>();
        if (tasks != null) {
            tasks.path("tasks").forEach(task -> result.add(mapper.convertValue(task, DagTaskModel.class)));
        }
        return result;
    }

    /**
     * The newest run (by execution date, Airflow 3 by run-after time), or null if the DAG has
     * not run.
     */
    public DirectedAcyclicGraphRunModel getLatestDagRun(String dagId) {
        JsonNode runs = getObject(this::getAuthHeader, apiUrl + "/dags/" + encode(dagId) + "/dagRuns?order_by="
                + (v3 ? "-run_after" : "-execution_date") + "&limit=1", JsonNode.class);
        JsonNode latest = runs == null ? null : runs.path("dag_runs").path(0);
        return latest == null || latest.isMissingNode() ? null : mapper.convertValue(latest, DirectedAcyclicGraphRunModel.class);
    }

    public List<DagTaskInstanceModel> getTaskInstances(String dagId, String dagRunId) {
        return getAll("/dags/" + encode(dagId) + "/dagRuns/" + encode(dagRunId) + "/taskInstances", "task_instances",
                DagTaskInstanceModel.class);
    }

    /**
     * The datasets (Airflow 2) or assets (Airflow 3).
     */
    public List<SetModel> getAllDatasets() {
        return v3 ? getAll("/assets", "assets", SetModel.class) : getAll("/datasets", "datasets", SetModel.class);
    }

    private String getAuthHeader() {
        return v3 ? createBearerAuthHeader(token) : createBasicAuthHeader(userName, password);
    }

    /**
     * Reads the pages of a listing until total_entries items are read or a page is empty or fails
     * (a failure is reported as a warning and ends the listing).
     */
    private <T> List<T> getAll(String path, String key, Class<T> type) {
        List<T> all = new ArrayList<>();
        String separator = path.contains("?") ? "&" : "?";
        boolean more = true;
        while (more) {
            JsonNode page = getObject(this::getAuthHeader,
                    apiUrl + path + separator + "limit=" + PAGE_SIZE + "&offset=" + all.size(), JsonNode.class);
            JsonNode items = page == null ? mapper.createArrayNode() : page.path(key);
            items.forEach(item -> all.add(mapper.convertValue(item, type)));
            more = !items.isEmpty() && all.size() < page.path("total_entries").asInt();
        }
        return all;
    }

    private static String encode(String pathSegment) {
        return URLEncoder.encode(pathSegment, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
