/*
 * Stand-in for Google BigQuery (REST v2: list and get datasets, list and get tables, paged by
 * pageToken), the Google OAuth token endpoint (the JWT bearer grant of a service-account key whose
 * token_uri points here), the statistics query (jobs.query with the aggregate SELECT the collector
 * builds, computed over the table's "rows") and Data Catalog (HTTP/JSON v1: get a policy tag, get
 * a taxonomy).
 * Loads its objects from a JSON data file:
 *   {"pageSize": 2,
 *    "projects": {"<project>": {"<dataset>": {"location": "US", "friendlyName": .., "description": ..,
 *        "labels": {..}, "creationTime": "<ms>", "tables": {"<table>": {"type": "TABLE|VIEW|..",
 *        "schema": {"fields": [..]}, "view": {"query": ".."}, "timePartitioning": {..}, "clustering": {..},
 *        "tableConstraints": {..}, "labels": {..}, "rows": [{"<column>": <value>, ..}], ..}}}}},
 *    "taxonomies": {"<taxonomy name>": {"displayName": .., "policyTags": {"<policy tag name>":
 *        {"displayName": .., "parentPolicyTag": "<policy tag name>"}}}}}
 * Table and dataset fields use the names of the BigQuery REST resources.
 * Run: java -cp target/test-classes:$(cat target/classpath.txt) bigquery.BigQueryStandIn <data.json> <port> [<key.json>]
 * With <key.json> it also writes a service-account key (a new RSA key) of the data's first
 * service account whose token_uri points at this stand-in.
 */
package bigquery;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class BigQueryStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String API = "/bigquery/v2/projects/";

    private final JsonNode data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private BigQueryStandIn(JsonNode data) {
        this.data = data;
    }

    /** Starts the stand-in on 127.0.0.1 and the port (0 picks a free one). */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        BigQueryStandIn standIn = new BigQueryStandIn(JSON.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("BigQuery stand-in on http://127.0.0.1:" + server.getAddress().getPort());
        if (args.length > 2) {
            writeServiceAccountKey(Path.of(args[2]), JSON.readTree(Path.of(args[0]).toFile()).path("serviceAccounts").path(0).asText(),
                    server.getAddress().getPort());
        }
    }

    /** Writes a service-account key file for the account, with a new RSA key and token_uri at this stand-in. */
    public static void writeServiceAccountKey(Path file, String clientEmail, int port) throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            String pem = "-----BEGIN PRIVATE KEY-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
                    + "\n-----END PRIVATE KEY-----\n";
            JSON.writeValue(file.toFile(), JSON.createObjectNode().put("type", "service_account")
                    .put("project_id", clientEmail.replaceAll(".*@([^.]+).*", "$1")).put("private_key_id", "stand-in")
                    .put("private_key", pem).put("client_email", clientEmail).put("client_id", "1")
                    .put("token_uri", "http://127.0.0.1:" + port + "/token"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.equals("/token") && exchange.getRequestMethod().equals("POST")) {
                token(exchange);
            } else if (!authorized(exchange)) {
                error(exchange, 401, "UNAUTHENTICATED", "Request is missing a valid access token");
            } else if (path.startsWith(API) && path.endsWith("/queries") && exchange.getRequestMethod().equals("POST")) {
                query(exchange, path.substring(API.length()).split("/")[0]);
            } else if (path.startsWith(API) && exchange.getRequestMethod().equals("GET")) {
                bigQuery(exchange, path.substring(API.length()).split("/"), query);
            } else if (path.startsWith("/v1/projects/") && exchange.getRequestMethod().equals("GET")) {
                dataCatalog(exchange, URLDecoder.decode(path.substring("/v1/".length()), StandardCharsets.UTF_8));
            } else {
                error(exchange, 404, "NOT_FOUND", "Unknown call " + exchange.getRequestMethod() + " " + path);
            }
        }
    }

    /** JWT bearer grant: the assertion's issuer must be a service account named in the data. */
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] jwt = form.getOrDefault("assertion", "").split("\\.");
        if (!"urn:ietf:params:oauth:grant-type:jwt-bearer".equals(form.get("grant_type")) || jwt.length != 3) {
            send(exchange, 400, JSON.createObjectNode().put("error", "invalid_grant"));
            return;
        }
        String issuer = JSON.readTree(Base64.getUrlDecoder().decode(jwt[1])).path("iss").asText();
        if (!data.path("serviceAccounts").toString().contains('"' + issuer + '"')) {
            send(exchange, 400, JSON.createObjectNode().put("error", "invalid_grant").put("error_description", "unknown account " + issuer));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(exchange, 200, JSON.createObjectNode().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600));
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7));
    }

    /** parts: {project}, datasets[, {dataset}[, tables[, {table}]]] */
    private void bigQuery(HttpExchange exchange, String[] parts, Map<String, String> query) throws IOException {
        String projectId = parts[0];
        JsonNode project = data.path("projects").path(projectId);
        if (project.isMissingNode() || parts.length < 2 || !parts[1].equals("datasets")) {
            error(exchange, 404, "NOT_FOUND", "Not found: Project " + projectId);
            return;
        }
        if (parts.length == 2) {
            List<JsonNode> entries = new ArrayList<>();
            project.fields().forEachRemaining(d -> entries.add(datasetEntry(projectId, d.getKey(), d.getValue(), false)));
            send(exchange, 200, page("bigquery#datasetList", "datasets", entries, query));
            return;
        }
        String datasetId = parts[2];
        JsonNode dataset = project.path(datasetId);
        if (dataset.isMissingNode()) {
            error(exchange, 404, "NOT_FOUND", "Not found: Dataset " + projectId + ":" + datasetId);
        } else if (parts.length == 3) {
            send(exchange, 200, datasetEntry(projectId, datasetId, dataset, true));
        } else if (parts.length == 4 && parts[3].equals("tables")) {
            List<JsonNode> entries = new ArrayList<>();
            dataset.path("tables").fields().forEachRemaining(t -> entries.add(tableEntry(projectId, datasetId, t.getKey(), t.getValue(), false)));
            send(exchange, 200, page("bigquery#tableList", "tables", entries, query));
        } else if (parts.length == 5 && parts[3].equals("tables") && dataset.path("tables").has(parts[4])) {
            send(exchange, 200, tableEntry(projectId, datasetId, parts[4], dataset.path("tables").path(parts[4]), true));
        } else {
            error(exchange, 404, "NOT_FOUND", "Not found: Table " + projectId + ":" + datasetId + "." + (parts.length > 4 ? parts[4] : ""));
        }
    }

    /** A dataset resource; list entries carry only the fields the list call returns. */
    private ObjectNode datasetEntry(String projectId, String datasetId, JsonNode dataset, boolean full) {
        ObjectNode entry = JSON.createObjectNode().put("kind", "bigquery#dataset").put("id", projectId + ":" + datasetId);
        entry.putObject("datasetReference").put("projectId", projectId).put("datasetId", datasetId);
        for (String field : full ? iterable(dataset.fieldNames()) : List.of("labels", "friendlyName", "location")) {
            if (!field.equals("tables") && dataset.has(field)) {
                entry.set(field, dataset.get(field));
            }
        }
        return entry;
    }

    /** A table resource; list entries carry only the fields the list call returns. */
    private ObjectNode tableEntry(String projectId, String datasetId, String tableId, JsonNode table, boolean full) {
        ObjectNode entry = JSON.createObjectNode().put("kind", "bigquery#table").put("id", projectId + ":" + datasetId + "." + tableId);
        entry.putObject("tableReference").put("projectId", projectId).put("datasetId", datasetId).put("tableId", tableId);
        entry.put("type", table.path("type").asText("TABLE"));
        for (String field : full ? iterable(table.fieldNames())
                : List.of("labels", "friendlyName", "creationTime", "expirationTime", "timePartitioning", "rangePartitioning", "clustering")) {
            if (table.has(field)) {
                entry.set(field, table.get(field));
            }
        }
        entry.remove("rows");
        if (full) {
            String location = data.path("projects").path(projectId).path(datasetId).path("location").asText(null);
            entry.put("location", location);
        }
        return entry;
    }

    private ObjectNode page(String kind, String name, List<JsonNode> entries, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("maxResults", data.path("pageSize").asText("50")));
        int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int end = Math.min(entries.size(), start + size);
        ObjectNode page = JSON.createObjectNode().put("kind", kind);
        page.putArray(name).addAll(entries.subList(start, end));
        if (name.equals("tables")) {
            page.put("totalItems", entries.size());
        }
        if (end < entries.size()) {
            page.put("nextPageToken", String.valueOf(end));
        }
        return page;
    }

    private static final Pattern SELECT_ITEM = Pattern.compile("(.+) AS (\\w+)", Pattern.DOTALL);
    private static final Pattern FROM = Pattern.compile("\\sFROM `([^`.]+)\\.([^`.]+)\\.([^`]+)`");

    /**
     * jobs.query for the one-row aggregate SELECT the collector builds: each item is COUNT(*),
     * COUNT([DISTINCT] c), COUNTIF(c IS NULL | c = TRUE | c = FALSE), MIN/MAX/AVG([LENGTH(]c[)]),
     * STDDEV_POP(c), CAST(MIN/MAX(c) AS STRING) or ARRAY_AGG(DISTINCT c IGNORE NULLS LIMIT n),
     * evaluated over all the table's rows (TABLESAMPLE is not applied).
     */
    private void query(HttpExchange exchange, String projectId) throws IOException {
        InputStream body = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody();
        String sql = JSON.readTree(body).path("query").asText();
        Matcher from = FROM.matcher(sql);
        JsonNode table = from.find() ? data.path("projects").path(from.group(1)).path(from.group(2)).path("tables").path(from.group(3)) : null;
        if (table == null || table.isMissingNode() || !sql.startsWith("SELECT ")) {
            error(exchange, 400, "INVALID_ARGUMENT", "Unsupported query: " + sql);
            return;
        }
        List<JsonNode> rows = new ArrayList<>();
        table.path("rows").forEach(rows::add);
        ObjectNode response = JSON.createObjectNode().put("kind", "bigquery#queryResponse").put("jobComplete", true).put("totalRows", "1");
        response.putObject("jobReference").put("projectId", projectId).put("jobId", UUID.randomUUID().toString());
        ArrayNode fields = response.putObject("schema").putArray("fields");
        ArrayNode cells = response.putArray("rows").addObject().putArray("f");
        for (String item : sql.substring(7, from.start()).split(",\\s*\\n")) {
            Matcher matcher = SELECT_ITEM.matcher(item.trim());
            if (!matcher.matches()) {
                error(exchange, 400, "INVALID_ARGUMENT", "Unsupported select item: " + item);
                return;
            }
            ObjectNode field = fields.addObject().put("name", matcher.group(2));
            cells.addObject().set("v", evaluate(matcher.group(1), rows, field));
        }
        send(exchange, 200, response);
    }

    private static JsonNode evaluate(String expression, List<JsonNode> rows, ObjectNode field) {
        String expr = expression.startsWith("CAST(") ? expression.substring(5, expression.lastIndexOf(" AS ")) : expression;
        String function = expr.substring(0, expr.indexOf('('));
        String arg = expr.substring(function.length() + 1, expr.length() - 1);
        boolean distinct = arg.startsWith("DISTINCT ");
        arg = distinct ? arg.substring("DISTINCT ".length()) : arg;
        String condition = arg.replaceFirst("^\\S+", "").trim();
        arg = arg.replaceFirst("\\s.*$", "");
        boolean length = arg.startsWith("LENGTH(");
        String column = (length ? arg.substring(7, arg.length() - 1) : arg).replace("`", "");
        List<JsonNode> values = new ArrayList<>();
        for (JsonNode row : rows) {
            JsonNode value = row.path(column);
            if (column.equals("*") || (!value.isMissingNode() && !value.isNull())) {
                values.add(length ? JSON.getNodeFactory().numberNode(value.asText().length()) : value);
            }
        }
        field.put("type", function.startsWith("COUNT") || length ? "INTEGER" : function.equals("AVG") || function.equals("STDDEV_POP") ? "FLOAT" : "STRING");
        switch (function) {
            case "COUNT":
                return JSON.getNodeFactory().textNode(String.valueOf(distinct ? values.stream().distinct().count() : values.size()));
            case "COUNTIF":
                long count = condition.equals("IS NULL") ? rows.size() - values.size()
                        : values.stream().filter(v -> v.asText().equalsIgnoreCase(condition.substring(2))).count();
                return JSON.getNodeFactory().textNode(String.valueOf(count));
            case "MIN":
            case "MAX":
                return values.stream()
                        .sorted((a, b) -> a.isNumber() ? Double.compare(a.asDouble(), b.asDouble()) : a.asText().compareTo(b.asText()))
                        .reduce((a, b) -> function.equals("MIN") ? a : b)
                        .map(v -> (JsonNode) JSON.getNodeFactory().textNode(v.asText())).orElse(JSON.nullNode());
            case "AVG":
            case "STDDEV_POP":
                if (values.isEmpty()) {
                    return JSON.nullNode();
                }
                double mean = values.stream().mapToDouble(JsonNode::asDouble).average().orElse(0);
                double result = function.equals("AVG") ? mean
                        : Math.sqrt(values.stream().mapToDouble(v -> Math.pow(v.asDouble() - mean, 2)).average().orElse(0));
                return JSON.getNodeFactory().textNode(String.valueOf(result));
            case "ARRAY_AGG":
                field.put("mode", "REPEATED");
                ArrayNode samples = JSON.createArrayNode();
                values.stream().map(JsonNode::asText).distinct().limit(Long.parseLong(condition.replaceFirst(".*LIMIT ", "")))
                        .forEach(v -> samples.addObject().put("v", v));
                return samples;
            default:
                throw new IllegalArgumentException("Unsupported function " + function);
        }
    }

    /** name: a taxonomy or policy tag resource name. */
    private void dataCatalog(HttpExchange exchange, String name) throws IOException {
        String taxonomyName = name.replaceFirst("/policyTags/.*$", "");
        JsonNode taxonomy = data.path("taxonomies").path(taxonomyName);
        JsonNode tags = taxonomy.path("policyTags");
        if (name.equals(taxonomyName) && !taxonomy.isMissingNode()) {
            send(exchange, 200, JSON.createObjectNode().put("name", name)
                    .put("displayName", taxonomy.path("displayName").asText()).put("policyTagCount", tags.size()));
        } else if (tags.has(name)) {
            ObjectNode tag = JSON.createObjectNode().put("name", name).put("displayName", tags.path(name).path("displayName").asText());
            if (tags.path(name).has("parentPolicyTag")) {
                tag.put("parentPolicyTag", tags.path(name).path("parentPolicyTag").asText());
            }
            ArrayNode children = tag.putArray("childPolicyTags");
            tags.fields().forEachRemaining(t -> {
                if (name.equals(t.getValue().path("parentPolicyTag").asText())) {
                    children.add(t.getKey());
                }
            });
            send(exchange, 200, tag);
        } else {
            error(exchange, 404, "NOT_FOUND", "Resource not found: " + name);
        }
    }

    private static void error(HttpExchange exchange, int code, String status, String message) throws IOException {
        ObjectNode body = JSON.createObjectNode();
        body.putObject("error").put("code", code).put("message", message).put("status", status);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static <T> List<T> iterable(java.util.Iterator<T> iterator) {
        List<T> list = new ArrayList<>();
        iterator.forEachRemaining(list::add);
        return list;
    }
}
