/*
 * Runs the catalog-dynamodb collector end to end against a local HTTP server that answers DynamoDB
 * calls from the JSON file stubs/dynamodb/data.json, and checks the table filter rules of
 * DynamoDBCollectorConfig. The server starts once for the whole class. Its address is published
 * through the aws.endpointUrlDynamoDb system property, and every collector run depends on that
 * property. The collector runs either through the picocli command (execute), writing Turtle to a
 * temporary file, or through the KosCollectorProvider found by ServiceLoader, writing to a byte
 * buffer. Either way the output is parsed into a Jena model and checked with SPARQL counts built
 * by count.
 */
package org.garvora.collectors.aws.dynamodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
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

import dynamodb.DynamoDbStandIn;
import picocli.CommandLine;

class DynamoDBCollectorTest {

    /**
     * Set in startStandIn and stopped in stopStandIn. The dry-run test also reads its port to
     * restore the endpoint after pointing it elsewhere.
     */
    private static DynamoDbStandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        // The endpoint below is built from getPort rather than from a fixed number, so it names
        // whatever port the server reports after starting with 0.
        standIn = DynamoDbStandIn.start(Path.of("stubs/dynamodb/data.json"), 0);
        // the SDK's own endpoint setting for DynamoDB; the Streams client follows the table client
        System.setProperty("aws.endpointUrlDynamoDb", "http://127.0.0.1:" + standIn.getPort());
    }

    @AfterAll
    static void stopStandIn() {
        // Cleared before the server stops, so that a later test class in the same JVM does not
        // inherit an endpoint pointing at a closed port.
        System.clearProperty("aws.endpointUrlDynamoDb");
        standIn.stop();
    }

    /**
     * Wraps the WHERE body in a SELECT COUNT(*) with the kos, aws and ddb prefixes and returns the
     * single count. COUNT over no matching rows still yields one row, so a pattern that matches
     * nothing gives 0 rather than an error from next().
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX aws: <https://open-kos.org/ext/kos-aws/>
                PREFIX ddb: <https://open-kos.org/ext/kos-aws-dynamodb/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        // Try-with-resources closes the query execution once the single result row has been read.
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Builds the fixed arguments (context acme, catalog name dynamo, region us-east-1, static keys
     * and the output path), then appends the test's extra options. It returns picocli's exit code,
     * where 0 means the run succeeded.
     */
    static int execute(Path out, String... options) {
        List<String> args = new ArrayList<>(List.of("catalog-dynamodb", "-a", "acme", "-n", "dynamo", "--aws-region", "us-east-1",
                "--aws-access-key-id", "test", "--aws-secret-access-key", "test", "-o", out.toString()));
        args.addAll(List.of(options));
        // A new CommandLine and KosCollectorsMain are created on each call, so no parsed options
        // carry over from one run to the next.
        return new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new));
    }

    @Test
    void commandCatalogsTablesKeysThroughputIndexesAndStreams(@TempDir Path dir) {
        Path out = dir.resolve("catalog.ttl");
        // The exit code is checked before parsing, so a failed run is reported as a failed run
        // rather than as a parse error on an empty or missing file.
        assertEquals(0, execute(out));
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        // Each of the three tables must be active and carry a creation time; a table lacking
        // either property would drop out of the count.
        assertEquals(3, count(model, "?t a ddb:DynamoDBTable ; ddb:currentStateOfTable ddb:TABLE_STATUS_ACTIVE ; kos:created ?c"));
        assertEquals(1, count(model, """
                ?t kos:title 'orders' ; aws:amazonResourceNumber ?arn ; ddb:tableSize 0 ;
                   ddb:partitionedBy [ a ddb:PartitionKey ; kos:title 'customerId' ] ; ddb:sortsBy [ a ddb:SortKey ; kos:title 'orderDate' ] ;
                   ddb:hasProvisionedThroughput [ ddb:readCapacityUnits 5 ; ddb:writeCapacityUnits 5 ]"""));
        // COUNT counts matching rows, so 3 means three distinct string-typed key schema attribute
        // nodes are attached to orders.
        assertEquals(3, count(model, "?t kos:title 'orders' ; ddb:hasKeySchemaAttribute [ ddb:hasDataType ddb:ATTRIBUTE_TYPE_STRING ]"));
        assertEquals(1, count(model, "?t kos:title 'customers' ; ddb:hasKeySchemaAttribute [ kos:title 'id' ; ddb:hasDataType ddb:ATTRIBUTE_TYPE_NUMBER ]"));
        assertEquals(1, count(model, "?t kos:title 'audit_log' ; ddb:hasKeySchemaAttribute [ ddb:hasDataType ddb:ATTRIBUTE_TYPE_BINARY ]"));
        assertEquals(1, count(model, """
                ?t kos:title 'orders' ; ddb:hasGlobalSecondaryIndex ?g . ?g a ddb:GlobalSecondaryIndex ; kos:title 'by-status' ;
                   ddb:currentStateOfGlobalSecondaryIndex ddb:GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE ; ddb:partitionedBy [ kos:title 'status' ]"""));
        assertEquals(1, count(model, """
                ?t kos:title 'orders' ; ddb:hasLocalSecondaryIndex ?l . ?l a ddb:LocalSecondaryIndex ; kos:title 'by-status-lsi' ;
                   ddb:partitionedBy [ kos:title 'customerId' ] ; ddb:sortsBy [ kos:title 'status' ]"""));
        // Two of the three tables have an enabled stream.
        assertEquals(2, count(model, "?s a ddb:DynamoDBStream ; ddb:currentStateOfStream ddb:STREAM_STATUS_ENABLED"));
        // The join through ?t requires the stream's table and the table carrying the global
        // secondary index to be the same node. This only holds if the stream and table passes
        // produce the same IRI for orders.
        assertEquals(1, count(model, """
                ?s a ddb:DynamoDBStream ; ddb:hasRecordFormat ddb:STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE ;
                   ddb:capturesDataModificationOf ?t ; ddb:sortsBy [ kos:title 'orderDate' ] . ?t kos:title 'orders' ; ddb:hasGlobalSecondaryIndex ?g"""),
                "the stream points at the table the table pass catalogued");
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        // The provider is found by its name through ServiceLoader, the same lookup used when the
        // collector runs without the command line. orElseThrow fails the test if no provider
        // registers that name.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-dynamodb"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // exclude-table holds a JSON array encoded as a string. The doubled backslashes in the
        // text block leave \" in the JSON, which the collector reads as a quoted pattern audit_.*.
        // Username and password carry the access key id and the secret key.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "dynamo", "aws-region": "us-east-1", "exclude-table": "[\\"audit_.*\\"]"}""",
                """
                {"username": "test", "password": "test"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        // Excluding audit_.* leaves two of the three tables.
        assertEquals(2, count(model, "?t a ddb:DynamoDBTable ; kos:title ?n"));
        assertEquals(0, count(model, "?t kos:title 'audit_log'"));
        assertEquals(1, count(model, "?s a ddb:DynamoDBStream"), "the stream of an excluded table is left out");
    }

    @Test
    void includeWinsOverExcludeAndPatternsMatchWholeNames() {
        DynamoDBCollectorConfig both = DynamoDBCollectorConfig.builder()
                .includedTables(List.of("orders")).excludedTables(List.of("orders")).build();
        // orders is both included and excluded, yet it is harvested, so the include list decides.
        assertTrue(both.shouldHarvestTable("orders"));
        // orders_eu does not pass even though it starts with the included pattern orders.
        assertFalse(both.shouldHarvestTable("orders_eu"), "a pattern must match the whole name");
        // With neither list set, any name passes.
        assertTrue(DynamoDBCollectorConfig.builder().build().shouldHarvestTable("any"));
    }

    @Test
    void dryRunFailsWhenDynamoDbCannotBeReached(@TempDir Path dir) {
        // Nothing is expected to listen on port 1 of the loopback address, so the dry run cannot
        // reach DynamoDB. The property takes effect because it is read when the collector builds
        // its clients.
        System.setProperty("aws.endpointUrlDynamoDb", "http://127.0.0.1:1");
        try {
            assertNotEquals(0, execute(dir.resolve("catalog.ttl"), "--dry-run"));
        } finally {
            // Restored in finally, so the run below and later tests reach the server again even if
            // the assertion above fails.
            System.setProperty("aws.endpointUrlDynamoDb", "http://127.0.0.1:" + standIn.getPort());
        }
        // The same dry run succeeds once the server is reachable, here limited to the orders
        // table.
        assertEquals(0, execute(dir.resolve("catalog.ttl"), "--dry-run", "--include-table", "orders"));
    }
}
