/*
 * Stand-in for the AWS Database Migration Service API (JSON protocol, X-Amz-Target
 * AmazonDMSv20160101.<operation>): answers DescribeReplicationInstances, DescribeEndpoints,
 * DescribeReplicationTasks and DescribeConnections from a JSON data file whose objects have the
 * API's own shape:
 *   {"ReplicationInstances": [...], "Endpoints": [...], "Connections": [...],
 *    "ReplicationTasks": [{..., "TableMappings": {"rules": [...]}, "ReplicationTaskStats": {...}}],
 *    "pageSize": 100}
 * A task's TableMappings is written as an object and sent as the JSON string the API sends. Each
 * list is paged by Marker (the offset of the next page) with MaxRecords or else pageSize records a
 * page. Any other operation gets an InvalidParameterValueException.
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) dms.DmsStandIn <data.json> <port>
 * then point the collector at it with -Daws.endpointUrl=http://127.0.0.1:<port>.
 */
package dms;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Map;

public class DmsStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    /** The list each operation pages through, by operation name. */
    private static final Map<String, String> LISTS = Map.of(
            "DescribeReplicationInstances", "ReplicationInstances",
            "DescribeEndpoints", "Endpoints",
            "DescribeReplicationTasks", "ReplicationTasks",
            "DescribeConnections", "Connections");

    /**
     * Starts the server on 127.0.0.1 and the port (0 picks a free one) with the objects of the data
     * file.
     */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        JsonNode data = JSON.readTree(dataFile.toFile());
        for (JsonNode task : data.path("ReplicationTasks")) {
            if (task.path("TableMappings").isObject()) {
                ((ObjectNode) task).put("TableMappings", JSON.writeValueAsString(task.path("TableMappings")));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JsonNode data) throws IOException {
        JsonNode request = JSON.readTree(exchange.getRequestBody().readAllBytes());
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        String operation = target.substring(target.indexOf('.') + 1);
        String list = target.startsWith("AmazonDMSv20160101.") ? LISTS.get(operation) : null;
        if (list == null) {
            send(exchange, 400, Map.of("__type", "InvalidParameterValueException", "message", "Unsupported operation " + target));
            return;
        }
        int pageSize = request.path("MaxRecords").asInt(data.path("pageSize").asInt(100));
        int from = request.path("Marker").asInt(0);
        JsonNode all = data.path(list);
        ObjectNode reply = JSON.createObjectNode();
        ArrayNode page = reply.putArray(list);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        if (from + pageSize < all.size()) {
            reply.put("Marker", String.valueOf(from + pageSize));
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("DMS stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
