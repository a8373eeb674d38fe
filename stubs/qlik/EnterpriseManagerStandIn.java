/*
 * Stand-in for Qlik Enterprise Manager's REST API (the calls the Qlik Replicate collector makes),
 * a JDK HttpServer on 127.0.0.1 serving under /attunityenterprisemanager/api/v1. It loads its
 * users, Replicate servers, endpoints and tasks from a JSON data file:
 *   {"users": [{"username": "...", "password": "..."}],
 *    "servers": [{"name", "host", "port", "state", "message", "platform", "version", "last_connection", "type",
 *                 "endpoints": [{"name", "description", "role", "type", "type_id", "is_licensed", "server", "database"}],
 *                 "tasks": [{"name", "uuid", "state", "stop_reason", "message", "assigned_tags": [...],
 *                            "source": "<endpoint>", "targets": ["<endpoint>"], "tables": [{"owner", "name"}],
 *                            "patterns": [{"owner", "name"}], "full_load_start", "full_load_end"}]}]}
 * and computes every answer from it:
 *   GET login (Basic auth of a user)       -> session id in the EnterpriseManager.APISessionID header, else 401
 *   GET servers                            -> {"serverList": [...]}
 *   GET servers/{s}/endpoints              -> {"endpointList": [...]}
 *   GET servers/{s}/tasks                  -> {"taskList": [...]}
 *   GET servers/{s}/tasks/{t}              -> task details (state, full-load times)
 *   GET servers/{s}/tasks/{t}?action=export[&withendpoints=true]
 *                                          -> {"cmd.replication_definition": {"tasks": [...], "databases": [...]}}
 * Every call but login needs a session id from login (else 401); unknown servers or tasks give 404.
 * Run: java -cp target/test-classes:<test classpath> qlik.EnterpriseManagerStandIn <data.json> [port]
 */
package qlik;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.StreamSupport;

public class EnterpriseManagerStandIn {

    public static final String BASE_PATH = "/attunityenterprisemanager/api/v1";
    private static final String SESSION_HEADER = "EnterpriseManager.APISessionID";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private EnterpriseManagerStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one); its address gives the port.
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        EnterpriseManagerStandIn standIn = new EnterpriseManagerStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Enterprise Manager stand-in on http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length()).replaceAll("^/|/$", "").split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        JsonNode answer = null;
        int status = 200;
        if (path.length == 1 && path[0].equals("login")) {
            if (signIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                exchange.getResponseHeaders().add(SESSION_HEADER, session);
                answer = MAPPER.createObjectNode();
            } else {
                status = 401;
            }
        } else if (!sessions.contains(String.valueOf(exchange.getRequestHeaders().getFirst(SESSION_HEADER)))) {
            status = 401;
        } else if (path[0].equals("servers")) {
            answer = servers(path, query);
            status = answer == null ? 404 : 200;
        } else {
            status = 404;
        }
        byte[] body = answer == null ? new byte[0] : MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private boolean signIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] userPassword = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return userPassword.length == 2 && StreamSupport.stream(data.path("users").spliterator(), false)
                .anyMatch(u -> u.path("username").asText().equals(userPassword[0]) && u.path("password").asText().equals(userPassword[1]));
    }

    private JsonNode servers(String[] path, String query) {
        if (path.length == 1) {
            ObjectNode answer = MAPPER.createObjectNode();
            ArrayNode list = answer.putArray("serverList");
            data.path("servers").forEach(s -> list.add(copy(s, "name", "host", "port", "state", "message", "platform", "version", "last_connection", "type")));
            return answer;
        }
        JsonNode server = named(data.path("servers"), path[1]);
        if (server == null || path.length < 3) {
            return null;
        }
        if (path.length == 3 && path[2].equals("endpoints")) {
            ObjectNode answer = MAPPER.createObjectNode();
            ArrayNode list = answer.putArray("endpointList");
            server.path("endpoints").forEach(e -> list.add(copy(e, "name", "description", "role", "type", "is_licensed")));
            return answer;
        }
        if (path.length == 3 && path[2].equals("tasks")) {
            ObjectNode answer = MAPPER.createObjectNode();
            ArrayNode list = answer.putArray("taskList");
            server.path("tasks").forEach(t -> list.add(copy(t, "name", "state", "stop_reason", "message", "assigned_tags")));
            return answer;
        }
        JsonNode task = path.length == 4 && path[2].equals("tasks") ? named(server.path("tasks"), path[3]) : null;
        if (task == null) {
            return null;
        }
        return query.contains("action=export") ? export(server, task, query.contains("withendpoints=true"))
                : copy(task, "name", "state", "full_load_start", "full_load_end");
    }

    /**
     * The replication definition of one task: its endpoints, its table selection (explicit tables and
     * patterns) and its UUID; with endpoints, the databases of its source and targets.
     */
    private JsonNode export(JsonNode server, JsonNode task, boolean withEndpoints) {
        ObjectNode answer = MAPPER.createObjectNode();
        ObjectNode definition = answer.putObject("cmd.replication_definition");
        ObjectNode taskDefinition = definition.putArray("tasks").addObject();
        ObjectNode info = taskDefinition.putObject("task");
        info.put("name", task.path("name").asText());
        info.set("source_name", task.path("source"));
        info.set("target_names", task.path("targets"));
        ObjectNode sourceTables = taskDefinition.putObject("source").putObject("source_tables");
        sourceTables.set("explicit_included_tables", task.path("tables").isMissingNode() ? MAPPER.createArrayNode() : task.path("tables"));
        sourceTables.set("included_pattern", task.path("patterns").isMissingNode() ? MAPPER.createArrayNode() : task.path("patterns"));
        taskDefinition.putObject("task_settings").putObject("common_settings").set("task_uuid", task.path("uuid"));
        ArrayNode databases = definition.putArray("databases");
        if (withEndpoints) {
            server.path("endpoints").forEach(e -> {
                String name = e.path("name").asText();
                boolean used = name.equals(task.path("source").asText())
                        || StreamSupport.stream(task.path("targets").spliterator(), false).anyMatch(t -> t.asText().equals(name));
                if (used) {
                    ObjectNode database = databases.addObject();
                    database.put("name", name);
                    database.set("role", e.path("role"));
                    database.set("type_id", e.path("type_id"));
                    ObjectNode settings = database.putObject("db_settings");
                    settings.set("server", e.path("server"));
                    settings.set("database", e.path("database"));
                }
            });
        }
        return answer;
    }

    private static JsonNode named(JsonNode items, String name) {
        return StreamSupport.stream(items.spliterator(), false)
                .filter(i -> i.path("name").asText().equals(name))
                .findFirst().orElse(null);
    }

    private static ObjectNode copy(JsonNode item, String... fields) {
        ObjectNode copy = MAPPER.createObjectNode();
        for (String field : fields) {
            if (item.has(field)) {
                copy.set(field, item.get(field));
            }
        }
        return copy;
    }
}
