/*
 * Stand-in for the Power BI REST API (api.powerbi.com, /v1.0/myorg) and the one Microsoft Graph
 * call (graph.microsoft.com /v1.0/organization) the Power BI collector makes:
 *  - workspace lists: GET groups, apps, groups/{g}/reports|datasets|dashboards|dataflows/,
 *    groups/{g}/datasets/{d}/datasources, groups/{g}/dashboards/{d}/tiles, [groups/{g}/]reports/{r}/pages,
 *    groups/{g}/dataflows/{f} (its model.json), groups/{g}/dataflows/{f}/datasources,
 *    groups/{g}/datasets/upstreamDataflows, apps/{a}/reports|dashboards;
 *  - admin lists: GET admin/groups and admin/apps ($top/$skip paging), admin/reports|dashboards|
 *    dataflows|datasets (whole tenant, with workspaceId/appId), admin/groups/{g}/reports|dashboards|
 *    datasets/upstreamDataflows, admin/datasets/{d}/datasources, admin/dashboards/{d}/tiles,
 *    admin/dataflows/{f}/export|datasources;
 *  - the scanner: POST admin/workspaces/getInfo {"workspaces": [ids]} -> scan id;
 *    GET admin/workspaces/scanStatus/{id} (Running on the first poll, then Succeeded);
 *    GET admin/workspaces/scanResult/{id} (the workspaces with their reports, dashboards, datasets
 *    with tables, columns, measures, expressions and data source usages, dataflows; and the data
 *    source instances).
 * Calls need a bearer token of azure.EntraIdStandIn for the Power BI (or Graph) audience; admin
 * calls need one whose appid (client) is listed in "admins" (else 401, as a principal without
 * admin API rights gets). Everything is computed from a JSON data file:
 *   {"tenant": {"id", "displayName"}, "admins": [...],
 *    "workspaces": [{"id", "name", "type", "datasets": [{"id", "name", "configuredBy", "createdDate",
 *       "webUrl", "description", "datasources": [{"datasourceId", "datasourceType", "connectionDetails"}],
 *       "tables": [{"name", "columns", "measures", "source": [{"expression"}]}], "expressions",
 *       "upstreamDataflows": [{"targetDataflowId", "groupId"}], "endorsementDetails"}],
 *     "reports": [{"id", "name", "datasetId", "reportType", "webUrl", "embedUrl", "pages": [...]}],
 *     "dashboards": [{"id", "displayName", "embedUrl", "tiles": [...]}],
 *     "dataflows": [{"objectId", "name", "description", "configuredBy", "definition": {model.json},
 *       "datasources": [...]}]}],
 *    "apps": [{"id", "name", "description", "workspaceId", "reports": [...], "dashboards": [...]}]}
 * The service is told by the Host header; when the Host is an IP address (a test client that
 * rewrites the URL), the first path segment names it, e.g. /api.powerbi.com/v1.0/myorg/groups.
 * Run: java -cp <test classpath> powerbi.PowerBiStandIn <data.json> [<address>:]<port> [<keystore.p12> <password>]
 */
package powerbi;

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
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Serves an imitation of Power BI and Graph from one JSON tree. start wraps handle in a server
 * made by EntraIdStandIn. handle checks the token and sends member paths to myorg, and admin paths
 * to admin or adminPost, which build answers with find, map and the copy helpers. Scans live in
 * shared maps. adminPost stores the asked workspace ids under a new id, and each scanStatus poll
 * raises that scan's counter. scanResult answers only once two polls are counted, so a client must
 * call getInfo, poll status twice, then fetch the result.
 */
public class PowerBiStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String POWERBI_AUDIENCE = "https://analysis.windows.net/powerbi/api";
    private static final String GRAPH_AUDIENCE = "https://graph.microsoft.com";

    private final JsonNode data;
    /** Scans by id: the workspace ids asked and the number of status polls. */
    private final Map<String, List<String>> scans = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> polls = new ConcurrentHashMap<>();
    private final AtomicInteger nextScan = new AtomicInteger();

    private PowerBiStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, String bind, String keystore, String password) throws Exception {
        PowerBiStandIn standIn = new PowerBiStandIn(JSON.readTree(dataFile.toFile()));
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
        String path = exchange.getRequestURI().getPath();
        if (host.matches("[\\d.]+|localhost")) {
            int slash = path.indexOf('/', 1);
            host = path.substring(1, slash < 0 ? path.length() : slash);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        JsonNode claims = EntraIdStandIn.claims(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        boolean graph = host.equals("graph.microsoft.com");
        if (claims == null || !claims.path("aud").asText().equals(graph ? GRAPH_AUDIENCE : POWERBI_AUDIENCE)
                || claims.path("exp").asLong() < System.currentTimeMillis() / 1000) {
            send(exchange, 403, error("TokenExpired", "Access token has expired or is not valid for this resource"));
            return;
        }
        if (graph) {
            if (path.equals("/v1.0/organization")) {
                // Only id and displayName are returned, while the real Graph organization resource
                // carries many more properties.
                send(exchange, 200, Map.of("value", List.of(Map.of("id", data.path("tenant").path("id").asText(),
                        "displayName", data.path("tenant").path("displayName").asText()))));
            } else {
                send(exchange, 404, error("NotFound", path));
            }
            return;
        }
        if (!path.startsWith("/v1.0/myorg/")) {
            send(exchange, 404, error("NotFound", path));
            return;
        }
        String[] p = path.substring("/v1.0/myorg/".length()).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Object answer;
        if (p[0].equals("admin")) {
            boolean admin = false;
            for (JsonNode who : data.path("admins")) {
                admin |= who.asText().equals(claims.path("appid").asText());
            }
            if (!admin) {
                send(exchange, 401, error("PowerBINotAuthorizedException", "The caller may not use the admin API"));
                return;
            }
            // Query parameters of getInfo such as datasetSchema, datasetExpressions and
            // datasourceDetails are ignored. scanResult always adds tables, expressions, usages
            // and data source instances, where the real service adds them only when asked.
            answer = "POST".equals(exchange.getRequestMethod())
                    ? adminPost(p, JSON.readTree(exchange.getRequestBody()))
                    : admin(p, query);
        } else {
            answer = myorg(p);
        }
        if (answer == null) {
            send(exchange, 404, error("ItemNotFound", "No such item: " + path));
        } else {
            send(exchange, exchange.getRequestMethod().equals("POST") ? 202 : 200, answer);
        }
    }

    /** The calls of a member of the workspaces. */
    private Object myorg(String[] p) {
        if (p.length == 1 && p[0].equals("groups")) {
            List<ObjectNode> groups = map(data.path("workspaces"), this::group);
            groups.removeIf(g -> g.path("type").asText().equals("PersonalGroup"));
            return value(groups);
        }
        if (p.length == 1 && p[0].equals("apps")) {
            return value(map(data.path("apps"), this::app));
        }
        if (p[0].equals("apps") && p.length == 3) {
            JsonNode app = find(data.path("apps"), "id", p[1]);
            return app == null ? null : value(map(app.path(p[2]), item -> withIds(item, null, app.path("id").asText())));
        }
        if (p[0].equals("reports") && p.length == 3 && p[2].equals("pages")) {
            JsonNode report = anyReport(p[1]);
            return report == null ? null : value(report.path("pages"));
        }
        JsonNode ws = p.length > 1 && p[0].equals("groups") ? find(data.path("workspaces"), "id", p[1]) : null;
        if (ws == null) {
            return null;
        }
        String g = ws.path("id").asText();
        if (p.length == 3) {
            return switch (p[2]) {
                case "reports", "dashboards" -> value(map(ws.path(p[2]), item -> withIds(item, g, null)));
                case "datasets" -> value(map(ws.path("datasets"), d -> dataset(d, g)));
                case "dataflows" -> value(map(ws.path("dataflows"), f -> dataflow(f, g)));
                default -> null;
            };
        }
        if (p.length == 4 && p[2].equals("datasets") && p[3].equals("upstreamDataflows")) {
            return upstreamDataflows(ws);
        }
        if (p.length == 4 && p[2].equals("dataflows")) {
            JsonNode dataflow = find(ws.path("dataflows"), "objectId", p[3]);
            return dataflow == null ? null : dataflow.path("definition");
        }
        if (p.length == 5) {
            JsonNode item = switch (p[2]) {
                case "datasets" -> find(ws.path("datasets"), "id", p[3]);
                case "dashboards" -> find(ws.path("dashboards"), "id", p[3]);
                // The group in the path is not checked for reports: anyReport searches every
                // workspace and app. A report id under the wrong group still answers, where the
                // real service looks only in the named workspace.
                case "reports" -> anyReport(p[3]);
                case "dataflows" -> find(ws.path("dataflows"), "objectId", p[3]);
                default -> null;
            };
            String list = Map.of("datasources", "datasources", "tiles", "tiles", "pages", "pages").get(p[4]);
            return item == null || list == null ? null : value(item.path(list));
        }
        return null;
    }

    /** The calls of a tenant administrator. */
    private Object admin(String[] p, Map<String, String> query) {
        if (p.length == 2) {
            return switch (p[1]) {
                // Paging uses only $top and $skip. $filter and $expand, which the real admin
                // groups call accepts, are ignored. A missing $top returns every item from $skip
                // on, while the real admin groups and apps calls require $top.
                case "groups" -> page(map(data.path("workspaces"), this::group), query);
                case "apps" -> page(map(data.path("apps"), this::app), query);
                case "reports", "dashboards" -> value(tenantItems(p[1], w -> true));
                case "datasets" -> value(everyWorkspace(ws -> map(ws.path("datasets"), d -> dataset(d, ws.path("id").asText()))));
                case "dataflows" -> value(everyWorkspace(ws -> map(ws.path("dataflows"), f -> dataflow(f, ws.path("id").asText()))));
                default -> null;
            };
        }
        if (p.length == 4 && p[1].equals("groups")) {
            JsonNode ws = find(data.path("workspaces"), "id", p[2]);
            return ws == null ? null : value(tenantItems(p[3], w -> w == ws));
        }
        if (p.length == 5 && p[1].equals("groups") && p[3].equals("datasets") && p[4].equals("upstreamDataflows")) {
            JsonNode ws = find(data.path("workspaces"), "id", p[2]);
            return ws == null ? null : upstreamDataflows(ws);
        }
        if (p.length == 4 && p[1].equals("workspaces") && p[2].equals("scanStatus")) {
            AtomicInteger count = polls.get(p[3]);
            return count == null ? null
                    : Map.of("id", p[3], "status", count.getAndIncrement() == 0 ? "Running" : "Succeeded");
        }
        if (p.length == 4 && p[1].equals("workspaces") && p[2].equals("scanResult")) {
            List<String> ids = scans.get(p[3]);
            return ids == null || polls.get(p[3]).get() < 2 ? null : scanResult(ids);
        }
        if (p.length == 4) {
            String field = p[1].equals("dataflows") ? "objectId" : "id";
            JsonNode item = everyWorkspace(ws -> {
                List<JsonNode> found = new ArrayList<>();
                ws.path(p[1]).forEach(found::add);
                return found;
            }).stream().filter(i -> i.path(field).asText().equals(p[2])).findFirst().orElse(null);
            if (item == null) {
                return null;
            }
            return p[3].equals("export") ? item.path("definition") : value(item.path(p[3]));
        }
        return null;
    }

    private Object adminPost(String[] p, JsonNode body) {
        if (p.length == 3 && p[1].equals("workspaces") && p[2].equals("getInfo")) {
            List<String> ids = new ArrayList<>();
            // Any number of workspace ids is taken, unlike the real getInfo, which accepts at most
            // 100 per call.
            body.path("workspaces").forEach(id -> ids.add(id.asText()));
            String id = "scan-" + nextScan.incrementAndGet();
            scans.put(id, ids);
            polls.put(id, new AtomicInteger());
            return Map.of("id", id, "status", "NotStarted");
        }
        return null;
    }

    /** What a scan of the workspaces finds, with the data source instances they use. */
    private Object scanResult(List<String> ids) {
        ArrayNode workspaces = JSON.createArrayNode();
        Map<String, JsonNode> instances = new HashMap<>();
        for (JsonNode ws : data.path("workspaces")) {
            if (!ids.contains(ws.path("id").asText())) {
                continue;
            }
            ObjectNode scanned = group(ws);
            scanned.set("reports", JSON.valueToTree(map(ws.path("reports"), r -> withIds(r, null, null))));
            scanned.set("dashboards", JSON.valueToTree(map(ws.path("dashboards"), d -> withIds(d, null, null))));
            scanned.set("dataflows", JSON.valueToTree(map(ws.path("dataflows"), f -> dataflow(f, null))));
            ArrayNode datasets = scanned.putArray("datasets");
            for (JsonNode d : ws.path("datasets")) {
                ObjectNode dataset = dataset(d, null);
                dataset.set("tables", d.path("tables"));
                dataset.set("expressions", d.path("expressions"));
                dataset.set("upstreamDataflows", d.path("upstreamDataflows"));
                if (d.has("endorsementDetails")) {
                    dataset.set("endorsementDetails", d.path("endorsementDetails"));
                }
                ArrayNode usages = dataset.putArray("datasourceUsages");
                for (JsonNode source : d.path("datasources")) {
                    usages.addObject().put("datasourceInstanceId", source.path("datasourceId").asText());
                    instances.put(source.path("datasourceId").asText(), source);
                }
                datasets.add(dataset);
            }
            for (JsonNode f : ws.path("dataflows")) {
                f.path("datasources").forEach(source -> instances.put(source.path("datasourceId").asText(), source));
            }
            workspaces.add(scanned);
        }
        return Map.of("workspaces", workspaces, "datasourceInstances", instances.values());
    }

    private ObjectNode group(JsonNode ws) {
        ObjectNode group = JSON.createObjectNode();
        group.put("id", ws.path("id").asText()).put("name", ws.path("name").asText())
                .put("type", ws.path("type").asText("Workspace")).put("state", "Active").put("isReadOnly", false);
        return group;
    }

    private ObjectNode app(JsonNode app) {
        ObjectNode copy = JSON.createObjectNode();
        app.fields().forEachRemaining(f -> {
            if (!f.getKey().equals("reports") && !f.getKey().equals("dashboards")) {
                copy.set(f.getKey(), f.getValue());
            }
        });
        return copy;
    }

    /** A dataset without the parts other calls give. */
    private ObjectNode dataset(JsonNode d, String workspaceId) {
        ObjectNode copy = JSON.createObjectNode();
        d.fields().forEachRemaining(f -> {
            if (!List.of("tables", "expressions", "datasources", "upstreamDataflows").contains(f.getKey())) {
                copy.set(f.getKey(), f.getValue());
            }
        });
        if (workspaceId != null) {
            copy.put("workspaceId", workspaceId);
        }
        return copy;
    }

    private ObjectNode dataflow(JsonNode f, String workspaceId) {
        ObjectNode copy = JSON.createObjectNode();
        f.fields().forEachRemaining(e -> {
            if (!e.getKey().equals("definition") && !e.getKey().equals("datasources")) {
                copy.set(e.getKey(), e.getValue());
            }
        });
        if (workspaceId != null) {
            copy.put("workspaceId", workspaceId);
        }
        return copy;
    }

    /** A report or dashboard without its pages or tiles, with the workspace or app it is in. */
    private ObjectNode withIds(JsonNode item, String workspaceId, String appId) {
        ObjectNode copy = JSON.createObjectNode();
        item.fields().forEachRemaining(f -> {
            if (!f.getKey().equals("pages") && !f.getKey().equals("tiles")) {
                copy.set(f.getKey(), f.getValue());
            }
        });
        if (workspaceId != null) {
            copy.put("workspaceId", workspaceId);
        }
        if (appId != null) {
            copy.put("appId", appId);
        }
        return copy;
    }

    /** The reports or dashboards of the matching workspaces and of the apps published from them. */
    private List<JsonNode> tenantItems(String kind, Predicate<JsonNode> workspaces) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode ws : data.path("workspaces")) {
            if (workspaces.test(ws)) {
                String g = ws.path("id").asText();
                ws.path(kind).forEach(i -> items.add(withIds(i, g, null)));
                for (JsonNode app : data.path("apps")) {
                    if (app.path("workspaceId").asText().equals(g)) {
                        app.path(kind).forEach(i -> items.add(withIds(i, g, app.path("id").asText())));
                    }
                }
            }
        }
        return items;
    }

    private Object upstreamDataflows(JsonNode ws) {
        List<Map<String, String>> links = new ArrayList<>();
        for (JsonNode d : ws.path("datasets")) {
            for (JsonNode up : d.path("upstreamDataflows")) {
                links.add(Map.of("datasetObjectId", d.path("id").asText(), "dataflowObjectId",
                        up.path("targetDataflowId").asText(), "workspaceObjectId", up.path("groupId").asText()));
            }
        }
        return Map.of("value", links);
    }

    private JsonNode anyReport(String id) {
        for (JsonNode ws : data.path("workspaces")) {
            JsonNode report = find(ws.path("reports"), "id", id);
            if (report != null) {
                return report;
            }
        }
        for (JsonNode app : data.path("apps")) {
            JsonNode report = find(app.path("reports"), "id", id);
            if (report != null) {
                return report;
            }
        }
        return null;
    }

    private List<JsonNode> everyWorkspace(java.util.function.Function<JsonNode, List<? extends JsonNode>> items) {
        List<JsonNode> all = new ArrayList<>();
        data.path("workspaces").forEach(ws -> all.addAll(items.apply(ws)));
        return all;
    }

    /** A page of a list: $top items from $skip. */
    private static Object page(List<? extends JsonNode> items, Map<String, String> query) {
        int skip = Integer.parseInt(query.getOrDefault("$skip", "0"));
        int top = Integer.parseInt(query.getOrDefault("$top", String.valueOf(items.size())));
        return value(items.subList(Math.min(skip, items.size()), Math.min(skip + top, items.size())));
    }

    private static List<ObjectNode> map(JsonNode array, java.util.function.Function<JsonNode, ObjectNode> mapper) {
        List<ObjectNode> mapped = new ArrayList<>();
        array.forEach(item -> mapped.add(mapper.apply(item)));
        return mapped;
    }

    private static JsonNode find(JsonNode array, String field, String id) {
        for (JsonNode item : array) {
            if (item.path(field).asText().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> value(Object list) {
        return Map.of("value", list);
    }

    private static Map<String, Object> error(String code, String message) {
        return Map.of("error", Map.of("code", code, "message", message));
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args[1],
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("Power BI stand-in listening on " + server.getAddress());
    }
}
