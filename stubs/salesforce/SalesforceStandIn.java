/*
 * Stand-in for the Salesforce REST, Tooling and Analytics APIs v61.0 and the OAuth token endpoint
 * (the calls the Salesforce collector makes), a JDK HttpsServer on 127.0.0.1 (the collector only
 * speaks https). It loads the org from a JSON data file:
 *   {"organizationId", "pageSize" (records per query page),
 *    "clients": [{"id", "secret"}], "users": [{"id", "username", "password", "name"}],
 *    "objects": [{"name", "label", "description", "mergeable", "queryable", "modified", "modifiedBy",
 *                 "fields": [{"name", "label", "type", "length", "defaultValue", "formula", "nillable",
 *                             "unique", "caseSensitive", "sortable", "referenceTo": [..],
 *                             "picklist": [{"value", "label", "active"}], "description", "complianceGroup",
 *                             "securityClassification", "helpText", "created", "createdBy", "modified",
 *                             "modifiedBy", "summary": {custom field Metadata}}]}],
 *    "reports": [{"id", "name", "description", "format", "reportType", "recent",
 *                 "columns" / "groupings" / "aggregates": [{"name", "label", "dataType", "level", "formula"}]}],
 *    "dashboards": [{"id", "name", "description", "type", "recent"}]}
 * Objects and fields whose name ends in __c are custom. It computes every answer from that data:
 *   POST /services/oauth2/token (password grant form)  -> access_token and identity URL, else 400
 *   GET  /services/data/v61.0/sobjects/               -> the objects
 *   GET  .../sobjects/{name}/describe                 -> the object with its fields, else 404
 *   GET  .../query/?q=SOQL, .../tooling/query/?q=SOQL -> the rows of Dashboard, Report (data API) or
 *        FieldDefinition, CustomField (Tooling API) projected on the select list, filtered by
 *        "where <column> in ('a','b')" or "where <column> = 'a'", pageSize rows a page with nextRecordsUrl
 *   GET  .../analytics/dashboards, .../analytics/reports -> the recent ones
 *   GET  .../analytics/dashboards|reports/{id}/describe  -> the dashboard or report, else 404
 * Every call but the token request needs "Authorization: Bearer <token>" (else 401).
 * Run: java -cp target/test-classes:<test classpath> salesforce.SalesforceStandIn <data.json> <port> <keystore.p12> <password>
 */
package salesforce;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SalesforceStandIn {

    public static final String DATA_PATH = "/services/data/v61.0/";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Only one SOQL shape matches: a select list, one entity and at most one where clause, either
     * "column = 'x'" or "column in ('x', ...)" on string literals. Salesforce also accepts order
     * by, limit, and, or, subqueries and non-string literals, none of which match here.
     */
    private static final Pattern SOQL = Pattern.compile(
            "(?is)\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+where\\s+([\\w.]+)\\s*(?:=\\s*('(?:[^'\\\\]|\\\\.)*')|in\\s*\\((.*)\\)))?\\s*");
    private static final Pattern LITERAL = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'");

    private final JsonNode data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Remaining rows of paged queries, by cursor id. */
    private final Map<String, List<JsonNode>> cursors = new ConcurrentHashMap<>();

    private SalesforceStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one) with the key pair of the PKCS12 keystore.
     */
    public static HttpsServer start(Path dataFile, int port, Path keystore, char[] password) throws IOException, GeneralSecurityException {
        SalesforceStandIn standIn = new SalesforceStandIn(MAPPER.readTree(dataFile.toFile()));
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
        server.createContext("/services/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpsServer server = start(Path.of(args[0]), Integer.parseInt(args[1]), Path.of(args[2]), args[3].toCharArray());
        System.out.println("Salesforce stand-in on https://localhost:" + server.getAddress().getPort() + DATA_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonNode answer;
        int status = 200;
        if (path.equals("/services/oauth2/token") && exchange.getRequestMethod().equals("POST")) {
            answer = token(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), host);
            status = answer.has("error") ? 400 : 200;
        } else if (!(authorization.startsWith("Bearer ") && tokens.contains(authorization.substring(7)))) {
            answer = error("INVALID_SESSION_ID", "Session expired or invalid");
            status = 401;
        } else {
            answer = path.startsWith(DATA_PATH) ? data(path.substring(DATA_PATH.length()), exchange.getRequestURI().getRawQuery()) : null;
            if (answer == null) {
                answer = error("NOT_FOUND", "The requested resource does not exist");
                status = 404;
            }
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The usage figure is the number of tokens issued since start, and the limit is a fixed
        // 15000. Salesforce instead reports API calls counted against the org's real daily
        // allowance.
        exchange.getResponseHeaders().add("Sforce-Limit-Info", "api-usage=" + tokens.size() + "/15000");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private JsonNode token(Map<String, String> form, String host) {
        boolean client = false;
        for (JsonNode c : data.path("clients")) {
            client |= c.path("id").asText().equals(form.get("client_id")) && c.path("secret").asText().equals(form.get("client_secret"));
        }
        // Only the password grant is accepted; any other grant_type gets invalid_client, even with
        // good client credentials. Salesforce also serves other OAuth flows, such as refresh_token
        // and client_credentials.
        if (!client || !"password".equals(form.get("grant_type"))) {
            return MAPPER.createObjectNode().put("error", "invalid_client").put("error_description", "invalid client credentials");
        }
        for (JsonNode user : data.path("users")) {
            if (user.path("username").asText().equals(form.get("username")) && user.path("password").asText().equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                // Tokens stay valid until the process ends and cannot be revoked, unlike
                // Salesforce sessions, which time out.
                tokens.add(token);
                return MAPPER.createObjectNode().put("access_token", token).put("instance_url", "https://" + host)
                        .put("id", "https://%s/id/%s/%s".formatted(host, data.path("organizationId").asText(), user.path("id").asText()))
                        .put("token_type", "Bearer").put("issued_at", String.valueOf(System.currentTimeMillis()));
            }
        }
        return MAPPER.createObjectNode().put("error", "invalid_grant").put("error_description", "authentication failure");
    }

    private JsonNode data(String path, String rawQuery) {
        String[] segments = path.split("/");
        String q = rawQuery != null && rawQuery.startsWith("q=") ? URLDecoder.decode(rawQuery.substring(2), StandardCharsets.UTF_8) : null;
        boolean tooling = segments[0].equals("tooling");
        int i = tooling ? 1 : 0;
        String first = segments.length > i ? segments[i] : "";
        if (first.equals("sobjects") && segments.length == i + 1 && !tooling) {
            ArrayNode list = MAPPER.createArrayNode();
            data.path("objects").forEach(o -> list.addObject().put("name", o.path("name").asText()).put("label", o.path("label").asText())
                    .put("custom", isCustom(o)).put("queryable", o.path("queryable").asBoolean()));
            return MAPPER.createObjectNode().put("encoding", "UTF-8").set("sobjects", list);
        } else if (first.equals("sobjects") && segments.length == i + 3 && segments[i + 2].equals("describe") && !tooling) {
            JsonNode object = find(data.path("objects"), "name", segments[i + 1]);
            return object == null ? null : describe(object);
        } else if (first.equals("query") && segments.length == i + 1 && q != null) {
            return query(q, tooling);
        } else if (first.equals("query") && segments.length == i + 2) {
            return page(segments[i + 1], tooling);
        } else if (first.equals("analytics") && !tooling && segments.length == 2) {
            ArrayNode recent = MAPPER.createArrayNode();
            data.path(segments[1]).forEach(x -> {
                if (x.path("recent").asBoolean()) {
                    recent.addObject().put("id", x.path("id").asText()).put("name", x.path("name").asText())
                            .put("url", DATA_PATH + path + "/" + x.path("id").asText());
                }
            });
            return recent;
        } else if (first.equals("analytics") && !tooling && segments.length == 4 && segments[3].equals("describe")) {
            JsonNode x = find(data.path(segments[1]), "id", segments[2]);
            return x == null ? null : segments[1].equals("reports") ? describeReport(x)
                    : segments[1].equals("dashboards") ? MAPPER.createObjectNode().put("id", x.path("id").asText())
                    .put("name", x.path("name").asText()).put("description", x.path("description").asText(null))
                    .put("dashboardType", x.path("type").asText()) : null;
        }
        return null;
    }

    private static boolean isCustom(JsonNode named) {
        return named.path("name").asText().endsWith("__c");
    }

    private static JsonNode find(JsonNode array, String key, String value) {
        for (JsonNode x : array) {
            if (x.path(key).asText().equals(value)) {
                return x;
            }
        }
        return null;
    }

    /**
     * A describe carries only the name, label, custom, mergeable and queryable flags and a reduced
     * set of field properties. Salesforce returns many more keys per object and per field, so a
     * client reading other keys finds them absent here.
     */
    private JsonNode describe(JsonNode object) {
        ObjectNode answer = MAPPER.createObjectNode().put("name", object.path("name").asText()).put("label", object.path("label").asText())
                .put("custom", isCustom(object)).put("mergeable", object.path("mergeable").asBoolean())
                .put("queryable", object.path("queryable").asBoolean());
        ArrayNode fields = answer.putArray("fields");
        for (JsonNode f : object.path("fields")) {
            ObjectNode field = fields.addObject().put("name", f.path("name").asText()).put("label", f.path("label").asText())
                    .put("type", f.path("type").asText()).put("length", f.path("length").asInt(0))
                    .put("calculated", f.has("formula")).put("calculatedFormula", f.path("formula").asText(null))
                    .put("nillable", f.path("nillable").asBoolean()).put("unique", f.path("unique").asBoolean())
                    .put("caseSensitive", f.path("caseSensitive").asBoolean()).put("sortable", f.path("sortable").asBoolean())
                    .put("custom", isCustom(f));
            field.set("defaultValue", f.get("defaultValue"));
            field.set("referenceTo", f.has("referenceTo") ? f.get("referenceTo") : MAPPER.createArrayNode());
            field.set("picklistValues", f.has("picklist") ? f.get("picklist") : MAPPER.createArrayNode());
        }
        return answer;
    }

    private JsonNode describeReport(JsonNode report) {
        ObjectNode answer = MAPPER.createObjectNode();
        ObjectNode metadata = answer.putObject("reportMetadata").put("id", report.path("id").asText())
                .put("name", report.path("name").asText()).put("description", report.path("description").asText(null))
                .put("reportFormat", report.path("format").asText());
        metadata.putObject("reportType").put("type", report.path("reportType").asText());
        ArrayNode detailColumns = metadata.putArray("detailColumns");
        ObjectNode formulas = metadata.putObject("customSummaryFormula");
        ObjectNode extended = answer.putObject("reportExtendedMetadata");
        for (String kind : List.of("columns", "groupings", "aggregates")) {
            ObjectNode infos = extended.putObject(kind.equals("columns") ? "detailColumnInfo"
                    : kind.equals("groupings") ? "groupingColumnInfo" : "aggregateColumnInfo");
            for (JsonNode c : report.path(kind)) {
                String name = c.path("name").asText();
                ObjectNode info = infos.putObject(name).put("label", c.path("label").asText()).put("dataType", c.path("dataType").asText(null));
                if (!kind.equals("aggregates") && name.contains(".")) {
                    info.put("entityColumnName", name).put("fullyQualifiedName", name);
                }
                if (kind.equals("groupings")) {
                    info.put("groupingLevel", c.path("level").asInt());
                }
                if (kind.equals("columns")) {
                    detailColumns.add(name);
                }
                if (c.has("formula")) {
                    formulas.putObject(name).put("formula", c.path("formula").asText()).put("label", c.path("label").asText());
                }
            }
        }
        return answer;
    }

    /**
     * The rows of an entity, built from the data.
     */
    private List<JsonNode> rows(String entity, boolean tooling) {
        List<JsonNode> rows = new ArrayList<>();
        int fieldNumber = 0;
        for (JsonNode o : data.path("objects")) {
            for (JsonNode f : o.path("fields")) {
                String name = f.path("name").asText();
                fieldNumber++;
                if (tooling && entity.equalsIgnoreCase("FieldDefinition")) {
                    ObjectNode row = MAPPER.createObjectNode().put("DurableId", o.path("name").asText() + "." + name)
                            .put("DeveloperName", name.replaceFirst("__c$", "")).put("QualifiedApiName", name)
                            .put("DataType", f.path("type").asText()).put("Description", f.path("description").asText(null))
                            .put("ComplianceGroup", f.path("complianceGroup").asText(null))
                            .put("SecurityClassification", f.path("securityClassification").asText(null));
                    row.putObject("EntityDefinition").put("DurableId", o.path("name").asText())
                            .put("QualifiedApiName", o.path("name").asText()).put("Description", o.path("description").asText(null));
                    rows.add(row);
                } else if (tooling && entity.equalsIgnoreCase("CustomField") && isCustom(f)) {
                    ObjectNode row = MAPPER.createObjectNode().put("Id", "00N%012d".formatted(fieldNumber))
                            .put("DeveloperName", name.replaceFirst("__c$", "")).put("InlineHelpText", f.path("helpText").asText(null))
                            .put("CreatedDate", f.path("created").asText(null)).put("LastModifiedDate", f.path("modified").asText(null));
                    row.putObject("CreatedBy").put("Name", f.path("createdBy").asText(null));
                    row.putObject("LastModifiedBy").put("Name", f.path("modifiedBy").asText(null));
                    ObjectNode entityDefinition = row.putObject("EntityDefinition").put("QualifiedApiName", o.path("name").asText())
                            .put("LastModifiedDate", o.path("modified").asText(null));
                    entityDefinition.putObject("LastModifiedBy").put("Name", o.path("modifiedBy").asText(null));
                    row.set("Metadata", f.has("summary") ? f.get("summary") : MAPPER.createObjectNode());
                    rows.add(row);
                }
            }
        }
        if (!tooling && entity.equalsIgnoreCase("Dashboard")) {
            data.path("dashboards").forEach(d -> rows.add(MAPPER.createObjectNode().put("Id", d.path("id").asText())
                    .put("Title", d.path("name").asText()).put("Description", d.path("description").asText(null))
                    .put("Type", d.path("type").asText())));
        } else if (!tooling && entity.equalsIgnoreCase("Report")) {
            data.path("reports").forEach(r -> rows.add(MAPPER.createObjectNode().put("Id", r.path("id").asText())
                    .put("Name", r.path("name").asText()).put("Description", r.path("description").asText(null))
                    .put("Format", r.path("format").asText().charAt(0) + r.path("format").asText().substring(1).toLowerCase())));
        }
        return rows;
    }

    /**
     * The value at a dotted column path, matching names case-insensitively as SOQL does.
     */
    private static JsonNode at(JsonNode row, String path) {
        JsonNode node = row;
        for (String name : path.split("\\.")) {
            JsonNode next = null;
            for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                if (e.getKey().equalsIgnoreCase(name)) {
                    next = e.getValue();
                }
            }
            if (next == null) {
                return null;
            }
            node = next;
        }
        return node;
    }

    private static String unescape(String literal) {
        return literal.replaceAll("\\\\(.)", "$1");
    }

    private JsonNode query(String soql, boolean tooling) {
        Matcher m = SOQL.matcher(soql);
        if (!m.matches()) {
            // A query this pattern cannot parse falls through to the 404 NOT_FOUND answer in
            // handle. Salesforce answers a bad query with 400 and MALFORMED_QUERY.
            return null;
        }
        String entity = m.group(2);
        List<String> values = new ArrayList<>();
        if (m.group(4) != null) {
            values.add(unescape(m.group(4).substring(1, m.group(4).length() - 1)));
        } else if (m.group(5) != null) {
            Matcher lit = LITERAL.matcher(m.group(5));
            while (lit.find()) {
                values.add(unescape(lit.group(1)));
            }
        }
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode row : rows(entity, tooling)) {
            JsonNode key = m.group(3) == null ? null : at(row, m.group(3));
            if (m.group(3) == null || (key != null && values.contains(key.asText()))) {
                ObjectNode projected = MAPPER.createObjectNode();
                projected.putObject("attributes").put("type", entity);
                for (String column : m.group(1).split(",")) {
                    copy(row, projected, column.trim());
                }
                result.add(projected);
            }
        }
        String cursor = UUID.randomUUID().toString();
        // Cursor rows are kept in memory for the process's lifetime, and each page can be fetched
        // again at any time. Salesforce query locators expire, and reading one after it has
        // expired fails.
        cursors.put(cursor, result);
        return page(cursor + "-0", tooling);
    }

    /**
     * Copies the value at the column path into the projected row, keeping the data's names.
     */
    private static void copy(JsonNode row, ObjectNode projected, String path) {
        JsonNode source = row;
        ObjectNode target = projected;
        String[] names = path.split("\\.");
        for (int n = 0; n < names.length; n++) {
            String actual = null;
            for (Iterator<String> it = source.fieldNames(); it.hasNext(); ) {
                String name = it.next();
                if (name.equalsIgnoreCase(names[n])) {
                    actual = name;
                }
            }
            // A selected column that the row lacks is silently left out of the result. Salesforce
            // rejects the whole query with INVALID_FIELD instead.
            if (actual == null) {
                return;
            }
            if (n == names.length - 1 || source.get(actual).isNull()) {
                target.set(actual, source.get(actual));
                return;
            }
            source = source.get(actual);
            target = target.has(actual) ? (ObjectNode) target.get(actual) : target.putObject(actual);
        }
    }

    private JsonNode page(String cursorAndOffset, boolean tooling) {
        int dash = cursorAndOffset.lastIndexOf('-');
        List<JsonNode> rows = cursors.get(cursorAndOffset.substring(0, dash));
        if (rows == null) {
            return null;
        }
        int offset = Integer.parseInt(cursorAndOffset.substring(dash + 1));
        int end = Math.min(rows.size(), offset + data.path("pageSize").asInt(2000));
        ObjectNode answer = MAPPER.createObjectNode().put("size", end - offset).put("totalSize", rows.size()).put("done", end == rows.size());
        answer.put("nextRecordsUrl", end == rows.size() ? null
                : DATA_PATH + (tooling ? "tooling/" : "") + "query/" + cursorAndOffset.substring(0, dash) + "-" + end);
        answer.putArray("records").addAll(rows.subList(offset, end));
        return answer;
    }

    private static JsonNode error(String code, String message) {
        ArrayNode errors = MAPPER.createArrayNode();
        errors.addObject().put("message", message).put("errorCode", code);
        return errors;
    }
}
