/*
 * Builds every request URL from a base URL with its trailing slashes removed and sends the
 * caller's authorization header unchanged. The two listing methods share one page loop that
 * gathers the data array of each page, and it turns each item into its model class with a mapper
 * that ignores fields the model lacks. The health check reuses the environments endpoint, asking
 * for a page of one item.
 */
package org.garvora.collectors.kafka.api.confluent_cloud;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.garvora.collectors.AbstractApi;
import org.garvora.events.EventReporter;

/**
 * Client of the Confluent Cloud REST API: the organisation's environments and the Kafka clusters
 * of each. List calls follow the metadata.next link of each page.
 */
public class ConfluentCloudApi extends AbstractApi {

    /**
     * Unknown properties are ignored so that fields the API returns beyond those declared on
     * Cluster and Environment do not make convertValue fail.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String baseUrl;

    public ConfluentCloudApi(String baseUrl, int maxRetries, long retryDelay, EventReporter eventReporter) {
        super(DEFAULT_BASIC_CLIENT, maxRetries, retryDelay, eventReporter);
        this.baseUrl = baseUrl.replaceAll("/+$", "");
    }

    public ApiHealthCheck getApiHealthCheck(String authHeader) {
        return new ApiHealthCheck(this, Map.of(BASIC_API_HEALTH_KEY,
                () -> getResponseFromGet(() -> authHeader, baseUrl + "/org/v2/environments?page_size=1", MediaType.APPLICATION_JSON)));
    }

    public List<Environment> getEnvironments(String authHeader) {
        return getAll(authHeader, baseUrl + "/org/v2/environments", Environment.class);
    }

    public List<Cluster> getClusters(String authHeader, String environmentId) {
        return getAll(authHeader, baseUrl + "/cmk/v2/clusters?environment=" + environmentId, Cluster.class);
    }

    private <T> List<T> getAll(String authHeader, String url, Class<T> itemClass) {
        List<T> ret = new ArrayList<>();
        String next = url;
        while (next != null) {
            JsonNode page = getObject(() -> authHeader, next, JsonNode.class);
            // A page that cannot be read ends the listing, and the items gathered so far are still
            // returned.
            if (page == null) {
                break;
            }
            page.path("data").forEach(item -> ret.add(MAPPER.convertValue(item, itemClass)));
            // path() yields a missing node when metadata or next is absent, and textValue() is
            // then null, which ends the loop on the last page.
            next = page.path("metadata").path("next").textValue();
        }
        return ret;
    }
}
