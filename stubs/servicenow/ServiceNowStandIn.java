/*
 * Stand-in for the ServiceNow REST Table API (the only API the ServiceNow collector calls), a JDK
 * HttpServer on 127.0.0.1. It loads its users and the rows of each table from a JSON data file:
 *   {"users": {"<user name>": "<password>"},
 *    "tables": {"<table>": [{"sys_id": "...", "<column>": "<text>" | {"value": "<sys_id>", "link": "..."}, ...}]}}
 * Call: GET /api/now/table/<table>?sysparm_fields=a,b&sysparm_limit=N&sysparm_query=<encoded query>
 *   with HTTP Basic credentials of a user (401 otherwise); a table not in the file is 400 "Invalid table".
 *   The encoded query is conditions joined by "^": "col=value", "col!=value", "col>value" (text order),
 *   "colINv1,v2" and "ORDERBYcol" / "ORDERBYDESCcol". A reference column ({"value"}) compares by its
 *   value. The reply is {"result": [rows]}: the rows that meet every condition, sorted, the first
 *   sysparm_limit of them, each cut to the sysparm_fields columns it has (all columns without
 *   sysparm_fields). So keyset paging ("sys_id>LAST^ORDERBYsys_id") is computed from the data.
 * Run: java -cp target/test-classes:<test classpath> servicenow.ServiceNowStandIn <data.json> <port>
 */
package servicenow;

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
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceNowStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String PREFIX = "/api/now/table/";
    private static final Pattern CONDITION = Pattern.compile("([a-z0-9_.]+)(IN|!=|>|=)(.*)");

    private final JsonNode data;

    private ServiceNowStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        ServiceNowStandIn standIn = new ServiceNowStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, standIn::table);
        server.start();
        return server;
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] user = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return user.length == 2 && data.path("users").path(user[0]).asText("\0").equals(user[1]);
    }

    private static Map<String, String> parameters(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                parameters.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    /**
     * A column's text: the value of a reference column, else the text itself ("" when absent).
     */
    private static String text(JsonNode row, String column) {
        JsonNode value = row.path(column);
        return value.isObject() ? value.path("value").asText("") : value.asText("");
    }

    private void table(HttpExchange exchange) throws IOException {
        ObjectNode answer = MAPPER.createObjectNode();
        String table = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (!signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer.putObject("error").put("message", "User Not Authenticated");
            send(exchange, 401, answer);
            return;
        }
        JsonNode rows = data.path("tables").get(table);
        if (rows == null) {
            answer.putObject("error").put("message", "Invalid table " + table);
            send(exchange, 400, answer);
            return;
        }
        Map<String, String> parameters = parameters(exchange.getRequestURI().getRawQuery());
        Predicate<JsonNode> filter = row -> true;
        Comparator<JsonNode> order = null;
        for (String condition : parameters.getOrDefault("sysparm_query", "").split("\\^")) {
            if (condition.startsWith("ORDERBYDESC")) {
                String column = condition.substring(11);
                order = Comparator.comparing((JsonNode row) -> text(row, column)).reversed();
            } else if (condition.startsWith("ORDERBY")) {
                String column = condition.substring(7);
                order = Comparator.comparing(row -> text(row, column));
            } else if (!condition.isEmpty()) {
                Matcher m = CONDITION.matcher(condition);
                if (!m.matches()) {
                    answer.putObject("error").put("message", "Invalid query " + condition);
                    send(exchange, 400, answer);
                    return;
                }
                String column = m.group(1);
                String value = m.group(3);
                Predicate<JsonNode> test = switch (m.group(2)) {
                    case "IN" -> row -> Arrays.asList(value.split(",")).contains(text(row, column));
                    case "!=" -> row -> !text(row, column).equals(value);
                    case ">" -> row -> text(row, column).compareTo(value) > 0;
                    default -> row -> text(row, column).equals(value);
                };
                filter = filter.and(test);
            }
        }
        List<JsonNode> selected = new ArrayList<>();
        rows.forEach(row -> selected.add(row));
        selected.removeIf(filter.negate());
        if (order != null) {
            selected.sort(order);
        }
        int limit = Integer.parseInt(parameters.getOrDefault("sysparm_limit", "10000"));
        String fields = parameters.get("sysparm_fields");
        ArrayNode result = answer.putArray("result");
        selected.stream().limit(limit).forEach(row -> {
            if (fields == null || fields.isEmpty()) {
                result.add(row);
            } else {
                ObjectNode cut = result.addObject();
                for (String column : fields.split(",")) {
                    if (row.has(column)) {
                        cut.set(column, row.get(column));
                    }
                }
            }
        });
        send(exchange, 200, answer);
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
        System.out.println("ServiceNow stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
