/*
 * Wraps the REST APIs of Informatica Intelligent Cloud Services that the CDI collector reads.
 * startup signs in at <url>/saas/public/core/v3/login with the user name and password; the answer
 * holds the session id and, per product, the base API URL that every later call goes to. The v3
 * calls (objects, references) send the session in the INFA-SESSION-ID header, the v2 calls
 * (runtime environments, agents, connections, mappings, tasks, activity log) in icSessionId.
 * v3 objects are paged by limit and skip up to their count, the activity log by rowLimit and
 * offset.
 */
package org.garvora.collectors.informatica.cdi.api;

import static org.garvora.util.KosCollectorUtil.getUrlEncodedString;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.connection.ConnectionModel;
import org.garvora.collectors.informatica.cdi.api.model.job.JobModel;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingDetails;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingModel;
import org.garvora.collectors.informatica.cdi.api.model.runtime.RuntimeEnvironmentModel;
import org.garvora.collectors.informatica.cdi.api.model.runtime.SecureAgentModel;
import org.garvora.collectors.informatica.cdi.api.model.task.TaskModel;
import org.garvora.collectors.informatica.cdi.api.query.AssetQuery;
import org.garvora.collectors.informatica.cdi.api.query.JobQuery;
import org.garvora.events.EventReporter;

public class InformaticaApi extends AbstractApi {

    private static final List<String> TASK_TYPES = List.of("MTT", "BATCH_MAPPING", "DSS", "DTT", "DMASK", "DRS", "PCS", "MI_TASK");
    /**
     * The v2 resource that holds the details of a task of each type.
     */
    private static final Map<String, String> TASK_DETAILS_RESOURCES = Map.of("MTT", "mttask", "DSS", "dsstask",
            "DMASK", "dmasktask", "DRS", "drstask");

    private final ObjectMapper mapper = new ObjectMapperProvider().getContext(null);
    private final String url;
    private final String userName;
    private final String password;
    private String sessionId;
    private String baseApiUrl;

    public InformaticaApi(String url, String userName, String password, EventReporter eventReporter) {
        super(getClientForContext(), DEFAULT_MAX_RETRIES, DEFAULT_RETRY_DELAY_SECONDS, eventReporter);
        this.url = StringUtils.removeEnd(url, "/");
        this.userName = userName;
        this.password = password;
    }

    /**
     * Signs in and keeps the session id and the base API URL; a refused sign-in throws a
     * CollectorException.
     */
    public void startup() {
        ApiHealthCheck login = new ApiHealthCheck(this, Map.of(BASIC_API_HEALTH_KEY,
                () -> getResponseFromPost(() -> null, url + "/saas/public/core/v3/login",
                        Map.of("username", userName, "password", password), MediaType.APPLICATION_JSON,
                        Collections::emptyMap)));
        runHealthCheck(login);
        Response response = login.getResponseForHealthCheck(BASIC_API_HEALTH_KEY);
        JsonNode session = response.readEntity(JsonNode.class);
        sessionId = session.path("userInfo").path("sessionId").asText();
        baseApiUrl = StringUtils.removeEnd(session.path("products").path(0).path("baseApiUrl").asText(), "/");
    }

    public String getBaseApiUrl() {
        return baseApiUrl;
    }

    public List<RuntimeEnvironmentModel> getRuntimeEnvironments() {
        return getV2List("runtimeEnvironment", RuntimeEnvironmentModel[].class);
    }

    public List<SecureAgentModel> getSecureAgents() {
        return getV2List("agent", SecureAgentModel[].class);
    }

    public List<ConnectionModel> getConnections() {
        return getV2List("connection", ConnectionModel[].class);
    }

    /**
     * The connection with its connParams, read as the given class; null if it can't be read.
     */
    public <T> T getConnectionDetails(Class<T> detailsClass, String idv2, String name) {
        T details = getObject(() -> null, baseApiUrl + "/api/v2/connection/" + getUrlEncodedString(idv2), detailsClass, v2Headers());
        if (details == null) {
            eventReporter.reportWarning("Cannot get details of connection " + name);
        }
        return details;
    }

    public List<MappingModel> getMappings() {
        return getV2List("mapping", MappingModel[].class);
    }

    public MappingDetails getMappingDetails(String idv2) {
        return getObject(() -> null, baseApiUrl + "/api/v2/mapping/" + getUrlEncodedString(idv2), MappingDetails.class, v2Headers());
    }

    public List<TaskModel> getTasksForType(String type) {
        return getV2List("task?type=" + getUrlEncodedString(type), TaskModel[].class);
    }

    /**
     * The task of the given type with its details, read as the given class; null if it can't be
     * read.
     */
    public <T> T getTaskDetails(Class<T> detailsClass, String path, String idv2, String type) {
        T details = getObject(() -> null, baseApiUrl + "/api/v2/" + TASK_DETAILS_RESOURCES.get(type) + "/" + getUrlEncodedString(idv2),
                detailsClass, v2Headers());
        if (details == null) {
            eventReporter.reportWarning("Cannot get details of task " + path);
        }
        return details;
    }

    public List<AssetModel> getComponentAssets() {
        return getAssets("CustomSource", "SequenceGenerator", "UDF");
    }

    public List<AssetModel> getMappletAssets() {
        return getAssets("MAPPLET");
    }

    public List<AssetModel> getMappingAssets() {
        return getAssets("DTEMPLATE");
    }

    public List<AssetModel> getTasksAll() {
        return getAssets(TASK_TYPES.toArray(String[]::new));
    }

    public List<AssetModel> getTaskflows() {
        return getAssets("TASKFLOW");
    }

    public List<AssetModel> getWorkflows() {
        return getAssets("WORKFLOW");
    }

    public AssetReferenceList getAssetReferences(String idv3, String refType) {
        return getObject(() -> null, baseApiUrl + "/public/core/v3/objects/" + getUrlEncodedString(idv3) + "/references?refType="
                + getUrlEncodedString(refType), AssetReferenceList.class, v3Headers());
    }

    /**
     * The newest runs of the activity log, at most maxJobs of them (all when it is negative).
     */
    public List<JobModel> getJobs(int maxJobs) {
        List<JobModel> jobs = new ArrayList<>();
        JobQuery query = new JobQuery();
        boolean more = true;
        while (more) {
            if (maxJobs >= 0) {
                query.setRowLimit(Math.min(query.getRowLimit(), maxJobs - jobs.size()));
            }
            JobModel[] page = getObject(() -> null, baseApiUrl + "/api/v2/activity/activityLog" + query.toQueryString(),
                    JobModel[].class, v2Headers());
            int read = page == null ? 0 : page.length;
            if (read > 0) {
                jobs.addAll(Arrays.asList(page));
            }
            query.setOffset(query.getOffset() + read);
            more = read == query.getRowLimit() && (maxJobs < 0 || jobs.size() < maxJobs);
        }
        return jobs;
    }

    /**
     * The v3 assets of the given types, read page by page up to the count the API gives.
     */
    private List<AssetModel> getAssets(String... types) {
        List<AssetModel> assets = new ArrayList<>();
        AssetQuery query = new AssetQuery();
        query.setTypes(List.of(types));
        boolean more = true;
        while (more) {
            query.setSkip(assets.size());
            JsonNode page = getObject(() -> null, baseApiUrl + "/public/core/v3/objects" + query.toQueryString(),
                    JsonNode.class, v3Headers());
            JsonNode objects = page == null ? mapper.createArrayNode() : page.path("objects");
            objects.forEach(object -> assets.add(mapper.convertValue(object, AssetModel.class)));
            more = !objects.isEmpty() && assets.size() < page.path("count").asInt();
        }
        return assets;
    }

    private <T> List<T> getV2List(String resource, Class<T[]> arrayClass) {
        T[] items = getObject(() -> null, baseApiUrl + "/api/v2/" + resource, arrayClass, v2Headers());
        return items == null ? List.of() : Arrays.asList(items);
    }

    private Supplier<Map<String, String>> v2Headers() {
        return () -> Map.of("icSessionId", sessionId);
    }

    private Supplier<Map<String, String>> v3Headers() {
        return () -> Map.of("INFA-SESSION-ID", sessionId);
    }
}
