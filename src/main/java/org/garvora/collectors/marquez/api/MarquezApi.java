/*
 * Wraps Marquez's REST API (no authentication): namespaces, the jobs of a namespace, a job's
 * runs, a dataset, and the lineage and column lineage graphs around a job. The listings are paged
 * with limit and offset until a page comes back short.
 */
package org.garvora.collectors.marquez.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.events.EventReporter;

public class MarquezApi extends AbstractApi {

    private final ObjectMapper mapper = new ObjectMapperProvider().getContext(null);
    private final String apiUrl;
    private final int pageSize;

    public MarquezApi(String baseUrl, int pageSize, int maxRetries, long retryDelaySeconds, int connectTimeoutMs,
            int readTimeoutMs, EventReporter eventReporter) {
        super(getClientForContext(), maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.apiUrl = StringUtils.removeEnd(baseUrl, "/") + "/api/v1";
        this.pageSize = pageSize;
    }

    public List<Namespace> getNamespaces() {
        return getAll("/namespaces", "namespaces", Namespace.class, Integer.MAX_VALUE);
    }

    /**
     * The jobs of the namespace whose names match one of the names or regular expressions given
     * (all jobs when none are given).
     */
    public List<Job> getJobs(String namespace, List<String> includedJobs) {
        return getAll("/namespaces/" + encode(namespace) + "/jobs", "jobs", Job.class, Integer.MAX_VALUE).stream()
                .filter(job -> includedJobs.isEmpty() || includedJobs.stream().anyMatch(job.getName()::matches))
                .toList();
    }

    /**
     * All runs of the job, newest first.
     */
    public List<JobRun> getJobRuns(String namespace, String job) {
        return getJobRuns(namespace, job, Integer.MAX_VALUE);
    }

    /**
     * The newest runs of the job, at most count of them.
     */
    public List<JobRun> getJobRuns(String namespace, String job, int count) {
        return getAll("/namespaces/" + encode(namespace) + "/jobs/" + encode(job) + "/runs", "runs", JobRun.class, count);
    }

    /**
     * The dataset, or null (with a warning) if Marquez does not know it.
     */
    public Dataset getDataset(String namespace, String name) {
        return getObject(() -> null, apiUrl + "/namespaces/" + encode(namespace) + "/datasets/" + encode(name), Dataset.class);
    }

    public LineageGraph getLineage(Job job) {
        return getObject(() -> null, apiUrl + "/lineage?nodeId=" + encode(job.getNodeId()), LineageGraph.class);
    }

    public LineageGraph getColumnLineage(String nodeId) {
        return getObject(() -> null, apiUrl + "/column-lineage?nodeId=" + encode(nodeId), LineageGraph.class);
    }

    /**
     * Reads pages until max items are read or a page is short, empty or fails (a failure is
     * reported as a warning and ends the listing).
     */
    private <T> List<T> getAll(String path, String key, Class<T> type, int max) {
        List<T> all = new ArrayList<>();
        boolean more = true;
        while (more && all.size() < max) {
            int limit = Math.min(pageSize, max - all.size());
            JsonNode page = getObject(() -> null, apiUrl + path + "?limit=" + limit + "&offset=" + all.size(), JsonNode.class);
            JsonNode items = page == null ? mapper.createArrayNode() : page.path(key);
            items.forEach(item -> all.add(mapper.convertValue(item, type)));
            more = items.size() == limit;
        }
        return all;
    }

    private static String encode(String pathSegment) {
        return URLEncoder.encode(pathSegment, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
