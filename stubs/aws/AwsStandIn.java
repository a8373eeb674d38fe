/*
 * Stand-in for the AWS service APIs the AWS collectors call, on one plain-HTTP port: STS (query
 * protocol: form POST with Action=..., XML answer), Glue and Athena (AWS JSON 1.1: the operation in
 * the X-Amz-Target header) and Lake Formation (REST JSON: POST /<Operation>). The service comes from
 * the credential scope of the request's signature (.../<region>/<service>/aws4_request), so one
 * server answers all of them; each service reads its own section of the JSON data file:
 *   {"maxPageSize": 2,                      (largest page returned; NextToken pages the rest)
 *    "sts": {"account", "userId", "arn", "accessKeyId"},   (another access key gets HTTP 403)
 *    "glue": {"databases": [{"name", "region", "description", "createTime", "tags": {k: v},
 *                            "lfTags": {key: [values]},
 *                            "tables": [{"name", "description", "tableType", "status", "createTime", "updateTime",
 *                                        "createdBy", "location", "inputFormat", "outputFormat", "serde", "compressed",
 *                                        "parameters": {k: v}, "storageParameters": {k: v}, "tags", "lfTags",
 *                                        "partitionKeys": [{"name", "type", "comment"}], "columns": [... "lfTags"]}]}],
 *             "jobs": [{"name", "region", "description", "role", "jobMode", "createdOn", "lastModifiedOn",
 *                       "maxConcurrentRuns", "scriptLocation", "defaultArguments": {k: v},
 *                       "runs": [{"id", "state", "startedOn", "completedOn", "executionTime"}]}]},
 *    "lakeformation": {"lfTags": {key: [values]},
 *                      "dataCellsFilters": [{"name", "table": "db.table", "rowFilter", "columns", "versionId"}],
 *                      "permissions": [{"principal", "permissions", "permissionsWithGrantOption", "lastUpdated",
 *                                       "lastUpdatedBy", "resource": {"database": "db"} | {"table": "db.t"} |
 *                                       {"tableWithColumns": "db.t", "columns": [...]} | {"dataLocation": "<s3 arn>"} |
 *                                       {"dataCellsFilter": "db.t.filter"} | {"lfTag": "key", "values": [...]} |
 *                                       {"lfTagPolicy": "TABLE", "expression": {key: [values]}}}]}}
 * Athena answers for its data catalog "AwsDataCatalog" from the Glue databases of the request's
 * region, as the real service does. Glue and Lake Formation resources belong to the STS account.
 * Job scripts live in S3: start stubs/s3/S3StandIn beside this server (main does, given its data).
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) aws.AwsStandIn <data.json> <port> [<s3-data.json> <s3-port>]
 * then point the SDK at it: -Daws.endpointUrl=http://127.0.0.1:<port> -Daws.endpointUrlS3=http://127.0.0.1:<s3-port>
 */
package aws;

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
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

public class AwsStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern SCOPE = Pattern.compile("Credential=([^/]+)/[^/]+/([^/]+)/([^/]+)/aws4_request");

    /** An AWS error: HTTP status, error code, message. */
    static class AwsError extends RuntimeException {
        final int status;
        final String code;

        AwsError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final JsonNode data;
    private final String account;
    private final Map<String, BiFunction<JsonNode, String, JsonNode>> operations = new HashMap<>();

    AwsStandIn(JsonNode data) {
        this.data = data;
        this.account = data.path("sts").path("account").asText();
        operations.put("glue:GetDatabases", (req, region) -> page(req, "DatabaseList", databases(region).stream().map(this::glueDatabase).toList()));
        // The stub ignores every GetTables argument other than DatabaseName, including Expression
        // and the paging it does itself, whereas real Glue filters the tables by the Expression
        // pattern.
        operations.put("glue:GetTables", (req, region) -> page(req, "TableList",
                tables(database(region, req.path("DatabaseName").asText())).stream().map(t -> glueTable(req.path("DatabaseName").asText(), t)).toList()));
        operations.put("glue:ListJobs", (req, region) -> page(req, "JobNames", jobs(region).stream().map(j -> (JsonNode) JSON.valueToTree(j.path("name").asText())).toList()));
        operations.put("glue:GetJob", (req, region) -> JSON.createObjectNode().set("Job", glueJob(job(region, req.path("JobName").asText()))));
        operations.put("glue:GetJobRuns", (req, region) -> page(req, "JobRuns", jobRuns(job(region, req.path("JobName").asText()))));
        operations.put("glue:GetTags", (req, region) -> JSON.createObjectNode().set("Tags", tagsOf(region, req.path("ResourceArn").asText())));
        operations.put("athena:ListDatabases", (req, region) -> page(req, "DatabaseList",
                athenaDatabases(req, region).stream().map(d -> (JsonNode) obj("Name", d.path("name").asText(), "Description", d.path("description").asText(null))).toList()));
        operations.put("athena:ListTableMetadata", (req, region) -> page(req, "TableMetadataList", athenaTables(req, region)));
        operations.put("lakeformation:ListLFTags", (req, region) -> page(req, "LFTags", lfTagList(data.path("lakeformation").path("lfTags"))));
        operations.put("lakeformation:SearchDatabasesByLFTags", (req, region) -> page(req, "DatabaseList", searchDatabases(req.path("Expression"), region)));
        operations.put("lakeformation:SearchTablesByLFTags", (req, region) -> page(req, "TableList", searchTables(req.path("Expression"), region)));
        // The Table argument is ignored, so every filter in the data is returned; the real
        // ListDataCellsFilter narrows the list to the table given in the request.
        operations.put("lakeformation:ListDataCellsFilter", (req, region) -> page(req, "DataCellsFilters", dataCellsFilters()));
        // The stub ignores the Principal, ResourceType and Resource filters of the request and
        // always lists every permission in the data; the real ListPermissions returns only the
        // grants that match those filters.
        operations.put("lakeformation:ListPermissions", (req, region) -> page(req, "PrincipalResourcePermissions", permissions()));
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        AwsStandIn standIn = new AwsStandIn(JSON.readTree(dataFile.toFile()));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("AWS stand-in on http://127.0.0.1:" + server.getAddress().getPort());
        if (args.length > 3) {
            s3.S3StandIn.start(Path.of(args[2]), Integer.parseInt(args[3]));
            System.out.println("S3 stand-in on http://127.0.0.1:" + args[3]);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher scope = SCOPE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        boolean signed = scope.find();
        boolean query = signed && "sts".equals(scope.group(3));
        try {
            String expectedKey = data.path("sts").path("accessKeyId").asText(null);
            // Only the access key id in the credential scope is compared, and the SigV4 signature
            // itself is never checked, so a wrongly signed request still passes here; real AWS
            // rejects it with SignatureDoesNotMatch. When the data has no accessKeyId, any key is
            // accepted.
            if (!signed || expectedKey != null && !expectedKey.equals(scope.group(1))) {
                throw new AwsError(403, query ? "InvalidClientTokenId" : "UnrecognizedClientException", "The security token included in the request is invalid.");
            }
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            String operation = query ? form(body).get("Action")
                    : target != null ? target.substring(target.indexOf('.') + 1) : exchange.getRequestURI().getPath().substring(1);
            if (query) {
                if (!"GetCallerIdentity".equals(operation)) {
                    throw new AwsError(400, "InvalidAction", "Unknown action " + operation);
                }
                JsonNode sts = data.path("sts");
                send(exchange, 200, "text/xml", """
                        <GetCallerIdentityResponse xmlns="https://sts.amazonaws.com/doc/2011-06-15/"><GetCallerIdentityResult>\
                        <Arn>%s</Arn><UserId>%s</UserId><Account>%s</Account></GetCallerIdentityResult>\
                        <ResponseMetadata><RequestId>stand-in</RequestId></ResponseMetadata></GetCallerIdentityResponse>"""
                        .formatted(sts.path("arn").asText(), sts.path("userId").asText(), account), null);
                return;
            }
            BiFunction<JsonNode, String, JsonNode> handler = operations.get(scope.group(3) + ":" + operation);
            if (handler == null) {
                throw new AwsError(400, "UnknownOperationException", "Unknown operation " + scope.group(3) + ":" + operation);
            }
            send(exchange, 200, "application/x-amz-json-1.1", JSON.writeValueAsString(handler.apply(body.isBlank() ? JSON.createObjectNode() : JSON.readTree(body), scope.group(2))), null);
        } catch (RuntimeException e) {
            AwsError error = e instanceof AwsError a ? a : new AwsError(500, "InternalFailure", String.valueOf(e));
            if (query) {
                // The error Type is always Sender here, even for the 500 InternalFailure this stub
                // makes from an unexpected exception; the real query protocol reports Receiver for
                // server-side faults.
                send(exchange, error.status, "text/xml", "<ErrorResponse><Error><Type>Sender</Type><Code>%s</Code><Message>%s</Message></Error><RequestId>stand-in</RequestId></ErrorResponse>"
                        .formatted(error.code, error.getMessage()), null);
            } else {
                send(exchange, error.status, "application/x-amz-json-1.1", JSON.writeValueAsString(obj("__type", error.code, "message", error.getMessage())), error.code);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body, String errorType) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // Every answer carries the same fixed request id, whereas real AWS services give each
        // request its own unique id.
        exchange.getResponseHeaders().set("x-amzn-RequestId", "stand-in");
        if (errorType != null) {
            exchange.getResponseHeaders().set("x-amzn-ErrorType", errorType);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** One page of the items: from the offset in NextToken, at most MaxResults (and maxPageSize). */
    private ObjectNode page(JsonNode request, String field, List<JsonNode> items) {
        int from = request.hasNonNull("NextToken") ? Integer.parseInt(request.path("NextToken").asText()) : 0;
        int size = Math.min(request.path("MaxResults").asInt(Integer.MAX_VALUE), data.path("maxPageSize").asInt(100));
        int to = Math.min(items.size(), from + size);
        ObjectNode page = JSON.createObjectNode();
        page.putArray(field).addAll(items.subList(Math.min(from, to), to));
        if (to < items.size()) {
            page.put("NextToken", String.valueOf(to));
        }
        return page;
    }

    // --- Glue

    private List<JsonNode> databases(String region) {
        return list(data.path("glue").path("databases")).stream().filter(d -> d.path("region").asText(region).equals(region)).toList();
    }

    private JsonNode database(String region, String name) {
        return databases(region).stream().filter(d -> d.path("name").asText().equals(name)).findFirst()
                .orElseThrow(() -> new AwsError(400, "EntityNotFoundException", "Database " + name + " not found."));
    }

    private static List<JsonNode> tables(JsonNode database) {
        return list(database.path("tables"));
    }

    private List<JsonNode> jobs(String region) {
        return list(data.path("glue").path("jobs")).stream().filter(j -> j.path("region").asText(region).equals(region)).toList();
    }

    private JsonNode job(String region, String name) {
        return jobs(region).stream().filter(j -> j.path("name").asText().equals(name)).findFirst()
                .orElseThrow(() -> new AwsError(400, "EntityNotFoundException", "Job " + name + " not found."));
    }

    private JsonNode glueDatabase(JsonNode database) {
        return obj("Name", database.path("name").asText(), "Description", database.path("description").asText(null),
                "CreateTime", epoch(database.path("createTime")), "CatalogId", account);
    }

    private JsonNode glueTable(String databaseName, JsonNode table) {
        ObjectNode storage = obj("Columns", columns(table.path("columns")), "Location", table.path("location").asText(null),
                "InputFormat", table.path("inputFormat").asText(null), "OutputFormat", table.path("outputFormat").asText(null),
                "Compressed", table.path("compressed").asBoolean(false), "NumberOfBuckets", table.path("numberOfBuckets").asInt(-1),
                "SerdeInfo", obj("SerializationLibrary", table.path("serde").asText(null)),
                "StoredAsSubDirectories", false, "Parameters", table.path("storageParameters"));
        return obj("Name", table.path("name").asText(), "DatabaseName", databaseName, "CatalogId", account,
                "Description", table.path("description").asText(null), "TableType", table.path("tableType").asText(null),
                "CreatedBy", table.path("createdBy").asText(null), "CreateTime", epoch(table.path("createTime")),
                "UpdateTime", epoch(table.path("updateTime")), "Parameters", table.path("parameters"),
                "PartitionKeys", columns(table.path("partitionKeys")), "StorageDescriptor", storage,
                "IsRegisteredWithLakeFormation", table.has("lfTags"),
                "Status", table.has("status") ? obj("State", table.path("status").asText()) : null);
    }

    private static ArrayNode columns(JsonNode columns) {
        ArrayNode array = JSON.createArrayNode();
        columns.forEach(c -> array.add(obj("Name", c.path("name").asText(), "Type", c.path("type").asText(), "Comment", c.path("comment").asText(null))));
        return array;
    }

    private JsonNode glueJob(JsonNode job) {
        // Command is always glueetl with Python version 3, whatever the job's data says, whereas
        // real GetJob returns the command the job was created with.
        return obj("Name", job.path("name").asText(), "Description", job.path("description").asText(null), "Role", job.path("role").asText(null),
                "CreatedOn", epoch(job.path("createdOn")), "LastModifiedOn", epoch(job.path("lastModifiedOn")),
                "JobMode", job.path("jobMode").asText(null), "ExecutionProperty", obj("MaxConcurrentRuns", job.path("maxConcurrentRuns").asInt(1)),
                "Command", obj("Name", "glueetl", "ScriptLocation", job.path("scriptLocation").asText(), "PythonVersion", "3"),
                "DefaultArguments", job.path("defaultArguments"));
    }

    /** Newest first, as Glue returns them. */
    private static List<JsonNode> jobRuns(JsonNode job) {
        return list(job.path("runs")).stream()
                .sorted(Comparator.comparing((JsonNode r) -> r.path("startedOn").asText()).reversed())
                .map(r -> (JsonNode) obj("Id", r.path("id").asText(), "JobName", job.path("name").asText(), "JobRunState", r.path("state").asText(null),
                        "StartedOn", epoch(r.path("startedOn")), "CompletedOn", epoch(r.path("completedOn")), "ExecutionTime", r.path("executionTime").asInt()))
                .toList();
    }

    /** Tags of arn:aws:glue:region:account:database/db or .../table/db/table. */
    private JsonNode tagsOf(String region, String arn) {
        String prefix = "arn:aws:glue:" + region + ":" + account + ":";
        String[] path = arn.startsWith(prefix) ? arn.substring(prefix.length()).split("/") : new String[0];
        if (path.length >= 2 && path[0].equals("database") || path.length == 3 && path[0].equals("table")) {
            JsonNode database = database(region, path[1]);
            JsonNode resource = path[0].equals("database") ? database : tables(database).stream()
                    .filter(t -> t.path("name").asText().equals(path[2])).findFirst()
                    .orElseThrow(() -> new AwsError(400, "EntityNotFoundException", "Table " + path[2] + " not found."));
            return resource.has("tags") ? resource.path("tags") : JSON.createObjectNode();
        }
        throw new AwsError(400, "EntityNotFoundException", "Resource " + arn + " not found.");
    }

    // --- Athena

    private List<JsonNode> athenaDatabases(JsonNode request, String region) {
        if (!"AwsDataCatalog".equals(request.path("CatalogName").asText())) {
            throw new AwsError(400, "MetadataException", "Catalog " + request.path("CatalogName").asText() + " not found.");
        }
        return databases(region);
    }

    private List<JsonNode> athenaTables(JsonNode request, String region) {
        athenaDatabases(request, region);
        JsonNode database = database(region, request.path("DatabaseName").asText());
        return tables(database).stream().map(t -> {
            ObjectNode parameters = t.has("parameters") ? t.path("parameters").deepCopy() : JSON.createObjectNode();
            if (t.has("location")) {
                parameters.put("location", t.path("location").asText());
            }
            return (JsonNode) obj("Name", t.path("name").asText(), "TableType", t.path("tableType").asText(null),
                    "CreateTime", epoch(t.path("createTime")), "Columns", columns(t.path("columns")),
                    "PartitionKeys", columns(t.path("partitionKeys")), "Parameters", parameters);
        }).toList();
    }

    // --- Lake Formation

    private List<JsonNode> lfTagList(JsonNode tags) {
        List<JsonNode> list = new ArrayList<>();
        tags.fields().forEachRemaining(e -> list.add(obj("CatalogId", account, "TagKey", e.getKey(), "TagValues", e.getValue())));
        return list;
    }

    /** Every expression key is on the object with one of the expression's values. */
    private static boolean matches(JsonNode expression, JsonNode lfTags) {
        return StreamSupport.stream(expression.spliterator(), false).allMatch(e -> list(lfTags.path(e.path("TagKey").asText())).stream()
                .anyMatch(v -> list(e.path("TagValues")).contains(v)));
    }

    private List<JsonNode> searchDatabases(JsonNode expression, String region) {
        return databases(region).stream().filter(d -> matches(expression, d.path("lfTags")))
                .map(d -> (JsonNode) obj("Database", obj("CatalogId", account, "Name", d.path("name").asText()), "LFTags", lfTagList(d.path("lfTags"))))
                .toList();
    }

    private List<JsonNode> searchTables(JsonNode expression, String region) {
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode database : databases(region)) {
            for (JsonNode table : tables(database)) {
                List<JsonNode> taggedColumns = list(table.path("columns")).stream().filter(c -> c.has("lfTags")).toList();
                if (matches(expression, table.has("lfTags") ? table.path("lfTags") : database.path("lfTags"))
                        || taggedColumns.stream().anyMatch(c -> matches(expression, c.path("lfTags")))) {
                    found.add(obj("Table", obj("CatalogId", account, "DatabaseName", database.path("name").asText(), "Name", table.path("name").asText()),
                            "LFTagOnDatabase", lfTagList(database.path("lfTags")), "LFTagsOnTable", lfTagList(table.path("lfTags")),
                            "LFTagsOnColumns", taggedColumns.stream().map(c -> obj("Name", c.path("name").asText(), "LFTags", lfTagList(c.path("lfTags")))).toList()));
                }
            }
        }
        return found;
    }

    private List<JsonNode> dataCellsFilters() {
        return list(data.path("lakeformation").path("dataCellsFilters")).stream().map(f -> {
            String[] table = f.path("table").asText().split("\\.", 2);
            return (JsonNode) obj("TableCatalogId", account, "DatabaseName", table[0], "TableName", table[1], "Name", f.path("name").asText(),
                    "RowFilter", f.has("rowFilter") ? obj("FilterExpression", f.path("rowFilter").asText()) : obj("AllRowsWildcard", JSON.createObjectNode()),
                    "ColumnNames", f.path("columns"), "VersionId", f.path("versionId").asText(null));
        }).toList();
    }

    private List<JsonNode> permissions() {
        return list(data.path("lakeformation").path("permissions")).stream().map(p -> (JsonNode) obj(
                "Principal", obj("DataLakePrincipalIdentifier", p.path("principal").asText()), "Resource", lfResource(p.path("resource")),
                "Permissions", p.path("permissions"), "PermissionsWithGrantOption", p.path("permissionsWithGrantOption"),
                "LastUpdated", epoch(p.path("lastUpdated")), "LastUpdatedBy", p.path("lastUpdatedBy").asText(null))).toList();
    }

    private JsonNode lfResource(JsonNode r) {
        if (r.has("database")) {
            return obj("Database", obj("CatalogId", account, "Name", r.path("database").asText()));
        } else if (r.has("table") || r.has("tableWithColumns")) {
            String[] t = r.path(r.has("table") ? "table" : "tableWithColumns").asText().split("\\.", 2);
            return r.has("table") ? obj("Table", obj("CatalogId", account, "DatabaseName", t[0], "Name", t[1]))
                    : obj("TableWithColumns", obj("CatalogId", account, "DatabaseName", t[0], "Name", t[1], "ColumnNames", r.path("columns")));
        } else if (r.has("dataLocation")) {
            return obj("DataLocation", obj("CatalogId", account, "ResourceArn", r.path("dataLocation").asText()));
        } else if (r.has("dataCellsFilter")) {
            String[] f = r.path("dataCellsFilter").asText().split("\\.", 3);
            return obj("DataCellsFilter", obj("TableCatalogId", account, "DatabaseName", f[0], "TableName", f[1], "Name", f[2]));
        } else if (r.has("lfTag")) {
            return obj("LFTag", obj("CatalogId", account, "TagKey", r.path("lfTag").asText(), "TagValues", r.path("values")));
        }
        return obj("LFTagPolicy", obj("CatalogId", account, "ResourceType", r.path("lfTagPolicy").asText(),
                "Expression", lfTagList(r.path("expression")).stream().map(t -> (JsonNode) ((ObjectNode) t).without("CatalogId")).toList()));
    }

    // --- JSON helpers

    private static List<JsonNode> list(JsonNode array) {
        List<JsonNode> items = new ArrayList<>();
        array.forEach(items::add);
        return items;
    }

    /** Epoch seconds of an ISO instant, as the JSON protocols send timestamps; null when absent. */
    private static Double epoch(JsonNode instant) {
        return instant.isMissingNode() || instant.isNull() ? null : Instant.parse(instant.asText()).toEpochMilli() / 1000.0;
    }

    /** An object of name/value pairs; null values are left out. */
    private static ObjectNode obj(Object... pairs) {
        ObjectNode node = JSON.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value != null && !(value instanceof JsonNode j && j.isMissingNode())) {
                node.set((String) pairs[i], JSON.valueToTree(value));
            }
        }
        return node;
    }
}
