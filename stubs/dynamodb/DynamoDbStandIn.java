/*
 * Stand-in for Amazon DynamoDB and DynamoDB Streams on one port: dynalite (npm, a real DynamoDB
 * server on LevelDB, in memory) behind a small front that answers the two Streams calls the
 * collector makes (DynamoDBStreams_20120810.ListStreams, DescribeStream) and passes every other
 * request to dynalite. dynalite is installed into target/dynalite with npm on first use and run
 * with node. The tables come from a JSON data file:
 *   {"tables": [<CreateTable request, with "StreamSpecification" for a stream>],
 *    "items": {"<table>": [<item in DynamoDB JSON>]}}
 * dynalite keeps no stream, so the front computes each stream from its table's StreamSpecification
 * and from the table dynalite describes (ARN, key schema, creation time).
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) dynamodb.DynamoDbStandIn <data.json> <port>
 * then point the collector at it with -Daws.endpointUrlDynamoDb=http://127.0.0.1:<port>.
 */
package dynamodb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DynamoDbStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final List<String> FORWARDED = List.of("Content-Type", "X-Amz-Target", "Authorization", "X-Amz-Date");

    private final HttpClient client = HttpClient.newHttpClient();
    /** Stream view type by table name, for the tables whose StreamSpecification enables a stream. */
    private final Map<String, String> streamViewTypes = new TreeMap<>();
    private final Process dynalite;
    private final URI dynaliteUri;
    private HttpServer server;

    private DynamoDbStandIn(Process dynalite, int dynalitePort) {
        this.dynalite = dynalite;
        this.dynaliteUri = URI.create("http://127.0.0.1:" + dynalitePort + "/");
    }

    /**
     * Installs dynalite if needed, starts it on a free port, starts the front on the port (0 picks a
     * free one; getPort() tells which) and creates the tables and items of the data file.
     */
    public static DynamoDbStandIn start(Path dataFile, int port) throws Exception {
        Path home = Path.of("target", "dynalite");
        Path cli = home.resolve("node_modules/dynalite/cli.js");
        if (!Files.exists(cli)) {
            Files.createDirectories(home);
            run(new ProcessBuilder("npm", "install", "--no-audit", "--no-fund", "--prefix", home.toString(), "dynalite@4.0.0"));
        }
        int dynalitePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            dynalitePort = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("node", cli.toString(), "--host", "127.0.0.1", "--port", String.valueOf(dynalitePort),
                "--createTableMs", "0", "--updateTableMs", "0", "--deleteTableMs", "0")
                .redirectErrorStream(true).redirectOutput(home.resolve("dynalite.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        DynamoDbStandIn standIn = new DynamoDbStandIn(process, dynalitePort);
        standIn.awaitDynalite(dynalitePort);
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();

        JsonNode data = JSON.readTree(dataFile.toFile());
        for (JsonNode table : data.path("tables")) {
            standIn.dynalite("CreateTable", table);
            if (table.path("StreamSpecification").path("StreamEnabled").asBoolean()) {
                // Only streams declared in the CreateTable request are recorded. A stream enabled
                // later by an UpdateTable sent through the front is never listed here, unlike
                // DynamoDB, which creates a stream for it.
                standIn.streamViewTypes.put(table.path("TableName").asText(), table.path("StreamSpecification").path("StreamViewType").asText());
            }
        }
        for (Map.Entry<String, JsonNode> items : data.path("items").properties()) {
            for (JsonNode item : items.getValue()) {
                standIn.dynalite("PutItem", JSON.createObjectNode().put("TableName", items.getKey()).set("Item", item));
            }
        }
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        dynalite.destroy();
    }

    private static void run(ProcessBuilder command) throws Exception {
        Process process = command.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command.command()));
        }
    }

    private void awaitDynalite(int dynalitePort) throws Exception {
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("127.0.0.1", dynalitePort)) {
                return;
            } catch (IOException notYet) {
                if (!dynalite.isAlive()) {
                    throw new IOException("dynalite did not start, see target/dynalite/dynalite.log");
                }
                Thread.sleep(50);
            }
        }
        throw new IOException("dynalite did not open port " + dynalitePort);
    }

    /** Calls dynalite directly; a reply other than 200 fails. */
    private JsonNode dynalite(String operation, JsonNode body) throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(dynaliteUri)
                .header("Content-Type", "application/x-amz-json-1.0")
                .header("X-Amz-Target", "DynamoDB_20120810." + operation)
                .header("Authorization", "AWS4-HMAC-SHA256 Credential=stand-in/20240101/us-east-1/dynamodb/aws4_request, SignedHeaders=host, Signature=0")
                .header("X-Amz-Date", "20240101T000000Z")
                .POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body))).build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IOException(operation + ": " + response.body());
        }
        return JSON.readTree(response.body());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        try {
            // Streams calls are answered without checking the request's signature, unlike DynamoDB
            // Streams, which verifies it.
            if (target.startsWith("DynamoDBStreams_20120810.")) {
                JsonNode request = JSON.readTree(body);
                JsonNode reply = switch (target.substring(target.indexOf('.') + 1)) {
                    case "ListStreams" -> listStreams(request);
                    case "DescribeStream" -> describeStream(request.path("StreamArn").asText());
                    // GetShardIterator, GetRecords and any other Streams operation get a 400 in
                    // this stub, while DynamoDB Streams serves them.
                    default -> null;
                };
                if (reply == null) {
                    send(exchange, 400, error("UnknownOperationException", "Unsupported Streams operation " + target));
                } else {
                    send(exchange, 200, JSON.writeValueAsBytes(reply));
                }
                return;
            }
            HttpRequest.Builder forward = HttpRequest.newBuilder(dynaliteUri).POST(HttpRequest.BodyPublishers.ofByteArray(body));
            FORWARDED.forEach(name -> {
                String value = exchange.getRequestHeaders().getFirst(name);
                if (value != null) {
                    forward.header(name, value);
                }
            });
            HttpResponse<byte[]> response = client.send(forward.build(), HttpResponse.BodyHandlers.ofByteArray());
            send(exchange, response.statusCode(), response.body());
        } catch (StreamNotFound e) {
            send(exchange, 400, error("ResourceNotFoundException", e.getMessage()));
        } catch (Exception e) {
            send(exchange, 500, error("InternalServerError", String.valueOf(e.getMessage())));
        }
    }

    /** One stream per table with an enabled stream, ordered by table name; Limit and ExclusiveStartStreamArn page. */
    private JsonNode listStreams(JsonNode request) throws Exception {
        int limit = request.path("Limit").asInt(100);
        String start = request.path("ExclusiveStartStreamArn").asText(null);
        String tableName = request.path("TableName").asText(null);
        ObjectNode reply = JSON.createObjectNode();
        ArrayNode streams = reply.putArray("Streams");
        boolean started = start == null;
        for (String table : streamViewTypes.keySet()) {
            if (tableName != null && !tableName.equals(table)) {
                continue;
            }
            ObjectNode stream = stream(table);
            if (!started) {
                started = stream.path("StreamArn").asText().equals(start);
                continue;
            }
            if (streams.size() == limit) {
                reply.put("LastEvaluatedStreamArn", streams.get(limit - 1).path("StreamArn").asText());
                break;
            }
            streams.add(stream);
        }
        return reply;
    }

    private JsonNode describeStream(String streamArn) throws Exception {
        for (String table : streamViewTypes.keySet()) {
            ObjectNode stream = stream(table);
            if (stream.path("StreamArn").asText().equals(streamArn)) {
                JsonNode description = dynalite("DescribeTable", JSON.createObjectNode().put("TableName", table)).path("Table");
                // StreamStatus is always ENABLED here, whereas the service can also report
                // ENABLING, DISABLING or DISABLED.
                ObjectNode streamDescription = stream.put("StreamStatus", "ENABLED")
                        .put("StreamViewType", streamViewTypes.get(table))
                        .put("CreationRequestDateTime", description.path("CreationDateTime").asDouble());
                streamDescription.set("KeySchema", description.path("KeySchema"));
                // Shards is always empty in this stub, while DynamoDB Streams lists the stream's
                // shards.
                streamDescription.putArray("Shards");
                return JSON.createObjectNode().set("StreamDescription", streamDescription);
            }
        }
        throw new StreamNotFound("Requested resource not found: Stream: " + streamArn + " not found");
    }

    /** The stream of a table: its label is the table's creation time, as DynamoDB labels a stream by its creation. */
    private ObjectNode stream(String table) throws Exception {
        JsonNode description = dynalite("DescribeTable", JSON.createObjectNode().put("TableName", table)).path("Table");
        String label = Instant.ofEpochMilli((long) (description.path("CreationDateTime").asDouble() * 1000)).toString().replace("Z", "");
        return JSON.createObjectNode()
                .put("StreamArn", description.path("TableArn").asText() + "/stream/" + label)
                .put("TableName", table)
                .put("StreamLabel", label);
    }

    private static byte[] error(String type, String message) throws IOException {
        return JSON.writeValueAsBytes(Map.of("__type", "com.amazonaws.dynamodb.v20120810#" + type, "message", message));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.0");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static class StreamNotFound extends Exception {
        StreamNotFound(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws Exception {
        DynamoDbStandIn standIn = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("DynamoDB stand-in listening on http://127.0.0.1:" + standIn.getPort());
    }
}
