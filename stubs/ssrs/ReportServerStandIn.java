/*
 * Stand-in for an SSRS / Power BI Report Server: the REST API v2.0 (GET under /reports/api/v2.0)
 * and the SOAP endpoint /ReportServer/ReportService2010.asmx, as far as the SSRS client layer
 * (collectors/ssrs/api: SSRSRestApi, SSRSSoapApi) calls them. A JDK HttpServer; every call needs
 * HTTP Basic auth of a user of the data file (else 401 with a Basic challenge, which the client
 * needs before it sends credentials). It loads its users, system facts and catalog items from a
 * JSON data file:
 *   {"users": [{"username", "password"}], "system": {"ProductName", "ProductVersion", ...},
 *    "items": [{"Id", "Name", "Path", "Type" (Folder, Report, LinkedReport, DataSource, DataSet, Kpi,
 *               PowerBIReport, ExcelWorkbook), "Description", "Hidden", "CreatedBy", ...,
 *               "Policies": [{"GroupUserName", "Roles": [{"Name", "Description"}]}],
 *               Report / PowerBIReport: "DataSources": [{"Name", "Reference": "<shared path>"} or
 *                                       {"Name", "DataSourceType", "ConnectionString", "CredentialRetrieval"}],
 *                                       "SharedDataSets": ["<dataset path>"], "Definition": "<RDL>",
 *               LinkedReport: "Link": "<report path>", DataSet: "DataSource": "<shared path>",
 *               DataSource: "DataSourceType", "ConnectionString", "CredentialRetrieval", "IsEnabled",
 *               Kpi: "ValueFormat", "Visualization", "Currency", "Goal"}]}
 * and computes every answer from it (parent folder ids, sizes, Has* flags, inherited policies):
 *   REST  /System; /{Set}[?$filter=Prop eq 'v'] -> {"value": [...]}; /{Set}(id) -> the item;
 *         /{Set}(id)/Policies -> {"Policies": [...]}; /Reports(id)/DataSources, /PowerBIReports(id)/DataSources,
 *         /DataSets(id)/DataSources, /Reports(id)/SharedDataSets -> {"value": [...]}; /Reports(id)/Content/$value -> RDL
 *   SOAP  ListChildren, GetProperties, GetDataSourceContents, GetItemLink, GetItemDataSources,
 *         GetItemReferences, GetItemDefinition (base64 of BOM + RDL), GetPolicies; unknown items,
 *         operations or a SOAPAction that does not name the operation give a SOAP fault (500).
 * The SOAP client always calls http://<host>/ReportServer/... on port 80, so run it on 127.0.0.1:80:
 *   java -cp target/test-classes:$(cat target/test-classpath.txt) ssrs.ReportServerStandIn stubs/ssrs/data.json [port]
 */
package ssrs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReportServerStandIn {

    public static final String REST_PATH = "/reports/api/v2.0";
    public static final String SOAP_PATH = "/ReportServer/ReportService2010.asmx";
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String RS_NS = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /** REST entity sets (lower case, as the client writes some of them so) and the item type each holds. */
    private static final Map<String, String> ENTITY_SETS = Map.of("folders", "Folder", "reports", "Report",
            "linkedreports", "LinkedReport", "kpis", "Kpi", "datasources", "DataSource", "datasets", "DataSet",
            "powerbireports", "PowerBIReport", "excelworkbooks", "ExcelWorkbook");
    /** Data file fields that are relations, not properties of the REST item. */
    private static final Set<String> RELATIONS = Set.of("DataSources", "SharedDataSets", "Definition", "Policies", "DataSource", "Goal", "Link");
    private static final Pattern REST_CALL = Pattern.compile("^/(\\w+)(?:\\(([^)]*)\\))?(/.*)?$");
    private static final Pattern EQ_FILTER = Pattern.compile("^(\\w+) eq '(.*)'$");
    private static final List<String> VALUE_FORMATS = List.of("General", "Abbreviated", "DefaultCurrency",
            "DefaultCurrencyWithDecimals", "AbbreviatedDefaultCurrency", "Percent", "PercentWithDecimals");
    private static final List<String> VISUALIZATIONS = List.of("None", "Bar", "Line", "Step", "Area");

    private final JsonNode data;
    private final Map<String, JsonNode> byPath = new LinkedHashMap<>();
    private final Map<String, JsonNode> byId = new LinkedHashMap<>();

    private ReportServerStandIn(JsonNode data) {
        this.data = data;
        data.path("items").forEach(item -> {
            byPath.put(item.path("Path").asText(), item);
            byId.put(item.path("Id").asText(), item);
        });
    }

    public static HttpServer start(Path dataFile, String host, int port) throws IOException {
        ReportServerStandIn standIn = new ReportServerStandIn(MAPPER.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 80);
        System.out.println("SSRS stand-in: REST http://127.0.0.1:" + server.getAddress().getPort() + REST_PATH
                + ", SOAP http://127.0.0.1:" + server.getAddress().getPort() + SOAP_PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body;
        int status = 200;
        String contentType = "application/json";
        if (!signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"ReportServer\"");
            status = 401;
            body = new byte[0];
        } else if (path.startsWith(REST_PATH) && exchange.getRequestMethod().equals("GET")) {
            Object answer = rest(URLDecoder.decode(path.substring(REST_PATH.length()), StandardCharsets.UTF_8),
                    exchange.getRequestURI().getQuery());
            status = answer == null ? 404 : answer instanceof Integer code ? code : 200;
            contentType = answer instanceof String ? "application/octet-stream" : contentType;
            body = answer instanceof String s ? s.getBytes(StandardCharsets.UTF_8)
                    : answer instanceof JsonNode json ? MAPPER.writeValueAsBytes(json) : new byte[0];
        } else if (path.equals(SOAP_PATH) && exchange.getRequestMethod().equals("POST")) {
            String answer;
            try {
                answer = soap(exchange.getRequestHeaders().getFirst("SOAPAction"), exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                status = 500;
                answer = envelope("<soap:Fault><faultcode>soap:Client</faultcode>" + el("faultstring", e.getMessage()) + "</soap:Fault>");
            }
            contentType = "text/xml; charset=utf-8";
            body = answer.getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String[] userPassword = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return userPassword.length == 2 && StreamSupport.stream(data.path("users").spliterator(), false)
                .anyMatch(u -> u.path("username").asText().equals(userPassword[0]) && u.path("password").asText().equals(userPassword[1]));
    }

    // ---- REST ---- //

    /** A JsonNode, a String (content), an Integer (status) or null (404). */
    private Object rest(String call, String query) {
        if (call.equals("/System")) {
            ObjectNode system = data.path("system").deepCopy();
            system.put("Id", "00000000-0000-0000-0000-000000000000");
            system.put("ReportServerAbsoluteUrl", "http://127.0.0.1/ReportServer");
            system.put("ReportServerRelativeUrl", "/ReportServer");
            system.put("WebPortalRelativeUrl", "/Reports");
            return system;
        }
        Matcher m = REST_CALL.matcher(call);
        String type = m.matches() ? ENTITY_SETS.get(m.group(1).toLowerCase()) : null;
        if (type == null) {
            return null;
        }
        if (m.group(2) == null) {
            // Only a single filter of the form Prop eq 'value' is understood, and anything else
            // gives 400, unlike a real server's OData query support, which takes other operators,
            // combined filters and further query options.
            String filter = query == null ? null : query.replaceFirst("^\\$filter=", "");
            Matcher eq = filter == null ? null : EQ_FILTER.matcher(filter);
            if (eq != null && !eq.matches()) {
                return 400;
            }
            List<JsonNode> items = new ArrayList<>();
            byPath.values().stream().filter(i -> i.path("Type").asText().equals(type)).map(this::restItem)
                    .filter(i -> eq == null || i.path(eq.group(1)).asText().equals(eq.group(2))).forEach(items::add);
            return values("value", items);
        }
        JsonNode item = byId.get(m.group(2));
        if (item == null || !item.path("Type").asText().equals(type)) {
            return null;
        }
        String sub = m.group(3) == null ? "" : m.group(3);
        switch (sub) {
            case "":
                return restItem(item);
            case "/Policies":
                ObjectNode policies = (ObjectNode) values("Policies", policies(item));
                policies.put("InheritParentPolicy", !item.has("Policies"));
                return policies;
            case "/DataSources":
                List<JsonNode> dataSources = new ArrayList<>();
                if (type.equals("DataSet")) {
                    dataSources.add(referencedDataSource(item.path("DataSource").asText(), null));
                } else {
                    item.path("DataSources").forEach(ds -> dataSources.add(ds.has("Reference")
                            ? referencedDataSource(ds.path("Reference").asText(), ds.path("Name").asText())
                            : embeddedDataSource(item, ds)));
                }
                return dataSources.contains(null) ? null : values("value", dataSources);
            case "/SharedDataSets":
                List<JsonNode> dataSets = new ArrayList<>();
                item.path("SharedDataSets").forEach(p -> dataSets.add(restItem(byPath.get(p.asText()))));
                return values("value", dataSets);
            case "/Content/$value":
                return item.has("Definition") ? item.path("Definition").asText() : null;
            default:
                return null;
        }
    }

    private ObjectNode restItem(JsonNode item) {
        ObjectNode rest = MAPPER.createObjectNode();
        item.fields().forEachRemaining(f -> {
            if (!RELATIONS.contains(f.getKey())) {
                rest.set(f.getKey(), f.getValue());
            }
        });
        JsonNode parent = byPath.get(parentPath(item.path("Path").asText()));
        rest.put("ParentFolderId", parent == null ? null : parent.path("Id").asText());
        rest.put("Hidden", item.path("Hidden").asBoolean(false));
        // Size is the UTF-8 length of the Definition text, so every item without one reports 0,
        // unlike a real server, which reports the size of the stored content.
        rest.put("Size", item.path("Definition").asText("").getBytes(StandardCharsets.UTF_8).length);
        if (item.has("Goal")) {
            rest.putObject("Data").putObject("Goal").put("Id", item.path("Goal").asText());
        }
        if (item.path("Type").asText().equals("Report")) {
            rest.put("HasDataSources", !item.path("DataSources").isEmpty());
            rest.put("HasSharedDataSets", !item.path("SharedDataSets").isEmpty());
        }
        return rest;
    }

    /** A shared data source as a report or data set uses it: the shared item, named as the user names it. */
    private ObjectNode referencedDataSource(String path, String name) {
        JsonNode shared = byPath.get(path);
        if (shared == null) {
            return null;
        }
        ObjectNode ds = restItem(shared);
        ds.put("Name", name == null ? shared.path("Name").asText() : name);
        ds.put("IsReference", true);
        return ds;
    }

    private ObjectNode embeddedDataSource(JsonNode report, JsonNode ds) {
        ObjectNode embedded = ((ObjectNode) ds.deepCopy());
        embedded.put("Id", report.path("Id").asText() + "/DataSource/" + ds.path("Name").asText());
        embedded.put("Type", "DataSource");
        embedded.put("IsReference", false);
        embedded.put("IsEnabled", true);
        return embedded;
    }

    /** The item's own policies, or else those of the nearest folder above it that has some. */
    private List<JsonNode> policies(JsonNode item) {
        for (JsonNode i = item; i != null; i = byPath.get(parentPath(i.path("Path").asText()))) {
            if (i.has("Policies")) {
                List<JsonNode> own = new ArrayList<>();
                i.path("Policies").forEach(own::add);
                return own;
            }
        }
        return List.of();
    }

    private static JsonNode values(String key, List<JsonNode> items) {
        ObjectNode answer = MAPPER.createObjectNode();
        ArrayNode array = answer.putArray(key);
        items.forEach(array::add);
        return answer;
    }

    private static String parentPath(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    // ---- SOAP ---- //

    private String soap(String soapAction, byte[] request) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(request))
                .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
        Element operation = firstElement(body);
        if (operation == null || !RS_NS.equals(operation.getNamespaceURI())) {
            throw new IllegalArgumentException("No ReportServer operation in the request body");
        }
        String op = operation.getLocalName();
        if (soapAction == null || !soapAction.replace("\"", "").equals(RS_NS + "/" + op)) {
            throw new IllegalArgumentException("SOAPAction " + soapAction + " does not name " + op);
        }
        // Only the first argument element is read, as the item path; any further arguments of an
        // operation are ignored, unlike in a real Report Server.
        Element argument = firstElement(operation);
        String path = argument == null ? null : argument.getTextContent();
        JsonNode item = byPath.get(path);
        if (item == null && !"/".equals(path)) {
            throw new IllegalArgumentException("The item '" + path + "' cannot be found");
        }
        String type = item == null ? "Folder" : item.path("Type").asText();
        StringBuilder out = new StringBuilder();
        switch (op) {
            // Only the direct children of the path are listed; the Recursive argument of
            // ListChildren is never read, unlike a real server, which lists the whole subtree when
            // it is true.
            case "ListChildren" -> {
                require(type, "Folder");
                out.append("<CatalogItems>");
                byPath.values().stream().filter(i -> parentPath(i.path("Path").asText()).equals(path))
                        .forEach(i -> out.append("<CatalogItem>").append(el("ID", i.path("Id").asText()))
                                .append(el("Name", i.path("Name").asText())).append(el("Path", i.path("Path").asText()))
                                .append(el("TypeName", i.path("Type").asText())).append(el("Size", size(i)))
                                .append(el("Description", text(i, "Description"))).append(el("Hidden", i.path("Hidden").asBoolean(false)))
                                .append(el("CreationDate", text(i, "CreatedDate"))).append(el("ModifiedDate", text(i, "ModifiedDate")))
                                .append(el("CreatedBy", text(i, "CreatedBy"))).append(el("ModifiedBy", text(i, "ModifiedBy")))
                                .append(el("MimeType", text(i, "ContentType"))).append("</CatalogItem>"));
                out.append("</CatalogItems>");
            }
            // A fixed set of properties is returned whatever the request's Properties argument
            // names, unlike a real server, which answers only the properties asked for.
            case "GetProperties" -> {
                Map<String, Object> properties = new LinkedHashMap<>();
                JsonNode parent = byPath.get(parentPath(path));
                properties.put("ID", item.path("Id").asText());
                properties.put("Name", item.path("Name").asText());
                properties.put("Description", text(item, "Description"));
                properties.put("Path", path);
                properties.put("Type", type);
                properties.put("Hidden", item.path("Hidden").asBoolean(false));
                properties.put("Size", size(item));
                properties.put("CreatedBy", text(item, "CreatedBy"));
                properties.put("CreationDate", text(item, "CreatedDate"));
                properties.put("ModifiedBy", text(item, "ModifiedBy"));
                properties.put("ModifiedDate", text(item, "ModifiedDate"));
                properties.put("ParentID", parent == null ? null : parent.path("Id").asText());
                properties.put("MIMEType", text(item, "ContentType"));
                if (type.equals("Kpi")) {
                    properties.put("ValueFormat", VALUE_FORMATS.indexOf(item.path("ValueFormat").asText()));
                    properties.put("Visualization", VISUALIZATIONS.indexOf(item.path("Visualization").asText()));
                    properties.put("Currency", text(item, "Currency"));
                    properties.put("Goal.Id", text(item, "Goal"));
                }
                if (type.equals("DataSet")) {
                    properties.put("QueryExecutionTimeOut", item.path("QueryExecutionTimeOut").asInt());
                }
                out.append("<Values>");
                properties.forEach((name, value) -> {
                    if (value != null) {
                        out.append("<Property>").append(el("Name", name)).append(el("Value", value)).append("</Property>");
                    }
                });
                out.append("</Values>");
            }
            case "GetDataSourceContents" -> {
                require(type, "DataSource");
                out.append("<Definition>").append(el("Extension", text(item, "DataSourceType")))
                        .append(el("ConnectString", text(item, "ConnectionString")))
                        .append(el("UseOriginalConnectString", !item.path("IsConnectionStringOverridden").asBoolean(false)))
                        .append(el("OriginalConnectStringExpressionBased", false))
                        .append(el("CredentialRetrieval", text(item, "CredentialRetrieval")))
                        .append(el("WindowsCredentials", false)).append(el("ImpersonateUser", false))
                        .append(el("Enabled", item.path("IsEnabled").asBoolean(true))).append("</Definition>");
            }
            case "GetItemLink" -> {
                require(type, "LinkedReport");
                out.append(el("Link", item.path("Link").asText()));
            }
            case "GetItemDataSources" -> {
                out.append("<DataSources>");
                for (JsonNode ds : dataSourcesOf(item)) {
                    out.append("<DataSource>").append(el("Name", ds.path("Name").asText()));
                    out.append(ds.has("Reference")
                            ? "<DataSourceReference>" + el("Reference", ds.path("Reference").asText()) + "</DataSourceReference>"
                            : "<DataSourceDefinition>" + el("Extension", text(ds, "DataSourceType"))
                            + el("ConnectString", text(ds, "ConnectionString")) + "</DataSourceDefinition>");
                    out.append("</DataSource>");
                }
                out.append("</DataSources>");
            }
            case "GetItemReferences" -> {
                out.append("<ItemReferences>");
                for (JsonNode ds : dataSourcesOf(item)) {
                    if (ds.has("Reference")) {
                        out.append(reference(ds.path("Name").asText(), ds.path("Reference").asText(), "DataSource"));
                    }
                }
                item.path("SharedDataSets").forEach(p -> out.append(reference(byPath.get(p.asText()).path("Name").asText(), p.asText(), "DataSet")));
                out.append("</ItemReferences>");
            }
            case "GetItemDefinition" -> {
                if (!item.has("Definition")) {
                    throw new IllegalArgumentException("The item '" + path + "' has no definition");
                }
                byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
                byte[] rdl = item.path("Definition").asText().getBytes(StandardCharsets.UTF_8);
                byte[] content = new byte[bom.length + rdl.length];
                System.arraycopy(bom, 0, content, 0, bom.length);
                System.arraycopy(rdl, 0, content, bom.length, rdl.length);
                out.append(el("Definition", Base64.getEncoder().encodeToString(content)));
            }
            case "GetPolicies" -> {
                out.append("<Policies>");
                for (JsonNode policy : item == null ? List.<JsonNode>of() : policies(item)) {
                    out.append("<Policy>").append(el("GroupUserName", policy.path("GroupUserName").asText())).append("<Roles>");
                    policy.path("Roles").forEach(r -> out.append("<Role>").append(el("Name", r.path("Name").asText()))
                            .append(el("Description", text(r, "Description"))).append("</Role>"));
                    out.append("</Roles></Policy>");
                }
                out.append("</Policies>").append(el("InheritParent", item == null || !item.has("Policies")));
            }
            default -> throw new IllegalArgumentException("Unsupported operation " + op);
        }
        return envelope("<" + op + "Response xmlns=\"" + RS_NS + "\">" + out + "</" + op + "Response>");
    }

    /** The data sources an item uses: its own list, those of the report a linked report points at, or a data set's one. */
    private List<JsonNode> dataSourcesOf(JsonNode item) {
        List<JsonNode> list = new ArrayList<>();
        JsonNode source = item.has("Link") ? byPath.get(item.path("Link").asText()) : item;
        source.path("DataSources").forEach(list::add);
        if (item.has("DataSource")) {
            JsonNode shared = byPath.get(item.path("DataSource").asText());
            list.add(MAPPER.createObjectNode().put("Name", shared.path("Name").asText()).put("Reference", item.path("DataSource").asText()));
        }
        return list;
    }

    private static String reference(String name, String path, String type) {
        return "<ItemReferenceData>" + el("Name", name) + el("Reference", path) + el("ReferenceType", type) + "</ItemReferenceData>";
    }

    private static void require(String type, String expected) {
        if (!type.equals(expected)) {
            throw new IllegalArgumentException("The operation is not supported for an item of type " + type);
        }
    }

    private static int size(JsonNode item) {
        return item.path("Definition").asText("").getBytes(StandardCharsets.UTF_8).length;
    }

    private static String text(JsonNode node, String field) {
        return node.hasNonNull(field) ? node.path(field).asText() : null;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e) {
                return e;
            }
        }
        return null;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    /** An element with escaped text; nothing for a null value. */
    private static String el(String name, Object value) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
