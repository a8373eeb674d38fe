/*
 * Stand-in for the Microsoft Entra ID (Azure AD) sign-in service at login.microsoftonline.com: the
 * token request POST /{tenant}/oauth2/token (form: grant_type client_credentials with client_id,
 * client_secret, resource; or grant_type password with username and password too, tenant
 * "organizations" allowed). It checks the client against the service principals (or the user
 * against the users) of a JSON data file and issues an unsigned JWT-shaped bearer token
 * (aud = resource, tid, appid, exp), which the other Azure stand-ins accept:
 *   {"tokenLifetimeSeconds": 3599,
 *    "servicePrincipals": [{"tenantId": "...", "clientId": "...", "clientSecret": "..."}],
 *    "users": [{"tenantId": "...", "username": "...", "password": "..."}]}
 * Run: java -cp <test classpath> azure.EntraIdStandIn <data.json> [<address>:]<port> [<keystore.p12> <password>]
 * (address defaults to 127.0.0.1; with a keystore it serves HTTPS).
 */
package azure;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class EntraIdStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Starts the stand-in on "[address:]port" (port 0 picks a free one).
     */
    public static HttpServer start(Path dataFile, String bind, String keystore, String password) throws Exception {
        JsonNode data = JSON.readTree(dataFile.toFile());
        HttpServer server = createServer(bind, keystore, password);
        server.createContext("/", exchange -> {
            try (exchange) {
                token(exchange, data);
            }
        });
        server.start();
        return server;
    }

    private static void token(HttpExchange exchange, JsonNode data) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (!"POST".equals(exchange.getRequestMethod()) || path.length < 3
                || !"oauth2/token".equals(path[path.length - 2] + "/" + path[path.length - 1])) {
            send(exchange, 404, Map.of("error", "not_found", "error_description", "No such endpoint"));
            return;
        }
        String tenant = path[path.length - 3];
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        boolean password = "password".equals(form.get("grant_type"));
        if (!(password || "client_credentials".equals(form.get("grant_type"))) || form.get("resource") == null) {
            send(exchange, 400, Map.of("error", "invalid_request", "error_description",
                    "AADSTS900144: grant_type client_credentials or password with a resource is required."));
            return;
        }
        boolean known = false;
        for (JsonNode principal : data.path("servicePrincipals")) {
            known |= !password && principal.path("tenantId").asText().equals(tenant)
                    && principal.path("clientId").asText().equals(form.get("client_id"))
                    && principal.path("clientSecret").asText().equals(form.get("client_secret"));
        }
        // A user signs in to their tenant, named or as "organizations".
        for (JsonNode user : data.path("users")) {
            if (password && (user.path("tenantId").asText().equals(tenant) || "organizations".equals(tenant))
                    && user.path("username").asText().equals(form.get("username"))
                    && user.path("password").asText().equals(form.get("password"))) {
                known = true;
                tenant = user.path("tenantId").asText();
            }
        }
        if (!known) {
            send(exchange, 401, Map.of("error", "invalid_client", "error_description",
                    "AADSTS7000215: Invalid client secret provided, or unknown client in tenant " + tenant + "."));
            return;
        }
        long lifetime = data.path("tokenLifetimeSeconds").asLong(3599);
        Map<String, Object> claims = Map.of("aud", form.get("resource"), "tid", tenant, "appid", form.get("client_id"),
                "iss", "https://sts.windows.net/" + tenant + "/", "exp", Instant.now().getEpochSecond() + lifetime);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(JSON.writeValueAsBytes(claims)) + ".";
        send(exchange, 200, Map.of("token_type", "Bearer", "expires_in", String.valueOf(lifetime),
                "resource", form.get("resource"), "access_token", token));
    }

    /**
     * The claims of a token this stand-in issued, or null when it is not one.
     */
    public static JsonNode claims(String authorization) {
        try {
            String[] parts = authorization.substring("Bearer ".length()).split("\\.");
            return JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The decoded parameters of a query string (none when it is null). */
    public static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** Sends the body as JSON with the status. */
    public static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * An HTTP server on "[address:]port" (address 127.0.0.1 by default), or an HTTPS one when a
     * PKCS12 keystore is given.
     */
    public static HttpServer createServer(String bind, String keystore, String password) throws Exception {
        int colon = bind.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(colon < 0 ? "127.0.0.1" : bind.substring(0, colon),
                Integer.parseInt(bind.substring(colon + 1)));
        if (keystore == null) {
            return HttpServer.create(address, 0);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(address, 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args[1],
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("Entra ID stand-in listening on " + server.getAddress());
    }
}
