/*
 * Stand-in for Tableau Server: the REST API 3.x calls and the Metadata API (GraphQL) queries the
 * Tableau collector makes. A JDK HttpServer (or HttpsServer when a keystore is given) that loads
 * one JSON data file:
 *   {"apiVersion": "3.19",
 *    "users": [{"id", "name", "password", "patName", "patSecret"}],
 *    "sites": [{"id", "name", "contentUrl"}],
 *    "rest": {"<site id>": {"projects": [...], "workbooks": [...], "views": [...], "datasources": [...],
 *             "metrics": [...]}},                      (REST objects as the REST API shows them)
 *    "revisions": {"<workbook or datasource luid>": [{"revisionNumber", "publishedAt", "current", "publisher"}]},
 *    "graph": [{"__typename", "id", ...}]}             (Metadata API nodes; a relation holds node ids)
 * It computes every answer from it:
 *   POST /api/{v}/auth/signin: name + password or personal access token name + secret, and
 *       site.contentUrl ("" is the first site) -> {credentials: {token, site, user}}, else 401
 *   GET /api/{v}/sites, sites/{s}/{projects|workbooks|views|datasources|metrics}: pageSize/pageNumber
 *       pages {pagination, <plural>: {<singular>: [...]}}, filter=<field>:eq:<value> (projectName is
 *       the project's name); sites/{s}/datasources/{id}; sites/{s}/{workbooks|datasources}/{id}/revisions;
 *       sites/{s}/workbooks/{w}/views/{v}/previewImage (a PNG drawn here)
 *   POST /api/metadata/graphql: the query is parsed (fields, aliases, arguments, "...on Type"
 *       fragments) and run on the graph. Root fields <plural>Connection(first, after, filter) and
 *       <plural>(filter) list the nodes of that type (Datasource, Table, Database and Field are
 *       interfaces); a field with a selection follows the ids it holds, or, where a node doesn't hold
 *       it, is computed: containedInDashboards (dashboards listing the sheet), tables (database tables of the
 *       database), table of a column (the table listing it; upstreamTables/downstreamTables: the
 *       database tables listing it),
 *       downstreamSheets (sheets whose "uses" list it), downstreamDashboards (dashboards holding those
 *       sheets), downstreamWorkbooks (their workbooks), upstreamDatabases (the table's database, or the
 *       databases of the upstream tables). <name>Connection(first, after, filter) pages a relation by
 *       cursor. Filters: <field>Within (list), isHidden (absent counts as false), other fields by value.
 * Every call but signin needs the X-Tableau-Auth token (else 401).
 * Run: java -cp target/test-classes:<test classpath> tableau.TableauStandIn <data.json> <port> [<keystore.p12> <password>]
 */
package tableau;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TableauStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Map<String, List<String>> INTERFACES = Map.of(
            "Datasource", List.of("PublishedDatasource", "EmbeddedDatasource"),
            "Table", List.of("DatabaseTable", "CustomSQLTable"),
            "Database", List.of("DatabaseServer", "CloudFile", "File", "WebDataConnector"),
            "Field", List.of("ColumnField", "CalculatedField", "BinField", "GroupField", "CombinedField",
                    "DatasourceField", "HierarchyField", "SetField"));

    private final JsonNode data;
    private final Map<String, JsonNode> nodes = new LinkedHashMap<>();
    /** token -> site id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private TableauStandIn(JsonNode data) {
        this.data = data;
        data.get("graph").forEach(n -> nodes.put(n.get("id").asText(), n));
    }

    public static HttpServer start(Path dataFile, int port, Path keystore, char[] password) throws Exception {
        TableauStandIn standIn = new TableauStandIn(MAPPER.readTree(dataFile.toFile()));
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        HttpServer server;
        if (keystore != null) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = java.nio.file.Files.newInputStream(keystore)) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/api/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]), Integer.parseInt(args[1]), args.length > 2 ? Path.of(args[2]) : null,
                args.length > 3 ? args[3].toCharArray() : null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.endsWith("/auth/signin") && "POST".equals(exchange.getRequestMethod())) {
                signIn(exchange);
                return;
            }
            // Session tokens here never expire and no sign-out call is served, unlike Tableau
            // Server, which expires session tokens and offers auth/signout to end them.
            String site = tokens.get(Objects.toString(exchange.getRequestHeaders().getFirst("X-Tableau-Auth"), ""));
            if (site == null) {
                send(exchange, 401, error("401002", "Unauthorized Access"));
            } else if (path.equals("/api/metadata/graphql")) {
                JsonNode body = MAPPER.readTree(exchange.getRequestBody());
                try {
                    ObjectNode result = MAPPER.createObjectNode();
                    result.set("data", run(new Parser(body.get("query").asText()).document()));
                    send(exchange, 200, result);
                } catch (IllegalArgumentException e) {
                    send(exchange, 400, error("400", e.getMessage()));
                }
            } else {
                // Any 3.x version in the path is accepted. The site id in the path is also never
                // checked against the site the token was issued for, unlike Tableau Server, which
                // rejects a request whose site differs from the signed-in one.
                rest(exchange, path.replaceFirst("^/api/3\\.\\d+/", "").split("/"), query);
            }
        }
    }

    private void signIn(HttpExchange exchange) throws IOException {
        JsonNode credentials = MAPPER.readTree(exchange.getRequestBody()).path("credentials");
        String contentUrl = credentials.path("site").path("contentUrl").asText("");
        JsonNode user = stream(data.get("users")).filter(u -> credentials.hasNonNull("personalAccessTokenName")
                        ? u.path("patName").asText().equals(credentials.get("personalAccessTokenName").asText())
                        && u.path("patSecret").asText().equals(credentials.path("personalAccessTokenSecret").asText())
                        : u.path("name").asText().equals(credentials.path("name").asText())
                        && u.path("password").asText().equals(credentials.path("password").asText()))
                .findFirst().orElse(null);
        JsonNode site = stream(data.get("sites"))
                .filter(s -> contentUrl.isEmpty() || contentUrl.equals(s.path("contentUrl").asText()))
                .findFirst().orElse(null);
        if (user == null || site == null) {
            send(exchange, 401, error("401001", "Signin Error"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, site.get("id").asText());
        ObjectNode answer = MAPPER.createObjectNode();
        ObjectNode creds = answer.putObject("credentials");
        creds.put("token", token);
        creds.putObject("site").put("id", site.get("id").asText()).put("contentUrl", site.path("contentUrl").asText());
        creds.putObject("user").put("id", user.get("id").asText());
        send(exchange, 200, answer);
    }

    private void rest(HttpExchange exchange, String[] p, Map<String, String> query) throws IOException {
        if (p.length == 1 && p[0].equals("sites")) {
            page(exchange, "site", stream(data.get("sites")).toList(), query);
            return;
        }
        JsonNode site = data.path("rest").path(p.length > 1 ? p[1] : "");
        if (!p[0].equals("sites") || site.isMissingNode() || p.length < 3) {
            send(exchange, 404, error("404", "Not found"));
        } else if (p.length == 3) {
            String plural = p[2];
            // Only one field:eq:value expression is understood. Tableau Server also accepts
            // several comma-separated expressions and other operators such as in or gt. Here a
            // filter with any other operator matches nothing, and commas stay inside the compared
            // value.
            List<JsonNode> objects = stream(site.path(plural)).filter(o -> matches(o, query.get("filter"))).toList();
            page(exchange, plural.substring(0, plural.length() - 1), objects, query);
        } else if (p.length == 4 && p[2].equals("datasources")) {
            JsonNode datasource = stream(site.path("datasources")).filter(o -> o.path("id").asText().equals(p[3]))
                    .findFirst().orElse(null);
            if (datasource == null) {
                send(exchange, 404, error("404", "Datasource not found"));
            } else {
                ObjectNode answer = MAPPER.createObjectNode();
                answer.set("datasource", datasource);
                send(exchange, 200, answer);
            }
        } else if (p.length == 5 && p[4].equals("revisions")) {
            page(exchange, "revision", stream(data.path("revisions").path(p[3])).toList(), query);
        } else if (p.length == 7 && p[6].equals("previewImage")) {
            // The preview is a 4x3 image with one pixel coloured from the view id, not a rendered
            // thumbnail of the view as Tableau Server returns.
            BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, p[5].hashCode() & 0xffffff);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
        } else {
            send(exchange, 404, error("404", "Not found"));
        }
    }

    /** A REST filter "field:eq:value"; projectName is the name of the object's project. */
    private static boolean matches(JsonNode object, String filter) {
        if (filter == null) {
            return true;
        }
        String[] f = filter.split(":", 3);
        JsonNode value = f[0].equals("projectName") ? object.path("project").path("name") : object.path(f[0]);
        return f[1].equals("eq") && value.asText().equals(f[2]);
    }

    private void page(HttpExchange exchange, String singular, List<JsonNode> objects, Map<String, String> query)
            throws IOException {
        int size = Integer.parseInt(query.getOrDefault("pageSize", "100"));
        int number = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
        ObjectNode answer = MAPPER.createObjectNode();
        answer.putObject("pagination").put("pageNumber", String.valueOf(number)).put("pageSize", String.valueOf(size))
                .put("totalAvailable", String.valueOf(objects.size()));
        ArrayNode list = answer.putObject(singular + "s").putArray(singular);
        objects.stream().skip((long) (number - 1) * size).limit(size).forEach(list::add);
        send(exchange, 200, answer);
    }

    // ---- GraphQL ----

    /** A selected field: alias, name, arguments, and its selection (empty for a scalar). */
    record Selection(String alias, String name, Map<String, Object> args, List<Selection> selections) {
    }

    private ObjectNode run(List<Selection> document) {
        ObjectNode result = MAPPER.createObjectNode();
        for (Selection root : document) {
            String name = root.name();
            boolean connection = name.endsWith("Connection");
            String plural = connection ? name.substring(0, name.length() - "Connection".length()) : name;
            String type = Character.toUpperCase(plural.charAt(0)) + plural.substring(1, plural.length() - 1);
            List<JsonNode> all = nodes.values().stream().filter(n -> isA(n, type)).toList();
            result.set(root.alias(), connection ? connection(all, root) : list(filter(all, root.args()), root.selections()));
        }
        return result;
    }

    private boolean isA(JsonNode node, String type) {
        String typename = node.get("__typename").asText();
        return typename.equals(type) || INTERFACES.getOrDefault(type, List.of()).contains(typename);
    }

    @SuppressWarnings("unchecked")
    private List<JsonNode> filter(List<JsonNode> candidates, Map<String, Object> args) {
        Map<String, Object> filter = (Map<String, Object>) args.getOrDefault("filter", Map.of());
        return candidates.stream().filter(n -> filter.entrySet().stream().allMatch(e -> {
            String key = e.getKey();
            if (key.endsWith("Within")) {
                return ((List<Object>) e.getValue()).contains(n.path(key.substring(0, key.length() - 6)).asText());
            }
            if (key.equals("isHidden")) {
                return n.path("isHidden").asBoolean(false) == (Boolean) e.getValue();
            }
            return n.path(key).asText("").equals(String.valueOf(e.getValue()));
        })).toList();
    }

    private ObjectNode connection(List<JsonNode> all, Selection field) {
        List<JsonNode> matching = filter(all, field.args());
        // The cursor is the plain list index written as a decimal string, so "after" must be such
        // a number. Tableau's Metadata API hands out opaque cursor strings.
        int from = field.args().get("after") == null ? 0 : Integer.parseInt((String) field.args().get("after"));
        int first = field.args().get("first") == null ? matching.size() : ((Number) field.args().get("first")).intValue();
        int to = Math.min(matching.size(), from + first);
        ObjectNode connection = MAPPER.createObjectNode();
        for (Selection s : field.selections()) {
            if (s.name().equals("nodes")) {
                connection.set(s.alias(), list(matching.subList(from, to), s.selections()));
            } else if (s.name().equals("pageInfo")) {
                ObjectNode pageInfo = connection.putObject(s.alias());
                for (Selection p : s.selections()) {
                    switch (p.name()) {
                        case "hasNextPage" -> pageInfo.put(p.alias(), to < matching.size());
                        case "endCursor" -> pageInfo.put(p.alias(), String.valueOf(to));
                        // Any other pageInfo field, such as hasPreviousPage or startCursor, comes
                        // back null here. Tableau fills these in.
                        default -> pageInfo.putNull(p.alias());
                    }
                }
            }
        }
        return connection;
    }

    private ArrayNode list(List<JsonNode> list, List<Selection> selections) {
        ArrayNode array = MAPPER.createArrayNode();
        list.forEach(n -> array.add(object(n, selections)));
        return array;
    }

    private ObjectNode object(JsonNode node, List<Selection> selections) {
        ObjectNode out = MAPPER.createObjectNode();
        for (Selection s : selections) {
            if (s.name().startsWith("...on ")) {
                if (isA(node, s.name().substring(6))) {
                    out.setAll(object(node, s.selections()));
                }
            } else if (s.name().equals("__typename")) {
                out.set(s.alias(), node.get("__typename"));
            } else if (s.selections().isEmpty()) {
                // A field the node doesn't hold gives null rather than a GraphQL validation error,
                // which a schema-checking server such as Tableau's returns for a field the type
                // doesn't define.
                out.set(s.alias(), node.has(s.name()) ? node.get(s.name()) : null);
            } else if (s.name().endsWith("Connection")) {
                out.set(s.alias(), connection(related(node, s.name().substring(0, s.name().length() - 10)), s));
            } else {
                List<JsonNode> related = related(node, s.name());
                boolean single = node.path(s.name()).isTextual() || Set.of("table", "workbook", "database", "site",
                        "owner", "underlyingView").contains(s.name());
                if (single) {
                    out.set(s.alias(), related.isEmpty() ? null : object(related.get(0), s.selections()));
                } else {
                    out.set(s.alias(), list(related, s.selections()));
                }
            }
        }
        return out;
    }

    /** The nodes a relation of a node leads to: the ids it holds, else computed (see the top). */
    private List<JsonNode> related(JsonNode node, String relation) {
        String id = node.get("id").asText();
        if (node.has(relation)) {
            JsonNode value = node.get(relation);
            return (value.isArray() ? stream(value).toList() : List.of(value)).stream()
                    .map(v -> nodes.get(v.asText())).filter(Objects::nonNull).toList();
        }
        return switch (relation) {
            case "containedInDashboards" -> holding("Dashboard", "sheets", id);
            case "tables" -> nodes.values().stream().filter(n -> isA(n, "DatabaseTable") && id.equals(n.path("database").asText())).toList();
            case "table" -> holding("Table", "columns", id);
            case "upstreamTables", "downstreamTables" -> holding("DatabaseTable", "columns", id);
            case "downstreamSheets" -> holding("Sheet", "uses", id);
            case "downstreamDashboards" -> {
                Set<String> sheets = holding("Sheet", "uses", id).stream().map(s -> s.get("id").asText()).collect(Collectors.toSet());
                yield nodes.values().stream().filter(n -> isA(n, "Dashboard")
                        && stream(n.path("sheets")).anyMatch(s -> sheets.contains(s.asText()))).toList();
            }
            case "downstreamWorkbooks" -> holding("Sheet", "uses", id).stream()
                    .map(s -> nodes.get(s.path("workbook").asText())).filter(Objects::nonNull).distinct().toList();
            case "upstreamDatabases" -> node.has("database") ? related(node, "database") : related(node, "upstreamTables").stream()
                    .map(t -> nodes.get(t.path("database").asText())).filter(Objects::nonNull).distinct().toList();
            default -> List.of();
        };
    }

    private List<JsonNode> holding(String type, String relation, String id) {
        return nodes.values().stream().filter(n -> isA(n, type)
                && stream(n.path(relation)).anyMatch(v -> v.asText().equals(id))).toList();
    }

    /** Parses the query text of a request: one operation, its selection set and literal arguments. */
    static final class Parser {
        private final List<String> tokens = new ArrayList<>();
        private int i;

        Parser(String text) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("\\s*(\\.\\.\\.|\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+(?:\\.\\d+)?|[A-Za-z_][A-Za-z0-9_]*|[{}():\\[\\],]|\\S)")
                    .matcher(text);
            while (m.find()) {
                if (!m.group(1).equals(",")) {
                    tokens.add(m.group(1));
                }
            }
        }

        List<Selection> document() {
            if (peek().equals("query")) {
                i++;
                if (!peek().equals("{")) {
                    i++;
                }
            }
            return selections();
        }

        private String peek() {
            if (i >= tokens.size()) {
                throw new IllegalArgumentException("Unexpected end of query");
            }
            return tokens.get(i);
        }

        private String next() {
            String t = peek();
            i++;
            return t;
        }

        private void expect(String t) {
            if (!next().equals(t)) {
                throw new IllegalArgumentException("Expected '" + t + "' at token " + i);
            }
        }

        private List<Selection> selections() {
            expect("{");
            List<Selection> list = new ArrayList<>();
            while (!peek().equals("}")) {
                if (peek().equals("...")) {
                    i++;
                    expect("on");
                    String type = next();
                    list.add(new Selection(null, "...on " + type, Map.of(), selections()));
                    continue;
                }
                String alias = next();
                String name = alias;
                if (peek().equals(":")) {
                    i++;
                    name = next();
                }
                Map<String, Object> args = new HashMap<>();
                if (peek().equals("(")) {
                    i++;
                    while (!peek().equals(")")) {
                        String key = next();
                        expect(":");
                        args.put(key, value());
                    }
                    i++;
                }
                list.add(new Selection(alias, name, args, peek().equals("{") ? selections() : List.of()));
            }
            i++;
            return list;
        }

        private Object value() {
            String t = next();
            if (t.equals("{")) {
                Map<String, Object> object = new HashMap<>();
                while (!peek().equals("}")) {
                    String key = next();
                    expect(":");
                    object.put(key, value());
                }
                i++;
                return object;
            } else if (t.equals("[")) {
                List<Object> list = new ArrayList<>();
                while (!peek().equals("]")) {
                    list.add(value());
                }
                i++;
                return list;
            } else if (t.startsWith("\"")) {
                try {
                    return MAPPER.readValue(t, String.class);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            } else if (t.matches("-?\\d+")) {
                return Long.parseLong(t);
            } else if (t.equals("true") || t.equals("false")) {
                return Boolean.parseBoolean(t);
            }
            return t.equals("null") ? null : t;
        }
    }

    // ---- helpers ----

    private static java.util.stream.Stream<JsonNode> stream(JsonNode array) {
        return StreamSupport.stream(array.spliterator(), false);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static ObjectNode error(String code, String summary) {
        ObjectNode error = MAPPER.createObjectNode();
        error.putObject("error").put("code", code).put("summary", summary);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        // Responses are always JSON, whatever the Accept header asks for. The Tableau REST API
        // answers in XML unless JSON is requested.
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
