/*
 * Stand-in for the Azure services the ADLS Gen2 / Blob Storage collector reads:
 *  - Azure Resource Manager (management.azure.com):
 *    GET /subscriptions/{subscription}/providers/Microsoft.Storage/storageAccounts?api-version=...
 *  - the Blob service of each account ({account}.blob.core.windows.net):
 *    GET /?comp=list[&include=metadata]                          (List Containers)
 *    GET /{container}?restype=container&comp=list[&include=metadata][&include=permissions]
 *        [&maxresults=N][&marker=M]                               (List Blobs, paged by NextMarker)
 * Both want a bearer token from azure.EntraIdStandIn for their audience (resource). The accounts,
 * containers and blobs come from a JSON data file; a directory of an account with hierarchical
 * namespace is a blob with "directory": true, and its blobs carry owner, group and acl:
 *   {"pageSize": 2, "subscriptions": {"<subscription>": [{"name", "resourceGroup", "location",
 *     "kind", "isHnsEnabled", "accessTier", "statusOfPrimary", "provisioningState",
 *     "creationTime", "tags", "containers": [{"name", "publicAccess", "lastModified", "metadata",
 *     "blobs": [{"name", "directory", "contentLength", "blobType", "accessTier", "leaseState",
 *     "created", "lastModified", "metadata", "owner", "group", "acl"}]}]}]}}
 * pageSize caps a page of blobs below the maxresults asked, as the service may return fewer.
 * The service is told by the Host header; when the Host is an IP address (a test client that
 * rewrites the URL), the first path segment names it, e.g. /acct.blob.core.windows.net/c?....
 * Run: java -cp <test classpath> adls.AdlsStandIn <data.json> [<address>:]<port> [<keystore.p12> <password>]
 */
package adls;

import azure.EntraIdStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves canned Storage account, container and blob listings from a JSON data file on the server
 * built by EntraIdStandIn. It routes each request by Host header, or by the first path segment for
 * an IP host, either to a Resource Manager account list or to one account's Blob listings. It
 * answers only after the bearer token's audience and expiry check out. The data comes from a file,
 * so it behaves as the Azure services only as far as the comments inside say.
 */
public class AdlsStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String BLOB_HOST = ".blob.core.windows.net";

    public static HttpServer start(Path dataFile, String bind, String keystore, String password) throws Exception {
        JsonNode data = JSON.readTree(dataFile.toFile());
        HttpServer server = EntraIdStandIn.createServer(bind, keystore, password);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, data);
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, JsonNode data) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        if (host.matches("[\\d.]+|localhost")) {
            int slash = path.indexOf('/', 1);
            host = path.substring(1, slash < 0 ? path.length() : slash);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (host.equals("management.azure.com")) {
            if (!authorized(exchange, "https://management.azure.com")) {
                sendJson(exchange, 401, error("InvalidAuthenticationToken", "The access token is invalid or has expired."));
            } else {
                listStorageAccounts(exchange, data, path, query);
            }
        } else if (host.endsWith(BLOB_HOST)) {
            JsonNode account = findAccount(data, host.substring(0, host.length() - BLOB_HOST.length()));
            if (account == null) {
                sendXml(exchange, 404, errorXml("ResourceNotFound", "The specified resource does not exist."));
            } else if (!authorized(exchange, "https://storage.azure.com")) {
                sendXml(exchange, 401, errorXml("InvalidAuthenticationInfo", "Authentication information is not given in the correct format."));
            } else if (path.equals("/") && first(query, "comp").equals("list")) {
                listContainers(exchange, account, query);
            } else if (first(query, "restype").equals("container") && first(query, "comp").equals("list")) {
                listBlobs(exchange, account, path.substring(1), query, data.path("pageSize").asInt(Integer.MAX_VALUE));
            } else {
                sendXml(exchange, 400, errorXml("UnsupportedQueryParameter", "This call is not served by the stand-in."));
            }
        } else {
            sendJson(exchange, 404, error("NotFound", "Unknown host " + host));
        }
    }

    /**
     * A token issued by the sign-in stand-in for this audience (with or without a final slash)
     * that has not expired.
     */
    private static boolean authorized(HttpExchange exchange, String audience) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonNode claims = authorization == null ? null : EntraIdStandIn.claims(authorization);
        return claims != null && claims.path("aud").asText().replaceFirst("/$", "").equals(audience)
                && claims.path("exp").asLong() > Instant.now().getEpochSecond();
    }

    private static void listStorageAccounts(HttpExchange exchange, JsonNode data, String path,
            Map<String, List<String>> query) throws IOException {
        String[] segments = path.split("/");
        if (segments.length != 6 || !segments[1].equals("subscriptions")
                || !path.endsWith("/providers/Microsoft.Storage/storageAccounts")) {
            sendJson(exchange, 404, error("InvalidResourceType", "No such resource type at " + path));
            return;
        }
        if (first(query, "api-version").isEmpty()) {
            sendJson(exchange, 400, error("MissingApiVersionParameter", "The api-version query parameter is required."));
            return;
        }
        String subscription = segments[2];
        JsonNode accounts = data.path("subscriptions").get(subscription);
        if (accounts == null) {
            sendJson(exchange, 404, error("SubscriptionNotFound", "The subscription '" + subscription + "' could not be found."));
            return;
        }
        List<JsonNode> value = new ArrayList<>();
        for (JsonNode account : accounts) {
            String name = account.path("name").asText();
            ObjectNode item = JSON.createObjectNode()
                    .put("id", "/subscriptions/" + subscription + "/resourceGroups/" + account.path("resourceGroup").asText()
                            + "/providers/Microsoft.Storage/storageAccounts/" + name)
                    .put("name", name)
                    .put("type", "Microsoft.Storage/storageAccounts")
                    .put("location", account.path("location").asText())
                    .put("kind", account.path("kind").asText());
            item.set("tags", account.path("tags"));
            ObjectNode properties = item.putObject("properties");
            properties.put("isHnsEnabled", account.path("isHnsEnabled").asBoolean());
            for (String field : List.of("creationTime", "statusOfPrimary", "provisioningState", "accessTier")) {
                properties.set(field, account.get(field));
            }
            properties.putObject("primaryEndpoints").put("blob", "https://" + name + BLOB_HOST + "/")
                    .put("dfs", "https://" + name + ".dfs.core.windows.net/");
            value.add(item);
        }
        sendJson(exchange, 200, Map.of("value", value));
    }

    private static void listContainers(HttpExchange exchange, JsonNode account, Map<String, List<String>> query)
            throws IOException {
        boolean metadata = includes(query, "metadata");
        StringBuilder xml = new StringBuilder("<EnumerationResults ServiceEndpoint=\"https://")
                .append(account.path("name").asText()).append(BLOB_HOST).append("/\"><Containers>");
        for (JsonNode container : account.path("containers")) {
            xml.append("<Container><Name>").append(escape(container.path("name").asText())).append("</Name><Properties>")
                    .append("<Last-Modified>").append(rfc1123(container.path("lastModified").asText())).append("</Last-Modified>")
                    .append("<Etag>\"").append(etag(account.path("name").asText() + "/" + container.path("name").asText()
                            + container.path("lastModified").asText())).append("\"</Etag>")
                    .append("<LeaseStatus>unlocked</LeaseStatus><LeaseState>available</LeaseState>");
            if (container.has("publicAccess")) {
                xml.append("<PublicAccess>").append(container.path("publicAccess").asText()).append("</PublicAccess>");
            }
            xml.append("</Properties>");
            if (metadata) {
                appendMetadata(xml, container.path("metadata"), false);
            }
            xml.append("</Container>");
        }
        // Unlike the Blob service, which pages containers by maxresults and marker, this returns
        // every container of the account in one answer with an empty NextMarker and ignores both
        // parameters.
        sendXml(exchange, 200, xml.append("</Containers><NextMarker/></EnumerationResults>").toString());
    }

    /**
     * The prefix and delimiter parameters, which the Blob service uses to filter names and group
     * them by virtual directory, are ignored here, so every blob of the container is listed flat.
     */
    private static void listBlobs(HttpExchange exchange, JsonNode account, String containerName,
            Map<String, List<String>> query, int pageLimit) throws IOException {
        JsonNode container = null;
        for (JsonNode candidate : account.path("containers")) {
            if (candidate.path("name").asText().equals(containerName)) {
                container = candidate;
            }
        }
        if (container == null) {
            sendXml(exchange, 404, errorXml("ContainerNotFound", "The specified container does not exist."));
            return;
        }
        List<JsonNode> blobs = new ArrayList<>();
        container.path("blobs").forEach(blobs::add);
        blobs.sort(Comparator.comparing(blob -> blob.path("name").asText()));
        String marker = first(query, "marker");
        // The Blob service answers at most 5000 blobs even when maxresults asks for more. Here a
        // larger maxresults is used as given, unless the data file's pageSize is smaller.
        int maxResults = first(query, "maxresults").isEmpty() ? 5000 : Integer.parseInt(first(query, "maxresults"));
        int pageSize = Math.min(maxResults, pageLimit);
        boolean metadata = includes(query, "metadata");
        boolean permissions = includes(query, "permissions") && account.path("isHnsEnabled").asBoolean();
        String accountName = account.path("name").asText();

        StringBuilder xml = new StringBuilder("<EnumerationResults ServiceEndpoint=\"https://").append(accountName)
                .append(BLOB_HOST).append("/\" ContainerName=\"").append(escape(containerName)).append("\">")
                .append("<Marker>").append(escape(marker)).append("</Marker><MaxResults>").append(maxResults)
                .append("</MaxResults><Blobs>");
        int start = 0;
        // The marker is taken as the name of the first blob of the page, matched by string order,
        // and NextMarker below is that name for the next page. The Blob service's NextMarker is an
        // opaque token instead.
        while (start < blobs.size() && blobs.get(start).path("name").asText().compareTo(marker) < 0) {
            start++;
        }
        int end = Math.min(blobs.size(), start + pageSize);
        for (JsonNode blob : blobs.subList(start, end)) {
            boolean directory = blob.path("directory").asBoolean();
            String lastModified = blob.path("lastModified").asText();
            xml.append("<Blob><Name>").append(escape(blob.path("name").asText())).append("</Name><Properties>")
                    .append("<Creation-Time>").append(rfc1123(blob.path("created").asText(lastModified))).append("</Creation-Time>")
                    .append("<Last-Modified>").append(rfc1123(lastModified)).append("</Last-Modified>")
                    .append("<Etag>").append(etag(accountName + "/" + containerName + "/" + blob.path("name").asText() + lastModified)).append("</Etag>");
            if (permissions) {
                xml.append("<Owner>").append(escape(blob.path("owner").asText("$superuser"))).append("</Owner>")
                        .append("<Group>").append(escape(blob.path("group").asText("$superuser"))).append("</Group>")
                        .append("<Acl>").append(escape(blob.path("acl").asText("user::rwx,group::r-x,other::---"))).append("</Acl>");
            }
            if (account.path("isHnsEnabled").asBoolean()) {
                xml.append("<ResourceType>").append(directory ? "directory" : "file").append("</ResourceType>");
            }
            xml.append("<Content-Length>").append(directory ? 0 : blob.path("contentLength").asLong()).append("</Content-Length>")
                    .append("<BlobType>").append(blob.path("blobType").asText("BlockBlob")).append("</BlobType>");
            if (!directory) {
                xml.append("<AccessTier>").append(blob.path("accessTier").asText(account.path("accessTier").asText("Hot")))
                        .append("</AccessTier>");
            }
            xml.append("<LeaseStatus>").append(blob.path("leaseState").asText("available").equals("leased") ? "locked" : "unlocked")
                    .append("</LeaseStatus><LeaseState>").append(blob.path("leaseState").asText("available")).append("</LeaseState>")
                    .append("</Properties>");
            if (metadata) {
                appendMetadata(xml, blob.path("metadata"), directory);
            }
            xml.append("</Blob>");
        }
        xml.append("</Blobs><NextMarker>").append(end < blobs.size() ? escape(blobs.get(end).path("name").asText()) : "")
                .append("</NextMarker></EnumerationResults>");
        sendXml(exchange, 200, xml.toString());
    }

    /**
     * The metadata element; a directory of a hierarchical namespace carries hdi_isfolder=true.
     */
    private static void appendMetadata(StringBuilder xml, JsonNode metadata, boolean directory) {
        xml.append("<Metadata>");
        if (directory) {
            xml.append("<hdi_isfolder>true</hdi_isfolder>");
        }
        metadata.fields().forEachRemaining(entry -> xml.append('<').append(entry.getKey()).append('>')
                .append(escape(entry.getValue().asText())).append("</").append(entry.getKey()).append('>'));
        xml.append("</Metadata>");
    }

    private static JsonNode findAccount(JsonNode data, String name) {
        for (JsonNode accounts : data.path("subscriptions")) {
            for (JsonNode account : accounts) {
                if (account.path("name").asText().equals(name)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Query parameters by name; a parameter may come more than once, and include values may also
     * be comma-separated.
     */
    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String name) {
        return query.getOrDefault(name, List.of("")).get(0);
    }

    private static boolean includes(Map<String, List<String>> query, String item) {
        return query.getOrDefault("include", List.of()).stream().anyMatch(v -> List.of(v.split(",")).contains(item));
    }

    private static String rfc1123(String isoInstant) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.parse(isoInstant).atOffset(ZoneOffset.UTC));
    }

    private static String etag(String seed) {
        return String.format("0x8D%013X", seed.hashCode() & 0xFFFFFFFFL);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, Object> error(String code, String message) {
        return Map.of("error", Map.of("code", code, "message", message));
    }

    private static String errorXml(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + code + "</Code><Message>" + escape(message) + "</Message></Error>";
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", JSON.writeValueAsBytes(body));
    }

    private static void sendXml(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body.replaceFirst("^<\\?xml[^>]*>", "")).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), args[1], args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("ADLS stand-in listening on " + server.getAddress());
    }
}
