package org.garvora.collectors.qlik.api;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.garvora.CollectorException;

/**
 * The Qlik Enterprise Manager REST API calls the collector makes, each returning the response body
 * as a JSON string. {@link #login()} signs in with HTTP Basic authentication and keeps the session id
 * that Enterprise Manager returns in the {@value #SESSION_HEADER} header; every later call sends it.
 * The base URL is the full API root, e.g. https://host/attunityenterprisemanager/api/v1.
 */
public class QlikEnterpriseManagerApi {

    static final String SESSION_HEADER = "EnterpriseManager.APISessionID";

    private final HttpClient client = HttpClient.newHttpClient();
    private final String baseUrl;
    private final String username;
    private final String password;
    private String sessionId;

    public QlikEnterpriseManagerApi(String baseUrl, String username, String password) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        this.username = username;
        this.password = password;
    }

    public void login() throws IOException, InterruptedException {
        String basic = Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(baseUrl + "/login"))
                .header("Authorization", "Basic " + basic));
        sessionId = response.headers().firstValue(SESSION_HEADER)
                .orElseThrow(() -> new CollectorException("Enterprise Manager login returned no " + SESSION_HEADER + " header"));
    }

    public String getServers() throws IOException, InterruptedException {
        return get("/servers");
    }

    public String getEndpoints(String server) throws IOException, InterruptedException {
        return get("/servers/" + encode(server) + "/endpoints");
    }

    public String getTasks(String server) throws IOException, InterruptedException {
        return get("/servers/" + encode(server) + "/tasks");
    }

    public String getTaskDetails(String server, String task) throws IOException, InterruptedException {
        return get("/servers/" + encode(server) + "/tasks/" + encode(task));
    }

    /**
     * The export includes the endpoints (databases) the task uses.
     */
    public String getTaskExport(String server, String task) throws IOException, InterruptedException {
        return get("/servers/" + encode(server) + "/tasks/" + encode(task) + "?action=export&withendpoints=true");
    }

    private String get(String path) throws IOException, InterruptedException {
        return send(HttpRequest.newBuilder(URI.create(baseUrl + path)).header(SESSION_HEADER, sessionId)).body();
    }

    private HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        HttpResponse<String> response = client.send(request.GET().build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() / 100 != 2) {
            throw new CollectorException("Enterprise Manager %s returned HTTP %d".formatted(response.uri().getPath(), response.statusCode()));
        }
        return response;
    }

    private static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
