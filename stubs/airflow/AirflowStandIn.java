/*
 * Stand-in for the Apache Airflow stable REST API (the calls the Airflow collector makes), a JDK
 * HttpServer on 127.0.0.1 that speaks one API version, chosen at start:
 *   2 -> Airflow 2: /api/v1, HTTP Basic credentials of a user of the data file;
 *   3 -> Airflow 3: /api/v2, "Authorization: Bearer <token>" from POST /auth/token {username, password}
 *        (201 {access_token}, 401 for a wrong password); datasets are called assets.
 * It loads its users, DAGs (with tasks, runs and task instances) and datasets from a JSON data file:
 *   {"users": {"<name>": "<password>"}, "versions": {"2": "...", "3": "..."},
 *    "health": {"metadatabase"|"scheduler"|"triggerer"|"dag_processor": "<status>"},
 *    "dags": [{"dag_id", "fileloc", "source", "tags": [..], "schedule": ["<dataset uri>"], <other DAG fields>,
 *              "tasks": [{"task_id", "owner", "retries", "outlets": ["<dataset uri>"], <other task fields>}],
 *              "runs": [{"run_id", "run_type", "state", "logical_date", "run_after", <other run fields>,
 *                        "task_instances": [{"task_id", "state", <other fields>}]}]}],
 *    "datasets": [{"id", "uri", "name", "extra", "created_at", "updated_at"}]}
 * and computes the answers from it: DAG owners from the task owners, file tokens from the file
 * locations, run counts by state, the newest run by order_by, task instance priority and retries
 * from their tasks, the producing tasks of a dataset from the task outlets and its consuming
 * (Airflow 3: scheduled) DAGs from the DAG schedules. Lists are paged by limit and offset with
 * total_entries. Calls (under /api/v1, or /api/v2 for Airflow 3):
 *   GET /version (no sign-in), GET /health (Airflow 3: /monitor/health, no sign-in), GET /dags,
 *   GET /dagSources/{file token} (Airflow 3: {dag id}), GET /dagStats?dag_ids=, GET /dags/{id}/tasks,
 *   GET /dags/{id}/dagRuns?order_by=[-]<field>, GET /dags/{id}/dagRuns/{run id}/taskInstances,
 *   GET /datasets (Airflow 3: /assets).
 * Run: java -cp target/test-classes:<test classpath> airflow.AirflowStandIn <data.json> <port> <2|3>
 */
package airflow;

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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the Airflow collector's REST calls from a JSON data file, reshaping stored DAGs, runs,
 * task instances and datasets into Airflow 2 or Airflow 3 responses. The version is fixed per
 * instance when it is built. handle settles sign-in and the unauthenticated version and health
 * calls. route and dagCall pick the resource and build each item with dag, run, taskInstance or
 * dataset, then page cuts the list by limit and offset. The bearer tokens issued by POST
 * /auth/token are the only state shared between calls.
 */
public class AirflowStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern DAG_PATH = Pattern.compile("/dags/([^/]+)(/tasks|/dagRuns|/dagRuns/([^/]+)/taskInstances)?");

    private final JsonNode data;
    private final boolean v3;
    private final String prefix;
    private final Set<String> tokens = new HashSet<>();

    private AirflowStandIn(JsonNode data, int version) {
        this.data = data;
        this.v3 = version == 3;
        this.prefix = v3 ? "/api/v2" : "/api/v1";
    }

    /**
     * Starts the server on the port (0 picks a free one), speaking Airflow 2 or 3.
     */
    public static HttpServer start(Path dataFile, int port, int version) throws IOException {
        AirflowStandIn airflow = new AirflowStandIn(MAPPER.readTree(dataFile.toFile()), version);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", airflow::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String api = path.startsWith(prefix + "/") ? path.substring(prefix.length()) : null;
        if (v3 && path.equals("/auth/token") && exchange.getRequestMethod().equals("POST")) {
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            String password = data.path("users").path(body.path("username").asText()).asText(null);
            if (password != null && password.equals(body.path("password").asText())) {
                // Tokens are random UUIDs kept in memory for the life of the server and never
                // expire, unlike the signed, expiring tokens Airflow 3 issues.
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                send(exchange, 201, MAPPER.createObjectNode().put("access_token", token).put("token_type", "bearer"));
            } else {
                send(exchange, 401, error(401, "Invalid credentials"));
            }
        } else if (api == null) {
            send(exchange, 404, error(404, "Not Found"));
        } else if (api.equals("/version")) {
            send(exchange, 200, MAPPER.createObjectNode().put("version", data.path("versions").path(v3 ? "3" : "2").asText()));
        } else if (api.equals(v3 ? "/monitor/health" : "/health")) {
            ObjectNode health = MAPPER.createObjectNode();
            data.path("health").fields().forEachRemaining(e -> health.putObject(e.getKey()).put("status", e.getValue().asText()));
            send(exchange, 200, health);
        } else if (!signedIn(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error(401, "Unauthorized"));
        } else {
            route(exchange, api, query);
        }
    }

    private void route(HttpExchange exchange, String api, Map<String, String> query) throws IOException {
        Matcher dagPath = DAG_PATH.matcher(api);
        if (api.equals("/dags")) {
            List<JsonNode> dags = new ArrayList<>();
            data.path("dags").forEach(dag -> dags.add(dag(dag)));
            send(exchange, 200, page("dags", dags, query));
        } else if (api.startsWith("/dagSources/")) {
            String key = api.substring("/dagSources/".length());
            JsonNode dag = null;
            for (JsonNode d : data.path("dags")) {
                if (key.equals(v3 ? d.path("dag_id").asText() : fileToken(d))) {
                    dag = d;
                }
            }
            if (dag == null) {
                send(exchange, 404, error(404, "DAG source not found"));
            } else {
                send(exchange, 200, MAPPER.createObjectNode().put("content", dag.path("source").asText()));
            }
        } else if (api.equals("/dagStats")) {
            List<JsonNode> stats = new ArrayList<>();
            List<String> dagIds = List.of(query.getOrDefault("dag_ids", "").split(","));
            data.path("dags").forEach(dag -> {
                if (dagIds.contains(dag.path("dag_id").asText())) {
                    ObjectNode entry = MAPPER.createObjectNode().put("dag_id", dag.path("dag_id").asText());
                    ArrayNode counts = entry.putArray("stats");
                    for (String state : List.of("queued", "running", "success", "failed")) {
                        long count = 0;
                        for (JsonNode run : dag.path("runs")) {
                            count += run.path("state").asText().equals(state) ? 1 : 0;
                        }
                        counts.addObject().put("state", state).put("count", count);
                    }
                    stats.add(entry);
                }
            });
            send(exchange, 200, page("dags", stats, query));
        } else if (dagPath.matches()) {
            dagCall(exchange, dagPath, query);
        } else if (api.equals(v3 ? "/assets" : "/datasets")) {
            List<JsonNode> sets = new ArrayList<>();
            data.path("datasets").forEach(set -> sets.add(dataset(set)));
            send(exchange, 200, page(v3 ? "assets" : "datasets", sets, query));
        } else {
            send(exchange, 404, error(404, "Not Found"));
        }
    }

    private void dagCall(HttpExchange exchange, Matcher dagPath, Map<String, String> query) throws IOException {
        JsonNode dag = null;
        for (JsonNode d : data.path("dags")) {
            if (d.path("dag_id").asText().equals(dagPath.group(1))) {
                dag = d;
            }
        }
        if (dag == null) {
            send(exchange, 404, error(404, "DAG with dag_id: '" + dagPath.group(1) + "' not found"));
        } else if (dagPath.group(2) == null) {
            send(exchange, 200, dag(dag));
        } else if (dagPath.group(2).equals("/tasks")) {
            List<JsonNode> tasks = new ArrayList<>();
            dag.path("tasks").forEach(task -> {
                ObjectNode t = ((ObjectNode) task.deepCopy());
                t.remove("outlets");
                t.putIfAbsent("task_display_name", t.path("task_id"));
                tasks.add(t);
            });
            send(exchange, 200, MAPPER.createObjectNode().<ObjectNode>set("tasks", MAPPER.valueToTree(tasks))
                    .put("total_entries", tasks.size()));
        } else if (dagPath.group(3) == null) {
            runs(exchange, dag, query);
        } else {
            JsonNode run = null;
            for (JsonNode r : dag.path("runs")) {
                if (r.path("run_id").asText().equals(dagPath.group(3))) {
                    run = r;
                }
            }
            if (run == null) {
                send(exchange, 404, error(404, "DAG Run not found"));
            } else {
                List<JsonNode> instances = new ArrayList<>();
                for (JsonNode ti : run.path("task_instances")) {
                    instances.add(taskInstance(dag, run, ti));
                }
                send(exchange, 200, page("task_instances", instances, query));
            }
        }
    }

    /**
     * The runs of a DAG sorted by order_by ("-" for newest first); Airflow 3 has no
     * execution_date to sort on.
     */
    private void runs(HttpExchange exchange, JsonNode dag, Map<String, String> query) throws IOException {
        List<JsonNode> runs = new ArrayList<>();
        dag.path("runs").forEach(run -> runs.add(run(dag, run)));
        String orderBy = query.getOrDefault("order_by", "id");
        String field = orderBy.replaceFirst("^-", "");
        if (!field.equals("id") && runs.stream().anyMatch(run -> !run.has(field))) {
            send(exchange, 400, error(400, "Ordering with '" + field + "' is disallowed or the attribute does not exist on the model"));
        } else {
            // With the default order_by=id every sort key is empty, because the converted runs
            // carry no id field, so the stable sort keeps data-file order where Airflow sorts by
            // its database id. Any field present on every run is accepted here, whereas Airflow
            // allows only a fixed list of fields.
            Comparator<JsonNode> order = Comparator.comparing(run -> run.path(field).asText());
            runs.sort(orderBy.startsWith("-") ? order.reversed() : order);
            send(exchange, 200, page("dag_runs", runs, query));
        }
    }

    private ObjectNode dag(JsonNode dag) {
        ObjectNode d = MAPPER.createObjectNode();
        for (String field : List.of("dag_id", "description", "fileloc", "is_paused", "timetable_description",
                "max_active_runs", "max_active_tasks", "last_parsed_time")) {
            d.set(field, dag.path(field).isMissingNode() ? null : dag.get(field));
        }
        d.put("dag_display_name", dag.path("dag_display_name").asText(dag.path("dag_id").asText()));
        d.put("file_token", fileToken(dag));
        // Always false, whereas Airflow reports true for a DAG whose file failed to import.
        d.put("has_import_errors", false);
        d.put("has_task_concurrency_limits", false);
        d.put(v3 ? "next_dagrun_logical_date" : "next_dagrun", dag.path("next_dagrun").asText(null));
        if (v3) {
            d.put("is_stale", false);
        } else {
            d.put("is_active", true).put("is_subdag", false).putNull("root_dag_id").putNull("last_pickled");
        }
        ArrayNode tags = d.putArray("tags");
        dag.path("tags").forEach(tag -> tags.addObject().put("name", tag.asText()).put("dag_id", dag.path("dag_id").asText()));
        Set<String> owners = new LinkedHashSet<>();
        dag.path("tasks").forEach(task -> owners.add(task.path("owner").asText("airflow")));
        owners.forEach(d.putArray("owners")::add);
        return d;
    }

    private ObjectNode run(JsonNode dag, JsonNode run) {
        ObjectNode r = MAPPER.createObjectNode().put("dag_run_id", run.path("run_id").asText())
                .put("dag_id", dag.path("dag_id").asText()).put("state", run.path("state").asText());
        String runType = run.path("run_type").asText();
        r.put("run_type", v3 ? runType.replace("dataset_triggered", "asset_triggered") : runType);
        for (String field : List.of("logical_date", "start_date", "end_date", "last_scheduling_decision", "note")) {
            r.put(field, run.path(field).asText(null));
        }
        r.put("data_interval_start", run.path("logical_date").asText());
        r.put("data_interval_end", run.path("run_after").asText());
        r.set("conf", run.path("conf").isMissingNode() ? MAPPER.createObjectNode() : run.get("conf"));
        if (v3) {
            r.put("run_after", run.path("run_after").asText()).put("triggered_by", runType.equals("manual") ? "rest_api" : "timetable");
        } else {
            r.put("execution_date", run.path("logical_date").asText()).put("external_trigger", runType.equals("manual"));
        }
        return r;
    }

    private ObjectNode taskInstance(JsonNode dag, JsonNode run, JsonNode ti) {
        ObjectNode t = (ObjectNode) ti.deepCopy();
        JsonNode task = null;
        for (JsonNode candidate : dag.path("tasks")) {
            if (candidate.path("task_id").asText().equals(ti.path("task_id").asText())) {
                task = candidate;
            }
        }
        t.put("dag_id", dag.path("dag_id").asText()).put("dag_run_id", run.path("run_id").asText()).put("map_index", -1)
                .put("unixname", "airflow").put("max_tries", task.path("retries").asInt())
                .put("priority_weight", task.path("priority_weight").asInt(1)).put("operator", task.path("operator_name").asText());
        t.putIfAbsent("try_number", MAPPER.getNodeFactory().numberNode(0));
        if (v3) {
            t.put("logical_date", run.path("logical_date").asText()).put("run_after", run.path("run_after").asText());
        } else {
            t.put("execution_date", run.path("logical_date").asText());
        }
        return t;
    }

    /**
     * A dataset with its producing tasks (from the task outlets) and consuming DAGs (from the DAG
     * schedules); Airflow 3 calls it an asset, gives it a name (the URI unless named) and calls
     * the consuming DAGs scheduled_dags.
     */
    private ObjectNode dataset(JsonNode set) {
        String uri = set.path("uri").asText();
        ObjectNode s = MAPPER.createObjectNode().put("id", set.path("id").asInt()).put("uri", uri);
        if (v3) {
            s.put("name", set.path("name").asText(uri)).put("group", "asset");
        }
        s.set("extra", set.path("extra"));
        s.put("created_at", set.path("created_at").asText()).put("updated_at", set.path("updated_at").asText());
        ArrayNode producers = s.putArray("producing_tasks");
        ArrayNode consumers = s.putArray(v3 ? "scheduled_dags" : "consuming_dags");
        data.path("dags").forEach(dag -> {
            String dagId = dag.path("dag_id").asText();
            dag.path("tasks").forEach(task -> task.path("outlets").forEach(outlet -> {
                if (outlet.asText().equals(uri)) {
                    producers.addObject().put("dag_id", dagId).put("task_id", task.path("task_id").asText());
                }
            }));
            dag.path("schedule").forEach(scheduled -> {
                if (scheduled.asText().equals(uri)) {
                    consumers.addObject().put("dag_id", dagId);
                }
            });
        });
        if (v3) {
            s.putArray("consuming_tasks");
            s.putArray("aliases");
        }
        return s;
    }

    private static String fileToken(JsonNode dag) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(dag.path("fileloc").asText().getBytes(StandardCharsets.UTF_8));
    }

    private boolean signedIn(String authorization) {
        boolean signedIn = false;
        if (v3 && authorization != null && authorization.startsWith("Bearer ")) {
            signedIn = tokens.contains(authorization.substring(7));
        } else if (!v3 && authorization != null && authorization.startsWith("Basic ")) {
            String[] userPassword = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            signedIn = userPassword.length == 2 && userPassword[1].equals(data.path("users").path(userPassword[0]).asText(null));
        }
        return signedIn;
    }

    private static JsonNode page(String key, List<JsonNode> items, Map<String, String> query) {
        // Airflow caps limit at its configured maximum page limit. Here any limit is honored as
        // given.
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        ObjectNode page = MAPPER.createObjectNode();
        page.putArray(key).addAll(items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        page.put("total_entries", items.size());
        return page;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonNode error(int status, String detail) {
        // Airflow 3 reports errors as a JSON object with a detail field. Here both versions get
        // this problem shape, with the message in title.
        return MAPPER.createObjectNode().put("status", status).put("title", detail).put("type", "about:blank");
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        System.out.println("Airflow " + args[2] + " API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
