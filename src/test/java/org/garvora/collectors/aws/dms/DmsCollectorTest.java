/*
 * Tests the DMS collector with a DmsStandIn server and a DynamoDbStandIn, which describes the
 * DynamoDB target's tables, both reached through SDK endpoint properties. The command runs once in
 * startStandIns, and catalog keeps that model for the tests that only read it. Two tests write a
 * changed copy of stubs/dms/data.json, start a second DMS server on it and point aws.endpointUrl
 * there. In finally they point it back at the shared server, so later tests see the original data.
 */
package org.garvora.collectors.aws.dms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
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

import dms.DmsStandIn;
import dynamodb.DynamoDbStandIn;
import picocli.CommandLine;

class DmsCollectorTest {

    private static HttpServer dms;
    private static DynamoDbStandIn dynamoDb;
    private static Model catalog;

    @BeforeAll
    static void startStandIns(@TempDir Path dir) throws Exception {
        dms = DmsStandIn.start(Path.of("stubs/dms/data.json"), 0);
        // the DynamoDB target's tables are described by dynalite
        dynamoDb = DynamoDbStandIn.start(Path.of("stubs/dynamodb/data.json"), 0);
        // The generic property routes DMS calls, while the DynamoDB-specific one overrides it for
        // DynamoDB only.
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + dms.getAddress().getPort());
        System.setProperty("aws.endpointUrlDynamoDb", "http://127.0.0.1:" + dynamoDb.getPort());
        catalog = runCommand(dir);
    }

    @AfterAll
    static void stopStandIns() {
        System.clearProperty("aws.endpointUrl");
        System.clearProperty("aws.endpointUrlDynamoDb");
        dms.stop(0);
        dynamoDb.stop();
    }

    /**
     * Wraps the pattern in a COUNT(*) query with the DMS, DynamoDB and S3 prefixes and returns the
     * one resulting row.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX aws: <https://open-kos.org/ext/kos-aws/>
                PREFIX dms: <https://open-kos.org/ext/kos-aws-dms/>
                PREFIX ddb: <https://open-kos.org/ext/kos-aws-dynamodb/>
                PREFIX s3: <https://open-kos.org/ext/kos-aws-s3/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Writes catalog.ttl into dir with fixed region and keys; a non-zero exit fails the test.
     */
    static Model runCommand(Path dir) {
        Path out = dir.resolve("catalog.ttl");
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute("catalog-aws-dms", "-a", "acme", "-n", "dms",
                "--aws-region", "us-east-1", "--aws-access-key-id", "test", "--aws-secret-access-key", "test", "-o", out.toString()));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsInstancesEndpointsTasksAndLineage() {
        Model model = catalog;

        assertEquals(2, count(model, "?i a dms:ReplicationInstance ; dms:hasInstanceStatus ?s ; kos:created ?c"));
        // ri-1 must manage both the Postgres source endpoint and the S3 target endpoint.
        assertEquals(1, count(model, """
                ?i kos:title 'ri-1' ; dms:replicationInstanceClass 'dms.t3.medium' ; dms:allocatedStorage 50 ;
                   dms:hasInstanceStatus dms:INSTANCE_STATUS_AVAILABLE ; dms:managesEndpoint ?e1, ?e2 .
                ?e1 kos:title 'src-pg' . ?e2 kos:title 'tgt-s3'"""));
        assertEquals(4, count(model, "?e a dms:Endpoint ; dms:endpointType ?t ; dms:usesDatabaseEngine ?g"));
        // The source endpoint becomes a kos:Database named after the endpoint's database, with
        // server and port as connection info.
        assertEquals(1, count(model, """
                ?e kos:title 'src-pg' ; dms:isConnectionFor ?db . ?db a kos:Database ; kos:title 'shop' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ;
                   kos:hasDatabaseConnectionInfo [ kos:databaseServer 'pg.local' ; kos:databasePort 5432 ]"""));
        assertEquals(4, count(model, "?t a dms:ReplicationTask ; dms:isHostedBy ?i ; dms:replicatesDataFrom ?s ; dms:replicatesDataTo ?d ; dms:hasStatistics ?st"));
        // Elapsed time is checked as 61000 along with one loaded table, and the stop reason for a
        // full-load-only task.
        assertEquals(1, count(model, """
                ?t kos:title 'pg-to-s3' ; dms:performsMigrationType dms:MIGRATION_TYPE_FULL_LOAD ; dms:hasTaskStatus dms:TASK_STATUS_STOPPED ;
                   dms:hasStopReason dms:TASK_STOP_REASON_FULL_LOAD_ONLY_FINISHED ; prov:startedAtTime ?a ; prov:endedAtTime ?b ;
                   dms:hasStatistics [ dms:elapsedTime 61000 ; dms:tablesLoaded 1 ]"""));
        // The S3 target becomes a bucket derived from the shop database and generated by the task,
        // and its endpoint is a connection for it.
        assertEquals(1, count(model, """
                ?b a s3:S3Bucket ; kos:title 'lake-raw' ; aws:region 'us-east-1' ; kos:sourcedDataFrom ?db ; prov:wasGeneratedBy ?t .
                ?db kos:title 'shop' . ?t kos:title 'pg-to-s3' . ?e kos:title 'tgt-s3' ; dms:isConnectionFor ?b"""));
        assertEquals(1, count(model, """
                ?d a ddb:DynamoDBTable ; kos:title 'orders' ; kos:sourcedDataFrom ?db ; prov:wasGeneratedBy ?t .
                ?db kos:title 'shop' . ?t kos:title 'pg-to-ddb' . ?e kos:title 'tgt-ddb' ; dms:isConnectionFor ?d"""));
    }

    @Test
    void taskThatNeverRanKeepsTheTasksAfterIt(@TempDir Path dir) throws Exception {
        // pg-to-s3, the first task, comes without statistics
        ObjectNode data = (ObjectNode) new ObjectMapper().readTree(Path.of("stubs/dms/data.json").toFile());
        ((ObjectNode) data.path("ReplicationTasks").get(0)).remove("ReplicationTaskStats");
        // The changed data goes to the temporary directory; the stub file used by the shared
        // server is left as it was.
        new ObjectMapper().writeValue(dir.resolve("data.json").toFile(), data);
        HttpServer neverRan = DmsStandIn.start(dir.resolve("data.json"), 0);
        // Only the generic endpoint moves; DynamoDB calls still reach the shared DynamoDB server.
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + neverRan.getAddress().getPort());
        try {
            Model model = runCommand(dir);
            // All four tasks are still catalogued, so a task without statistics does not stop the
            // tasks after it.
            assertEquals(4, count(model, "?t a dms:ReplicationTask"));
            assertEquals(0, count(model, "?t kos:title 'pg-to-s3' ; dms:hasStatistics ?s"));
        } finally {
            // Restored before stopping the second server, so later tests and the cleanup reach the
            // shared DMS server again.
            System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + dms.getAddress().getPort());
            neverRan.stop(0);
        }
    }

    @Test
    void sameDatabaseNameOnTwoServersGivesTwoDatabases(@TempDir Path dir) throws Exception {
        // tgt-pg (dw.local:5433) names the same database as src-pg (pg.local:5432)
        ObjectNode data = (ObjectNode) new ObjectMapper().readTree(Path.of("stubs/dms/data.json").toFile());
        ((ObjectNode) data.path("Endpoints").get(3)).put("DatabaseName", "shop");
        // The edited endpoint now names database shop on a different server and port.
        new ObjectMapper().writeValue(dir.resolve("data.json").toFile(), data);
        HttpServer sameName = DmsStandIn.start(dir.resolve("data.json"), 0);
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + sameName.getAddress().getPort());
        try {
            Model model = runCommand(dir);
            // Two databases titled shop exist, kept apart by their server and port instead of
            // merged by name.
            assertEquals(2, count(model, "?db a kos:Database ; kos:title 'shop'"));
            // The lineage of pg-to-dw runs from the dw.local database to the pg.local one, not
            // from one database to itself.
            assertEquals(1, count(model, """
                    ?dw kos:hasDatabaseConnectionInfo [ kos:databaseServer 'dw.local' ; kos:databasePort 5433 ] ;
                        kos:sourcedDataFrom ?db ; prov:wasGeneratedBy [ kos:title 'pg-to-dw' ] .
                    ?db kos:hasDatabaseConnectionInfo [ kos:databaseServer 'pg.local' ; kos:databasePort 5432 ]"""));
        } finally {
            System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + dms.getAddress().getPort());
            sameName.stop(0);
        }
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        // The config carries no endpoint; the provider reaches the servers through the properties
        // set in startStandIns.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-aws-dms"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "dms", "aws-region": "us-east-1"}""", """
                {"username": "test", "password": "test"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(2, count(model, "?i a dms:ReplicationInstance"));
        assertEquals(4, count(model, "?e a dms:Endpoint"));
        assertEquals(4, count(model, "?t a dms:ReplicationTask"));
        // ri-2 manages the DynamoDB target endpoint.
        assertEquals(1, count(model, "?i kos:title 'ri-2' ; dms:managesEndpoint [ kos:title 'tgt-ddb' ]"));
    }

    @Test
    void tableMappingRulesDecideTheMappedTables() {
        Model model = catalog;

        // selection rules that include: every selected table, two of one schema too; exclusions and wildcards are left out
        assertEquals(3, count(model, "?db kos:title 'shop' ; kos:hasSchema ?s . ?s kos:localId 'public' ; kos:hasTable ?t . ?t a kos:DatabaseTable"));
        // Each selected table appears once, even when two rules or tasks name it.
        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'orders'"));
        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'order_items'"));
        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'customers'"), "from the task to the warehouse");
        // 'q%' is looked for as a literal table name, showing that a wildcard rule creates no
        // table of that name.
        assertEquals(0, count(model, "?t a kos:DatabaseTable ; kos:localId ?n FILTER (?n IN ('events', 'q%'))"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:localId ?n FILTER (?n IN ('audit', 'sales'))"));
        // a transformation rule keeps the target's tables out, while the target database still gets its lineage
        assertEquals(0, count(model, "?db kos:title 'warehouse' ; kos:hasSchema ?s"));
        // The warehouse database has no schemas, yet it is still derived from shop by pg-to-dw.
        assertEquals(1, count(model, "?db kos:title 'warehouse' ; kos:sourcedDataFrom [ kos:title 'shop' ] ; prov:wasGeneratedBy [ kos:title 'pg-to-dw' ]"));
        // unreadable mappings: the task is catalogued, its lineage to S3 is kept, no table comes from it
        assertEquals(1, count(model, "?t a dms:ReplicationTask ; kos:title 'broken-mappings' ; dms:hasTaskStatus dms:TASK_STATUS_FAILED ; dms:hasStopReason dms:TASK_STOP_REASON_FATAL_ERROR"));
        // The task with unreadable mappings still generates the lake-raw bucket in the lineage.
        assertEquals(1, count(model, "?b kos:title 'lake-raw' ; prov:wasGeneratedBy [ kos:title 'broken-mappings' ]"));
    }
}
