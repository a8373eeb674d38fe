/*
 * Stand-in for the Alteryx Server web API (the /webapi/ calls the Alteryx collector makes), a JDK
 * HttpServer on 127.0.0.1 over plain http (the collector's --tls-disabled). It loads its OAuth
 * clients, workflows (with the tool nodes of their workflow), jobs, data connections, collections
 * and schedules from a JSON data file:
 *   {"clients": {"<client id>": "<client secret>"},
 *    "workflows": [{"id", "name", <workflow fields>, "versions": [..],
 *                   "nodes": [{"toolId", "plugin", "file", "fileFormat", "children": [<nodes>]}]}],
 *    "jobs": [{"id", "workflowId", "createDate", "status", "priority", <job fields>, "messages": [..], "outputs": [..]}],
 *    "serverDataConnections": [..], "dcmConnections": [..], "collections": [..], "schedules": [..]}
 * and computes the answers from it:
 *   POST /webapi/oauth2/token (form client_id, client_secret, grant_type=client_credentials) -> {access_token}, 401 otherwise;
 *   every GET below needs "Authorization: Bearer <token>" (401 otherwise), under /webapi/v3:
 *   GET /workflows[?view=Full] (runCount counted from the jobs; without view=Full only id and name),
 *   GET /workflows/{id}/package (a zip with <name>.yxmd, the workflow XML built from its nodes),
 *   GET /workflows/{id}/jobs?direction=asc|desc&limit=N&sortField=createDate (job summaries, sorted, limited),
 *   GET /jobs/{id} (job with messages and outputs), GET /serverDataConnections, GET /dcm/admin/connections,
 *   GET /collections?view=Full, GET /schedules?view=Full.
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) alteryx.AlteryxStandIn <data.json> <port>
 */
package alteryx;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AlteryxStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String API = "/webapi/v3/";
    private static final List<String> JOB_SUMMARY_FIELDS = List.of("id", "createDate", "status", "priority", "workerTag", "runWithE2");

    private final JsonNode data;
    private final Set<String> tokens = new HashSet<>();

    private AlteryxStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one).
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        AlteryxStandIn alteryx = new AlteryxStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/webapi/", alteryx::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Alteryx stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
            if (path.equals("/webapi/oauth2/token") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String secret = data.path("clients").path(form.getOrDefault("client_id", "")).asText(null);
                if (secret == null || !secret.equals(form.get("client_secret")) || !"client_credentials".equals(form.get("grant_type"))) {
                    send(exchange, 401, MAPPER.createObjectNode().put("error", "invalid_client"));
                    return;
                }
                String token = UUID.randomUUID().toString();
                // Each token is kept for the life of the server and never expires in this stub,
                // even though the answer states expires_in 3600; a real OAuth2 server rejects a
                // token once that time has passed.
                tokens.add(token);
                send(exchange, 200, MAPPER.createObjectNode().put("access_token", token).put("token_type", "bearer").put("expires_in", 3600));
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
                send(exchange, 401, MAPPER.createObjectNode().put("message", "Unauthorized"));
                return;
            }
            if (!path.startsWith(API) || !exchange.getRequestMethod().equals("GET")) {
                send(exchange, 404, MAPPER.createObjectNode().put("message", "Not found: " + path));
                return;
            }
            String[] parts = path.substring(API.length()).split("/");
            Object answer = switch (parts[0]) {
                case "workflows" -> parts.length == 1 ? workflows("Full".equals(query.get("view")))
                        : parts.length < 3 ? null
                        : parts[2].equals("package") ? workflowPackage(parts[1])
                        : jobsOf(parts[1], query);
                case "jobs" -> find(data.path("jobs"), parts[1]);
                case "serverDataConnections" -> data.path("serverDataConnections");
                case "dcm" -> data.path("dcmConnections");
                case "collections" -> data.path("collections");
                case "schedules" -> data.path("schedules");
                default -> null;
            };
            if (answer == null) {
                send(exchange, 404, MAPPER.createObjectNode().put("message", "Not found: " + path));
            } else if (answer instanceof byte[] zip) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, zip.length);
                exchange.getResponseBody().write(zip);
            } else {
                send(exchange, 200, (JsonNode) answer);
            }
        }
    }

    private ArrayNode workflows(boolean full) {
        ArrayNode workflows = MAPPER.createArrayNode();
        data.path("workflows").forEach(workflow -> {
            ObjectNode answer = workflows.addObject();
            if (full) {
                answer.setAll(((ObjectNode) workflow).deepCopy());
                answer.remove("nodes");
                answer.put("runCount", jobsOf(workflow.path("id").asText()).size());
            } else {
                answer.set("id", workflow.path("id"));
                answer.set("name", workflow.path("name"));
            }
        });
        return workflows;
    }

    private List<JsonNode> jobsOf(String workflowId) {
        List<JsonNode> jobs = new ArrayList<>();
        data.path("jobs").forEach(job -> {
            if (job.path("workflowId").asText().equals(workflowId)) {
                jobs.add(job);
            }
        });
        return jobs;
    }

    private ArrayNode jobsOf(String workflowId, Map<String, String> query) {
        if (find(data.path("workflows"), workflowId) == null) {
            return null;
        }
        List<JsonNode> jobs = jobsOf(workflowId);
        Comparator<JsonNode> order = Comparator.comparing(job -> job.path(query.getOrDefault("sortField", "createDate")).asText());
        jobs.sort("desc".equals(query.get("direction")) ? order.reversed() : order);
        ArrayNode answer = MAPPER.createArrayNode();
        jobs.stream().limit(Long.parseLong(query.getOrDefault("limit", "100"))).forEach(job -> {
            ObjectNode summary = answer.addObject();
            JOB_SUMMARY_FIELDS.forEach(field -> summary.set(field, job.get(field)));
        });
        return answer;
    }

    /**
     * A .yxzp package: a zip holding the workflow as <name>.yxmd, its tool nodes as XML.
     */
    private byte[] workflowPackage(String workflowId) throws IOException {
        JsonNode workflow = find(data.path("workflows"), workflowId);
        if (workflow == null) {
            return null;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<AlteryxDocument yxmdVer=\"2023.1\">\n  <Nodes>\n");
        workflow.path("nodes").forEach(node -> appendNode(xml, node, "    "));
        xml.append("  </Nodes>\n  <Properties><MetaInfo><Name>").append(escape(workflow.path("name").asText()))
                .append("</Name></MetaInfo></Properties>\n</AlteryxDocument>\n");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(workflow.path("name").asText() + ".yxmd"));
            zip.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private void appendNode(StringBuilder xml, JsonNode node, String indent) {
        xml.append(indent).append("<Node ToolID=\"").append(node.path("toolId").asText()).append("\">\n")
                .append(indent).append("  <GuiSettings Plugin=\"").append(escape(node.path("plugin").asText())).append("\"/>\n")
                .append(indent).append("  <Properties><Configuration>");
        if (node.has("file")) {
            xml.append(node.has("fileFormat") ? "<File FileFormat=\"" + escape(node.path("fileFormat").asText()) + "\">" : "<File>")
                    .append(escape(node.path("file").asText())).append("</File>");
        }
        xml.append("</Configuration></Properties>\n");
        if (node.has("children")) {
            xml.append(indent).append("  <ChildNodes>\n");
            node.path("children").forEach(child -> appendNode(xml, child, indent + "    "));
            xml.append(indent).append("  </ChildNodes>\n");
        }
        xml.append(indent).append("</Node>\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonNode find(JsonNode objects, String id) {
        for (JsonNode object : objects) {
            if (object.path("id").asText().equals(id)) {
                return object;
            }
        }
        return null;
    }

    private static Map<String, String> parameters(String encoded) {
        Map<String, String> parameters = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
