/*
 * Stand-in for the Marquez lineage server's REST API (the calls the Marquez collector makes), a
 * JDK HttpServer on 127.0.0.1 with no sign-in. It loads its namespaces, datasets and jobs from a
 * JSON data file:
 *   {"namespaces": [{"name", <other namespace fields>}],
 *    "datasets": [{"namespace", "name", "type", "description", "createdAt", "updatedAt",
 *                  "fields": [{"name", "type", "inputFields": [{"namespace", "name", "field"}]}]}],
 *    "jobs": [{"namespace", "name", "type", "description", "sql", "createdAt", "updatedAt",
 *              "inputs": [{"namespace", "name"}], "outputs": [...],
 *              "runs": [{"id", "state", "startedAt", "endedAt"}]}]}
 * and computes the answers from it: runs newest first (by startedAt), a job's latest run, the
 * lineage graph as a breadth-first walk over jobs and datasets (a job's inputs and outputs, a
 * dataset's producing and consuming jobs) up to depth (default 20) from the node, and the column
 * lineage graph as a walk from the fields of the node (a job: its outputs' fields; a dataset: its
 * fields; a field) up through their inputFields to depth (default 10). Edges run from the input
 * to what is derived from it: a dataset to the job reading it, a job to the dataset it writes, an
 * input field to the field derived from it. Lists are paged by limit and offset. Calls:
 *   GET /api/v1/namespaces, GET /api/v1/namespaces/{ns}/jobs, GET /api/v1/namespaces/{ns}/jobs/{job}/runs,
 *   GET /api/v1/namespaces/{ns}/datasets/{name}, GET /api/v1/lineage?nodeId=&depth=,
 *   GET /api/v1/column-lineage?nodeId=&depth=
 * Path segments are URL-encoded (namespaces such as postgres://db:5432 hold '/' and ':').
 * Run: java -cp target/test-classes:<test classpath> marquez.MarquezStandIn <data.json> <port>
 */
package marquez;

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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarquezStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;

    private MarquezStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one).
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        MarquezStandIn marquez = new MarquezStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", marquez::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // decoded segments after /api/v1
        List<String> path = Arrays.stream(exchange.getRequestURI().getRawPath().split("/"))
                .skip(1).map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toList();
        List<String> api = path.size() >= 2 && path.get(0).equals("api") && path.get(1).equals("v1") ? path.subList(2, path.size()) : List.of();
        int n = api.size();
        if (n == 1 && api.get(0).equals("namespaces")) {
            List<JsonNode> namespaces = new ArrayList<>();
            data.path("namespaces").forEach(namespaces::add);
            send(exchange, 200, page("namespaces", namespaces, query));
        } else if (n == 3 && api.get(0).equals("namespaces") && api.get(2).equals("jobs")) {
            List<JsonNode> jobs = new ArrayList<>();
            data.path("jobs").forEach(job -> {
                if (job.path("namespace").asText().equals(api.get(1))) {
                    jobs.add(job(job));
                }
            });
            send(exchange, 200, page("jobs", jobs, query));
        } else if (n == 5 && api.get(0).equals("namespaces") && api.get(2).equals("jobs") && api.get(4).equals("runs")) {
            JsonNode job = find("jobs", api.get(1), api.get(3));
            if (job == null) {
                send(exchange, 404, error("Job not found: " + api.get(3)));
            } else {
                send(exchange, 200, page("runs", runs(job), query));
            }
        } else if (n == 4 && api.get(0).equals("namespaces") && api.get(2).equals("datasets")) {
            JsonNode dataset = find("datasets", api.get(1), api.get(3));
            if (dataset == null) {
                send(exchange, 404, error("Dataset not found: " + api.get(3)));
            } else {
                send(exchange, 200, dataset(dataset.path("namespace").asText(), dataset.path("name").asText()));
            }
        } else if (n == 1 && api.get(0).equals("lineage") && query.containsKey("nodeId")) {
            send(exchange, 200, lineage(query.get("nodeId"), Integer.parseInt(query.getOrDefault("depth", "20"))));
        } else if (n == 1 && api.get(0).equals("column-lineage") && query.containsKey("nodeId")) {
            send(exchange, 200, columnLineage(query.get("nodeId"), Integer.parseInt(query.getOrDefault("depth", "10"))));
        } else {
            send(exchange, 404, error("Not found: " + exchange.getRequestURI()));
        }
    }

    private JsonNode find(String kind, String namespace, String name) {
        for (JsonNode item : data.path(kind)) {
            if (item.path("namespace").asText().equals(namespace) && item.path("name").asText().equals(name)) {
                return item;
            }
        }
        return null;
    }

    private static ObjectNode id(String namespace, String name) {
        return MAPPER.createObjectNode().put("namespace", namespace).put("name", name);
    }

    private static List<JsonNode> runs(JsonNode job) {
        List<JsonNode> runs = new ArrayList<>();
        job.path("runs").forEach(runs::add);
        runs.sort(Comparator.comparing((JsonNode run) -> run.path("startedAt").asText()).reversed());
        return runs;
    }

    private ObjectNode job(JsonNode job) {
        ObjectNode result = MAPPER.createObjectNode();
        result.set("id", id(job.path("namespace").asText(), job.path("name").asText()));
        for (String field : List.of("type", "name", "namespace", "description", "createdAt", "updatedAt", "inputs", "outputs")) {
            result.set(field, job.path(field).isMissingNode() ? null : job.get(field));
        }
        List<JsonNode> runs = runs(job);
        result.set("latestRun", runs.isEmpty() ? null : runs.get(0));
        ObjectNode facets = result.putObject("facets");
        if (job.hasNonNull("sql")) {
            facets.putObject("sql").put("query", job.get("sql").asText());
        }
        return result;
    }

    /**
     * The dataset of the data file, or one with only its id if the file does not describe it.
     */
    private ObjectNode dataset(String namespace, String name) {
        JsonNode dataset = find("datasets", namespace, name);
        ObjectNode result = MAPPER.createObjectNode();
        result.set("id", id(namespace, name));
        result.put("namespace", namespace).put("name", name).put("physicalName", name);
        if (dataset != null) {
            for (String field : List.of("type", "description", "createdAt", "updatedAt")) {
                result.set(field, dataset.path(field).isMissingNode() ? null : dataset.get(field));
            }
            ArrayNode fields = result.putArray("fields");
            dataset.path("fields").forEach(f -> fields.addObject().put("name", f.path("name").asText()).put("type", f.path("type").asText()));
        }
        return result;
    }

    private static boolean refersTo(JsonNode ids, String namespace, String name) {
        for (JsonNode id : ids) {
            if (id.path("namespace").asText().equals(namespace) && id.path("name").asText().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks jobs and datasets breadth first from the node; every node gets all its edges, and the
     * nodes at the far end of the edges of the last level are added too.
     */
    private JsonNode lineage(String nodeId, int depth) {
        Map<String, ObjectNode> nodes = new LinkedHashMap<>();
        List<String> level = List.of(nodeId);
        for (int d = 0; d <= depth && !level.isEmpty(); d++) {
            List<String> next = new ArrayList<>();
            for (String id : level) {
                if (!nodes.containsKey(id)) {
                    ObjectNode node = lineageNode(id);
                    nodes.put(id, node);
                    node.path("inEdges").forEach(e -> next.add(e.path("origin").asText()));
                    node.path("outEdges").forEach(e -> next.add(e.path("destination").asText()));
                }
            }
            level = next;
        }
        for (String id : level) {
            nodes.computeIfAbsent(id, this::lineageNode);
        }
        ObjectNode graph = MAPPER.createObjectNode();
        graph.putArray("graph").addAll(nodes.values());
        return graph;
    }

    private ObjectNode lineageNode(String nodeId) {
        String[] parts = splitNodeId(nodeId);
        ObjectNode node = MAPPER.createObjectNode().put("id", nodeId);
        ArrayNode inEdges = node.putArray("inEdges");
        ArrayNode outEdges = node.putArray("outEdges");
        if (parts[0].equals("job")) {
            JsonNode job = find("jobs", parts[1], parts[2]);
            node.put("type", "JOB");
            node.set("data", job == null ? id(parts[1], parts[2]) : job(job));
            if (job != null) {
                job.path("inputs").forEach(in -> inEdges.addObject().put("origin", "dataset:" + in.path("namespace").asText() + ":" + in.path("name").asText()).put("destination", nodeId));
                job.path("outputs").forEach(out -> outEdges.addObject().put("origin", nodeId).put("destination", "dataset:" + out.path("namespace").asText() + ":" + out.path("name").asText()));
            }
        } else {
            node.put("type", "DATASET");
            node.set("data", dataset(parts[1], parts[2]));
            data.path("jobs").forEach(job -> {
                String jobId = "job:" + job.path("namespace").asText() + ":" + job.path("name").asText();
                if (refersTo(job.path("outputs"), parts[1], parts[2])) {
                    inEdges.addObject().put("origin", jobId).put("destination", nodeId);
                }
                if (refersTo(job.path("inputs"), parts[1], parts[2])) {
                    outEdges.addObject().put("origin", nodeId).put("destination", jobId);
                }
            });
        }
        return node;
    }

    /**
     * {kind, namespace, name}: the namespace may hold ':' (postgres://db:5432), the name does not.
     */
    private static String[] splitNodeId(String nodeId) {
        int kindEnd = nodeId.indexOf(':');
        int nameStart = nodeId.lastIndexOf(':');
        return new String[] {nodeId.substring(0, kindEnd), nodeId.substring(kindEnd + 1, nameStart), nodeId.substring(nameStart + 1)};
    }

    private static String fieldId(String namespace, String dataset, String field) {
        return "datasetField:" + namespace + ":" + dataset + ":" + field;
    }

    /**
     * Walks up from the start fields through their input fields; each field node lists the edges
     * between it and the other fields of the graph.
     */
    private JsonNode columnLineage(String nodeId, int depth) {
        // field id -> {namespace, dataset, field}
        Map<String, String[]> fields = new LinkedHashMap<>();
        List<String[]> level = new ArrayList<>();
        String[] parts = splitNodeId(nodeId);
        if (parts[0].equals("job")) {
            JsonNode job = find("jobs", parts[1], parts[2]);
            if (job != null) {
                job.path("outputs").forEach(out -> level.addAll(fieldsOf(out.path("namespace").asText(), out.path("name").asText())));
            }
        } else if (parts[0].equals("dataset")) {
            level.addAll(fieldsOf(parts[1], parts[2]));
        } else {
            // datasetField:<namespace>:<dataset>:<field>; the dataset name holds no ':'
            String rest = nodeId.substring("datasetField:".length(), nodeId.lastIndexOf(':'));
            String[] dataset = splitNodeId("dataset:" + rest);
            level.add(new String[] {dataset[1], dataset[2], parts[2]});
        }
        List<String[]> current = level;
        for (int d = 0; d <= depth && !current.isEmpty(); d++) {
            List<String[]> next = new ArrayList<>();
            for (String[] field : current) {
                if (fields.putIfAbsent(fieldId(field[0], field[1], field[2]), field) == null) {
                    inputFields(field).forEach(in -> next.add(new String[] {in.path("namespace").asText(), in.path("name").asText(), in.path("field").asText()}));
                }
            }
            current = next;
        }
        Map<String, ObjectNode> nodes = new LinkedHashMap<>();
        fields.forEach((id, field) -> {
            ObjectNode node = MAPPER.createObjectNode().put("id", id).put("type", "DATASET_FIELD");
            ObjectNode fieldData = node.putObject("data").put("namespace", field[0]).put("dataset", field[1]).put("field", field[2]);
            fieldData.set("inputFields", MAPPER.valueToTree(inputFields(field)));
            node.putArray("inEdges");
            node.putArray("outEdges");
            nodes.put(id, node);
        });
        fields.forEach((id, field) -> inputFields(field).forEach(in -> {
            String inputId = fieldId(in.path("namespace").asText(), in.path("name").asText(), in.path("field").asText());
            if (nodes.containsKey(inputId)) {
                ObjectNode edge = MAPPER.createObjectNode().put("origin", inputId).put("destination", id);
                ((ArrayNode) nodes.get(inputId).get("outEdges")).add(edge);
                ((ArrayNode) nodes.get(id).get("inEdges")).add(edge);
            }
        }));
        ObjectNode graph = MAPPER.createObjectNode();
        graph.putArray("graph").addAll(nodes.values());
        return graph;
    }

    private List<String[]> fieldsOf(String namespace, String name) {
        List<String[]> result = new ArrayList<>();
        JsonNode dataset = find("datasets", namespace, name);
        if (dataset != null) {
            dataset.path("fields").forEach(f -> result.add(new String[] {namespace, name, f.path("name").asText()}));
        }
        return result;
    }

    private List<JsonNode> inputFields(String[] field) {
        List<JsonNode> result = new ArrayList<>();
        JsonNode dataset = find("datasets", field[0], field[1]);
        if (dataset != null) {
            dataset.path("fields").forEach(f -> {
                if (f.path("name").asText().equals(field[2])) {
                    f.path("inputFields").forEach(result::add);
                }
            });
        }
        return result;
    }

    private static JsonNode page(String key, List<JsonNode> items, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        ObjectNode page = MAPPER.createObjectNode().put("totalCount", items.size());
        page.putArray(key).addAll(items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        return page;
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

    private static JsonNode error(String message) {
        return MAPPER.createObjectNode().put("message", message);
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
        System.out.println("Marquez API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
