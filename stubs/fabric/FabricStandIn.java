/*
 * Stand-in for the Microsoft Fabric REST API (api.fabric.microsoft.com/v1) and OneLake
 * (onelake.dfs.fabric.microsoft.com file listing, onelake.table.fabric.microsoft.com table API)
 * as the Fabric collector calls them:
 *  - GET workspaces, workspaces/{w}/items, .../lakehouses, .../lakehouses/{l}/tables, .../warehouses,
 *    .../mirroredDatabases, .../kqlDatabases, .../eventhouses, .../dataflows, .../environments/{e}/..., paged with
 *    continuationToken ("pageSize" items a page);
 *  - GET workspaces/{w}/items/{i}/connections, .../jobs/instances, .../jobs/{jobType}/schedules;
 *  - POST .../{kind}/{i}/getDefinition: a long-running operation (202, Location operations/{id},
 *    Retry-After 0; GET operations/{id} is Running on the first poll, then Succeeded; GET
 *    operations/{id}/result gives the parts of the item's "definition", each base64);
 *  - POST workspaces/{w}/datapipelines/pipelineruns/{run}/queryactivityruns: the run's activity runs;
 *  - OneLake: GET {w}?resource=filesystem&recursive=true&directory={l}/{Files|Tables} (the paths under
 *    it, from the lakehouse's "files" and tables), and delta/{w}/{l}/api/2.1/unity-catalog/schemas,
 *    tables?schema_name=, tables/{catalog.schema.table} for a lakehouse with a defaultSchema; a table's
 *    folder holds a _delta_log file and a parquet file.
 * Calls need a bearer token of azure.EntraIdStandIn for https://api.fabric.microsoft.com (REST) or
 * https://storage.azure.com (OneLake). Everything is computed from a JSON data file:
 *   {"pageSize": n, "workspaces": [{"id", "displayName", "items": [{"id", "type", "displayName",
 *     "description", "properties", "tables": [{"name", "schema", "format", "type", "columns": [{"name",
 *     "type"}]}], "files": ["Files/raw/a.csv", ...], "connections": [...], "jobs": [{"id", "jobType", "status",
 *     "invokeType", "startTimeUtc", "endTimeUtc", "activityRuns": [...]}], "schedules": [{"id",
 *     "jobType", "enabled", "configuration"}], "definition": {"part path": text or JSON}}]}]}
 * The service is told by the Host header; when the Host is an IP address (a test client that
 * rewrites the URL), the first path segment names it, e.g. /api.fabric.microsoft.com/v1/workspaces.
 * Run: java -cp <test classpath> fabric.FabricStandIn <data.json> [<address>:]<port> [<keystore.p12> <password>]
 */
package fabric;

import azure.EntraIdStandIn;

import static azure.EntraIdStandIn.query;
import static azure.EntraIdStandIn.send;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FabricStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String FABRIC = "api.fabric.microsoft.com";
    private static final Map<String, String> LIST_TYPES = Map.of("lakehouses", "Lakehouse", "warehouses", "Warehouse",
            "mirroredDatabases", "MirroredDatabase", "kqlDatabases", "KQLDatabase", "eventhouses", "Eventhouse",
            "notebooks", "Notebook", "dataPipelines", "DataPipeline", "semanticModels", "SemanticModel", "dataflows", "Dataflow");

    private final JsonNode data;
    /** Long-running operations by id: the item whose definition they give, and the polls so far. */
    private final Map<String, JsonNode> operations = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> polls = new ConcurrentHashMap<>();
    private final AtomicInteger nextOperation = new AtomicInteger();

    private FabricStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, String bind, String keystore, String password) throws Exception {
        FabricStandIn standIn = new FabricStandIn(JSON.readTree(dataFile.toFile()));
        HttpServer server = EntraIdStandIn.createServer(bind, keystore, password);
        server.createContext("/", exchange -> {
            try (exchange) {
                standIn.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error("InternalError", e.toString()));
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        if (host.matches("[\\d.]+|localhost")) {
            int slash = path.indexOf('/', 1);
            host = path.substring(1, slash < 0 ? path.length() : slash);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        JsonNode claims = EntraIdStandIn.claims(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        String audience = host.equals(FABRIC) ? "https://api.fabric.microsoft.com" : "https://storage.azure.com";
        if (claims == null || !claims.path("aud").asText().equals(audience)
                || claims.path("exp").asLong() < System.currentTimeMillis() / 1000) {
            send(exchange, 401, error("TokenExpired", "Access token has expired or is not valid for this resource"));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        List<String> p = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                p.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        boolean post = exchange.getRequestMethod().equals("POST");
        if (host.equals(FABRIC) && post && p.get(p.size() - 1).equals("getDefinition")) {
            JsonNode item = item(p.get(2), p.get(p.size() - 2));
            if (item == null || !item.has("definition")) {
                send(exchange, 404, error("ItemNotFound", "No definition for " + path));
                return;
            }
            String id = "op-" + nextOperation.incrementAndGet();
            operations.put(id, item);
            polls.put(id, new AtomicInteger());
            exchange.getResponseHeaders().set("Location", "https://" + FABRIC + "/v1/operations/" + id);
            exchange.getResponseHeaders().set("Retry-After", "0");
            exchange.getResponseHeaders().set("x-ms-operation-id", id);
            exchange.sendResponseHeaders(202, -1);
            return;
        }
        Object answer = host.equals(FABRIC) ? fabric(p, query, post)
                : host.startsWith("onelake.dfs.") ? files(p, query)
                : host.startsWith("onelake.table.") ? tables(p, query) : null;
        if (answer == null) {
            send(exchange, 404, error("NotFound", "No such item: " + host + path));
        } else {
            send(exchange, 200, answer);
        }
    }

    private Object fabric(List<String> p, Map<String, String> query, boolean post) {
        if (p.size() >= 3 && p.get(1).equals("operations")) {
            JsonNode item = operations.get(p.get(2));
            if (item == null) {
                return null;
            }
            if (p.size() == 4 && p.get(3).equals("result")) {
                return polls.get(p.get(2)).get() > 1 ? definition(item) : null;
            }
            // The operation state here depends only on the poll count: the first poll gives
            // Running and every later poll gives Succeeded, with no Failed state. In Fabric, the
            // state follows the actual work of the operation.
            return Map.of("status", polls.get(p.get(2)).getAndIncrement() == 0 ? "Running" : "Succeeded");
        }
        if (p.size() == 2 && p.get(1).equals("workspaces")) {
            List<JsonNode> workspaces = new ArrayList<>();
            data.path("workspaces").forEach(ws -> workspaces.add(copy(ws, "items")));
            return page(workspaces, query);
        }
        JsonNode ws = p.size() > 2 ? find(data.path("workspaces"), p.get(2)) : null;
        if (ws == null || p.size() < 4) {
            return null;
        }
        String wsId = ws.path("id").asText();
        if (post && p.size() == 7 && p.get(3).equals("datapipelines") && p.get(6).equals("queryactivityruns")) {
            for (JsonNode item : ws.path("items")) {
                for (JsonNode job : item.path("jobs")) {
                    if (job.path("id").asText().equals(p.get(5))) {
                        return Map.of("value", job.path("activityRuns"));
                    }
                }
            }
            return Map.of("value", List.of());
        }
        if (p.size() == 4 && p.get(3).equals("items")) {
            // The type query parameter that Fabric's list items call accepts is ignored in this
            // stub, so every item of the workspace is listed; only continuationToken is read.
            return page(items(ws, null), query);
        }
        if (p.size() == 4 && LIST_TYPES.containsKey(p.get(3))) {
            return page(items(ws, LIST_TYPES.get(p.get(3))), query);
        }
        JsonNode item = p.size() > 4 ? find(ws.path("items"), p.get(4)) : null;
        if (item == null) {
            return null;
        }
        if (p.size() == 6 && p.get(3).equals("lakehouses") && p.get(5).equals("tables")) {
            List<JsonNode> tables = new ArrayList<>();
            item.path("tables").forEach(t -> tables.add(JSON.createObjectNode().put("name", t.path("name").asText())
                    .put("type", t.path("type").asText("Managed")).put("format", t.path("format").asText("delta"))
                    .put("location", tableLocation(wsId, item, t))));
            // This lakehouse tables page puts no continuationUri next to its continuationToken.
            // Fabric's list tables response carries both.
            Map<String, Object> page = new HashMap<>();
            int size = data.path("pageSize").asInt(100);
            int from = Integer.parseInt(query.getOrDefault("continuationToken", "0"));
            page.put("data", tables.subList(from, Math.min(from + size, tables.size())));
            if (from + size < tables.size()) {
                page.put("continuationToken", String.valueOf(from + size));
            }
            return page;
        }
        if (p.size() == 6 && p.get(3).equals("items") && p.get(5).equals("connections")) {
            return page(list(item.path("connections")), query);
        }
        if (p.size() == 7 && p.get(3).equals("items") && p.get(5).equals("jobs") && p.get(6).equals("instances")) {
            List<JsonNode> jobs = new ArrayList<>();
            item.path("jobs").forEach(job -> jobs.add(copy(job, "activityRuns").put("itemId", item.path("id").asText())));
            return page(jobs, query);
        }
        if (p.size() == 8 && p.get(3).equals("items") && p.get(5).equals("jobs") && p.get(7).equals("schedules")) {
            List<JsonNode> schedules = new ArrayList<>();
            item.path("schedules").forEach(s -> {
                if (s.path("jobType").asText().equalsIgnoreCase(p.get(6))) {
                    schedules.add(copy(s, "jobType"));
                }
            });
            return page(schedules, query);
        }
        if (p.size() == 5) {
            return copy(item, "tables", "files", "connections", "jobs", "schedules", "definition").put("workspaceId", wsId);
        }
        return null;
    }

    /** The OneLake listing of a lakehouse folder: its files and folders and, under Tables, each table's folder. */
    private Object files(List<String> p, Map<String, String> query) {
        JsonNode ws = find(data.path("workspaces"), p.get(0));
        String[] directory = query.getOrDefault("directory", "").split("/", 2);
        JsonNode lakehouse = ws == null ? null : find(ws.path("items"), directory[0]);
        if (lakehouse == null || directory.length < 2) {
            return null;
        }
        List<String> names = new ArrayList<>();
        if (directory[1].equals("Tables")) {
            lakehouse.path("tables").forEach(t -> {
                String folder = "Tables/" + (lakehouse.path("properties").has("defaultSchema") ? t.path("schema").asText("dbo") + "/" : "")
                        + t.path("name").asText();
                // Each table folder lists exactly one delta log entry and one parquet file, with
                // fixed names, in this stub. Real OneLake lists whatever files the table's folder
                // actually holds.
                names.add(folder + "/_delta_log/00000000000000000000.json");
                names.add(folder + "/part-00000.snappy.parquet");
            });
        } else {
            lakehouse.path("files").forEach(f -> names.add(f.asText()));
        }
        ArrayNode paths = JSON.createArrayNode();
        List<String> folders = new ArrayList<>();
        for (String name : names) {
            String[] parts = name.split("/");
            for (int i = 2; i < parts.length; i++) {
                String folder = String.join("/", List.of(parts).subList(0, i));
                if (!folders.contains(folder)) {
                    folders.add(folder);
                    paths.add(path(directory[0] + "/" + folder, true));
                }
            }
            paths.add(path(directory[0] + "/" + name, false));
        }
        return Map.of("paths", paths);
    }

    private static ObjectNode path(String name, boolean directory) {
        // Every path gets the same fixed lastModified and creationTime and no contentLength in
        // this stub. OneLake reports each path's own times and each file's size.
        ObjectNode path = JSON.createObjectNode().put("name", name).put("lastModified", "Tue, 02 Apr 2024 10:00:00 GMT")
                .put("creationTime", "133565256000000000");
        if (directory) {
            path.put("isDirectory", "true");
        }
        return path;
    }

    /** The table API of a schema-enabled lakehouse (delta/{w}/{l}/api/2.1/unity-catalog/...). */
    private Object tables(List<String> p, Map<String, String> query) {
        JsonNode ws = p.size() > 6 ? find(data.path("workspaces"), p.get(1)) : null;
        JsonNode lakehouse = ws == null ? null : find(ws.path("items"), p.get(2));
        if (lakehouse == null) {
            return null;
        }
        String wsId = ws.path("id").asText();
        String catalog = lakehouse.path("displayName").asText();
        if (p.size() == 7 && p.get(6).equals("schemas")) {
            List<String> schemas = new ArrayList<>();
            lakehouse.path("tables").forEach(t -> {
                String schema = t.path("schema").asText("dbo");
                if (!schemas.contains(schema)) {
                    schemas.add(schema);
                }
            });
            List<Map<String, String>> list = new ArrayList<>();
            schemas.forEach(s -> list.add(Map.of("name", s, "catalog_name", catalog)));
            return Map.of("schemas", list);
        }
        List<JsonNode> tables = new ArrayList<>();
        lakehouse.path("tables").forEach(t -> {
            String schema = t.path("schema").asText("dbo");
            ObjectNode table = JSON.createObjectNode().put("name", t.path("name").asText()).put("schema_name", schema)
                    .put("catalog_name", catalog).put("table_type", t.path("type").asText("MANAGED"))
                    .put("data_source_format", t.path("format").asText("delta").toUpperCase())
                    .put("storage_location", tableLocation(wsId, lakehouse, t)).put("comment", t.path("comment").asText(null));
            ArrayNode columns = table.putArray("columns");
            int position = 0;
            for (JsonNode c : t.path("columns")) {
                columns.addObject().put("name", c.path("name").asText()).put("type_name", c.path("type").asText().toUpperCase())
                        .put("type_text", c.path("type").asText()).put("position", position++).put("nullable", true);
            }
            tables.add(table);
        });
        if (p.size() == 7 && p.get(6).equals("tables")) {
            tables.removeIf(t -> !t.path("schema_name").asText().equals(query.get("schema_name")));
            return Map.of("tables", tables);
        }
        if (p.size() == 8 && p.get(6).equals("tables")) {
            return tables.stream().filter(t -> (catalog + "." + t.path("schema_name").asText() + "." + t.path("name").asText())
                    .equals(p.get(7))).findFirst().orElse(null);
        }
        return null;
    }

    private static String tableLocation(String wsId, JsonNode lakehouse, JsonNode table) {
        return "https://onelake.dfs.fabric.microsoft.com/" + wsId + "/" + lakehouse.path("id").asText() + "/Tables/"
                + (lakehouse.path("properties").has("defaultSchema") ? table.path("schema").asText("dbo") + "/" : "")
                + table.path("name").asText();
    }

    /** The result of getDefinition: one base64 part per entry of the item's definition. */
    private static Object definition(JsonNode item) {
        List<Map<String, String>> parts = new ArrayList<>();
        item.path("definition").fields().forEachRemaining(part -> {
            String text = part.getValue().isTextual() ? part.getValue().asText() : part.getValue().toString();
            parts.add(Map.of("path", part.getKey(), "payloadType", "InlineBase64",
                    "payload", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))));
        });
        return Map.of("definition", Map.of("parts", parts));
    }

    /** The items of a workspace (of one type, when given), as the list calls show them. */
    private static List<JsonNode> items(JsonNode ws, String type) {
        List<JsonNode> items = new ArrayList<>();
        ws.path("items").forEach(item -> {
            if (type == null || item.path("type").asText().equalsIgnoreCase(type)) {
                ObjectNode shown = copy(item, "tables", "files", "connections", "jobs", "schedules", "definition");
                shown.put("workspaceId", ws.path("id").asText());
                if (type == null) {
                    shown.remove("properties");
                }
                items.add(shown);
            }
        });
        return items;
    }

    private JsonNode item(String workspaceId, String itemId) {
        JsonNode ws = find(data.path("workspaces"), workspaceId);
        return ws == null ? null : find(ws.path("items"), itemId);
    }

    /** A page of "pageSize" items from the continuationToken (an offset) on. */
    private Object page(List<? extends JsonNode> items, Map<String, String> query) {
        int size = data.path("pageSize").asInt(100);
        int from = Integer.parseInt(query.getOrDefault("continuationToken", "0"));
        Map<String, Object> page = new HashMap<>();
        page.put("value", items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
        if (from + size < items.size()) {
            page.put("continuationToken", String.valueOf(from + size));
            // The continuationToken here is a plain offset, and continuationUri holds only the
            // query text. Fabric returns an opaque token and a full request URL.
            page.put("continuationUri", "continuationToken=" + (from + size));
        }
        return page;
    }

    private static ObjectNode copy(JsonNode node, String... leaveOut) {
        ObjectNode copy = node.deepCopy();
        copy.remove(List.of(leaveOut));
        return copy;
    }

    private static List<JsonNode> list(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static JsonNode find(JsonNode array, String id) {
        for (JsonNode item : array) {
            if (item.path("id").asText().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> error(String code, String message) {
        return Map.of("errorCode", code, "message", message);
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args[1],
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("Microsoft Fabric stand-in listening on " + server.getAddress());
    }
}
