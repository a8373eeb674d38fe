/*
 * Stand-in for the Confluent Cloud REST API (org/v2 environments and cmk/v2 Kafka clusters): a
 * JDK HttpServer on 127.0.0.1 serving the environments and clusters of a JSON data file:
 *   {"apiKeys": {"<key>": "<secret>"}, "pageSize": 10,
 *    "environments": [{"id": "env-...", "display_name": "...",
 *                      "clusters": [{"id": "lkc-...", "display_name": "..."}]}]}
 * Every call needs HTTP Basic credentials of an API key. Lists are paged by page_size (default the
 * file's pageSize) and page_token; metadata.next links to the following page.
 * Calls: GET /org/v2/environments, GET /cmk/v2/clusters?environment=<env id>.
 * Run: java -cp <test classpath> confluentcloud.ConfluentCloudStandIn <data.json> <port>
 */
package confluentcloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the data file once into a JSON tree, and one handler serves every path from it. Each
 * request is first checked against the apiKeys map. It is then routed by path, its Environment or
 * Cluster objects are built from the tree, and they go through page.
 */
public class ConfluentCloudStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;

    private ConfluentCloudStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one) with the data file's environments.
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        ConfluentCloudStandIn cloud = new ConfluentCloudStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", cloud::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (!signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error("401", "Unauthorized"));
        } else if (path.equals("/org/v2/environments")) {
            List<JsonNode> environments = new ArrayList<>();
            data.get("environments").forEach(e -> environments.add(MAPPER.createObjectNode()
                    .put("api_version", "org/v2").put("kind", "Environment")
                    .put("id", e.get("id").asText()).put("display_name", e.get("display_name").asText())));
            send(exchange, 200, page(exchange, "EnvironmentList", environments, query));
        } else if (path.equals("/cmk/v2/clusters")) {
            String environmentId = query.get("environment");
            JsonNode environment = null;
            for (JsonNode e : data.get("environments")) {
                if (e.get("id").asText().equals(environmentId)) {
                    environment = e;
                }
            }
            if (environmentId == null) {
                send(exchange, 400, error("400", "environment is required"));
            } else if (environment == null) {
                send(exchange, 403, error("403", "Forbidden Access"));
            } else {
                List<JsonNode> clusters = new ArrayList<>();
                environment.path("clusters").forEach(c -> {
                    // The real cmk/v2 clusters also carry a status and more spec fields, such as
                    // cloud, region and endpoints. A cluster here has only id, display_name and
                    // environment.
                    ObjectNode cluster = MAPPER.createObjectNode().put("api_version", "cmk/v2").put("kind", "Cluster").put("id", c.get("id").asText());
                    ObjectNode spec = cluster.putObject("spec").put("display_name", c.get("display_name").asText());
                    spec.putObject("environment").put("id", environmentId).put("kind", "Environment");
                    clusters.add(cluster);
                });
                send(exchange, 200, page(exchange, "ClusterList", clusters, query));
            }
        } else {
            send(exchange, 404, error("404", "Not Found"));
        }
    }

    /**
     * The items from page_token (an offset) on, page_size of them, with a next link when more
     * remain.
     */
    private JsonNode page(HttpExchange exchange, String kind, List<JsonNode> items, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("page_size", data.path("pageSize").asText("10")));
        // page_token is a decimal offset into the list here, whereas Confluent Cloud hands out
        // opaque tokens. For example, a page_size of 10 with a token of 20 serves items 20 to 29.
        int from = Integer.parseInt(query.getOrDefault("page_token", "0"));
        ObjectNode page = MAPPER.createObjectNode().put("api_version", kind.startsWith("Env") ? "org/v2" : "cmk/v2").put("kind", kind);
        ObjectNode metadata = page.putObject("metadata");
        page.putArray("data").addAll(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
        if (from + size < items.size()) {
            Map<String, String> next = new HashMap<>(query);
            next.put("page_size", String.valueOf(size));
            next.put("page_token", String.valueOf(from + size));
            StringBuilder url = new StringBuilder("http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath() + "?");
            next.forEach((k, v) -> url.append(k).append('=').append(v).append('&'));
            metadata.put("next", url.substring(0, url.length() - 1));
        }
        return page;
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] keySecret = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return keySecret.length == 2 && keySecret[1].equals(data.path("apiKeys").path(keySecret[0]).asText(null));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonNode error(String status, String detail) {
        ObjectNode body = MAPPER.createObjectNode();
        body.putArray("errors").addObject().put("status", status).put("detail", detail);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Confluent Cloud API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
