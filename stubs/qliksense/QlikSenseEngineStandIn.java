/*
 * Stands in for the Qlik Engine JSON-RPC API over a websocket (wss://<tenant>.us.qlikcloud.com/app/<appId>):
 * OpenDoc, GetAppLayout, GetObjects, CreateSessionObject (measure, dimension, bookmark, variable and
 * field lists), GetObject and GetLayout, answered from the apps of the same JSON data file as
 * QlikSenseStandIn; a connection without "Authorization: Bearer <apiKey>" is closed with code 4203.
 * Runs on the Tyrus server (plain ws; Grizzly listens on all interfaces, 0.0.0.0).
 */
package qliksense;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.websocket.CloseReason;
import jakarta.websocket.HandshakeResponse;
import jakarta.websocket.OnMessage;
import jakarta.websocket.OnOpen;
import jakarta.websocket.Session;
import jakarta.websocket.server.HandshakeRequest;
import jakarta.websocket.server.PathParam;
import jakarta.websocket.server.ServerEndpoint;
import jakarta.websocket.server.ServerEndpointConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.glassfish.tyrus.server.Server;

@ServerEndpoint(value = "/app/{appId}", configurator = QlikSenseEngineStandIn.AuthorizationReader.class)
public class QlikSenseEngineStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static volatile JsonNode data;

    /**
     * The objects behind the handles of this session: handle 1 is the app, later ones are session
     * objects (a list type name) or sheets, stories and slides (their JSON).
     */
    private final Map<Integer, Object> handles = new HashMap<>();
    private JsonNode app;

    public static class AuthorizationReader extends ServerEndpointConfig.Configurator {
        @Override
        public void modifyHandshake(ServerEndpointConfig config, HandshakeRequest request, HandshakeResponse response) {
            List<String> authorization = request.getHeaders().get("Authorization");
            config.getUserProperties().put("authorization", authorization == null ? "" : authorization.get(0));
        }
    }

    /**
     * Serves ws://127.0.0.1:port/app/{appId}, listening on all interfaces (0.0.0.0); port 0 takes a free port
     * (Server.getPort() tells which).
     */
    public static Server start(Path dataFile, int port) throws Exception {
        data = MAPPER.readTree(dataFile.toFile());
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        Server server = new Server("127.0.0.1", port, "/", Map.of(), Set.of(QlikSenseEngineStandIn.class));
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("Qlik Engine stand-in on 0.0.0.0:" + server.getPort() + ", ws://127.0.0.1:" + server.getPort() + "/app/");
        Thread.currentThread().join();
    }

    @OnOpen
    public void open(Session session, @PathParam("appId") String appId) throws IOException {
        if (!("Bearer " + data.path("apiKey").asText()).equals(session.getUserProperties().get("authorization"))) {
            session.close(new CloseReason(CloseReason.CloseCodes.getCloseCode(4203), "Not authorized"));
            return;
        }
        for (JsonNode candidate : data.path("apps")) {
            if (candidate.path("id").asText().equals(appId)) {
                app = candidate;
            }
        }
    }

    @OnMessage
    public void message(Session session, String text) throws IOException {
        JsonNode request = MAPPER.readTree(text);
        ObjectNode reply = MAPPER.createObjectNode().put("jsonrpc", "2.0").put("id", request.path("id").asInt());
        JsonNode params = request.path("params");
        switch (request.path("method").asText()) {
            // OpenDoc ignores its params and the request's handle and always opens the app named
            // in the connection path, while the Qlik Engine opens the document named by qDocName.
            case "OpenDoc" -> {
                if (app == null) {
                    reply.putObject("error").put("code", 1002).put("message", "App not found");
                } else {
                    handles.put(1, app);
                    reply.putObject("result").putObject("qReturn").put("qType", "Doc").put("qHandle", 1);
                }
            }
            case "GetAppLayout" -> reply.putObject("result").set("qLayout", appLayout());
            // Only sheets and stories can be listed, whatever else qTypes asks for, and each entry
            // carries qInfo alone, without the qMeta and qData that the Engine also returns.
            case "GetObjects" -> {
                ArrayNode list = reply.putObject("result").putArray("qList");
                List<String> types = MAPPER.convertValue(params.path("qOptions").path("qTypes"), List.class);
                for (String type : List.of("sheet", "story")) {
                    app.path(type.equals("story") ? "stories" : "sheets").forEach(o -> {
                        if (types.contains(type)) {
                            list.addObject().putObject("qInfo").put("qId", o.path("id").asText()).put("qType", type);
                        }
                    });
                }
            }
            // Only qInfo.qType is read from the properties, and the rest of the definition is
            // ignored. GetLayout later derives the list from the type name alone, where the Engine
            // builds the layout from the properties.
            case "CreateSessionObject" -> reply.putObject("result").set("qReturn",
                    newHandle(params.get(0).path("qInfo").path("qType").asText()));
            case "GetObject" -> {
                JsonNode object = findObject(params.path("qId").asText());
                if (object == null) {
                    reply.putObject("error").put("code", 2).put("message", "Object not found");
                } else {
                    reply.putObject("result").set("qReturn", newHandle(object));
                }
            }
            // A handle the stub does not know gives an empty qLayout rather than an error. The
            // request's handle is read only here; the other methods act on the app of the
            // connection.
            case "GetLayout" -> reply.putObject("result").set("qLayout", layout(handles.get(request.path("handle").asInt())));
            default -> reply.putObject("error").put("code", -32601).put("message", "Method not found");
        }
        session.getBasicRemote().sendText(MAPPER.writeValueAsString(reply));
    }

    private ObjectNode newHandle(Object target) {
        int handle = handles.size() + 1;
        handles.put(handle, target);
        return MAPPER.createObjectNode().put("qType", "GenericObject").put("qHandle", handle);
    }

    private ObjectNode appLayout() {
        ObjectNode layout = MAPPER.createObjectNode().put("id", app.path("id").asText()).put("qTitle", app.path("name").asText())
                .put("qFileName", app.path("id").asText()).put("description", app.path("description").asText(null))
                .put("qLastReloadTime", app.path("lastReloadTime").asText(null)).put("qHasScript", app.path("hasScript").asBoolean())
                .put("encrypted", app.path("encrypted").asBoolean()).put("published", app.path("published").asBoolean())
                .put("createdDate", app.path("createdDate").asText(null)).put("modifiedDate", app.path("modifiedDate").asText(null))
                .put("ownerId", app.path("ownerId").asText(null));
        return layout;
    }

    /**
     * Sheets and stories of the app, and the slides of its stories, by id.
     */
    private JsonNode findObject(String id) {
        for (JsonNode sheet : app.path("sheets")) {
            if (sheet.path("id").asText().equals(id)) {
                return MAPPER.createObjectNode().put("qType", "sheet").set("object", sheet);
            }
        }
        for (JsonNode story : app.path("stories")) {
            if (story.path("id").asText().equals(id)) {
                return MAPPER.createObjectNode().put("qType", "story").set("object", story);
            }
            for (JsonNode slide : story.path("slides")) {
                if (slide.path("id").asText().equals(id)) {
                    return MAPPER.createObjectNode().put("qType", "slide").set("object", slide);
                }
            }
        }
        return null;
    }

    private ObjectNode layout(Object target) {
        ObjectNode layout = MAPPER.createObjectNode();
        if (target instanceof String listType) {
            layout.putObject("qInfo").put("qId", app.path("id").asText() + "-" + listType).put("qType", listType);
            String key = listType.substring(0, listType.length() - "List".length()).toLowerCase();
            ArrayNode items = layout.putObject("q" + listType).putArray("qItems");
            app.path(key + "s").forEach(o -> items.add(listItem(key, o)));
        } else if (target instanceof JsonNode typed) {
            String type = typed.path("qType").asText();
            JsonNode object = typed.path("object");
            layout.putObject("qInfo").put("qId", object.path("id").asText()).put("qType", type);
            if (!type.equals("slide")) {
                layout.set("qMeta", meta(object));
            }
            ArrayNode children = layout.putObject("qChildList").putArray("qItems");
            switch (type) {
                case "sheet" -> object.path("charts").forEach(chart -> {
                    ObjectNode child = children.addObject();
                    child.putObject("qInfo").put("qId", chart.path("id").asText()).put("qType", chart.path("type").asText());
                    child.putObject("qData").put("title", chart.path("title").asText());
                });
                case "story" -> object.path("slides").forEach(slide -> {
                    ObjectNode child = children.addObject();
                    child.putObject("qInfo").put("qId", slide.path("id").asText()).put("qType", "slide");
                    child.putObject("qData").put("title", slide.path("title").asText()).put("rank", slide.path("rank").asInt());
                });
                default -> object.path("items").forEach(item -> {
                    ObjectNode child = children.addObject();
                    child.putObject("qInfo").put("qId", item.path("id").asText()).put("qType", "slideitem");
                    child.set("qData", item);
                });
            }
        }
        return layout;
    }

    private static ObjectNode meta(JsonNode object) {
        ObjectNode meta = MAPPER.createObjectNode();
        for (String key : List.of("title", "description", "published", "approved", "createdDate", "modifiedDate", "ownerId")) {
            if (object.has(key)) {
                meta.set(key, object.get(key));
            }
        }
        return meta;
    }

    private static ObjectNode listItem(String kind, JsonNode object) {
        ObjectNode item = MAPPER.createObjectNode();
        switch (kind) {
            case "field" -> item.put("qName", object.path("name").asText()).put("qCardinal", object.path("cardinal").asInt())
                    .put("qIsHidden", object.path("hidden").asBoolean()).put("qIsSystem", object.path("system").asBoolean())
                    .set("qSrcTables", object.path("srcTables"));
            case "variable" -> {
                item.put("qName", object.path("name").asText()).put("qDefinition", object.path("definition").asText())
                        .put("qDescription", object.path("description").asText(null)).put("qIsScriptCreated", object.path("scriptCreated").asBoolean());
                item.putObject("qInfo").put("qId", object.path("id").asText()).put("qType", kind);
            }
            default -> {
                item.putObject("qInfo").put("qId", object.path("id").asText()).put("qType", kind);
                item.set("qMeta", meta(object));
                if (object.has("measure")) {
                    item.putObject("qData").set("measure", object.get("measure"));
                }
            }
        }
        return item;
    }
}
