/*
 * Stand-in for Reltio: the auth service's token request POST /oauth/token (Basic client
 * credentials; form grant_type=password with username and password, or grant_type=client_credentials)
 * and the tenant API's GET /reltio/api/{tenant}/configuration, which needs a bearer token this
 * stand-in issued for that tenant. Clients, users, the tenants each may read and the file holding
 * each tenant's configuration (relative to the data file) come from a JSON data file:
 *   {"tokenLifetimeSeconds": 3600, "clients": [{"clientId": "...", "clientSecret": "..."}],
 *    "users": [{"username": "...", "password": "...", "tenants": ["acme"]}],
 *    "clientTenants": {"<clientId>": ["acme"]}, "tenants": {"acme": {"configurationFile": "configuration.json"}}}
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) reltio.ReltioStandIn <data.json> <port>
 */
package reltio;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ReltioStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    private record Grant(List<String> tenants, long expires) {
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        JsonNode data = JSON.readTree(dataFile.toFile());
        Map<String, Grant> tokens = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/token", exchange -> {
            try (exchange) {
                token(exchange, data, tokens);
            }
        });
        server.createContext("/reltio/api/", exchange -> {
            try (exchange) {
                configuration(exchange, data, dataFile, tokens);
            }
        });
        server.start();
        return server;
    }

    private static void token(HttpExchange exchange, JsonNode data, Map<String, Grant> tokens) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, Map.of("error", "method_not_allowed"));
            return;
        }
        String client = clientOf(exchange.getRequestHeaders().getFirst("Authorization"), data);
        if (client == null) {
            send(exchange, 401, Map.of("error", "invalid_client", "error_description", "Bad client credentials"));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        List<String> tenants = null;
        if ("client_credentials".equals(form.get("grant_type"))) {
            tenants = texts(data.path("clientTenants").path(client));
        } else if ("password".equals(form.get("grant_type"))) {
            for (JsonNode user : data.path("users")) {
                if (user.path("username").asText().equals(form.get("username"))
                        && user.path("password").asText().equals(form.get("password"))) {
                    tenants = texts(user.path("tenants"));
                }
            }
            if (tenants == null) {
                send(exchange, 401, Map.of("error", "invalid_grant", "error_description", "Bad credentials"));
                return;
            }
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + form.get("grant_type")));
            return;
        }
        long lifetime = data.path("tokenLifetimeSeconds").asLong(3600);
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Grant(tenants, Instant.now().getEpochSecond() + lifetime));
        send(exchange, 200, Map.of("access_token", token, "token_type", "bearer", "expires_in", lifetime, "scope", "read write"));
    }

    private static void configuration(HttpExchange exchange, JsonNode data, Path dataFile, Map<String, Grant> tokens) throws IOException {
        // /reltio/api/{tenant}/configuration
        String[] path = exchange.getRequestURI().getPath().split("/");
        // Only GET /reltio/api/{tenant}/configuration is served, and every other path under
        // /reltio/api/ gets 404. Reltio's tenant API serves many more endpoints, such as entities
        // and relations.
        if (!"GET".equals(exchange.getRequestMethod()) || path.length != 5 || !"configuration".equals(path[4])) {
            send(exchange, 404, Map.of("errorMessage", "No such endpoint: " + exchange.getRequestURI().getPath()));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Grant grant = authorization == null || !authorization.startsWith("Bearer ") ? null : tokens.get(authorization.substring(7));
        if (grant == null || grant.expires() < Instant.now().getEpochSecond()) {
            send(exchange, 401, Map.of("error", "invalid_token", "error_description", "Access token is missing, unknown or expired"));
            return;
        }
        String tenant = path[3];
        JsonNode tenantData = data.path("tenants").path(tenant);
        if (tenantData.isMissingNode()) {
            send(exchange, 404, Map.of("errorMessage", "Tenant " + tenant + " not found"));
            return;
        }
        if (!grant.tenants().contains(tenant)) {
            send(exchange, 403, Map.of("errorMessage", "Access denied to tenant " + tenant));
            return;
        }
        Path file = dataFile.toAbsolutePath().resolveSibling(tenantData.path("configurationFile").asText());
        send(exchange, 200, JSON.readTree(file.toFile()));
    }

    /**
     * The client id of a Basic authorization naming a known client with its secret, else null.
     */
    private static String clientOf(String authorization, JsonNode data) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        for (JsonNode client : data.path("clients")) {
            if (pair.length == 2 && client.path("clientId").asText().equals(pair[0]) && client.path("clientSecret").asText().equals(pair[1])) {
                return pair[0];
            }
        }
        return null;
    }

    private static List<String> texts(JsonNode array) {
        List<String> texts = new ArrayList<>();
        array.forEach(node -> texts.add(node.asText()));
        return texts;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Reltio stand-in listening on " + server.getAddress());
    }
}
