/*
 * Tests the Airflow collector end to end against two AirflowStandIn HTTP servers that serve the
 * same stubs/airflow/data.json, one as Airflow 2 and one as Airflow 3. Both servers start once
 * before the tests and stop after them. Each test runs the collector in one of two ways: through
 * the picocli command of KosCollectorsMain, which writes Turtle to a temporary file, or through
 * the KosCollectorProvider found by ServiceLoader, which writes to a byte stream. The output is
 * parsed into a Jena model and checked with SPARQL COUNT queries built by count. No test changes
 * the servers' data, so every test sees the same input.
 */
package org.garvora.collectors.airflow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import airflow.AirflowStandIn;
import picocli.CommandLine;

/**
 * Runs the collector against an Airflow 2 and an Airflow 3 stand-in. The base URL is part of
 * every IRI, so the stand-ins listen on fixed ports.
 */
class AirflowCollectorTest {

    /**
     * The port in each URL has to equal the port passed to AirflowStandIn.start in startStandIns
     * (18792 and 18793), or the collector would be sent to a port nothing listens on.
     */
    private static final String AIRFLOW2 = "http://127.0.0.1:18792";
    private static final String AIRFLOW3 = "http://127.0.0.1:18793";
    private static HttpServer airflow2;
    private static HttpServer airflow3;

    @BeforeAll
    static void startStandIns() throws Exception {
        // The last argument, 2 or 3, is paired with AIRFLOW2 and AIRFLOW3; since both servers read
        // one data file, differing assertions between the version tests come from the version each
        // server answers as.
        airflow2 = AirflowStandIn.start(Path.of("stubs/airflow/data.json"), 18792, 2);
        airflow3 = AirflowStandIn.start(Path.of("stubs/airflow/data.json"), 18793, 3);
    }

    @AfterAll
    static void stopStandIns() {
        // HttpServer.stop takes a delay in seconds; 0 closes at once without waiting for exchanges
        // in progress.
        airflow2.stop(0);
        airflow3.stop(0);
    }

    /**
     * Wraps the graph pattern in SELECT COUNT(*) with the prefixes the assertions use. COUNT(*)
     * counts solutions, not subjects, so a subject with two bindings for a variable counts twice;
     * the etl owners assertion relies on this and gives 2 for one DAG with two owners.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX af: <https://open-kos.org/ext/kos-airflow/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        // An aggregate without GROUP BY always yields exactly one row, so next() does not fail
        // when nothing matches; the count is then 0. The try-with-resources closes the execution.
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Every run uses user admin, context acme and catalog name airflow. The exit code is expected
     * to be 0 even with a wrong password, because the authentication test catalogues the failure
     * as a message instead of failing the command.
     */
    static Model runCommand(Path out, String baseUrl, String password) {
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-airflow", "--base-url", baseUrl,
                "--username", "admin", "--password", password, "-a", "acme", "-n", "airflow", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsDagsTasksRunsTaskInstancesAndDatasets(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("airflow.ttl"), AIRFLOW2, "s3cret");

        assertEquals(3, count(model, "?d a af:DirectedAcyclicGraph"));
        // All properties sit in one pattern, so any missing one turns the count to 0. CONTAINS
        // only checks that the source code holds the 'extract >> load' dependency somewhere.
        assertEquals(1, count(model, "?d kos:localId 'etl' ; kos:title 'Orders ETL' ; af:successfulCount 1 ; af:failedCount 1 ; "
                + "af:fileLocation '/opt/airflow/dags/etl.py' ; af:sourceCode ?s ; kos:hasTag/kos:title 'finance' . FILTER(CONTAINS(?s, 'extract >> load'))"));
        assertEquals(2, count(model, "?d kos:localId 'etl' ; kos:hasOwner/kos:localId ?owner"), "owners of its tasks");
        // Checks in one pattern the link from extract to its downstream task load, its trigger
        // rule, and its template fields joined into one comma-separated string.
        assertEquals(1, count(model, "?d kos:localId 'etl' ; af:containsTask ?e . ?e kos:localId 'extract' ; af:hasDownstreamTask ?l ; "
                + "af:hasTaskTriggerRule af:TASK_TRIGGER_RULE_ALL_SUCCESS ; af:templateFields 'templates_dict, op_args, op_kwargs' . ?l kos:localId 'load'"));
        assertEquals(4, count(model, "?t a af:AirflowTask"));
        // the latest run only, with the task instances of that run
        assertEquals(3, count(model, "?r a af:DirectedAcyclicGraphRun"));
        // The run's local id is the DAG id and the run id joined by a dot, and
        // prov:wasAssociatedWith leads back to the etl DAG.
        assertEquals(1, count(model, "?r kos:localId 'etl.scheduled__2024-05-01' ; af:hasRunState af:DAG_RUN_STATE_SUCCESS ; "
                + "af:hasRunType af:DAG_RUN_TYPE_SCHEDULED ; prov:wasAssociatedWith/kos:localId 'etl'"));
        assertEquals(4, count(model, "?i a af:AirflowTaskInstance"));
        // The task-instance id joins the DAG id, the task id and the run's execution time with its
        // offset. runWithin and wasAssociatedWith tie the instance to its run and to task load.
        assertEquals(1, count(model, "?i kos:localId 'etl.load.2024-05-01T00:00:00+00:00' ; af:triggerId 7 ; "
                + "af:hasTaskInstanceState af:TASK_INSTANCE_STATE_SUCCESS ; af:runWithin/kos:localId 'etl.scheduled__2024-05-01' ; prov:wasAssociatedWith/kos:localId 'load'"));
        // datasets: etl consumes raw and produces curated, which report consumes
        assertEquals(3, count(model, "?s a af:AirflowDataset"));
        assertEquals(1, count(model, "?s af:datasetUri 's3://curated/orders' ; kos:title 's3://curated/orders' ; af:wasProducedBy/kos:localId 'load' . "
                + "?d kos:localId 'report' ; af:consumes ?s"));
        // Gives 2 because the raw dataset carries two extra key-value entries, each a separate
        // solution, while etl's consumption of it is checked in the same pattern.
        assertEquals(2, count(model, "?s af:datasetUri 's3://raw/orders' ; af:hasExtraDataset ?kv . ?d kos:localId 'etl' ; af:consumes ?s"));
        // The derivation from raw to curated is qualified: prov:entity names the input and
        // prov:hadActivity names the etl run that did it.
        assertEquals(1, count(model, "?out af:datasetUri 's3://curated/orders' ; kos:sourcedDataFrom ?in ; prov:qualifiedDerivation ?q . "
                + "?q prov:entity ?in ; prov:hadActivity/kos:localId 'etl.scheduled__2024-05-01' . ?in af:datasetUri 's3://raw/orders'"));
        assertEquals(2, count(model, "?s kos:sourcedDataFrom ?in"), "by etl and archive; report's run consumes but produces nothing");
        // etl and archive both ran scheduled__2024-05-01: raw -> curated by etl, curated -> archive by archive
        assertEquals(1, count(model, "?out af:datasetUri 's3://archive/orders' ; kos:sourcedDataFrom ?in ; prov:qualifiedDerivation ?q . "
                + "?q prov:entity ?in ; prov:hadActivity/kos:localId 'archive.scheduled__2024-05-01' . ?in af:datasetUri 's3://curated/orders'"));
        // Curated is produced by etl and consumed by archive within the same run id, and this
        // assertion guards against linking a dataset to itself.
        assertEquals(0, count(model, "?s kos:sourcedDataFrom ?s"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() {
        // orElseThrow fails the test if no provider named catalog-airflow is registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-airflow"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The config JSON points at the Airflow 3 server with max-retries 1, and the credentials
        // JSON carries username and password. The same user and password that the command run
        // passes as options succeed here.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "airflow", "base-url": "%s", "max-retries": 1}""".formatted(AIRFLOW3),
                """
                {"username": "admin", "password": "s3cret"}""");
        // out.toString() decodes the bytes with the platform's default charset.
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(3, count(model, "?d a af:DirectedAcyclicGraph"));
        // On Airflow 3 the same three datasets come typed af:AirflowAsset.
        assertEquals(3, count(model, "?s a af:AirflowAsset"));
        assertEquals(1, count(model, "?out af:datasetUri 's3://curated/orders' ; kos:sourcedDataFrom/af:datasetUri 's3://raw/orders'"));
    }

    /**
     * Airflow 3 (/api/v2, token): assets with names and extra metadata, source code by DAG id,
     * runs ordered by run-after time with asset_triggered type, task instances identified by
     * their run-after time as they carry no execution date.
     */
    @Test
    void airflow3CatalogsAssetsAndIdentifiesTaskInstancesByRunAfter(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("airflow.ttl"), AIRFLOW3, "s3cret");

        // Version 3 output has no af:AirflowDataset at all; assets take their place.
        assertEquals(0, count(model, "?s a af:AirflowDataset"));
        assertEquals(1, count(model, "?s a af:AirflowAsset ; kos:title 'raw_orders' ; af:hasExtraMetadata ?kv . ?kv kos:keyValuePairKey 'team'"));
        // Extras on version 3 appear only as af:hasExtraMetadata, never as af:hasExtraDataset.
        assertEquals(0, count(model, "?s af:hasExtraDataset ?kv"));
        assertEquals(3, count(model, "?d a af:DirectedAcyclicGraph ; af:sourceCode ?code"));
        assertEquals(1, count(model, "?r af:hasRunType af:DAG_RUN_TYPE_ASSET_TRIGGERED ; prov:wasAssociatedWith/kos:localId 'report'"));
        // This id uses the run-after time, so it differs from the version 2 id of the same etl
        // load instance.
        assertEquals(1, count(model, "?i kos:localId 'etl.load.2024-05-02T00:00:00+00:00'"));
        assertEquals(0, count(model, "?i af:taskInstanceExecutionDate ?date"));
        assertEquals(0, count(model, "?r af:externalTrigger ?flag"));
        // Both derivations found on version 2 appear again here between assets, each also
        // qualified with its input.
        assertEquals(2, count(model, "?out a af:AirflowAsset ; kos:sourcedDataFrom ?in ; prov:qualifiedDerivation/prov:entity ?in . ?in a af:AirflowAsset"));
    }

    @ParameterizedTest
    @ValueSource(strings = {AIRFLOW2, AIRFLOW3})
    void wrongPasswordCatalogsAnAuthenticationErrorAndNothingElse(String baseUrl, @TempDir Path dir) {
        Model model = runCommand(dir.resolve("airflow.ttl"), baseUrl, "wrong");

        // The filter matches every rdf:type whose IRI starts with the Airflow extension namespace,
        // so 0 means no DAG, task, run or dataset was written.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-airflow/'))"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"));
    }
}
