/*
 * Stand-in for the ThoughtSpot REST API v2.0 (the calls the ThoughtSpot collector makes), a JDK
 * HttpsServer on 127.0.0.1 serving under /api/rest/2.0/ (the collector only speaks https). It loads
 * its users, connections, tags, logical tables and worksheets (with their columns), answers and
 * liveboards from a JSON data file:
 *   {"users": [{"id", "name", "display_name", "password"}],
 *    "connections": [{"id", "name", "type", "configuration": {"host", "port", "accountName", "projectId"}}],
 *    "tags": [{"id", "name", <common>}],
 *    "tables": [{"id", "name", "type" (default ONE_TO_ONE_LOGICAL; WORKSHEET), <common>,
 *                "connection", "database", "schema", "table",
 *                "columns": [{"id", "name", "data_type", "precision", "primary_key", "db_column",
 *                             "sources": ["<column id>"], "formula": <expr>}]}],
 *    "answers" / "liveboards": [{"id", "name", <common>, "sql": ["..."], "uses": ["<column id>"]}]}
 * where <common> is "description", "author", "created", "modified", "modified_by" (epoch ms), "tags": ["<tag id>"],
 * "hidden", and <expr> is {"column": id} | {"value", "type"} | {"value": null} | {"aggr"|"oper", "args": [<expr>]}.
 * It computes every answer from it (all calls are POST with a JSON body):
 *   auth/token/full {username, password}          -> {token}, else 401
 *   metadata/search {metadata: {type}, record_offset, record_size}
 *                                                  -> one page of LIVEBOARD, ANSWER, TAG (tagged count),
 *                                                     LOGICAL_TABLE (columns, mapping, sources, formulas) or
 *                                                     LOGICAL_COLUMN (sources, answers and liveboards using it)
 *   metadata/liveboard/sql, metadata/answer/sql {metadata_identifier}
 *                                                  -> {sql_queries: [...]}, 404 for an unknown id
 *   users/search {user_identifier}                 -> [user] or []
 *   connection/search {connections: [{identifier}]} -> [connection with details] or []
 * Every call but auth needs "Authorization: Bearer <token>" (else 401).
 * Run: java -cp target/test-classes:<test classpath> thoughtspot.ThoughtspotStandIn <data.json> <port> <keystore.p12> <password>
 */
package thoughtspot;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ThoughtspotStandIn {

    public static final String BASE_PATH = "/api/rest/2.0/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private ThoughtspotStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one) with the key pair of the PKCS12 keystore.
     */
    public static HttpsServer start(Path dataFile, int port, Path keystore, char[] password) throws IOException, GeneralSecurityException {
        ThoughtspotStandIn standIn = new ThoughtspotStandIn(MAPPER.readTree(dataFile.toFile()));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(BASE_PATH, standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpsServer server = start(Path.of(args[0]), Integer.parseInt(args[1]), Path.of(args[2]), args[3].toCharArray());
        System.out.println("ThoughtSpot stand-in on https://localhost:" + server.getAddress().getPort() + BASE_PATH);
    }

    /**
     * Any HTTP method is handled the same way here and the method is never checked, whereas the
     * real ThoughtSpot v2.0 API serves these endpoints as POST only.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        JsonNode body = MAPPER.readTree(exchange.getRequestBody().readAllBytes());
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonNode answer = null;
        int status = 200;
        if (path.equals("auth/token/full")) {
            answer = signIn(body.path("username").asText(), body.path("password").asText());
            status = answer == null ? 401 : 200;
        } else if (authorization.startsWith("Bearer ") && tokens.contains(authorization.substring(7))) {
            answer = switch (path) {
                case "metadata/search" -> search(body.path("metadata").path("type").asText(),
                        body.path("record_offset").asInt(0), body.path("record_size").asInt(100));
                case "metadata/liveboard/sql" -> sql("liveboards", body.path("metadata_identifier").asText());
                case "metadata/answer/sql" -> sql("answers", body.path("metadata_identifier").asText());
                case "users/search" -> select("users", u -> u.path("id").asText().equals(body.path("user_identifier").asText())
                        || u.path("name").asText().equals(body.path("user_identifier").asText()), this::user);
                case "connection/search" -> select("connections",
                        c -> c.path("id").asText().equals(body.path("connections").path(0).path("identifier").asText()), this::connection);
                default -> null;
            };
            status = answer == null ? 404 : 200;
        } else {
            status = 401;
        }
        if (answer == null) {
            answer = MAPPER.createObjectNode().put("error", status == 401 ? "Unauthorized" : "Not found: " + path);
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonNode signIn(String username, String password) {
        for (JsonNode user : data.path("users")) {
            if (user.path("name").asText().equals(username) && user.path("password").asText().equals(password)) {
                // A token issued here stays valid for the life of the process, and any requested
                // validity period is ignored, unlike ThoughtSpot, which issues tokens that expire
                // after a set time.
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                return MAPPER.createObjectNode().put("token", token).put("valid_for_user_id", user.path("id").asText());
            }
        }
        return null;
    }

    private ArrayNode select(String kind, Predicate<JsonNode> filter, Function<JsonNode, JsonNode> view) {
        ArrayNode ret = MAPPER.createArrayNode();
        data.path(kind).forEach(o -> {
            if (filter.test(o)) {
                ret.add(view.apply(o));
            }
        });
        return ret;
    }

    private JsonNode user(JsonNode user) {
        return MAPPER.createObjectNode().put("id", user.path("id").asText()).put("name", user.path("name").asText())
                .put("display_name", user.path("display_name").asText());
    }

    private JsonNode connection(JsonNode connection) {
        ObjectNode ret = MAPPER.createObjectNode().put("id", connection.path("id").asText())
                .put("name", connection.path("name").asText()).put("data_warehouse_type", connection.path("type").asText());
        ret.putObject("details").put("name", connection.path("name").asText())
                .put("type", "RDBMS_" + connection.path("type").asText())
                .put("configuration", connection.path("configuration").toString());
        return ret;
    }

    private JsonNode sql(String kind, String id) {
        for (JsonNode o : data.path(kind)) {
            if (o.path("id").asText().equals(id)) {
                ObjectNode ret = MAPPER.createObjectNode().put("metadata_id", id).put("metadata_name", o.path("name").asText());
                ArrayNode queries = ret.putArray("sql_queries");
                o.path("sql").forEach(q -> queries.addObject().put("metadata_id", id).put("sql_query", q.asText()));
                return ret;
            }
        }
        return null;
    }

    /**
     * One page of the objects of a metadata type, in data-file order.
     */
    private ArrayNode search(String type, int offset, int size) {
        List<JsonNode> all = new ArrayList<>();
        switch (type) {
            case "LIVEBOARD" -> data.path("liveboards").forEach(o -> all.add(object(o, type)));
            case "ANSWER" -> data.path("answers").forEach(o -> all.add(object(o, type)));
            case "TAG" -> data.path("tags").forEach(t -> all.add(object(t, type).set("metadata_detail",
                    MAPPER.createObjectNode().put("taggedCount", taggedCount(t.path("id").asText())))));
            case "LOGICAL_TABLE" -> data.path("tables").forEach(t -> all.add(object(t, type).set("metadata_detail", tableDetail(t))));
            case "LOGICAL_COLUMN" -> data.path("tables").forEach(t -> {
                int position = 0;
                for (JsonNode c : t.path("columns")) {
                    ObjectNode column = object(c, type);
                    column.set("metadata_header", header(c, type, t));
                    column.set("metadata_detail", columnDetail(c, position++));
                    ObjectNode dependents = column.putObject("dependent_objects");
                    dependents.set("QUESTION_ANSWER_BOOK", users("answers", c.path("id").asText()));
                    dependents.set("PINBOARD_ANSWER_BOOK", users("liveboards", c.path("id").asText()));
                    all.add(column);
                }
            });
            default -> { }
        }
        ArrayNode page = MAPPER.createArrayNode();
        all.stream().skip(offset).limit(size).forEach(page::add);
        return page;
    }

    private ObjectNode object(JsonNode o, String type) {
        ObjectNode ret = MAPPER.createObjectNode().put("metadata_id", o.path("id").asText())
                .put("metadata_name", o.path("name").asText()).put("metadata_type", type);
        ret.set("metadata_header", header(o, type, o));
        return ret;
    }

    /**
     * The header of an object; a column takes author, times and visibility from its table.
     */
    private ObjectNode header(JsonNode o, String type, JsonNode owner) {
        ObjectNode header = MAPPER.createObjectNode().put("id", o.path("id").asText()).put("name", o.path("name").asText())
                .put("type", type.equals("LOGICAL_TABLE") ? o.path("type").asText("ONE_TO_ONE_LOGICAL") : type)
                .put("author", owner.path("author").asText(null))
                .put("authorDisplayName", displayName(owner.path("author").asText()))
                .put("created", owner.path("created").asLong()).put("modified", owner.path("modified").asLong())
                .put("modifiedBy", owner.path("modified_by").asText(null))
                .put("isHidden", owner.path("hidden").asBoolean());
        if (o.has("description")) {
            header.put("description", o.path("description").asText());
        }
        ArrayNode tags = header.putArray("tags");
        o.path("tags").forEach(id -> data.path("tags").forEach(t -> {
            if (t.path("id").asText().equals(id.asText())) {
                tags.addObject().put("id", id.asText()).put("name", t.path("name").asText());
            }
        }));
        return header;
    }

    private String displayName(String userId) {
        for (JsonNode user : data.path("users")) {
            if (user.path("id").asText().equals(userId)) {
                return user.path("display_name").asText();
            }
        }
        return null;
    }

    private int taggedCount(String tagId) {
        int count = 0;
        for (String kind : List.of("tables", "answers", "liveboards")) {
            for (JsonNode o : data.path(kind)) {
                for (JsonNode tag : o.path("tags")) {
                    count += tag.asText().equals(tagId) ? 1 : 0;
                }
            }
        }
        return count;
    }

    private ObjectNode tableDetail(JsonNode table) {
        ObjectNode detail = MAPPER.createObjectNode();
        ArrayNode columns = detail.putArray("columns");
        int position = 0;
        for (JsonNode c : table.path("columns")) {
            ObjectNode column = columnDetail(c, position++);
            column.set("header", header(c, "LOGICAL_COLUMN", table));
            if (c.has("formula")) {
                column.put("optionalType", "FORMULA");
                column.set("derivationExpr", expression(c.path("formula")));
            }
            if (c.has("db_column")) {
                column.putObject("columnMappingInfo").put("columnName", c.path("db_column").asText());
            }
            columns.add(column);
        }
        if (table.has("connection")) {
            detail.put("dataSourceId", table.path("connection").asText());
            detail.putObject("logicalTableContent").putObject("tableMappingInfo")
                    .put("databaseName", table.path("database").asText(null)).put("schemaName", table.path("schema").asText(null))
                    .put("tableName", table.path("table").asText(null));
        }
        return detail;
    }

    /**
     * A column's type, precision and sources; a column without its own type takes its first source's.
     */
    private ObjectNode columnDetail(JsonNode c, int position) {
        ObjectNode detail = MAPPER.createObjectNode().put("isPrimaryKey", c.path("primary_key").asBoolean())
                .put("position", position).put("precision", c.path("precision").asInt(-1));
        String dataType = c.path("data_type").asText(null);
        ArrayNode sources = detail.putArray("sources");
        for (JsonNode sourceId : c.path("sources")) {
            for (JsonNode t : data.path("tables")) {
                for (JsonNode s : t.path("columns")) {
                    if (s.path("id").asText().equals(sourceId.asText())) {
                        sources.addObject().put("columnId", s.path("id").asText()).put("columnName", s.path("name").asText())
                                .put("tableId", t.path("id").asText()).put("tableName", t.path("name").asText());
                        dataType = dataType != null ? dataType : s.path("data_type").asText(null);
                    }
                }
            }
        }
        return detail.put("dataType", dataType);
    }

    private ObjectNode expression(JsonNode e) {
        ObjectNode ret = MAPPER.createObjectNode();
        if (e.has("column")) {
            ret.put("exprType", "LOGICAL_COLUMN_REFERENCE");
            data.path("tables").forEach(t -> t.path("columns").forEach(c -> {
                if (c.path("id").asText().equals(e.path("column").asText())) {
                    ret.putObject("logicalColumn").putObject("header").put("id", c.path("id").asText()).put("name", c.path("name").asText());
                }
            }));
        } else if (e.has("value")) {
            ret.put("exprType", "CONSTANT").put("value", e.path("value").isNull() ? null : e.path("value").asText())
                    .put("dataType", e.path("type").asText("INT64"));
        } else {
            ret.put("exprType", e.has("aggr") ? "AGGREGATE" : "FUNCTION").put(e.has("aggr") ? "aggr" : "oper",
                    e.path(e.has("aggr") ? "aggr" : "oper").asText());
            ArrayNode children = ret.putArray("children");
            e.path("args").forEach(a -> children.add(expression(a)));
        }
        return ret;
    }

    /**
     * The answers or liveboards whose "uses" name the column.
     */
    private ArrayNode users(String kind, String columnId) {
        ArrayNode ret = MAPPER.createArrayNode();
        data.path(kind).forEach(o -> o.path("uses").forEach(id -> {
            if (id.asText().equals(columnId)) {
                ret.addObject().put("id", o.path("id").asText()).put("name", o.path("name").asText());
            }
        }));
        return ret;
    }
}
