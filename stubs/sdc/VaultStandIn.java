/*
 * Stand-in for the ServiceNow Vault Discovery API (the call the ServiceNow Vault adapter of
 * sensitive data classification makes), a JDK HttpServer on 127.0.0.1. It loads its users and
 * patterns from a JSON data file:
 *   {"users": {"<name>": "<password>"}, "patterns": [{"name": "<pattern name>", "pattern": "<regular expression>"}]}
 * Call: POST /api/sn_dcg_app/v1/catalog/discover {"text": "<column>: <v1>; <v2>", "channel"} with HTTP
 *   Basic credentials of a user (401 otherwise; 400 without text) ->
 *   {"result": {"hasMatches", "channelFindings": [{"channel", "finding": [{"patternName", "matches": [..]}]}]}}:
 *   every sampled value (the text after the first ": ", split at "; ") is searched for every
 *   pattern; a pattern with matches is one finding, on the request's channel.
 * Run: java -cp target/test-classes:<test classpath> sdc.VaultStandIn <data.json> <port>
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VaultStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;

    private VaultStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        VaultStandIn standIn = new VaultStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/sn_dcg_app/v1/catalog/discover", standIn::discover);
        server.start();
        return server;
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] user = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return user.length == 2 && data.path("users").has(user[0]) && data.path("users").path(user[0]).asText().equals(user[1]);
    }

    private void discover(HttpExchange exchange) throws IOException {
        ObjectNode answer = MAPPER.createObjectNode();
        ObjectNode result = answer.putObject("result");
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        if (!signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, result.put("error", "User Not Authenticated"));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !request.hasNonNull("text")) {
            send(exchange, 400, result.put("error", "text is required"));
            return;
        }
        ArrayNode findings = MAPPER.createArrayNode();
        for (JsonNode pattern : data.path("patterns")) {
            ArrayNode matches = MAPPER.createArrayNode();
            for (String value : PrivateAiStandIn.values(request.path("text").asText())) {
                Matcher matcher = Pattern.compile(pattern.path("pattern").asText()).matcher(value);
                while (matcher.find()) {
                    matches.add(matcher.group());
                }
            }
            if (!matches.isEmpty()) {
                findings.addObject().put("patternName", pattern.path("name").asText()).set("matches", matches);
            }
        }
        result.put("hasMatches", !findings.isEmpty());
        result.putArray("channelFindings").addObject().put("channel", request.path("channel").asText()).set("finding", findings);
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
        start(Path.of(args[0]), Integer.parseInt(args[1]));
    }
}
