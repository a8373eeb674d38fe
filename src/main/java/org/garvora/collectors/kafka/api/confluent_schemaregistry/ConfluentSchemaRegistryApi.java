package org.garvora.collectors.kafka.api.confluent_schemaregistry;

import jakarta.ws.rs.core.MediaType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.garvora.collectors.AbstractApi;
import org.garvora.events.EventReporter;

/**
 * Client of the Confluent Schema Registry REST API: subjects, their versions and the registered
 * schemas. A call that fails is reported as a warning and yields an empty result.
 */
public class ConfluentSchemaRegistryApi extends AbstractApi {

    private final String baseUrl;

    public ConfluentSchemaRegistryApi(String baseUrl, int maxRetries, long retryDelay, int connectTimeoutMs,
            int readTimeoutMs, EventReporter eventReporter) {
        super(DEFAULT_BASIC_CLIENT, maxRetries, retryDelay, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.baseUrl = baseUrl.replaceAll("/+$", "");
    }

    /**
     * Checks that the registry answers, and accepts the credentials, at its root resource.
     */
    public ApiHealthCheck getApiHealthCheck(String authHeader) {
        return new ApiHealthCheck(this, Map.of(BASIC_API_HEALTH_KEY,
                () -> getResponseFromGet(() -> authHeader, baseUrl + "/", MediaType.APPLICATION_JSON)));
    }

    public List<String> getSubjects(String authHeader) {
        String[] subjects = getObject(() -> authHeader, baseUrl + "/subjects", String[].class);
        return subjects == null ? List.of() : Arrays.asList(subjects);
    }

    public int[] getSubjectVersions(String authHeader, String subject) {
        int[] versions = getObject(() -> authHeader, baseUrl + "/subjects/" + subject + "/versions", int[].class);
        return versions == null ? new int[0] : versions;
    }

    public RegisteredSchema getSchema(String authHeader, String subject, int version) {
        return getObject(() -> authHeader, baseUrl + "/subjects/" + subject + "/versions/" + version, RegisteredSchema.class);
    }
}
