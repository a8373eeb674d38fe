/*
 * Stand-in for the Azure Resource Manager Microsoft.DataFactory API (management.azure.com,
 * api-version 2018-06-01) that the Azure Data Factory collector reads:
 *   GET  /subscriptions/{s}/providers/Microsoft.DataFactory/factories
 *   GET  /subscriptions/{s}/resourceGroups/{rg}/providers/Microsoft.DataFactory/factories/{f}/{collection}
 *        (linkedservices, integrationRuntimes, datasets, dataflows, pipelines, triggers, globalParameters)
 *        lists in pages of pageSize items, each but the last with a nextLink ($skipToken = offset)
 *   POST .../factories/{f}/queryPipelineRuns and .../factories/{f}/pipelineruns/{runId}/queryActivityruns
 *        runs updated in [lastUpdatedAfter, lastUpdatedBefore], filtered (Equals, NotEquals, In, NotIn)
 *        and ordered as the body asks
 * It wants a bearer token for https://management.azure.com from azure.EntraIdStandIn. The factories
 * come from a JSON data file; the stand-in adds ids, types and entity tags, and times the runs
 * relative to now (startedHoursAgo, durationSeconds):
 *   {"pageSize": 2, "subscriptions": {"<s>": [{"name", "resourceGroup", "location", "tags",
 *     "createTime", "publicNetworkAccess", "repoConfiguration", "globalParameters": {name: {type, value}},
 *     "linkedservices" | "integrationRuntimes" | "datasets" | "dataflows" | "pipelines" | "triggers":
 *       [{"name", "properties"}],
 *     "pipelineRuns": [{"runId", "pipelineName", "status", "startedHoursAgo", "durationSeconds",
 *       "activityRuns": [{"activityRunId", "activityName", "activityType", "status", "startedHoursAgo", "durationSeconds"}]}]}]}}
 * When the Host is an IP address (a test client that rewrites the URL), the first path segment
 * names the host, e.g. /management.azure.com/subscriptions/....
 * Run: java -cp <test classpath> adf.AdfStandIn <data.json> [<address>:]<port> [<keystore.p12> <password>]
 */
package adf;

import azure.EntraIdStandIn;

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
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdfStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String API_VERSION = "2018-06-01";
    private static final String PROVIDER = "/providers/Microsoft.DataFactory/factories";
    private static final Map<String, String> ID_SEGMENTS = Map.of("linkedservices", "linkedservices",
            "integrationruntimes", "integrationruntimes", "datasets", "datasets", "dataflows", "dataflows",
            "pipelines", "pipelines", "triggers", "triggers", "globalparameters", "globalParameters");
    private static final Map<String, String> RUN_FIELDS = Map.of("PipelineName", "pipelineName", "Status", "status",
            "RunId", "runId", "RunStart", "runStart", "RunEnd", "runEnd", "ActivityName", "activityName",
            "ActivityType", "activityType", "ActivityRunStart", "activityRunStart", "ActivityRunEnd", "activityRunEnd");

    public static HttpServer start(Path dataFile, String bind, String keystore, String password) throws Exception {
        JsonNode data = JSON.readTree(dataFile.toFile());
        HttpServer server = EntraIdStandIn.createServer(bind, keystore, password);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, data);
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JsonNode data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        if (host.matches("[\\d.]+|localhost")) {
            path = path.replaceFirst("^/[^/]+", "");
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonNode claims = authorization == null ? null : EntraIdStandIn.claims(authorization);
        if (claims == null || !claims.path("aud").asText().replaceFirst("/$", "").equals("https://management.azure.com")
                || claims.path("exp").asLong() <= Instant.now().getEpochSecond()) {
            send(exchange, 401, error("InvalidAuthenticationToken", "The access token is invalid or has expired."));
            return;
        }
        if (!API_VERSION.equals(query.get("api-version"))) {
            send(exchange, 400, error("InvalidApiVersionParameter", "The api-version '" + query.get("api-version") + "' is invalid."));
            return;
        }
        // /subscriptions/{s}[/resourceGroups/{rg}]/providers/Microsoft.DataFactory/factories[/{f}[/...]]
        String[] segments = path.split("/");
        JsonNode factories = segments.length > 2 ? data.path("subscriptions").get(segments[2]) : null;
        int provider = path.indexOf(PROVIDER);
        if (factories == null || provider < 0) {
            send(exchange, 404, error("SubscriptionNotFound", "No subscription or resource type at " + path));
            return;
        }
        String subscription = segments[2];
        String[] rest = path.substring(provider + PROVIDER.length()).split("/");
        if (rest.length <= 1) {
            List<JsonNode> listed = new ArrayList<>();
            factories.forEach(factory -> listed.add(factoryResource(subscription, factory)));
            sendPage(exchange, data, path, query, listed);
            return;
        }
        JsonNode factory = null;
        for (JsonNode candidate : factories) {
            if (candidate.path("name").asText().equalsIgnoreCase(rest[1])
                    && path.toLowerCase().contains("/resourcegroups/" + candidate.path("resourceGroup").asText().toLowerCase() + "/")) {
                factory = candidate;
            }
        }
        String collection = rest.length > 2 ? rest[2].toLowerCase() : "";
        if (factory == null) {
            send(exchange, 404, error("ResourceNotFound", "The Resource 'Microsoft.DataFactory/factories/" + rest[1] + "' was not found."));
        } else if ("POST".equals(exchange.getRequestMethod()) && collection.equals("querypipelineruns")) {
            queryRuns(exchange, pipelineRuns(factory), JSON.readTree(exchange.getRequestBody()));
        } else if ("POST".equals(exchange.getRequestMethod()) && collection.equals("pipelineruns") && rest.length == 5
                && rest[4].equalsIgnoreCase("queryActivityruns")) {
            List<ObjectNode> activityRuns = new ArrayList<>();
            for (JsonNode run : factory.path("pipelineRuns")) {
                if (run.path("runId").asText().equals(rest[3])) {
                    run.path("activityRuns").forEach(activityRun -> activityRuns.add(activityRun(run, activityRun)));
                }
            }
            queryRuns(exchange, activityRuns, JSON.readTree(exchange.getRequestBody()));
        } else if ("GET".equals(exchange.getRequestMethod()) && rest.length == 3 && ID_SEGMENTS.containsKey(collection)) {
            String factoryId = factoryId(subscription, factory);
            List<JsonNode> listed = new ArrayList<>();
            if (collection.equals("globalparameters")) {
                if (factory.has("globalParameters")) {
                    listed.add(child(factoryId, "globalParameters", "default", factory.get("globalParameters")));
                }
            } else {
                for (JsonNode item : factory.path(collection.equals("integrationruntimes") ? "integrationRuntimes" : collection)) {
                    listed.add(child(factoryId, ID_SEGMENTS.get(collection), item.path("name").asText(), item.path("properties")));
                }
            }
            sendPage(exchange, data, path, query, listed);
        } else {
            send(exchange, 404, error("NoRegisteredProviderFound", "No such operation: " + exchange.getRequestMethod() + " " + path));
        }
    }

    private static String factoryId(String subscription, JsonNode factory) {
        return "/subscriptions/" + subscription + "/resourceGroups/" + factory.path("resourceGroup").asText()
                + PROVIDER + "/" + factory.path("name").asText();
    }

    private static JsonNode factoryResource(String subscription, JsonNode factory) {
        ObjectNode properties = JSON.createObjectNode().put("provisioningState", "Succeeded")
                .put("createTime", factory.path("createTime").asText()).put("version", API_VERSION)
                .put("publicNetworkAccess", factory.path("publicNetworkAccess").asText(null));
        if (factory.has("repoConfiguration")) {
            properties.set("repoConfiguration", factory.get("repoConfiguration"));
        }
        ObjectNode resource = JSON.createObjectNode().put("id", factoryId(subscription, factory))
                .put("name", factory.path("name").asText()).put("type", "Microsoft.DataFactory/factories")
                .put("location", factory.path("location").asText());
        resource.set("tags", factory.has("tags") ? factory.get("tags") : JSON.createObjectNode());
        resource.set("properties", properties);
        return resource.put("eTag", etag(properties));
    }

    private static JsonNode child(String factoryId, String idSegment, String name, JsonNode properties) {
        ObjectNode resource = JSON.createObjectNode().put("id", factoryId + "/" + idSegment + "/" + name).put("name", name)
                .put("type", "Microsoft.DataFactory/factories/" + idSegment).put("etag", etag(properties));
        resource.set("properties", properties);
        return resource;
    }

    private static String etag(JsonNode content) {
        return String.format("\"%08x-0000-0100-0000-000000000000\"", content.toString().hashCode());
    }

    private static void sendPage(HttpExchange exchange, JsonNode data, String path, Map<String, String> query,
                                 List<JsonNode> items) throws IOException {
        int pageSize = data.path("pageSize").asInt(50);
        int skip = Integer.parseInt(query.getOrDefault("$skipToken", "0"));
        ObjectNode page = JSON.createObjectNode();
        page.putArray("value").addAll(items.subList(Math.min(skip, items.size()), Math.min(skip + pageSize, items.size())));
        if (skip + pageSize < items.size()) {
            page.put("nextLink", "https://management.azure.com" + path + "?api-version=" + API_VERSION + "&$skipToken=" + (skip + pageSize));
        }
        send(exchange, 200, page);
    }

    private static List<ObjectNode> pipelineRuns(JsonNode factory) {
        List<ObjectNode> runs = new ArrayList<>();
        for (JsonNode run : factory.path("pipelineRuns")) {
            ObjectNode computed = JSON.createObjectNode().put("runId", run.path("runId").asText())
                    .put("pipelineName", run.path("pipelineName").asText()).put("status", run.path("status").asText());
            times(computed, run, "runStart", "runEnd");
            runs.add(computed);
        }
        return runs;
    }

    private static ObjectNode activityRun(JsonNode pipelineRun, JsonNode activityRun) {
        ObjectNode computed = JSON.createObjectNode().put("activityRunId", activityRun.path("activityRunId").asText())
                .put("activityName", activityRun.path("activityName").asText())
                .put("activityType", activityRun.path("activityType").asText())
                .put("pipelineName", pipelineRun.path("pipelineName").asText())
                .put("pipelineRunId", pipelineRun.path("runId").asText()).put("status", activityRun.path("status").asText());
        return times(computed, activityRun, "activityRunStart", "activityRunEnd");
    }

    private static ObjectNode times(ObjectNode computed, JsonNode run, String startField, String endField) {
        Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(run.path("startedHoursAgo").asLong(), ChronoUnit.HOURS);
        Instant end = start.plusSeconds(run.path("durationSeconds").asLong());
        return computed.put(startField, start.toString()).put(endField, end.toString()).put("lastUpdated", end.toString())
                .put("durationInMs", run.path("durationSeconds").asLong() * 1000);
    }

    /**
     * Returns every matching run in one response and ignores any continuationToken in the body.
     * The Azure Data Factory queryPipelineRuns and queryActivityruns operations differ: they
     * return runs in pages and give a continuationToken for the next page.
     */
    private static void queryRuns(HttpExchange exchange, List<ObjectNode> runs, JsonNode body) throws IOException {
        if (!body.hasNonNull("lastUpdatedAfter") || !body.hasNonNull("lastUpdatedBefore")) {
            send(exchange, 400, error("InvalidRequest", "lastUpdatedAfter and lastUpdatedBefore are required."));
            return;
        }
        Instant after = Instant.parse(body.get("lastUpdatedAfter").asText());
        Instant before = Instant.parse(body.get("lastUpdatedBefore").asText());
        List<ObjectNode> selected = new ArrayList<>();
        for (ObjectNode run : runs) {
            Instant updated = Instant.parse(run.path("lastUpdated").asText());
            boolean keep = !updated.isBefore(after) && !updated.isAfter(before);
            for (JsonNode filter : body.path("filters")) {
                String value = run.path(RUN_FIELDS.getOrDefault(filter.path("operand").asText(), "")).asText();
                boolean listed = false;
                for (JsonNode candidate : filter.path("values")) {
                    listed |= candidate.asText().equals(value);
                }
                keep &= filter.path("operator").asText().startsWith("Not") != listed;
            }
            if (keep) {
                selected.add(run);
            }
        }
        for (JsonNode order : body.path("orderBy")) {
            Comparator<ObjectNode> comparator = Comparator.comparing(run -> run.path(RUN_FIELDS.getOrDefault(order.path("orderBy").asText(), "")).asText());
            selected.sort(order.path("order").asText().equals("DESC") ? comparator.reversed() : comparator);
        }
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode value = answer.putArray("value");
        selected.forEach(value::add);
        send(exchange, 200, answer);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static JsonNode error(String code, String message) {
        ObjectNode body = JSON.createObjectNode();
        body.putObject("error").put("code", code).put("message", message);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args[1], args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("Azure Data Factory (ARM) stand-in listening on " + server.getAddress());
    }
}
