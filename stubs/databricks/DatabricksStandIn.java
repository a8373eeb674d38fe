/*
 * Stand-in for a Databricks workspace, in two parts computed from one JSON data file
 * (stubs/databricks/data.json):
 *  - the SQL warehouse, reached through the collector's ConnectionFactory seam (commandFactory()) or,
 *    for the provider, as a java.sql.Driver for jdbc:databricks: URLs: one H2 in-memory database per
 *    catalog (MySQL mode, so `catalog`.`schema`.`table` names resolve), holding the catalog's schemas,
 *    tables and views, a dbx_information_schema schema (views from the tables' view definitions and the
 *    catalog's "information_schema" rows) and the "system" tables (system_access.table_lineage, ...).
 *    The wrapped connection answers show catalogs, DESCRIBE TABLE EXTENDED / DETAIL / HISTORY, DESCRIBE
 *    CATALOG and SHOW USER FUNCTIONS from the data, and rewrites what H2 cannot parse: system.x.y and
 *    <catalog>.information_schema.y names, STRING casts, settings.continuous and the table lineage query
 *    (explode / LEFT SEMI JOIN / max_by become a plain filter of system_access.table_lineage). The
 *    password must be the data's token (user "token"), or the client id and secret of a client.
 *  - the REST API (/api/2.0, /api/2.1 and the OAuth token endpoint) on a JDK HttpsServer: workspace
 *    list and export, SQL queries (page / page_size, count), jobs (offset / limit, has_more), job and
 *    run look-ups, latest completed run, clusters, pipelines, Unity Catalog catalogs, schemas, tables,
 *    volumes, models and metastores (max_size / page_token paging), connections, policies and bindings.
 *    Every call needs "Authorization: Bearer <token or issued access token>" (else 401); unknown ids
 *    give 404. POST /oidc/v1/token takes Basic <client id:secret> and issues an access token.
 * Hand run (starts the API on <port>, installs the warehouse, runs the program's start with the rest):
 *   java -cp target/test-classes:target/classes:$(cat target/test-classpath.txt) databricks.DatabricksStandIn \
 *     stubs/databricks/data.json <port> <keystore.p12> <password> catalog-databricks --server localhost:<port> ...
 */
package databricks;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import jdbc.JdbcStandIn;

import org.h2.tools.SimpleResultSet;

/**
 * Builds each catalog's H2 database in the constructor, and the parsed data tree feeds both the
 * warehouse and the REST API. Warehouse connections are proxies: statement text first goes to
 * answer, which returns built result sets for the Databricks-only commands, and text it does not
 * match is rewritten and run on H2. The REST handler turns each request into a status and body
 * pair. Tokens issued by the OAuth endpoint join the accessTokens set that the other calls check.
 */
public class DatabricksStandIn extends JdbcStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern CATALOG = Pattern.compile(";ConnCatalog=([^;]+)");
    private static final String NAME = "`?([^`.\\s]+)`?";
    private static final Pattern DESCRIBE_EXTENDED = Pattern.compile("(?is)\\s*describe\\s+table\\s+extended\\s+" + NAME + "\\." + NAME + "\\s*");
    private static final Pattern DESCRIBE_DETAIL = Pattern.compile("(?is)\\s*describe\\s+detail\\s+" + NAME + "\\." + NAME + "\\s*");
    private static final Pattern DESCRIBE_HISTORY = Pattern.compile("(?is)\\s*describe\\s+history\\s+" + NAME + "\\." + NAME + "\\s+limit\\s+1\\s*");
    private static final Pattern DESCRIBE_CATALOG = Pattern.compile("(?is)\\s*describe\\s+catalog\\s+" + NAME + "\\s*");
    private static final Pattern USER_FUNCTIONS = Pattern.compile("(?is)\\s*show\\s+user\\s+functions\\s+in\\s+" + NAME + "\\s*");
    private static final Pattern SHOW_CATALOGS = Pattern.compile("(?is)\\s*show\\s+catalogs\\s*");
    private static final Pattern TABLE_LINEAGE = Pattern.compile("(?is).*explode\\(array\\((.*?)\\)\\).*system\\.access\\.table_lineage.*");

    private final JsonNode data;
    private final List<String> catalogs = new ArrayList<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();

    public DatabricksStandIn(Path dataFile) throws IOException, SQLException {
        super("jdbc:databricks:");
        data = JSON.readTree(dataFile.toFile());
        accessTokens.add(data.path("token").asText());
        for (JsonNode catalog : data.path("catalogs")) {
            String name = catalog.path("name").asText();
            try (Connection connection = DriverManager.getConnection(h2Url(name) + ";DB_CLOSE_DELAY=-1", "sa", "");
                 Statement statement = connection.createStatement()) {
                statement.execute("DROP ALL OBJECTS");
                for (JsonNode schema : catalog.path("schemas")) {
                    statement.execute("CREATE SCHEMA " + schema.path("name").asText());
                }
                // Tables first, then the views over them; metric views have no SQL body here.
                for (boolean views : new boolean[] {false, true}) {
                    for (JsonNode schema : catalog.path("schemas")) {
                        for (JsonNode table : schema.path("tables")) {
                            String type = table.path("table_type").asText();
                            if (type.equals("VIEW") == views && !type.equals("METRIC_VIEW")) {
                                String qualified = schema.path("name").asText() + "." + table.path("name").asText();
                                statement.execute(views ? "CREATE VIEW " + qualified + " AS " + table.path("view_definition").asText()
                                        : "CREATE TABLE " + qualified + " (" + StreamSupport.stream(table.path("columns").spliterator(), false)
                                        .map(c -> c.path("name").asText() + " " + c.path("type_text").asText().replaceAll("(?i)^string$", "VARCHAR")
                                                + (c.path("nullable").asBoolean(true) ? "" : " NOT NULL"))
                                        .collect(Collectors.joining(", ")) + ")");
                            }
                        }
                    }
                }
                ObjectNode informationSchema = catalog.has("information_schema") ? catalog.get("information_schema").deepCopy() : JSON.createObjectNode();
                ArrayNode views = informationSchema.putArray("views");
                for (JsonNode schema : catalog.path("schemas")) {
                    for (JsonNode table : schema.path("tables")) {
                        if (table.path("table_type").asText().equals("VIEW")) {
                            views.addObject().put("table_catalog", name).put("table_schema", schema.path("name").asText())
                                    .put("table_name", table.path("name").asText()).put("view_definition", table.path("view_definition").asText());
                        }
                    }
                }
                informationSchema.fields().forEachRemaining(e -> createTable(connection, "dbx_information_schema." + e.getKey(), e.getValue()));
                data.path("system").fields().forEachRemaining(e -> createTable(connection, e.getKey(), e.getValue()));
            }
            catalogs.add(name);
        }
    }

    private static String h2Url(String catalog) {
        return "jdbc:h2:mem:" + catalog + ";MODE=MySQL;DATABASE_TO_LOWER=TRUE";
    }

    /** A table of text columns named by the keys of its first row, holding the rows. */
    private static void createTable(Connection connection, String table, JsonNode rows) {
        if (rows.isEmpty()) {
            return;
        }
        List<String> columns = new ArrayList<>();
        rows.get(0).fieldNames().forEachRemaining(columns::add);
        try (Statement statement = connection.createStatement()) {
            statement.execute("CREATE SCHEMA IF NOT EXISTS " + table.substring(0, table.indexOf('.')));
            statement.execute("CREATE TABLE " + table + " (" + columns.stream().map(c -> c + " VARCHAR").collect(Collectors.joining(", ")) + ")");
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO " + table + " VALUES ("
                    + columns.stream().map(c -> "?").collect(Collectors.joining(", ")) + ")")) {
                for (JsonNode row : rows) {
                    for (int i = 0; i < columns.size(); i++) {
                        JsonNode value = row.path(columns.get(i));
                        insert.setString(i + 1, value.isNull() || value.isMissingNode() ? null : value.asText());
                    }
                    insert.executeUpdate();
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot create " + table, e);
        }
    }

    // ---------------------------------------------------------------- the SQL warehouse

    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        boolean token = "token".equals(properties.getProperty("user")) && data.path("token").asText().equals(properties.getProperty("password"));
        boolean client = StreamSupport.stream(data.path("clients").spliterator(), false).anyMatch(c ->
                c.path("client_id").asText().equals(properties.getProperty("OAuth2ClientId"))
                        && c.path("client_secret").asText().equals(properties.getProperty("OAuth2Secret")));
        if (!token && !client) {
            throw new SQLException("[Databricks][JDBC](500151) Error setting/closing session: Invalid access token.");
        }
        Matcher matcher = CATALOG.matcher(jdbcUrl);
        // Without ConnCatalog in the URL, the first catalog of the data file is used, whereas a
        // real workspace falls back to its configured default catalog.
        String catalog = matcher.find() ? matcher.group(1) : catalogs.get(0);
        if (!catalogs.contains(catalog)) {
            throw new SQLException("[NO_SUCH_CATALOG_EXCEPTION] Catalog '%s' was not found.".formatted(catalog));
        }
        Connection real = DriverManager.getConnection(h2Url(catalog) + ";IFEXISTS=TRUE", "sa", "");
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
            if (method.getName().equals("prepareStatement")) {
                ResultSet answer = answer(catalog, (String) args[0]);
                if (answer != null) {
                    // This prepared statement only answers executeQuery with the built result.
                    // Parameter setters are ignored, and every other call gives false or null,
                    // unlike a driver's real statement.
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                            (p, m, a) -> m.getName().equals("executeQuery") ? answer : m.getReturnType() == boolean.class ? false : null);
                }
                args[0] = rewrite((String) args[0]);
            }
            Object result = invoke(real, method, args);
            if (method.getName().equals("getMetaData")) {
                // The collector also creates statements through DatabaseMetaData.getConnection().
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DatabaseMetaData.class},
                        (metaProxy, metaMethod, metaArgs) -> metaMethod.getName().equals("getConnection") ? proxy : invoke(result, metaMethod, metaArgs));
            }
            return method.getName().equals("createStatement") ? wrap(catalog, (Statement) result) : result;
        });
    }

    private Statement wrap(String catalog, Statement statement) {
        return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Statement.class}, (proxy, method, args) -> {
            if (method.getName().equals("executeQuery")) {
                ResultSet answer = answer(catalog, (String) args[0]);
                if (answer != null) {
                    return answer;
                }
                args[0] = rewrite((String) args[0]);
            }
            return invoke(statement, method, args);
        });
    }

    /** The statements the warehouse answers from the data; null for any other statement. */
    private ResultSet answer(String catalog, String sql) throws SQLException {
        Matcher m;
        if (SHOW_CATALOGS.matcher(sql).matches()) {
            return rows(List.of("catalog"), catalogs.stream().map(c -> new Object[] {c}).toList());
        } else if ((m = DESCRIBE_CATALOG.matcher(sql)).matches()) {
            JsonNode c = catalogNode(m.group(1));
            return rows(List.of("info_name", "info_value"), List.of(new Object[] {"Catalog Name", m.group(1)},
                    new Object[] {"Owner", c.path("owner").asText()}, new Object[] {"Comment", c.path("comment").asText()}));
        } else if ((m = USER_FUNCTIONS.matcher(sql)).matches()) {
            String schema = m.group(1);
            return rows(List.of("function"), StreamSupport.stream(catalogNode(catalog).path("information_schema").path("routines").spliterator(), false)
                    .filter(r -> r.path("routine_schema").asText().equals(schema))
                    .map(r -> new Object[] {catalog + "." + schema + "." + r.path("routine_name").asText()}).toList());
        } else if ((m = DESCRIBE_EXTENDED.matcher(sql)).matches()) {
            // A real DESCRIBE TABLE EXTENDED lists more detail rows, such as Created Time and
            // Table Properties. Only these are produced here.
            JsonNode table = table(catalog, m.group(1), m.group(2));
            List<Object[]> rows = new ArrayList<>();
            table.path("columns").forEach(c -> rows.add(new Object[] {c.path("name").asText(), c.path("type_text").asText(), null}));
            rows.add(new Object[] {"", "", ""});
            rows.add(new Object[] {"# Detailed Table Information", "", ""});
            rows.add(new Object[] {"Catalog", catalog, ""});
            rows.add(new Object[] {"Database", m.group(1), ""});
            rows.add(new Object[] {"Table", m.group(2), ""});
            rows.add(new Object[] {"Owner", table.path("owner").asText(), ""});
            rows.add(new Object[] {"Type", table.path("table_type").asText(), ""});
            rows.add(new Object[] {"Comment", table.path("comment").asText(null), ""});
            if (table.has("storage_location")) {
                rows.add(new Object[] {"Location", table.path("storage_location").asText(), ""});
                rows.add(new Object[] {"Provider", "delta", ""});
            }
            return rows(List.of("col_name", "data_type", "comment"), rows);
        } else if ((m = DESCRIBE_DETAIL.matcher(sql)).matches()) {
            JsonNode table = table(catalog, m.group(1), m.group(2));
            JsonNode detail = table.path("detail");
            // Databricks' DESCRIBE DETAIL returns many more columns, such as name, id and
            // minReaderVersion. Here only these seven are returned.
            return rows(List.of("format", "location", "createdAt", "lastModified", "sizeInBytes", "numFiles", "partitionColumns"),
                    List.<Object[]>of(new Object[] {"delta", table.path("storage_location").asText(null),
                            instant(table.path("created_at")), instant(table.path("updated_at")), detail.path("sizeInBytes").asText(null),
                            detail.path("numFiles").asText(null), detail.path("partitionColumns").asText(null)}));
        } else if ((m = DESCRIBE_HISTORY.matcher(sql)).matches()) {
            JsonNode table = table(catalog, m.group(1), m.group(2));
            // Real DESCRIBE HISTORY rows also carry operation, user and metrics columns. Only
            // version and timestamp are given here, and only the LIMIT 1 form is matched.
            return rows(List.of("version", "timestamp"), List.<Object[]>of(new Object[] {table.path("detail").path("version").asText("0"),
                    instant(table.path("updated_at"))}));
        }
        return null;
    }

    private static String instant(JsonNode epochMillis) {
        return java.time.Instant.ofEpochMilli(epochMillis.asLong()).toString();
    }

    private JsonNode catalogNode(String catalog) {
        return find(data.path("catalogs"), c -> c.path("name").asText().equals(catalog));
    }

    private JsonNode table(String catalog, String schema, String table) throws SQLException {
        JsonNode found = find(find(catalogNode(catalog).path("schemas"), s -> s.path("name").asText().equals(schema)).path("tables"),
                t -> t.path("name").asText().equals(table));
        if (found.isMissingNode()) {
            throw new SQLException("[TABLE_OR_VIEW_NOT_FOUND] The table or view `%s`.`%s` cannot be found.".formatted(schema, table));
        }
        return found;
    }

    private static SimpleResultSet rows(List<String> columns, List<Object[]> rows) {
        SimpleResultSet result = new SimpleResultSet();
        columns.forEach(c -> result.addColumn(c, Types.VARCHAR, 0, 0));
        rows.forEach(result::addRow);
        return result;
    }

    /** What H2 cannot parse as Databricks writes it. */
    private static String rewrite(String sql) {
        Matcher lineage = TABLE_LINEAGE.matcher(sql);
        if (lineage.matches()) {
            String names = lineage.group(1);
            // The latest event of each entity and table pair; the data holds one event per pair.
            return """
                    SELECT entity_id, event_time AS max_event_time, entity_type, entity_run_id AS entity_run_id_latest,
                        workspace_id AS workspace_id_latest, source_table_catalog, source_table_schema, source_table_name, source_type,
                        target_table_catalog, target_table_schema, target_table_name, target_type,
                        source_path AS source_path_latest, target_path AS target_path_latest
                    FROM system_access.table_lineage
                    WHERE (source_table_full_name IN (%1$s) OR target_table_full_name IN (%1$s))
                    AND (source_table_full_name IS NULL OR target_table_full_name IS NULL OR source_table_full_name <> target_table_full_name)
                    """.formatted(names);
        }
        return sql.replaceAll("(?i)\\bsystem\\.(access|lakeflow|information_schema)\\.", "system_$1.")
                .replaceAll("(?i)`?\\w+`?\\s*\\.information_schema\\.", "dbx_information_schema.")
                .replaceAll("(?i)\\bsettings\\.continuous\\b", "settings_continuous")
                .replaceAll("(?i)\\bAS\\s+STRING\\)", "AS VARCHAR)");
    }

    // ---------------------------------------------------------------- the REST API

    /** Starts the API over https on 127.0.0.1 (port 0: any free port) with the key in the PKCS12 keystore. */
    public HttpsServer startApi(int port, Path keystore, char[] password) throws Exception {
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
        server.createContext("/", exchange -> {
            try (exchange) {
                Object[] reply = route(exchange);
                byte[] body = JSON.writeValueAsBytes(reply[1]);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders((Integer) reply[0], body.length);
                exchange.getResponseBody().write(body);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
        server.start();
        return server;
    }

    private Object[] route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (exchange.getRequestMethod().equals("POST") && path.equals("/oidc/v1/token")) {
            return token(authorization, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        // Access tokens are kept for the server's lifetime. The expires_in of 3600 that token
        // reports is never enforced, unlike real OAuth tokens.
        if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return error(401, "UNAUTHENTICATED", "Invalid access token");
        }
        Matcher m;
        JsonNode found = null;
        if (path.equals("/api/2.0/workspace/list")) {
            String folder = query.get("path");
            if (!folder.equals("/") && find(data.path("workspace"), o -> o.path("path").asText().equals(folder)).isMissingNode()) {
                return error(404, "RESOURCE_DOES_NOT_EXIST", "Path (" + folder + ") doesn't exist.");
            }
            return ok(JSON.createObjectNode().set("objects", JSON.valueToTree(select(data.path("workspace"),
                    o -> parent(o.path("path").asText()).equals(folder)).stream().map(o -> ((ObjectNode) o.deepCopy()).without("content")).toList())));
        } else if (path.equals("/api/2.0/workspace/export")) {
            // The export format parameter is ignored: content always comes back as SOURCE,
            // base64-encoded.
            found = find(data.path("workspace"), o -> o.path("path").asText().equals(query.get("path")) && o.has("content"));
            return found.isMissingNode() ? notFound() : ok(JSON.createObjectNode().put("file_type", "source")
                    .put("content", Base64.getEncoder().encodeToString(found.path("content").asText().getBytes(StandardCharsets.UTF_8))));
        } else if (path.equals("/api/2.0/preview/sql/queries")) {
            List<JsonNode> queries = select(data.path("queries"), q -> true);
            int size = Integer.parseInt(query.get("page_size"));
            int page = Integer.parseInt(query.get("page"));
            ObjectNode reply = JSON.createObjectNode().put("count", queries.size()).put("page", page).put("page_size", size);
            reply.set("results", JSON.valueToTree(queries.subList(Math.min((page - 1) * size, queries.size()), Math.min(page * size, queries.size()))));
            return ok(reply);
        } else if (path.equals("/api/2.1/jobs/list")) {
            List<JsonNode> jobs = select(data.path("jobs"), j -> true);
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
            ObjectNode reply = JSON.createObjectNode().put("has_more", offset + limit < jobs.size());
            reply.set("jobs", JSON.valueToTree(jobs.subList(Math.min(offset, jobs.size()), Math.min(offset + limit, jobs.size()))));
            return ok(reply);
        } else if (path.equals("/api/2.1/jobs/get")) {
            found = find(data.path("jobs"), j -> j.path("job_id").asText().equals(query.get("job_id")));
        } else if (path.equals("/api/2.1/jobs/runs/list")) {
            List<JsonNode> runs = select(data.path("runs"), r -> r.path("job_id").asText().equals(query.get("job_id")));
            // Only job_id and limit are read, so completed_only, offset and other filters are
            // ignored and all the job's runs come back newest first. The reply also has no
            // has_more field, unlike the Jobs API.
            runs.sort(Comparator.comparing((JsonNode r) -> r.path("start_time").asLong()).reversed());
            return ok(JSON.createObjectNode().set("runs", JSON.valueToTree(runs.subList(0, Math.min(runs.size(),
                    Integer.parseInt(query.getOrDefault("limit", "25")))))));
        } else if (path.equals("/api/2.1/jobs/runs/get")) {
            found = find(data.path("runs"), r -> r.path("run_id").asText().equals(query.get("run_id")));
        } else if (path.equals("/api/2.0/clusters/get")) {
            found = find(data.path("clusters"), c -> c.path("cluster_id").asText().equals(query.get("cluster_id")));
        } else if (path.equals("/api/2.0/pipelines")) {
            // The pipelines list is paged by max_size here, while the Pipelines API takes
            // max_results, which this stub ignores.
            return page("statuses", select(data.path("pipelines"), p -> true).stream()
                    .map(p -> (JsonNode) ((ObjectNode) p.deepCopy()).without("spec")).toList(), query);
        } else if ((m = Pattern.compile("/api/2.0/pipelines/([^/]+)").matcher(path)).matches()) {
            String id = decode(m.group(1));
            found = find(data.path("pipelines"), p -> p.path("pipeline_id").asText().equals(id));
        } else if (path.startsWith("/api/2.1/unity-catalog/")) {
            return unityCatalog(path.substring("/api/2.1/unity-catalog/".length()), query);
        }
        return found == null || found.isMissingNode() ? notFound() : ok(found);
    }

    private Object[] unityCatalog(String path, Map<String, String> query) {
        String[] parts = Arrays.stream(path.split("/")).map(DatabricksStandIn::decode).toArray(String[]::new);
        String kind = parts[0];
        if (parts.length == 1) {
            return switch (kind) {
                case "catalogs" -> page("catalogs", select(data.path("catalogs"), c -> true).stream()
                        .map(c -> (JsonNode) ((ObjectNode) c.deepCopy()).without(List.of("schemas", "information_schema"))).toList(), query);
                case "schemas" -> page("schemas", schemas(query.get("catalog_name")), query);
                case "tables", "volumes" -> page(kind, objects(kind, query.get("catalog_name"), query.get("schema_name")), query);
                case "models" -> page("registered_models", objects(kind, query.get("catalog_name"), query.get("schema_name")), query);
                case "metastores" -> page("metastores", select(data.path("metastores"), ms -> true), query);
                case "metastore_summary" -> data.path("metastores").isEmpty() ? notFound() : ok(data.path("metastores").get(0));
                default -> notFound();
            };
        }
        JsonNode found = switch (kind) {
            case "catalogs" -> find(data.path("catalogs"), c -> c.path("name").asText().equals(parts[1]));
            case "schemas" -> schemas(parts[1].substring(0, parts[1].indexOf('.'))).stream()
                    .filter(s -> s.path("full_name").asText().equals(parts[1])).findFirst().orElse(null);
            case "tables", "volumes" -> byFullName(kind, parts[1]);
            case "connections" -> find(data.path("connections"), c -> c.path("name").asText().equals(parts[1]));
            case "policies" -> JSON.createObjectNode().set("policies", JSON.valueToTree(select(data.path("policies"),
                    p -> p.path("on_securable_type").asText().equalsIgnoreCase(parts[1]) && p.path("on_securable_fullname").asText().equals(parts[2]))));
            case "bindings" -> JSON.createObjectNode().set("bindings", JSON.valueToTree(select(data.path("bindings"),
                    b -> b.path("securable_type").asText().equalsIgnoreCase(parts[1]) && b.path("securable_name").asText().equals(parts[2]))));
            default -> null;
        };
        if (found instanceof ObjectNode catalog && kind.equals("catalogs")) {
            found = catalog.deepCopy().without(List.of("schemas", "information_schema"));
        }
        return found == null || found.isMissingNode() ? notFound() : ok(found);
    }

    private List<JsonNode> schemas(String catalog) {
        return select(catalogNode(catalog).path("schemas"), s -> true).stream().map(s -> (JsonNode) JSON.createObjectNode()
                .put("name", s.path("name").asText()).put("catalog_name", catalog).put("full_name", catalog + "." + s.path("name").asText())
                .put("browse_only", false)).toList();
    }

    /** The tables, volumes or models of a schema, with their catalog, schema and full names. */
    private List<JsonNode> objects(String kind, String catalog, String schema) {
        JsonNode schemaNode = find(catalogNode(catalog).path("schemas"), s -> s.path("name").asText().equals(schema));
        return select(schemaNode.path(kind), o -> true).stream().map(o -> (JsonNode) ((ObjectNode) o.deepCopy())
                .put("catalog_name", catalog).put("schema_name", schema).put("full_name", catalog + "." + schema + "." + o.path("name").asText())
                .put("browse_only", false)).toList();
    }

    private JsonNode byFullName(String kind, String fullName) {
        String[] names = fullName.split("\\.");
        return names.length != 3 ? null : objects(kind, names[0], names[1]).stream()
                .filter(o -> o.path("full_name").asText().equals(fullName)).findFirst().orElse(null);
    }

    /** A page of max_size items from the offset in page_token; next_page_token while more remain. */
    private static Object[] page(String key, List<JsonNode> items, Map<String, String> query) {
        // Unity Catalog's list calls take max_results, which is ignored here in favour of max_size
        // (default 100). page_token is a decimal offset, not an opaque token. For example,
        // max_size 2 and page_token 2 over five items returns items 2 and 3 with next_page_token
        // 4.
        int size = Integer.parseInt(query.getOrDefault("max_size", "100"));
        int offset = Integer.parseInt(query.getOrDefault("page_token", "0"));
        ObjectNode reply = JSON.createObjectNode();
        reply.set(key, JSON.valueToTree(items.subList(Math.min(offset, items.size()), Math.min(offset + size, items.size()))));
        if (offset + size < items.size()) {
            reply.put("next_page_token", String.valueOf(offset + size));
        }
        return ok(reply);
    }

    private Object[] token(String authorization, String form) {
        String credentials = authorization != null && authorization.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8) : "";
        boolean known = StreamSupport.stream(data.path("clients").spliterator(), false)
                .anyMatch(c -> credentials.equals(c.path("client_id").asText() + ":" + c.path("client_secret").asText()));
        if (!known || !form.contains("grant_type=client_credentials")) {
            return error(401, "invalid_client", "Client authentication failed");
        }
        String token = UUID.randomUUID().toString();
        accessTokens.add(token);
        return ok(JSON.createObjectNode().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600));
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    private static JsonNode find(JsonNode array, Predicate<JsonNode> test) {
        return StreamSupport.stream(array.spliterator(), false).filter(test).findFirst().orElse(com.fasterxml.jackson.databind.node.MissingNode.getInstance());
    }

    private static List<JsonNode> select(JsonNode array, Predicate<JsonNode> test) {
        return StreamSupport.stream(array.spliterator(), false).filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return query;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }

    private static Object[] notFound() {
        return error(404, "RESOURCE_DOES_NOT_EXIST", "Not found");
    }

    private static Object[] error(int status, String code, String message) {
        return new Object[] {status, Map.of("error_code", code, "message", message)};
    }

    public static void main(String[] args) throws Exception {
        DatabricksStandIn standIn = new DatabricksStandIn(Path.of(args[0]));
        HttpsServer server = standIn.startApi(Integer.parseInt(args[1]), Path.of(args[2]), args[3].toCharArray());
        int exit = standIn.run(Arrays.copyOfRange(args, 4, args.length));
        server.stop(0);
        System.exit(exit);
    }
}
