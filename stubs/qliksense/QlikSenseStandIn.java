/*
 * Stands in for the Qlik Cloud REST API v1 of one tenant (https://<tenant>.us.qlikcloud.com/api/v1/):
 * items (apps, datasets), collections and their items, data connections, data sets, users, app data
 * model metadata, app thumbnails and the lineage graph around an app's node, all computed from a
 * JSON data file; every call needs "Authorization: Bearer <apiKey>"; lists page by links.next.
 */
package qliksense;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QlikSenseStandIn {

    public static final String BASE_PATH = "/api/v1/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode data;

    private QlikSenseStandIn(JsonNode data) {
        this.data = data;
    }

    public static HttpsServer start(Path dataFile, int port, Path keystore, char[] password) throws IOException, GeneralSecurityException {
        QlikSenseStandIn standIn = new QlikSenseStandIn(MAPPER.readTree(dataFile.toFile()));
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
        System.out.println("Qlik Sense REST stand-in on https://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length()).split("/");
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        String base = "https://" + exchange.getRequestHeaders().getFirst("Host") + BASE_PATH;
        Object answer;
        // A missing or wrong key gives status 401 with no body, while the service also sends a
        // JSON list of errors.
        if (!("Bearer " + data.path("apiKey").asText()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer = 401;
        } else {
            answer = switch (path[0]) {
                case "items" -> items(query.get("resourceType"), query, base);
                case "collections" -> path.length == 1 ? page(collections(base), query, base + "collections")
                        : page(collectionItems(path[1]), query, base + "collections/" + path[1] + "/items");
                case "data-connections" -> path.length == 1 ? page(connections(base), query, base + "data-connections")
                        : orNotFound(find(connections(base), "id", path[1]));
                case "data-sets" -> orNotFound(find(data.path("datasets"), "id", path[1]));
                case "users" -> orNotFound(find(data.path("users"), "id", path[1]));
                case "lineage-graphs" -> lineage(URLDecoder.decode(path[2], StandardCharsets.UTF_8));
                case "apps" -> app(path[1], path[2], path.length > 3 ? path[3] : "");
                default -> 404;
            };
        }
        byte[] body = new byte[0];
        int status = 200;
        if (answer instanceof Integer code) {
            status = code;
        } else if (answer instanceof byte[] bytes) {
            body = bytes;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object items(String resourceType, Map<String, String> query, String base) {
        ArrayNode items = MAPPER.createArrayNode();
        // Any resourceType other than app, including none, lists the data sets. No item filter
        // other than resourceType, limit and next is applied.
        String source = "app".equals(resourceType) ? "apps" : "datasets";
        data.path(source).forEach(object -> {
            ObjectNode item = items.addObject().put("name", object.path("name").asText()).put("resourceType", resourceType)
                    .put("resourceId", object.path("id").asText());
            item.putObject("resourceAttributes").put("id", object.path("id").asText());
            ObjectNode links = item.putObject("links");
            links.putObject("self").put("href", base + "items/" + object.path("id").asText());
            links.putObject("open").put("href", "https://" + data.path("tenant").asText() + ".us.qlikcloud.com/sense/app/" + object.path("id").asText());
        });
        return page(items, query, base + "items?resourceType=" + resourceType);
    }

    private ArrayNode collections(String base) {
        ArrayNode collections = data.path("collections").deepCopy();
        collections.forEach(c -> {
            ((ObjectNode) c).put("itemCount", c.path("items").size());
            ((ObjectNode) c).putObject("links").putObject("self").put("href", base + "collections/" + c.path("id").asText());
            ((ObjectNode) c).remove("items");
        });
        return collections;
    }

    private JsonNode collectionItems(String collectionId) {
        JsonNode collection = find(data.path("collections"), "id", collectionId);
        return collection == null ? MAPPER.createArrayNode() : collection.path("items");
    }

    private ArrayNode connections(String base) {
        ArrayNode connections = data.path("dataConnections").deepCopy();
        connections.forEach(c -> ((ObjectNode) c).putObject("links").putObject("self").put("href", base + "data-connections/" + c.path("id").asText()));
        return connections;
    }

    /**
     * One edge from each data set the app loads to the app's node.
     */
    private Object lineage(String nodeQri) {
        String appId = nodeQri.substring("qri:app:sense://".length());
        JsonNode app = find(data.path("apps"), "id", appId);
        if (app == null) {
            return 404;
        }
        // The graph holds edges only, with no nodes.
        ObjectNode answer = MAPPER.createObjectNode();
        ArrayNode edges = answer.putObject("graph").putArray("edges");
        app.path("sources").forEach(datasetId -> edges.addObject()
                .put("source", find(data.path("datasets"), "id", datasetId.asText()).path("secureQri").asText())
                .put("target", nodeQri).put("relation", "from"));
        return answer;
    }

    private Object app(String appId, String section, String part) {
        JsonNode app = find(data.path("apps"), "id", appId);
        if (app == null) {
            return 404;
        }
        if (section.equals("data") && part.equals("metadata")) {
            ObjectNode answer = MAPPER.createObjectNode();
            ArrayNode fields = answer.putArray("fields");
            app.path("fields").forEach(f -> fields.addObject().put("name", f.path("name").asText())
                    .put("is_system", f.path("system").asBoolean()).set("src_tables", f.path("srcTables")));
            return answer;
        }
        if (section.equals("media") && part.equals("thumbnail")) {
            // The thumbnail is a generated 4x4 PNG. Only its first pixel is set, coloured from the
            // hash of the app name, so it is not a picture of the app.
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, new Color(app.path("name").asText().hashCode() & 0xFFFFFF).getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                return 500;
            }
            return png.toByteArray();
        }
        return 404;
    }

    /**
     * "limit" (default: the data file's pageSize) objects from the offset in "next"; links.next
     * carries the following offset while objects remain.
     */
    private ObjectNode page(JsonNode all, Map<String, String> query, String url) {
        int limit = Integer.parseInt(query.getOrDefault("limit", data.path("pageSize").asText("100")));
        // Here next is a plain item offset, not an opaque cursor, and a value that is not a number
        // makes Integer.parseInt throw.
        int from = Integer.parseInt(query.getOrDefault("next", "0"));
        ObjectNode answer = MAPPER.createObjectNode();
        ArrayNode page = answer.putArray("data");
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            page.add(all.get(i));
        }
        ObjectNode links = answer.putObject("links");
        if (from + limit < all.size()) {
            links.putObject("next").put("href", url + (url.contains("?") ? "&" : "?") + "next=" + (from + limit));
        }
        return answer;
    }

    private static JsonNode find(JsonNode array, String key, String value) {
        for (JsonNode node : array) {
            if (node.path(key).asText().equals(value)) {
                return node;
            }
        }
        return null;
    }

    private static Object orNotFound(JsonNode node) {
        return node == null ? (Object) 404 : node;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
