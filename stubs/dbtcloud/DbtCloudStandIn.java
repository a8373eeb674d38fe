/*
 * Stand-in for the dbt Cloud administrative API v2 (the calls the dbt Cloud collector makes), a JDK
 * HttpsServer on 127.0.0.1 serving under /api/v2/ (the collector only speaks https). It loads its
 * objects from a JSON data file:
 *   {"token": "<api key>",
 *    "accounts": [{"id", "name"}],
 *    "projects" / "environments" / "jobs": [{"id", "account_id", "name", ...}],
 *    "runs": [{"id", "account_id", "project_id", "environment_id", "job_definition_id", "is_success",
 *              "finished_at", "artifacts": "<folder, relative to the data file>"}]}
 * and computes every answer from it:
 *   GET accounts/                                   -> {data: [accounts]}
 *   GET accounts/{a}/                               -> {data: account}, 404 for an unknown one
 *   GET accounts/{a}/{projects|environments|jobs|runs}/?limit&offset
 *                                                   -> {data: [one page of the account's objects],
 *                                                       extra: {pagination: {count, total_count}}}
 *   GET accounts/{a}/{projects|jobs|runs}/{id}/     -> {data: object}, 404 for an unknown id
 *   GET accounts/{a}/runs/{id}/artifacts/           -> {data: [the *.json files of the run's folder]}
 *   GET accounts/{a}/runs/{id}/artifacts/{file}     -> the file, 404 when the folder lacks it
 * Every call needs "Authorization: Token <token>" (else 401).
 * Run: java -cp target/test-classes:target/classes:$(cat target/classpath.txt) dbtcloud.DbtCloudStandIn <data.json> <port> <keystore.p12> <password>
 */
package dbtcloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DbtCloudStandIn {

    public static final String BASE_PATH = "/api/v2/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;
    private final Path dataDir;

    private DbtCloudStandIn(JsonNode data, Path dataDir) {
        this.data = data;
        this.dataDir = dataDir;
    }

    /**
     * Starts the server on the port (0 picks a free one) with the key pair of the PKCS12 keystore.
     */
    public static HttpsServer start(Path dataFile, int port, Path keystore, char[] password) throws IOException, GeneralSecurityException {
        DbtCloudStandIn standIn = new DbtCloudStandIn(MAPPER.readTree(dataFile.toFile()), dataFile.toAbsolutePath().getParent());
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
        System.out.println("dbt Cloud stand-in on https://localhost:" + server.getAddress().getPort() + BASE_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(BASE_PATH.length()).split("/");
        Map<String, Integer> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            Arrays.stream(rawQuery.split("&")).map(p -> p.split("=", 2))
                    .forEach(p -> query.put(p[0], Integer.parseInt(p[1])));
        }
        byte[] answer = null;
        int status;
        if (!("Token " + data.path("token").asText()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
        } else {
            answer = answer(path, query);
            status = answer == null ? 404 : 200;
        }
        if (answer == null) {
            answer = MAPPER.writeValueAsBytes(MAPPER.createObjectNode().put("status", status == 401 ? "Unauthorized" : "Not found"));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private byte[] answer(String[] path, Map<String, Integer> query) throws IOException {
        if (path.length == 1) {
            return MAPPER.writeValueAsBytes(MAPPER.createObjectNode().set("data", data.path("accounts")));
        }
        String account = path[1];
        JsonNode accountObject = find("accounts", account, null);
        if (accountObject == null) {
            return null;
        }
        if (path.length == 2) {
            return wrap(accountObject);
        }
        String kind = path[2];
        if (path.length == 3) {
            return page(kind, account, query.getOrDefault("offset", 0), query.getOrDefault("limit", 100));
        }
        JsonNode object = find(kind, path[3], account);
        if (object == null || path.length == 4) {
            return object == null ? null : wrap(object);
        }
        if (!kind.equals("runs") || !path[4].equals("artifacts")) {
            return null;
        }
        File folder = dataDir.resolve(object.path("artifacts").asText()).toFile();
        if (path.length == 5) {
            String[] files = folder.list((dir, name) -> name.endsWith(".json"));
            ArrayNode names = MAPPER.createArrayNode();
            Arrays.stream(files == null ? new String[0] : files).sorted().forEach(names::add);
            return MAPPER.writeValueAsBytes(MAPPER.createObjectNode().set("data", names));
        }
        File artifact = new File(folder, path[5]);
        return artifact.isFile() ? Files.readAllBytes(artifact.toPath()) : null;
    }

    private JsonNode find(String kind, String id, String account) {
        for (JsonNode object : data.path(kind)) {
            if (object.path("id").asText().equals(id) && (account == null || object.path("account_id").asText().equals(account))) {
                return object;
            }
        }
        return null;
    }

    private byte[] wrap(JsonNode object) throws IOException {
        ObjectNode copy = object.deepCopy();
        copy.remove("artifacts");
        return MAPPER.writeValueAsBytes(MAPPER.createObjectNode().set("data", copy));
    }

    private byte[] page(String kind, String account, int offset, int limit) throws IOException {
        ArrayNode all = MAPPER.createArrayNode();
        data.path(kind).forEach(object -> {
            if (object.path("account_id").asText().equals(account)) {
                ObjectNode copy = object.deepCopy();
                copy.remove("artifacts");
                all.add(copy);
            }
        });
        ArrayNode page = MAPPER.createArrayNode();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            page.add(all.get(i));
        }
        ObjectNode answer = MAPPER.createObjectNode();
        answer.set("data", page);
        answer.putObject("extra").putObject("pagination").put("count", page.size()).put("total_count", all.size());
        return MAPPER.writeValueAsBytes(answer);
    }
}
