/*
 * Client for an Alteryx Server web API. It reads workflows, jobs, connections, collections and
 * schedules, each as a GET through the inherited getObject using the cached bearer token. Scheme,
 * host, job limit and TLS mode are fixed from the config at construction. The token comes from a
 * supplier that posts the config's form to the OAuth2 token endpoint, and authenticate() caches
 * its result. DCM requests and the DCM health check run only when TLS is enabled. The HTTP client
 * gets its SSL context from the trust store named by system properties, falling back to the JDK
 * default.
 */
package org.garvora.collectors.alteryx;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.alteryx.model.Collection;
import org.garvora.collectors.alteryx.model.Connection;
import org.garvora.collectors.alteryx.model.Schedule;
import org.garvora.collectors.alteryx.model.Workflow;
import org.garvora.collectors.alteryx.model.WorkflowJob;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlteryxApi extends AbstractOauthApi {

    private static final Logger log = LoggerFactory.getLogger(AlteryxApi.class);
    /**
     * Built once in the constructor and handed out through getAuthenticationTokenSupplier, so
     * every authenticate() call issues a fresh token request.
     */
    private final Supplier<String> authenticationTokenSupplier;
    private static final String TLS_SSL_ENABLED_HEALTH_KEY = "tls_ssl_enabled";

    private final String alteryxHost;
    private final String protocol;
    private final boolean tlsDisabled;
    /**
     * Page size for getWorkflowJobs, taken from the config's maxJobs.
     */
    private final int maxJobsLimit;

    public AlteryxApi(final Consumer<ApiHealthCheck> serverErrorHandler,
                      final AlteryxCollectorConfig config,
                      final EventReporter eventReporter) {
        // The public constructor always builds its own client, with the system trust store and
        // 10-second timeouts.
        this(AlteryxClient.createClientWithSystemTrustStore(eventReporter),
                serverErrorHandler,
                config,
                eventReporter);
    }

    private AlteryxApi(final Client client,
                       final Consumer<ApiHealthCheck> serverErrorHandler,
                       final AlteryxCollectorConfig config,
                       final EventReporter eventReporter) {
        super(client,
                serverErrorHandler,
                config.getMaxRetries(),
                config.getRetryDelay(),
                eventReporter);
        alteryxHost = config.getHost();
        // TLS mode picks the scheme for both the token URL and the API URLs.
        protocol = config.isTlsDisabled() ? "http" : "https";
        tlsDisabled = config.isTlsDisabled();
        maxJobsLimit = config.getMaxJobs();
        // Assigned last, after protocol is set, which the supplier reads each time it runs.
        this.authenticationTokenSupplier = createAuthenticationTokenSupplierFor(config);
    }

    /**
     * True only after an authenticate() call whose token request gave a token.
     */
    public boolean successfullyAuthenticated() {
        return getAuthenticationToken() != null;
    }

    public List<Workflow> getWorkflows() {
        var response = getObject(this::getAuthenticationToken,
                getApiUrl()+"workflows?view=Full",
                Workflow[].class);

        // A null result from getObject becomes an empty list, and an array becomes an immutable
        // list.
        return response == null ? Collections.emptyList() : List.of(response);
    }

    public byte[] getWorkflowPackageDetails(String workflowId) throws IOException {
        var url = getApiUrl() + "workflows/%s/package".formatted(workflowId);
        // The whole package body is buffered into memory, and the stream is closed afterwards.
        try(var inputStream = getObject(this::getAuthenticationToken, url, InputStream.class)) {
            return inputStream == null ? new byte[0] : inputStream.readAllBytes();
        }
    }

    public List<WorkflowJob> getWorkflowJobs(String workflowId) {
        // Requests the newest jobs first, by createDate. For example, a maxJobs of 10 yields
        // limit=10 in the query.
        var url = getApiUrl() + "workflows/%s/jobs?direction=desc&limit=%s&sortField=createDate".formatted(workflowId, maxJobsLimit);
        var response = getObject(
                this::getAuthenticationToken,
                url,
                WorkflowJob[].class);

        return response == null ? Collections.emptyList() : List.of(response);
    }

    public WorkflowJob getWorkflowJobById(String jobId) {
        var url = getApiUrl() + "jobs/%s".formatted(jobId);

        return getObject(
                this::getAuthenticationToken,
                url,
                WorkflowJob.class);
    }


    public List<Connection.ServerConnection> getServerConnections() {
        var response = getObject(
                this::getAuthenticationToken,
                getApiUrl() + "serverDataConnections",
                Connection.ServerConnection[].class);

        return response == null ? Collections.emptyList() : List.of(response);
    }

    public List<Connection.DCMConnection> getDCMConnections() {
        // DCM connections are fetched only over TLS; otherwise a warning event is emitted and
        // nothing is requested.
        if(!isTlsDisabled()) {
            var response = getObject(
                    this::getAuthenticationToken,
                    getApiUrl() + "dcm/admin/connections",
                    Connection.DCMConnection[].class);

            return response == null ? Collections.emptyList() : List.of(response);
        } else {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection)
                    .message("TLS/SSL is disabled. DCM connections will not be fetched.")
                    .build());
            return Collections.emptyList();
        }
    }

    public List<Collection> getCollections() {
        var response = getObject(this::getAuthenticationToken,
                getApiUrl() + "collections?view=Full",
                Collection[].class);

        return response == null ? Collections.emptyList() : List.of(response);
    }

    public List<Schedule> getSchedules() {
        var response = getObject(this::getAuthenticationToken,
                getApiUrl() + "schedules?view=Full",
                Schedule[].class);

        return response == null ? Collections.emptyList() : List.of(response);
    }

    private Supplier<String> createAuthenticationTokenSupplierFor(final AlteryxCollectorConfig config) {
        return () -> {
            // The token URL is rebuilt from the current protocol and the config host on each
            // invocation.
            var url = "%s://%s/webapi/oauth2/token".formatted(protocol, config.getHost());

            var response = client.target(url)
                    .request()
                    .header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_FORM_URLENCODED)
                    .post(Entity.form(config.getForm()));

            String token = null;

            var warnMessage = "Error invoking Alteryx to authenticate. HTTP status: " + response.getStatus();
            // The body is parsed only when the response check returns true; otherwise token stays
            // null.
            if (checkAndReportResponseError(response, warnMessage, true)) {
                var jsonNode = response.readEntity(JsonNode.class);
                token = jsonNode.get("access_token").asText();
            }
            // A missing token stays null rather than becoming a header. authenticate() then caches
            // null, which successfullyAuthenticated and retryWithReauth treat as failure.
            return token == null ? null : createBearerAuthHeader(token);
        };
    }

    public ApiHealthCheck getApiHealthCheck() {
        var healthCheckEndpoints = new HashMap<String, Supplier<Response>>();

        // The endpoints are suppliers, so no request is made until the health check invokes them.
        // Each request then uses the token current at that moment.
        healthCheckEndpoints.put("primary", () -> getResponseFromGet(this::getAuthenticationToken, getApiUrl() + "workflows", MediaType.APPLICATION_JSON));
        if (!isTlsDisabled()) {
            // Added only with TLS on, matching the guard in getDCMConnections.
            healthCheckEndpoints.put(TLS_SSL_ENABLED_HEALTH_KEY, () -> getResponseFromGet(this::getAuthenticationToken, getApiUrl() + "dcm/admin/connections", MediaType.APPLICATION_JSON));
        }

        return new ApiHealthCheck(this, healthCheckEndpoints);
    }

    private String getApiUrl() {
        // The trailing slash lets callers append relative paths such as workflows directly.
        return "%s://%s/webapi/v3/".formatted(protocol, alteryxHost);
    }



    @Override
    protected Supplier<String> getAuthenticationTokenSupplier() {
        return authenticationTokenSupplier;
    }

    private boolean isTlsDisabled() {
        return tlsDisabled;
    }

    private static class AlteryxClient {
        public static Client createClientWithSystemTrustStore(final EventReporter eventReporter) { // NOSONAR
            var sslContext = createSSLContextWithSystemTrustStore(eventReporter);

            // Connect and read timeouts are both 10 seconds, and Jersey's DATASOURCE default
            // provider is disabled.
            var builder = ClientBuilder.newBuilder();
            if (sslContext != null) {
                builder.sslContext(sslContext);
            }
            return builder
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .property("jersey.config.disableDefaultProvider", "DATASOURCE")
                    .build();
        }

        private static SSLContext createSSLContextWithSystemTrustStore(final EventReporter eventReporter) {
            SSLContext sslContext = null;

            try {
                // Use the system trust store
                String trustStorePath = System.getProperty("javax.net.ssl.trustStore");
                String trustStorePassword = System.getProperty("javax.net.ssl.trustStorePassword");

                KeyStore trustStore = null;
                // Without the trustStore system property, trustStore stays null. Initialising the
                // factory with null makes JSSE use the JDK's default trust store.
                if (trustStorePath != null) {
                    trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    try (FileInputStream trustStoreStream = new FileInputStream(trustStorePath)) {
                        // A missing password property is passed as null.
                        trustStore.load(trustStoreStream, trustStorePassword != null ? trustStorePassword.toCharArray() : null);
                    }
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(trustStore);
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException | CertificateException | IOException e) {
                // Any setup failure is reported as a warning event instead of being thrown,
                // leaving the context null.
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection)
                        .message("Error creating SSL context for Alteryx API")
                        .throwable(e)
                        .build());
            }
            return sslContext;
        }
    }
}
