/*
 * Stand-in for the Private AI text classification service (the calls the Private AI adapter of
 * sensitive data classification makes), a JDK HttpServer on 127.0.0.1. It loads its API key,
 * version and classification rules from a JSON data file:
 *   {"apiKey": "<key>", "appVersion": "<version>",
 *    "rules": [{"label": "<Private AI label>", "pattern": "<regular expression>", "score": <0..1>}]}
 * Calls:
 *   GET /        -> {"app_version"}
 *   GET /healthz -> 200
 *   POST /process/text {"text": ["<column>: <v1>; <v2>; ..."], "link_batch"} -> one answer per text,
 *     {"processed_text", "entities": [{"text", "best_label", "labels": {"<label>": <score>}}]}: every
 *     sampled value (the text after the first ": ", split at "; ") is searched for every rule, and
 *     each match is one entity with the rule's label and score.
 * Every call needs the header x-api-key equal to the data file's key (401 otherwise).
 * Run: java -cp target/test-classes:<test classpath> sdc.PrivateAiStandIn <data.json> <port>
 */
package sdc;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivateAiStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;

    private PrivateAiStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        PrivateAiStandIn standIn = new PrivateAiStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    /** The sampled values of one text entry "<column>: v1; v2". */
    static List<String> values(String text) {
        int colon = text.indexOf(": ");
        return List.of((colon < 0 ? text : text.substring(colon + 2)).split("; "));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!data.path("apiKey").asText().equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            send(exchange, 401, MAPPER.createObjectNode().put("detail", "invalid api key"));
        } else if ("GET".equals(exchange.getRequestMethod()) && "/".equals(path)) {
            send(exchange, 200, MAPPER.createObjectNode().put("app_version", data.path("appVersion").asText()));
        } else if ("GET".equals(exchange.getRequestMethod()) && "/healthz".equals(path)) {
            send(exchange, 200, MAPPER.createObjectNode().put("status", "ok"));
        } else if ("POST".equals(exchange.getRequestMethod()) && "/process/text".equals(path)) {
            ArrayNode answers = MAPPER.createArrayNode();
            for (JsonNode text : MAPPER.readTree(exchange.getRequestBody()).path("text")) {
                ObjectNode answer = answers.addObject().put("processed_text", text.asText());
                ArrayNode entities = answer.putArray("entities");
                for (String value : values(text.asText())) {
                    for (JsonNode rule : data.path("rules")) {
                        Matcher matcher = Pattern.compile(rule.path("pattern").asText()).matcher(value);
                        while (matcher.find()) {
                            ObjectNode entity = entities.addObject().put("text", matcher.group()).put("best_label", rule.path("label").asText());
                            entity.putObject("labels").put(rule.path("label").asText(), rule.path("score").asDouble());
                        }
                    }
                }
            }
            send(exchange, 200, answers);
        } else {
            send(exchange, 404, MAPPER.createObjectNode().put("detail", "not found"));
        }
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
    }
}
