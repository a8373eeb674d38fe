/*
 * Stand-in for the Amazon QuickSight REST API (restJson, the calls the QuickSight collector makes),
 * a JDK HttpServer on 127.0.0.1 that the AWS SDK reaches through its endpoint setting
 * (-Daws.endpointUrl=http://127.0.0.1:PORT or AWS_ENDPOINT_URL_QUICKSIGHT). It loads the accounts'
 * resources from a JSON data file, written in the API's own field names, with references by id:
 *   {"AccessKeyIds": ["..."],
 *    "Accounts": [{"AwsAccountId", "PageSize",
 *      "DataSources": [{"DataSourceId", "Name", "Type", "Status", "DataSourceParameters", ...}],
 *      "DataSets": [{"DataSetId", "Name", "ImportMode", "OutputColumns", "PhysicalTableMap":
 *                    {"t1": {"RelationalTable": {"DataSourceId", "Schema", "Name", "InputColumns"}}}, ...}],
 *      "Analyses": [{"AnalysisId", "Name", "Status", "DataSetIds": [...], "Definition": {...}, ...}],
 *      "Dashboards": [{"DashboardId", "Name", "Version": {"VersionNumber", "Status", "SourceAnalysisId"}, ...}],
 *      "Folders": [{"FolderId", "Name", "FolderType", "SharingModel", "ParentFolderId",
 *                   "Members": ["analysis/<id>", "dashboard/<id>", "dataset/<id>"]}]}]}
 * and computes every answer from it: ARNs from the request's region (SigV4 credential scope),
 * account and id; summaries for the list calls; NextToken paging (PageSize per account, or the
 * max-results parameter); times written as ISO text are sent as epoch seconds.
 *   GET /accounts/{a}/analyses[/{id}[/definition]]   GET /accounts/{a}/dashboards[/{id}]
 *   GET /accounts/{a}/data-sets[/{id}]               GET /accounts/{a}/data-sources[/{id}]
 *   GET /accounts/{a}/folders[/{id}[/members]]
 * An analysis without Definition gives 404 on its definition.
 * An unknown access key gives 403 UnrecognizedClientException, an unknown account 403
 * AccessDeniedException, an unknown id 404 ResourceNotFoundException, a bad token 400 InvalidNextTokenException.
 * Run: java -cp target/test-classes:<test classpath> quicksight.QuickSightStandIn <data.json> [port]
 */
package quicksight;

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
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuickSightStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([^/]+)/[^/]+/([^/]+)/");

    /**
     * Per path segment: the data file key, the list answer's key, the describe answer's key, the
     * id field, the ARN resource type and the fields a summary carries.
     */
    private record Kind(String dataKey, String listKey, String describeKey, String idField, String arnType, List<String> summary) {
    }

    private static final Map<String, Kind> KINDS = Map.of(
            "analyses", new Kind("Analyses", "AnalysisSummaryList", "Analysis", "AnalysisId", "analysis",
                    List.of("Arn", "AnalysisId", "Name", "Status", "CreatedTime", "LastUpdatedTime")),
            "dashboards", new Kind("Dashboards", "DashboardSummaryList", "Dashboard", "DashboardId", "dashboard",
                    List.of("Arn", "DashboardId", "Name", "CreatedTime", "LastUpdatedTime", "LastPublishedTime")),
            "data-sets", new Kind("DataSets", "DataSetSummaries", "DataSet", "DataSetId", "dataset",
                    List.of("Arn", "DataSetId", "Name", "CreatedTime", "LastUpdatedTime", "ImportMode")),
            "data-sources", new Kind("DataSources", "DataSources", "DataSource", "DataSourceId", "datasource", null),
            "folders", new Kind("Folders", "FolderSummaryList", "Folder", "FolderId", "folder",
                    List.of("Arn", "FolderId", "Name", "FolderType", "CreatedTime", "LastUpdatedTime", "SharingModel")));

    private final JsonNode data;

    private QuickSightStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one); its address gives the port.
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        QuickSightStandIn standIn = new QuickSightStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("QuickSight stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static final class Failure extends Exception {
        final int status;
        final String type;

        Failure(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        ObjectNode answer;
        try {
            answer = answer(exchange);
        } catch (Failure failure) {
            status = failure.status;
            answer = MAPPER.createObjectNode().put("Message", failure.getMessage());
            exchange.getResponseHeaders().add("x-amzn-ErrorType", failure.type);
        }
        String requestId = UUID.randomUUID().toString();
        answer.put("RequestId", requestId).put("Status", status);
        exchange.getResponseHeaders().add("x-amzn-RequestId", requestId);
        byte[] body = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private ObjectNode answer(HttpExchange exchange) throws Failure {
        Matcher credential = CREDENTIAL.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (!credential.find() || !contains(data.path("AccessKeyIds"), credential.group(1))) {
            throw new Failure(403, "UnrecognizedClientException", "The security token included in the request is invalid.");
        }
        String[] path = exchange.getRequestURI().getRawPath().replaceAll("^/|/$", "").split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        Kind kind = path.length >= 3 ? KINDS.get(path[2]) : null;
        if (!"GET".equals(exchange.getRequestMethod()) || !path[0].equals("accounts") || kind == null || path.length > 5) {
            throw new Failure(404, "UnknownOperationException", "No such operation: " + exchange.getRequestURI().getPath());
        }
        JsonNode account = find(data.path("Accounts"), "AwsAccountId", path[1]);
        if (account == null) {
            throw new Failure(403, "AccessDeniedException", "User is not authorized for account " + path[1]);
        }
        Arns arns = new Arns(credential.group(2), path[1]);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.length == 3) {
            List<JsonNode> items = new ArrayList<>();
            account.path(kind.dataKey()).forEach(item -> items.add(kind.summary() == null ? describe(account, kind, item, arns)
                    : summary(describe(account, kind, item, arns), kind.summary())));
            return page(items, kind.listKey(), account, query);
        }
        JsonNode item = find(account.path(kind.dataKey()), kind.idField(), path[3]);
        if (item == null) {
            throw new Failure(404, "ResourceNotFoundException", kind.describeKey() + " " + path[3] + " not found.");
        }
        if (path.length == 4) {
            ObjectNode answer = MAPPER.createObjectNode();
            answer.set(kind.describeKey(), describe(account, kind, item, arns));
            return answer;
        }
        if (kind.arnType().equals("analysis") && path[4].equals("definition")) {
            if (!item.has("Definition")) {
                throw new Failure(404, "ResourceNotFoundException", "Analysis " + path[3] + " has no definition.");
            }
            ObjectNode answer = MAPPER.createObjectNode();
            answer.put("AnalysisId", item.path("AnalysisId").asText()).put("Name", item.path("Name").asText())
                    .put("ResourceStatus", item.path("Status").asText());
            answer.set("Definition", item.path("Definition").deepCopy());
            return answer;
        }
        if (kind.arnType().equals("folder") && path[4].equals("members")) {
            List<JsonNode> members = new ArrayList<>();
            item.path("Members").forEach(member -> members.add(MAPPER.createObjectNode()
                    .put("MemberId", member.asText().substring(member.asText().indexOf('/') + 1))
                    .put("MemberArn", arns.prefix + member.asText())));
            return page(members, "FolderMemberList", account, query);
        }
        throw new Failure(404, "UnknownOperationException", "No such operation: " + exchange.getRequestURI().getPath());
    }

    private record Arns(String prefix) {
        Arns(String region, String account) {
            this("arn:aws:quicksight:" + region + ":" + account + ":");
        }

        String of(String type, String id) {
            return prefix + type + "/" + id;
        }
    }

    /**
     * The resource as the describe call gives it: references by id become ARNs, an analysis gets
     * its sheets' ids and names, a folder its path of parent folder ARNs.
     */
    private ObjectNode describe(JsonNode account, Kind kind, JsonNode item, Arns arns) {
        ObjectNode result = (ObjectNode) epochSeconds(item.deepCopy());
        result.put("Arn", arns.of(kind.arnType(), item.path(kind.idField()).asText()));
        switch (kind.arnType()) {
            case "analysis" -> {
                ArrayNode dataSetArns = result.putArray("DataSetArns");
                item.path("DataSetIds").forEach(id -> dataSetArns.add(arns.of("dataset", id.asText())));
                ArrayNode sheets = result.putArray("Sheets");
                item.path("Definition").path("Sheets").forEach(sheet -> sheets.add(summary(sheet, List.of("SheetId", "Name"))));
                result.remove(List.of("DataSetIds", "Definition"));
            }
            case "dashboard" -> {
                ObjectNode version = (ObjectNode) result.path("Version");
                version.put("Arn", result.path("Arn").asText() + "/version/" + version.path("VersionNumber").asText());
                version.put("SourceEntityArn", arns.of("analysis", version.path("SourceAnalysisId").asText()));
                version.remove("SourceAnalysisId");
            }
            case "dataset" -> result.path("PhysicalTableMap").forEach(table -> table.forEach(source -> {
                if (source.has("DataSourceId")) {
                    ((ObjectNode) source).put("DataSourceArn", arns.of("datasource", ((ObjectNode) source).remove("DataSourceId").asText()));
                }
            }));
            case "folder" -> {
                ArrayNode folderPath = result.putArray("FolderPath");
                for (JsonNode parent = find(account.path("Folders"), "FolderId", item.path("ParentFolderId").asText());
                     parent != null; parent = find(account.path("Folders"), "FolderId", parent.path("ParentFolderId").asText())) {
                    folderPath.insert(0, arns.of("folder", parent.path("FolderId").asText()));
                }
                result.remove(List.of("Members", "ParentFolderId"));
            }
            default -> {
            }
        }
        return result;
    }

    /**
     * One page of the items: the next-token is the index of the page's first item, the page size
     * is max-results or the account's PageSize (100 when it has none).
     */
    private static ObjectNode page(List<JsonNode> items, String key, JsonNode account, Map<String, String> query) throws Failure {
        int size = Integer.parseInt(query.getOrDefault("max-results", account.path("PageSize").asText("100")));
        int from;
        try {
            from = Integer.parseInt(query.getOrDefault("next-token", "0"));
        } catch (NumberFormatException e) {
            from = -1;
        }
        if (from < 0 || from > items.size()) {
            throw new Failure(400, "InvalidNextTokenException", "The NextToken is not valid.");
        }
        ObjectNode answer = MAPPER.createObjectNode();
        answer.putArray(key).addAll(items.subList(from, Math.min(items.size(), from + size)));
        if (from + size < items.size()) {
            answer.put("NextToken", String.valueOf(from + size));
        }
        return answer;
    }

    private static ObjectNode summary(JsonNode item, List<String> fields) {
        ObjectNode summary = MAPPER.createObjectNode();
        fields.stream().filter(item::has).forEach(field -> summary.set(field, item.get(field)));
        return summary;
    }

    /**
     * Times written as ISO text in the data file (fields named ...Time) become epoch seconds, as
     * the service sends them.
     */
    private static JsonNode epochSeconds(JsonNode node) {
        if (node instanceof ObjectNode object) {
            List<String> names = new ArrayList<>();
            object.fieldNames().forEachRemaining(names::add);
            for (String name : names) {
                JsonNode value = object.get(name);
                if (name.endsWith("Time") && value.isTextual()) {
                    object.put(name, Instant.parse(value.asText()).getEpochSecond());
                } else {
                    epochSeconds(value);
                }
            }
        } else if (node instanceof ArrayNode array) {
            array.forEach(QuickSightStandIn::epochSeconds);
        }
        return node;
    }

    private static JsonNode find(JsonNode items, String field, String value) {
        for (JsonNode item : items) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static boolean contains(JsonNode values, String value) {
        for (JsonNode v : values) {
            if (v.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new java.util.HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
