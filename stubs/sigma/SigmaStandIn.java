/*
 * Stand-in for the Sigma REST API v2 (the calls the Sigma collector makes), a JDK HttpsServer on
 * 127.0.0.1 serving under /v2/ (the collector only speaks https). It loads its organization from a
 * JSON data file:
 *   {"app": "<base of the object urls>", "organizationId",
 *    "clients": [{"clientId", "clientSecret"}],
 *    "members": [{"memberId", "firstName", "lastName", "email", "memberType", "homeFolderId", "isArchived", <audit>}],
 *    "teams": [{"teamId", "name", "description", "members": ["<member id>"], <audit>}],
 *    "workspaces": [{"workspaceId", "name", <audit>}],
 *    "connections": [{"connectionId", "name", "type", "host", "account", "warehouse", "user", "role", <audit>,
 *                     "tables": [{"tableId", "path": [database, schema, table]}]}],
 *    "files": [{"id", "urlId", "name", "type" (folder|workbook|dataset|data-model), "parentId", "description",
 *               "permission", "badge", "latestVersion", "tags": ["<tag id>"], <audit>,
 *               "sources": [<source>]                                   (dataset, data-model),
 *               "pages": [{"pageId", "name", "isHidden", "elements": [{"elementId", "name", "type",
 *                          "vizualizationType", "columns": [...], "sql", "sources": [<source>]}]}] (workbook)}],
 *    "grants": [{"grantId", "inodeId" (workspace, file or connection id), "memberId" | "teamId", "permission", <audit>}],
 *    "tags": [{"versionTagId", "name", "ownerId", <audit>}]}
 * where <source> is {"type": "table", "tableId"} | {"type": "dataset" | "data-model", "id": "<file id>"} |
 * {"type": "element", "elementId"} | {"type": "custom-sql", "connectionId"}, and <audit> is "createdBy",
 * "createdAt", "updatedBy", "updatedAt".
 * It computes every answer from it:
 *   POST auth/token (form grant_type=client_credentials, client_id, client_secret) -> {access_token}, else 401
 *   GET members[?includeArchived=true], members/{id}/files (files under the member's home folder or under
 *       an object granted to the member or a team of the member), teams, teams/{id} (with member ids),
 *       workspaces, workspaces/{id}/grants, files (path from the parents' names), files/{id} (also home
 *       folders), workbooks, workbooks/{id}/pages, workbooks/{id}/pages/{p}/elements, workbooks/{id}/queries,
 *       workbooks/{id}/lineage/elements/{e} (the element, its sources and "source" edges), datasets,
 *       datasets/{id}/sources (a plain array), datasets/{id}/grants, dataModels, dataModels/{id}/sources
 *       (pageSize / pageToken paging), grants?inodeId=, connections, connections/{id}/grants,
 *       connections/paths, connections/paths/{tableId} ({connectionId, path}), tags
 *   Lists are {entries, nextPage} pages of ?limit= entries from ?page= (an offset). Unknown ids give 404.
 * Every call but auth/token needs "Authorization: Bearer <token>" (else 401).
 * Run: java -cp target/test-classes:<test classpath> sigma.SigmaStandIn <data.json> <port> <keystore.p12> <password>
 */
package sigma;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SigmaStandIn {

    public static final String BASE_PATH = "/v2/";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final List<String> AUDIT = List.of("createdBy", "createdAt", "updatedBy", "updatedAt");

    private final JsonNode data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private SigmaStandIn(JsonNode data) {
        this.data = data;
    }

    /**
     * Starts the server on the port (0 picks a free one) with the key pair of the PKCS12 keystore.
     */
    public static HttpsServer start(Path dataFile, int port, Path keystore, char[] password) throws IOException, GeneralSecurityException {
        SigmaStandIn standIn = new SigmaStandIn(MAPPER.readTree(dataFile.toFile()));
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
        System.out.println("Sigma stand-in on https://localhost:" + server.getAddress().getPort() + BASE_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(BASE_PATH.length()).split("/");
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonNode answer = null;
        int status;
        if (String.join("/", path).equals("auth/token") && exchange.getRequestMethod().equals("POST")) {
            answer = token(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            status = answer == null ? 401 : 200;
        } else if (authorization.startsWith("Bearer ") && tokens.contains(authorization.substring(7))) {
            answer = get(path, query);
            status = answer == null ? 404 : 200;
        } else {
            status = 401;
        }
        if (answer == null) {
            answer = MAPPER.createObjectNode().put("message", status == 401 ? "Unauthorized" : "Not found: " + exchange.getRequestURI());
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> ret = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                ret.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return ret;
    }

    private JsonNode token(Map<String, String> form) {
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return null;
        }
        for (JsonNode client : data.path("clients")) {
            if (client.path("clientId").asText().equals(form.get("client_id")) && client.path("clientSecret").asText().equals(form.get("client_secret"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                // Each token stays valid for as long as the server runs: it is never removed from
                // tokens, even though the reply announces expires_in 3600. Under OAuth 2,
                // expires_in means the token lapses after that many seconds, so a client that
                // renews its token on expiry is never made to do so here.
                return MAPPER.createObjectNode().put("access_token", token).put("token_type", "bearer").put("expires_in", 3600);
            }
        }
        return null;
    }

    private JsonNode get(String[] p, Map<String, String> q) {
        String route = p[0] + (p.length > 2 ? "/{}/" + String.join("/", List.of(p).subList(2, p.length)) : p.length == 2 ? "/{}" : "");
        String id = p.length > 1 ? p[1] : null;
        return switch (route) {
            case "members" -> page(list("members", m -> "true".equals(q.get("includeArchived")) || !m.path("isArchived").asBoolean(), this::member), q);
            case "members/{}/files" -> find("members", "memberId", id) == null ? null
                    : page(list("files", f -> accessible(f, find("members", "memberId", id)), this::file), q);
            case "teams" -> page(list("teams", t -> true, t -> view(t, "teamId", "name", "description")), q);
            case "teams/{}" -> with(find("teams", "teamId", id), t -> view(t, "teamId", "name", "description").set("members", t.path("members")));
            case "workspaces" -> page(list("workspaces", w -> true, w -> view(w, "workspaceId", "name")), q);
            case "workspaces/{}/grants", "datasets/{}/grants", "connections/{}/grants" -> page(grants(id), q);
            case "grants" -> page(grants(q.get("inodeId")), q);
            case "files" -> page(list("files", f -> true, this::file), q);
            case "files/{}" -> find("files", "id", id) != null ? file(find("files", "id", id)) : homeFolder(id);
            case "workbooks" -> page(list("files", f -> f.path("type").asText().equals("workbook"), this::workbook), q);
            case "workbooks/{}/pages" -> with(find("files", "id", id), w -> page(collect(w.path("pages"), pg -> view(pg, "pageId", "name", "isHidden")), q));
            case "workbooks/{}/queries" -> with(find("files", "id", id), w -> page(queries(w), q));
            case "datasets" -> page(list("files", f -> f.path("type").asText().equals("dataset"), this::dataset), q);
            case "datasets/{}/sources" -> with(find("files", "id", id), d -> MAPPER.createArrayNode().addAll(collect(d.path("sources"), this::datasetSource)));
            case "dataModels" -> page(list("files", f -> f.path("type").asText().equals("data-model"), this::dataModel), q);
            case "dataModels/{}/sources" -> with(find("files", "id", id), d -> dataModelSources(d, q));
            case "connections" -> page(list("connections", c -> true, this::connection), q);
            case "connections/{}" -> "paths".equals(id) ? page(tablePaths(t -> true), q) : null;
            case "tags" -> page(list("tags", t -> true, t -> view(t, "versionTagId", "name", "ownerId")), q);
            default -> {
                if (p.length == 3 && p[0].equals("connections") && p[1].equals("paths")) {
                    List<JsonNode> paths = tablePaths(t -> t.path("tableId").asText().equals(p[2]));
                    yield paths.isEmpty() ? null : paths.get(0);
                } else if (p.length == 5 && p[0].equals("workbooks") && p[2].equals("pages") && p[4].equals("elements")) {
                    JsonNode page = with(find("files", "id", id), w -> findIn(w.path("pages"), "pageId", p[3]));
                    yield with(page, pg -> page(collect(pg.path("elements"), e -> view(e, "elementId", "name", "type", "vizualizationType", "columns")), q));
                } else if (p.length == 5 && p[0].equals("workbooks") && p[2].equals("lineage") && p[3].equals("elements")) {
                    yield with(find("files", "id", id), w -> lineage(w, p[4]));
                }
                yield null;
            }
        };
    }

    private static <T> JsonNode with(T value, Function<T, JsonNode> view) {
        return value == null ? null : view.apply(value);
    }

    /**
     * One page of entries: limit entries from the offset named by page, with the next offset when more remain.
     */
    private static ObjectNode page(List<JsonNode> all, Map<String, String> q) {
        int limit = Integer.parseInt(q.getOrDefault("limit", "100"));
        int offset = Integer.parseInt(q.getOrDefault("page", "0"));
        ObjectNode ret = MAPPER.createObjectNode();
        ArrayNode entries = ret.putArray("entries");
        all.stream().skip(offset).limit(limit).forEach(entries::add);
        ret.put("nextPage", offset + limit < all.size() ? String.valueOf(offset + limit) : null);
        return ret;
    }

    private List<JsonNode> list(String kind, Predicate<JsonNode> filter, Function<JsonNode, JsonNode> view) {
        return collect(data.path(kind), o -> filter.test(o) ? view.apply(o) : null);
    }

    private static List<JsonNode> collect(JsonNode array, Function<JsonNode, JsonNode> view) {
        List<JsonNode> ret = new ArrayList<>();
        array.forEach(o -> {
            JsonNode v = view.apply(o);
            if (v != null) {
                ret.add(v);
            }
        });
        return ret;
    }

    private JsonNode find(String kind, String key, String id) {
        return findIn(data.path(kind), key, id);
    }

    private static JsonNode findIn(JsonNode array, String key, String id) {
        return StreamSupport.stream(array.spliterator(), false).filter(o -> o.path(key).asText().equals(id)).findFirst().orElse(null);
    }

    /**
     * The named fields of the object (those it has) plus its audit fields.
     */
    private static ObjectNode view(JsonNode o, String... fields) {
        ObjectNode ret = MAPPER.createObjectNode();
        for (String field : fields) {
            if (o.has(field)) {
                ret.set(field, o.get(field));
            }
        }
        AUDIT.forEach(field -> {
            if (o.has(field)) {
                ret.set(field, o.get(field));
            }
        });
        return ret;
    }

    private JsonNode member(JsonNode m) {
        return view(m, "memberId", "firstName", "lastName", "email", "memberType", "homeFolderId", "isArchived")
                .put("organizationId", data.path("organizationId").asText());
    }

    /**
     * The ids from the file up through its parents.
     */
    private List<String> ancestry(String fileId) {
        List<String> ret = new LinkedList<>();
        for (JsonNode f = find("files", "id", fileId); f != null; ) {
            ret.add(f.path("id").asText());
            String parent = f.path("parentId").asText(null);
            if (parent != null && find("files", "id", parent) == null) {
                ret.add(parent);
            }
            f = parent == null ? null : find("files", "id", parent);
        }
        return ret;
    }

    private String name(String id) {
        JsonNode f = find("files", "id", id);
        JsonNode w = find("workspaces", "workspaceId", id);
        return f != null ? f.path("name").asText() : w != null ? w.path("name").asText() : "My Documents";
    }

    private ObjectNode file(JsonNode f) {
        List<String> parents = ancestry(f.path("id").asText());
        List<String> names = new ArrayList<>(parents.subList(1, parents.size()).stream().map(this::name).toList());
        Collections.reverse(names);
        ObjectNode ret = view(f, "id", "urlId", "name", "type", "parentId", "description", "permission", "badge", "isArchived");
        return ret.put("path", String.join("/", names));
    }

    private JsonNode homeFolder(String id) {
        for (JsonNode m : data.path("members")) {
            if (m.path("homeFolderId").asText().equals(id)) {
                return MAPPER.createObjectNode().put("id", id).put("urlId", id).put("name", "My Documents").put("type", "folder")
                        .put("createdBy", m.path("memberId").asText()).put("permission", "edit");
            }
        }
        return null;
    }

    private boolean accessible(JsonNode f, JsonNode member) {
        String memberId = member.path("memberId").asText();
        List<String> teams = collect(data.path("teams"), t -> StreamSupport.stream(t.path("members").spliterator(), false)
                .anyMatch(m -> m.asText().equals(memberId)) ? t.path("teamId") : null).stream().map(JsonNode::asText).toList();
        return ancestry(f.path("id").asText()).stream().anyMatch(id -> id.equals(member.path("homeFolderId").asText())
                || StreamSupport.stream(data.path("grants").spliterator(), false).anyMatch(g -> g.path("inodeId").asText().equals(id)
                && (g.path("memberId").asText().equals(memberId) || teams.contains(g.path("teamId").asText()))));
    }

    private List<JsonNode> grants(String inodeId) {
        return list("grants", g -> g.path("inodeId").asText().equals(inodeId),
                g -> view(g, "grantId", "memberId", "teamId", "permission").put("organizationId", data.path("organizationId").asText()));
    }

    private String url(String kind, JsonNode f) {
        return data.path("app").asText() + "/" + kind + "/" + f.path("urlId").asText();
    }

    private JsonNode workbook(JsonNode f) {
        ObjectNode ret = view(f, "name", "description", "latestVersion", "isArchived").put("workbookId", f.path("id").asText())
                .put("workbookUrlId", f.path("urlId").asText()).put("url", url("workbook", f)).put("path", file(f).path("path").asText());
        ret.putArray("tags").addAll(collect(f.path("tags"), t -> with(find("tags", "versionTagId", t.asText()), tag -> view(tag, "versionTagId", "name"))));
        return ret;
    }

    private List<JsonNode> queries(JsonNode workbook) {
        List<JsonNode> ret = new ArrayList<>();
        workbook.path("pages").forEach(pg -> pg.path("elements").forEach(e -> {
            if (e.has("sql")) {
                ret.add(view(e, "elementId", "name", "sql", "error"));
            }
        }));
        return ret;
    }

    /**
     * The element and its direct sources as dependencies, with a "source" edge from each source to it.
     */
    private JsonNode lineage(JsonNode workbook, String elementId) {
        JsonNode element = null;
        for (JsonNode pg : workbook.path("pages")) {
            element = element != null ? element : findIn(pg.path("elements"), "elementId", elementId);
        }
        if (element == null) {
            return null;
        }
        ObjectNode ret = MAPPER.createObjectNode();
        ObjectNode dependencies = ret.putObject("dependencies");
        ArrayNode edges = ret.putArray("edges");
        dependencies.putObject(elementId).put("elementId", elementId).put("name", element.path("name").asText()).put("type", "element");
        for (JsonNode source : element.path("sources")) {
            ObjectNode dependency = MAPPER.createObjectNode().put("type", source.path("type").asText());
            String key;
            switch (source.path("type").asText()) {
                case "table" -> {
                    List<JsonNode> paths = tablePaths(t -> t.path("tableId").asText().equals(source.path("tableId").asText()));
                    key = "inode-" + source.path("tableId").asText();
                    dependency.put("nodeId", key).put("name", paths.isEmpty() ? null : paths.get(0).path("path").path(2).asText());
                }
                case "dataset", "data-model" -> {
                    JsonNode f = find("files", "id", source.path("id").asText());
                    key = "inode-" + f.path("urlId").asText() + (f.has("latestVersion") && f.path("type").asText().equals("data-model")
                            ? "/" + f.path("latestVersion").asText() : "");
                    dependency.put("nodeId", key).put("name", f.path("name").asText());
                }
                case "element" -> {
                    key = source.path("elementId").asText();
                    JsonNode e = null;
                    for (JsonNode pg : workbook.path("pages")) {
                        e = e != null ? e : findIn(pg.path("elements"), "elementId", key);
                    }
                    dependency.put("elementId", key).put("name", e == null ? null : e.path("name").asText());
                }
                default -> {
                    key = "connection-" + source.path("connectionId").asText();
                    dependency.put("connectionId", source.path("connectionId").asText());
                }
            }
            dependencies.set(key, dependency);
            edges.addObject().put("source", key).put("target", elementId).put("type", "source");
        }
        return ret;
    }

    private JsonNode dataset(JsonNode f) {
        return view(f, "name", "description", "isArchived").put("datasetId", f.path("id").asText()).put("url", url("dataset", f));
    }

    private JsonNode datasetSource(JsonNode source) {
        String type = source.path("type").asText();
        return MAPPER.createObjectNode().put("type", type)
                .put("inodeId", "inode-" + (type.equals("table") ? source.path("tableId").asText() : source.path("id").asText()));
    }

    private JsonNode dataModel(JsonNode f) {
        return view(f, "name", "latestVersion").put("dataModelId", f.path("id").asText()).put("url", url("data-model", f));
    }

    /**
     * One page of pageSize sources from the offset named by pageToken.
     */
    private JsonNode dataModelSources(JsonNode dataModel, Map<String, String> q) {
        List<JsonNode> all = collect(dataModel.path("sources"), s -> {
            ObjectNode ret = MAPPER.createObjectNode().put("type", s.path("type").asText());
            switch (s.path("type").asText()) {
                case "table" -> ret.put("tableId", "inode-" + s.path("tableId").asText());
                case "dataset" -> ret.put("datasetId", s.path("id").asText());
                case "data-model" -> ret.put("dataModelId", s.path("id").asText());
                default -> ret.put("connectionId", s.path("connectionId").asText());
            }
            return ret;
        });
        int size = Integer.parseInt(q.getOrDefault("pageSize", "50"));
        int offset = Integer.parseInt(q.getOrDefault("pageToken", "0"));
        ObjectNode ret = MAPPER.createObjectNode();
        all.stream().skip(offset).limit(size).forEach(ret.putArray("entries")::add);
        return ret.put("nextPageToken", offset + size < all.size() ? String.valueOf(offset + size) : null);
    }

    private JsonNode connection(JsonNode c) {
        return view(c, "connectionId", "name", "type", "host", "account", "warehouse", "user", "role", "isArchived", "isSample", "useOauth", "lastActiveAt")
                .put("organizationId", data.path("organizationId").asText());
    }

    private List<JsonNode> tablePaths(Predicate<JsonNode> filter) {
        List<JsonNode> ret = new ArrayList<>();
        data.path("connections").forEach(c -> c.path("tables").forEach(t -> {
            if (filter.test(t)) {
                ret.add(MAPPER.createObjectNode().put("connectionId", c.path("connectionId").asText()).set("path", t.path("path")));
            }
        }));
        return ret;
    }
}
