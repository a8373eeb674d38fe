/*
 * Stand-in for a Confluent Schema Registry (REST API): a JDK HttpServer on 127.0.0.1 that serves
 * the subjects of a JSON data file:
 *   {"users": {"<name>": "<password>"},
 *    "subjects": {"<subject>": [{"schemaType": "JSON", "schema": "...",
 *                                "references": [{"name": "...", "subject": "...", "version": 1}]}, ...]}}
 * A subject's versions are numbered 1, 2, ... in file order; schemaType defaults to AVRO; each
 * distinct schema text gets an id, in file order, shared by every version that registers it. With
 * users, every call needs HTTP Basic credentials of one of them.
 * Calls: GET /, GET /subjects, GET /subjects/{subject}/versions, GET /subjects/{subject}/versions/{version|latest}.
 * Run: java -cp <test classpath> schemaregistry.SchemaRegistryStandIn <data.json> <port>
 */
package schemaregistry;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchemaRegistryStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<ObjectNode>> subjects = new LinkedHashMap<>();

    /**
     * Starts the server on the port (0 picks a free one) with the data file's subjects.
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        SchemaRegistryStandIn registry = new SchemaRegistryStandIn();
        JsonNode data = MAPPER.readTree(dataFile.toFile());
        data.path("users").fields().forEachRemaining(u -> registry.users.put(u.getKey(), u.getValue().asText()));
        Map<String, Integer> ids = new HashMap<>();
        data.get("subjects").fields().forEachRemaining(subject -> {
            List<ObjectNode> versions = new ArrayList<>();
            for (JsonNode entry : subject.getValue()) {
                ObjectNode version = entry.deepCopy();
                version.put("subject", subject.getKey());
                version.put("version", versions.size() + 1);
                version.put("id", ids.computeIfAbsent(entry.get("schema").asText(), s -> ids.size() + 1));
                versions.add(version);
            }
            registry.subjects.put(subject.getKey(), versions);
        });
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", registry::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        if (!users.isEmpty() && !signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error(401, "Unauthorized"));
        } else if (!exchange.getRequestMethod().equals("GET")) {
            // Any method other than GET gets 405 here, whereas the real registry also accepts
            // writes, such as POST to a subject's versions to register a schema.
            send(exchange, 405, error(405, "Method not allowed"));
        } else if (path.length == 1 && path[0].isEmpty()) {
            send(exchange, 200, MAPPER.createObjectNode());
        } else if (path.length == 1 && path[0].equals("subjects")) {
            send(exchange, 200, MAPPER.valueToTree(subjects.keySet()));
        } else if (path.length >= 3 && path[0].equals("subjects") && path[2].equals("versions") && path.length <= 4) {
            List<ObjectNode> versions = subjects.get(path[1]);
            if (versions == null) {
                send(exchange, 404, error(40401, "Subject '" + path[1] + "' not found."));
            } else if (path.length == 3) {
                send(exchange, 200, MAPPER.valueToTree(versions.stream().map(v -> v.get("version").asInt()).toList()));
            } else {
                // A version that is neither latest nor an integer becomes -1 and so gets 404 with
                // 40402, whereas the real registry answers an invalid version with 422 and error
                // code 42202.
                int version = path[3].equals("latest") ? versions.size() : parseVersion(path[3]);
                if (version < 1 || version > versions.size()) {
                    send(exchange, 404, error(40402, "Version " + path[3] + " not found."));
                } else {
                    send(exchange, 200, versions.get(version - 1));
                }
            }
        } else {
            send(exchange, 404, error(404, "HTTP 404 Not Found"));
        }
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] userPassword = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return userPassword.length == 2 && userPassword[1].equals(users.get(userPassword[0]));
    }

    private static int parseVersion(String version) {
        try {
            return Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonNode error(int code, String message) {
        return MAPPER.createObjectNode().put("error_code", code).put("message", message);
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.schemaregistry.v1+json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Schema registry stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
