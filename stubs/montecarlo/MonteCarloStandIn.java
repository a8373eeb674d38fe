/*
 * Stand-in for the Monte Carlo GraphQL API (the queries the Monte Carlo collector sends), a JDK
 * HttpServer on 127.0.0.1 answering POST /graphql. It loads its API keys, domains, warehouses,
 * tables, incidents and monitors from a JSON data file:
 *   {"keys": [{"id", "token", "email", "domains": ["<domain uuid>"] (a key limited to these domains)}],
 *    "domains": [{"uuid", "name"}],
 *    "warehouses": [{"uuid", "connectionType", "connections": [{"type", "connectionIdentifiers": [{"key", "value"}]}]}],
 *    "tables": [{"id", "fullTableId", "tableId", "projectName", "dataset", "mcon", "tableType", "warehouse": "<uuid>",
 *                "domains": ["<uuid>"], "isDeleted"}],
 *    "incidents": [{"uuid", "incidentTime", "project", "dataset", "feedback", "incidentType", "incidentSubTypes",
 *                   "severity", "owner", "summary": {"tables"}, "domains": ["<uuid>"], "tables": ["<fullTableId>"]}],
 *    "monitors": [{"uuid", "monitorType", "createdTime", "creatorId", "description", "isSnoozeable", "isSnoozed",
 *                  "isPaused", "isTemplateManaged", "monitorStatus", "entities": ["<fullTableId>"],
 *                  "scheduleConfig": {"scheduleType"}, "domains": ["<uuid>"]}]}
 * Every request needs the headers x-mcd-id and x-mcd-token of a key (else 401). It reads the
 * operation and its inline arguments from the query text and computes the answer from the data:
 *   getUser                                        -> the key's email
 *   getAllDomains                                  -> the domains the key sees (all, or its own)
 *   getTables(first, after, isDeleted, domainId)   -> a cursor page of the domain's tables
 *   getIncidents(first, after, domainId, startTime, endTime)
 *                                                  -> a cursor page of the domain's incidents in the window
 *   getIncidentWarehouseTables(incidentId)         -> the tables the incident names
 *   getMonitors(limit, offset, domainId)           -> an offset page of the domain's monitors
 * Without domainId a query covers every domain, except for a key limited to domains, which then
 * sees nothing. Cursors are the position of the last item returned. Each operation served is
 * appended to operations() ("getTables(domainId=d1, first=2)").
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) montecarlo.MonteCarloStandIn <data.json> <port>
 */
package montecarlo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

public class MonteCarloStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern OPERATION = Pattern.compile("\\{\\s*(?:\\w+\\s*:\\s*)?(\\w+)\\s*(?:\\(([^)]*)\\))?");
    private static final Pattern ARGUMENT = Pattern.compile("(\\w+)\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[^,\\s]+)");

    private final JsonNode data;
    private final List<String> operations = new CopyOnWriteArrayList<>();
    private HttpServer server;

    private MonteCarloStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one); its endpoint is
     * http://127.0.0.1:PORT/graphql.
     */
    public static MonteCarloStandIn start(Path dataFile, int port) throws IOException {
        MonteCarloStandIn standIn = new MonteCarloStandIn(MAPPER.readTree(dataFile.toFile()));
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/graphql", standIn::handle);
        standIn.server.start();
        return standIn;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    public List<String> operations() {
        return operations;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MonteCarloStandIn standIn = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Monte Carlo stand-in at " + standIn.endpoint());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            JsonNode key = find(data.path("keys"), "id", exchange.getRequestHeaders().getFirst("x-mcd-id"));
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, MAPPER.createObjectNode());
            } else if (key == null || !key.path("token").asText().equals(exchange.getRequestHeaders().getFirst("x-mcd-token"))) {
                ObjectNode error = MAPPER.createObjectNode();
                error.putArray("errors").addObject().put("message", "Authentication failed: unknown API key id or token");
                send(exchange, 401, error);
            } else {
                String query = MAPPER.readTree(exchange.getRequestBody()).path("query").asText();
                Matcher operation = OPERATION.matcher(query);
                if (!operation.find()) {
                    send(exchange, 400, MAPPER.createObjectNode().put("error", "no operation in the query"));
                    return;
                }
                Map<String, String> arguments = new TreeMap<>();
                Matcher argument = ARGUMENT.matcher(operation.group(2) == null ? "" : operation.group(2));
                while (argument.find()) {
                    String value = argument.group(2);
                    arguments.put(argument.group(1), value.startsWith("\"") ? MAPPER.readTree(value).asText() : value);
                }
                String name = operation.group(1);
                operations.add(name + "(" + String.join(", ", arguments.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toList()) + ")");
                ObjectNode response = MAPPER.createObjectNode();
                response.putObject("data").set(name, answer(name, arguments, key));
                send(exchange, 200, response);
            }
        }
    }

    private JsonNode answer(String operation, Map<String, String> arguments, JsonNode key) {
        return switch (operation) {
            case "getUser" -> MAPPER.createObjectNode().put("email", key.path("email").asText());
            case "getAllDomains" -> array(items("domains").stream().filter(d -> !key.has("domains") || contains(key.path("domains"), d.path("uuid").asText())).toList());
            case "getTables" -> cursorPage(visible("tables", arguments, key).stream()
                    .filter(t -> !"false".equals(arguments.get("isDeleted")) || !t.path("isDeleted").asBoolean())
                    .map(this::table).toList(), arguments);
            case "getIncidents" -> cursorPage(visible("incidents", arguments, key).stream()
                    .filter(i -> !arguments.containsKey("startTime") || !time(i).isBefore(ZonedDateTime.parse(arguments.get("startTime"))))
                    .filter(i -> !arguments.containsKey("endTime") || time(i).isBefore(ZonedDateTime.parse(arguments.get("endTime"))))
                    .map(i -> without(i, "domains", "tables")).toList(), arguments);
            case "getIncidentWarehouseTables" -> {
                JsonNode incident = find(data.path("incidents"), "uuid", arguments.get("incidentId"));
                yield array(incident == null ? List.of() : items("tables").stream()
                        .filter(t -> contains(incident.path("tables"), t.path("fullTableId").asText())).map(this::table).toList());
            }
            case "getMonitors" -> {
                List<JsonNode> monitors = visible("monitors", arguments, key).stream().map(m -> without(m, "domains")).toList();
                int offset = Math.min(Integer.parseInt(arguments.getOrDefault("offset", "0")), monitors.size());
                yield array(monitors.subList(offset, Math.min(monitors.size(), offset + Integer.parseInt(arguments.getOrDefault("limit", "100")))));
            }
            default -> null;
        };
    }

    /**
     * The items of the kind in the requested domain; without a domain all of them, or none for a
     * key limited to domains.
     */
    private List<JsonNode> visible(String kind, Map<String, String> arguments, JsonNode key) {
        String domain = arguments.get("domainId");
        if (domain == null) {
            return key.has("domains") ? List.of() : items(kind);
        }
        if (key.has("domains") && !contains(key.path("domains"), domain)) {
            return List.of();
        }
        return items(kind).stream().filter(item -> contains(item.path("domains"), domain)).toList();
    }

    private ObjectNode cursorPage(List<JsonNode> items, Map<String, String> arguments) {
        int from = arguments.containsKey("after") ? Integer.parseInt(arguments.get("after")) : 0;
        int to = Math.min(items.size(), from + Integer.parseInt(arguments.getOrDefault("first", "100")));
        ObjectNode page = MAPPER.createObjectNode();
        ArrayNode edges = page.putArray("edges");
        items.subList(Math.min(from, to), to).forEach(item -> edges.addObject().set("node", item));
        page.putObject("pageInfo").put("hasNextPage", to < items.size()).put("endCursor", String.valueOf(to));
        return page;
    }

    private JsonNode table(JsonNode table) {
        ObjectNode node = (ObjectNode) without(table, "domains");
        node.set("warehouse", without(find(data.path("warehouses"), "uuid", table.path("warehouse").asText()), "uuid"));
        return node;
    }

    private List<JsonNode> items(String kind) {
        return StreamSupport.stream(data.path(kind).spliterator(), false).toList();
    }

    private static ZonedDateTime time(JsonNode incident) {
        return ZonedDateTime.parse(incident.path("incidentTime").asText());
    }

    private static JsonNode without(JsonNode item, String... fields) {
        ObjectNode copy = item.deepCopy();
        copy.remove(List.of(fields));
        return copy;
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
        for (JsonNode item : values) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static ArrayNode array(List<JsonNode> items) {
        return MAPPER.createArrayNode().addAll(new ArrayList<>(items));
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
