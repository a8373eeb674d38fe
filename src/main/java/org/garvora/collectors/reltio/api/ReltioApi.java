/*
 * Talks to the Reltio services over java.net.http. requestToken posts a form to the auth URL with
 * a Basic header and pulls access_token out of the JSON reply, and getConfiguration sends that
 * token as a Bearer header and maps the reply onto Configuration. A caller gets a token from one
 * of the two getToken overloads and then passes it to getConfiguration. Failures come back as
 * null: token failures are only logged, while configuration failures go to the EventReporter.
 */
package org.garvora.collectors.reltio.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.reltio.model.Configuration;
import org.garvora.events.EventReporter;

/**
 * Client of the Reltio APIs: a token from the auth service (password or client-credentials grant),
 * then the tenant configuration from GET {tenantUrl}/configuration. The auth service's token URL
 * is the JVM setting reltio.auth.url, by default https://auth.reltio.com/oauth/token.
 */
@Slf4j
public class ReltioApi {

    public static final String AUTH_URL_PROPERTY = "reltio.auth.url";

    public static final String DEFAULT_AUTH_URL = "https://auth.reltio.com/oauth/token";

    /**
     * Shared by every instance and used here only to read replies.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * One client per instance, reused for the token request and the configuration request.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();

    /**
     * Used as a prefix: getConfiguration appends /configuration to it as given, so a trailing
     * slash here yields a double slash.
     */
    private final String tenantUrl;

    /**
     * Read once, when the instance is built; changing the system property later leaves existing
     * instances on their old URL.
     */
    private final String authUrl = System.getProperty(AUTH_URL_PROPERTY, DEFAULT_AUTH_URL);

    private final EventReporter eventReporter;

    public ReltioApi(String tenantUrl, EventReporter eventReporter) {
        this.tenantUrl = tenantUrl;
        this.eventReporter = eventReporter;
    }

    /**
     * A token by the password grant, authorized by the auth API's Basic token; null on failure.
     */
    public String getToken(String authApiToken, String username, String password) {
        // Username and password are URL-encoded into the form body, so a password "a b&c" is sent
        // as "a+b%26c"; the auth API token goes into the Basic header exactly as passed.
        return requestToken(authApiToken, "grant_type=password&username=" + encode(username) + "&password=" + encode(password));
    }

    /**
     * A token by the client-credentials grant; null on failure.
     */
    public String getToken(String clientId, String clientSecret) {
        // The client id and secret are joined with a colon and Base64-encoded as UTF-8, so id "ab"
        // and secret "cd" give "ab:cd" and then "YWI6Y2Q=".
        String basic = Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8));
        return requestToken(basic, "grant_type=client_credentials");
    }

    /**
     * The tenant configuration, or null when it can't be read (the error is reported).
     */
    public Configuration getConfiguration(String token) {
        // URI.create throws IllegalArgumentException on a malformed tenant URL; that happens
        // before the try block, so it reaches the caller.
        HttpRequest request = HttpRequest.newBuilder(URI.create(tenantUrl + "/configuration"))
                .header("Authorization", "Bearer " + token)
                .header("Accept", "application/json")
                .GET().build();
        try {
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            // Only status 200 counts as success; any other status, other 2xx codes included, is
            // reported as an error together with the response body.
            if (response.statusCode() == 200) {
                // A body that does not map onto Configuration throws a Jackson exception, which is
                // an IOException and so lands in the reporting branch below.
                return OBJECT_MAPPER.readValue(response.body(), Configuration.class);
            }
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "reading the reltio configuration from " + request.uri() + " failed with HTTP status " + response.statusCode()
                            + ": " + response.body() + "; unable to harvest catalog information",
                    "confirm the tenant url and that the credential may read the tenant configuration", null);
        } catch (IOException e) {
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "exception reading the reltio configuration from " + request.uri() + "; unable to harvest catalog information",
                    "confirm the tenant url", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and falls through to return null without reporting an
            // error.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private String requestToken(String basic, String form) {
        // basic is already the finished credential string; it is placed after "Basic " without
        // further encoding.
        HttpRequest request = HttpRequest.newBuilder(URI.create(authUrl))
                .header("Authorization", "Basic " + basic)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        try {
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() == 200) {
                // A reply without access_token gives null; a body that isn't JSON throws an
                // IOException, which is logged below.
                JsonNode token = OBJECT_MAPPER.readTree(response.body()).get("access_token");
                return token == null ? null : token.asText();
            }
            // Non-200 replies are only logged at warn level with their body, and the caller just
            // sees null.
            log.warn("Token request to {} failed with HTTP status {}: {}", authUrl, response.statusCode(), response.body());
        } catch (IOException e) {
            log.warn("Token request to {} failed", authUrl, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
