/*
 * Stand-in for the REST APIs of Informatica Intelligent Cloud Services that the CDI collector
 * calls, a JDK HttpServer on 127.0.0.1. It loads its users, runtime environments, agents,
 * connections, assets and job runs from a JSON data file:
 *   {"users": {"<name>": "<password>"},
 *    "runtimeEnvironments": [{"id" (v2), "federatedId" (v3), "name", <other fields>}],
 *    "agents": [{"id", "federatedId", "name", "agentGroupId" (v2 id of its environment), <other fields>}],
 *    "connections": [{"id", "federatedId", "name", "instanceDisplayName", <other fields>, "connParams": {..}}],
 *    "objects": [{"id" (v3), "v2Id" (none: no v2 object), "path", "type", "description", "updatedBy",
 *                 "updateTime", "tags", "uses": [<v3 ids>], "details": {<v2 details of a mapping or task>}}],
 *    "jobs": [{"id", "task" (v3 id), "runId", "startTime", <other activity log fields>}]}
 * and computes the answers from it: the session, the v2 lists of mappings and tasks (named by the
 * last part of the asset path), the v2 details (id, name, frsGuid and the asset's description and
 * updater over the stored details), the references with their v2 ids and document types, and the
 * activity log (newest first, each run with its task's v2 id, name and runtime environment).
 * Calls:
 *   POST /saas/public/core/v3/login {username, password} -> {userInfo: {sessionId}, products: [{baseApiUrl}]}
 *   under the base API URL <server>/saas, with the session in INFA-SESSION-ID (v3) or icSessionId (v2):
 *   GET /public/core/v3/objects?q=type==A or type==B&limit=&skip=, GET /public/core/v3/objects/{id}/references?refType=uses,
 *   GET /api/v2/runtimeEnvironment, /api/v2/agent, /api/v2/connection[/{id}], /api/v2/mapping[/{id}],
 *   GET /api/v2/task?type=, /api/v2/{mttask|dsstask|dmasktask|drstask}/{id}, /api/v2/activity/activityLog?rowLimit=&offset=.
 * Run: java -cp target/test-classes:<test classpath> informatica.InformaticaStandIn <data.json> <port>
 */
package informatica;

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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InformaticaStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Map<String, String> DETAILS_TYPES = Map.of("mttask", "MTT", "dsstask", "DSS", "dmasktask", "DMASK", "drstask", "DRS");
    private static final Map<String, String> DOCUMENT_TYPES = Map.of("DTEMPLATE", "MAPPING", "MAPPLET", "DMAPPLET",
            "CustomSource", "SAAS_SAVED_QUERY", "SequenceGenerator", "SEQUENCE_GEN");

    private final JsonNode data;
    private final Set<String> sessions = new HashSet<>();
    private String baseApiUrl;

    private InformaticaStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one).
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        InformaticaStandIn informatica = new InformaticaStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        informatica.baseApiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/saas";
        server.createContext("/", informatica::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/saas/public/core/v3/login") && exchange.getRequestMethod().equals("POST")) {
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            String password = data.path("users").path(body.path("username").asText()).asText(null);
            if (password != null && password.equals(body.path("password").asText())) {
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                ObjectNode answer = MAPPER.createObjectNode();
                answer.putArray("products").addObject().put("name", "Integration Cloud").put("baseApiUrl", baseApiUrl);
                answer.putObject("userInfo").put("sessionId", session).put("name", body.path("username").asText());
                send(exchange, 200, answer);
            } else {
                send(exchange, 401, error("Invalid user name or password."));
            }
        } else if (path.startsWith("/saas/public/core/v3/") && sessions.contains(exchange.getRequestHeaders().getFirst("INFA-SESSION-ID"))) {
            v3(exchange, path.substring("/saas/public/core/v3/".length()), query);
        } else if (path.startsWith("/saas/api/v2/") && sessions.contains(exchange.getRequestHeaders().getFirst("icSessionId"))) {
            v2(exchange, path.substring("/saas/api/v2/".length()).split("/"), query);
        } else if (path.startsWith("/saas/")) {
            send(exchange, 401, error("Session not valid"));
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    private void v3(HttpExchange exchange, String call, Map<String, String> query) throws IOException {
        String[] parts = call.split("/");
        if (parts.length == 1 && parts[0].equals("objects")) {
            List<String> types = new ArrayList<>();
            for (String condition : query.getOrDefault("q", "").split(" or ")) {
                types.add(condition.trim().replace("type==", ""));
            }
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode object : data.path("objects")) {
                if (types.contains(object.path("type").asText())) {
                    ObjectNode asset = object.deepCopy();
                    asset.remove(List.of("v2Id", "uses", "details"));
                    found.add(asset);
                }
            }
            int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "200"));
            ObjectNode page = MAPPER.createObjectNode().put("count", found.size());
            page.putArray("objects").addAll(found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size())));
            send(exchange, 200, page);
        } else if (parts.length == 3 && parts[0].equals("objects") && parts[2].equals("references")) {
            JsonNode object = find("objects", "id", parts[1]);
            if (object == null) {
                send(exchange, 404, error("Object not found"));
                return;
            }
            ArrayNode references = MAPPER.createArrayNode();
            for (JsonNode used : object.path("uses")) {
                references.add(reference(used.asText()));
            }
            ObjectNode answer = MAPPER.createObjectNode().put("count", references.size());
            answer.set("references", references);
            send(exchange, 200, answer);
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    /**
     * A used object as a reference: its v3 id, v2 id and document type.
     */
    private ObjectNode reference(String idv3) {
        ObjectNode reference = MAPPER.createObjectNode().put("id", idv3);
        JsonNode connection = find("connections", "federatedId", idv3);
        JsonNode environment = find("runtimeEnvironments", "federatedId", idv3);
        JsonNode object = find("objects", "id", idv3);
        if (connection != null) {
            reference.put("appContextId", connection.path("id").asText()).put("documentType", "SAAS_CONNECTION");
        } else if (environment != null) {
            reference.put("appContextId", environment.path("id").asText()).put("documentType", "SAAS_RUNTIME_ENVIRONMENT");
        } else if (object != null) {
            String type = object.path("type").asText();
            reference.put("appContextId", object.path("v2Id").asText(null)).put("documentType", DOCUMENT_TYPES.getOrDefault(type, type));
        }
        return reference;
    }

    private void v2(HttpExchange exchange, String[] parts, Map<String, String> query) throws IOException {
        String resource = parts[0];
        String id = parts.length > 1 ? parts[1] : null;
        if (resource.equals("runtimeEnvironment") && id == null) {
            send(exchange, 200, data.path("runtimeEnvironments"));
        } else if (resource.equals("agent") && id == null) {
            send(exchange, 200, data.path("agents"));
        } else if (resource.equals("connection")) {
            ArrayNode connections = MAPPER.createArrayNode();
            for (JsonNode connection : data.path("connections")) {
                if (id == null) {
                    connections.add(((ObjectNode) connection.deepCopy()).without("connParams"));
                } else if (connection.path("id").asText().equals(id)) {
                    send(exchange, 200, connection);
                    return;
                }
            }
            send(exchange, id == null ? 200 : 404, id == null ? connections : error("Connection not found"));
        } else if (resource.equals("mapping") || resource.equals("task") || DETAILS_TYPES.containsKey(resource)) {
            String type = resource.equals("mapping") ? "DTEMPLATE" : DETAILS_TYPES.getOrDefault(resource, query.get("type"));
            ArrayNode models = MAPPER.createArrayNode();
            for (JsonNode object : data.path("objects")) {
                if (object.path("type").asText().equals(type) && object.hasNonNull("v2Id")) {
                    if (id == null) {
                        models.add(v2Model(object));
                    } else if (object.path("v2Id").asText().equals(id)) {
                        send(exchange, 200, v2Model(object).setAll((ObjectNode) object.path("details").deepCopy()));
                        return;
                    }
                }
            }
            send(exchange, id == null ? 200 : 404, id == null ? models : error("Object not found"));
        } else if (resource.equals("activity") && id != null && id.equals("activityLog")) {
            send(exchange, 200, activityLog(query));
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    /**
     * The v2 form of an asset: its v2 id, the last part of its path as name, its description and
     * updater, and the v3 id as frsGuid.
     */
    private static ObjectNode v2Model(JsonNode object) {
        String path = object.path("path").asText();
        ObjectNode model = MAPPER.createObjectNode()
                .put("id", object.path("v2Id").asText())
                .put("name", path.substring(path.lastIndexOf('/') + 1))
                .put("frsGuid", object.path("id").asText())
                .put("updatedBy", object.path("updatedBy").asText(null))
                .put("updateTime", object.path("updateTime").asText(null));
        model.put("description", object.path("description").asText(""));
        return model;
    }

    /**
     * The job runs newest first, each with its task's v2 id and name and an entry naming the task
     * and its runtime environment; paged by rowLimit and offset.
     */
    private ArrayNode activityLog(Map<String, String> query) {
        List<JsonNode> jobs = new ArrayList<>();
        data.path("jobs").forEach(jobs::add);
        jobs.sort(Comparator.comparing((JsonNode job) -> job.path("startTime").asText()).reversed());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int rowLimit = Integer.parseInt(query.getOrDefault("rowLimit", "200"));
        ArrayNode log = MAPPER.createArrayNode();
        for (JsonNode job : jobs.subList(Math.min(offset, jobs.size()), Math.min(offset + rowLimit, jobs.size()))) {
            ObjectNode run = ((ObjectNode) job.deepCopy()).without("task");
            JsonNode task = find("objects", "id", job.path("task").asText());
            if (task != null) {
                String path = task.path("path").asText();
                run.put("objectId", task.path("v2Id").asText()).put("objectName", path.substring(path.lastIndexOf('/') + 1));
                ObjectNode entry = run.putArray("entries").addObject()
                        .put("runtimeEnvironmentId", task.path("details").path("runtimeEnvironmentId").asText(null));
                entry.putObject("attributes").put("taskUuid", task.path("id").asText());
            }
            log.add(run);
        }
        return log;
    }

    private JsonNode find(String list, String field, String value) {
        for (JsonNode item : data.path(list)) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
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

    private static JsonNode error(String description) {
        ObjectNode error = MAPPER.createObjectNode();
        error.putObject("error").put("message", description);
        return error;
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
        System.out.println("Informatica Cloud stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
