/*
 * Checks catalog-marquez against a local Marquez API server started from a data file, first
 * through the command line and then through the provider found by ServiceLoader. Both results are
 * parsed and queried with SPARQL counts. Expected table, S3 object and Glue table IRIs are coined
 * with the same mint classes and BASE, so assertions compare exact resources and not just types.
 * The last two tests need no server: they match sample strings against the Namespace and Dataset
 * regex patterns and pin the capture groups the collector reads.
 */
package org.garvora.collectors.marquez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ServiceLoader;
import java.util.regex.Matcher;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.aws.glue.GlueDataCatalogTableMint;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.collectors.aws.AwsUtil;
import org.garvora.collectors.aws.glue.AwsGlueUtil;
import org.garvora.collectors.marquez.api.Dataset;
import org.garvora.collectors.marquez.api.Namespace;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import marquez.MarquezStandIn;
import picocli.CommandLine;

/**
 * Runs the collector against the Marquez stand-in (stubs/marquez/data.json), then checks the rules
 * that tie a dataset's namespace and name to the table or object it names.
 */
class MarquezCollectorTest {

    /**
     * Passed as -b to the command and to every mint below; if the two differ, the minted IRIs no
     * longer match the output and the counts drop to 0.
     */
    private static final String BASE = "https://acme.example/catalog/";
    private static HttpServer marquez;
    /**
     * Set only after the server has started, because the port is known only once it is bound.
     */
    private static String url;

    @BeforeAll
    static void startStandIn() throws Exception {
        marquez = MarquezStandIn.start(Path.of("stubs/marquez/data.json"), 0);
        url = "http://127.0.0.1:" + marquez.getAddress().getPort();
    }

    @AfterAll
    static void stopStandIn() {
        marquez.stop(0);
    }

    /**
     * One row always comes back, because COUNT(*) without GROUP BY aggregates everything; no match
     * gives 0. It counts solutions, so a resource reached by two bindings counts twice.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX mq: <https://open-kos.org/ext/kos-marquez/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Coins the IRI of a table in database shop at db:5432 under context acme and wraps it in
     * angle brackets for use in a query. schema may be null, as for orders_clean, whose dataset
     * name has no schema part.
     */
    static String table(String schema, String table) {
        return "<" + new DatabaseTableMint().coinIri(BASE, DatabaseTableIriParameters.builder().context("acme")
                .databaseLocation("db:5432").databaseId("shop").schema(schema).table(table).build()) + ">";
    }

    @Test
    void commandCatalogsJobsRunsDatasetsAndTheirLineage(@TempDir Path dir) {
        Path out = dir.resolve("marquez.ttl");
        // ".*_orders" is a regex over job names, so scratch_export is dropped. --job-run-count 2
        // keeps the two newest runs of each job.
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-marquez", "--marquez-api-base-url", url,
                "--include-job", ".*_orders", "--job-run-count", "2", "-a", "acme", "-n", "marquez", "-b", BASE, "-o", out.toString());
        assertEquals(0, exit);
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        String rawOrders = table("public", "raw_orders");
        String ordersClean = table(null, "orders_clean");
        // The expected S3 object is keyed by its full ARN, bucket lake and key
        // orders/orders.parquet.
        String s3Object = "<" + new S3ObjectMint().coinIri(BASE, S3ObjectIriParameters.builder().context("acme")
                .resourceId("arn:aws:s3:::lake/orders/orders.parquet").build()) + ">";
        // The Glue table's catalog location is built from account 123456789012 and region
        // us-east-1, which are the values the Glue namespace pattern captures; the table is
        // sales.orders_agg.
        String glueTable = "<" + new GlueDataCatalogTableMint().coinIri(BASE, AwsGlueUtil.getGlueDataCatalogTableIriParameters("acme", null,
                AwsUtil.getCatalogLocation("123456789012", "us-east-1"), "sales", "orders_agg")) + ">";

        // scratch_export is not included
        assertEquals(3, count(model, "?j a mq:MarquezJob"));
        assertEquals(1, count(model, "?j kos:localId 'job:etl:clean_orders' ; mq:namespace 'etl' ; mq:sqlQuery ?sql ; "
                + "mq:hasInput/mq:abstracts %s ; mq:hasOutput/mq:abstracts %s".formatted(rawOrders, ordersClean)));
        // the newest two runs of each job
        assertEquals(6, count(model, "?r a mq:MarquezJobRun ; prov:startedAtTime ?t"));
        // Of the three runs of clean_orders, only ...0002 and ...0003 survive the run count of 2
        // as latest runs.
        assertEquals(2, count(model, "?j kos:localId 'job:etl:clean_orders' ; mq:hasLatestRun/kos:localId ?id . "
                + "FILTER(?id IN ('7a4d2f2b-0000-4000-8000-000000000002', '7a4d2f2b-0000-4000-8000-000000000003'))"));
        assertEquals(1, count(model, "?r kos:localId '8b5e3a3c-0000-4000-8000-000000000002' ; mq:jobRunState 'RUNNING' ; "
                + "prov:wasAssociatedWith/kos:localId 'job:analytics:agg_orders'"));

        // each dataset abstracts what it names; the Kafka topic's name fits no rule
        assertEquals(5, count(model, "?d a mq:MarquezDataset"));
        // Four of the five datasets resolve to an IRI computed above; the fifth, order-events,
        // names a Kafka topic that no name rule fits, and the collector logs a warning for it.
        assertEquals(4, count(model, "?d mq:abstracts ?x . VALUES ?x { %s %s %s %s }".formatted(rawOrders, ordersClean, s3Object, glueTable)));
        assertEquals(0, count(model, "?d kos:title 'order-events' ; mq:abstracts ?x"));
        assertTrue(count(model, "?m c:hasLevel c:MESSAGE_LEVEL_WARNING ; c:message ?text . FILTER(STRSTARTS(?text, 'Unsupported database node type'))") > 0);

        // table lineage, qualified by the latest run
        assertEquals(1, count(model, "%s prov:wasDerivedFrom %s ; prov:qualifiedDerivation ?q . ?q prov:entity %s ; "
                .formatted(ordersClean, rawOrders, rawOrders) + "prov:hadActivity/kos:localId '7a4d2f2b-0000-4000-8000-000000000003'"));
        assertEquals(1, count(model, "%s prov:wasDerivedFrom %s".formatted(s3Object, rawOrders)));
        assertEquals(1, count(model, "%s prov:wasDerivedFrom %s".formatted(glueTable, s3Object)));
        // Three derivations outside the columns form a chain: orders_clean from raw_orders, the S3
        // object from raw_orders, and the Glue table from the S3 object. The type join keeps
        // column links out, but it would count a resource with two types twice.
        assertEquals(3, count(model, "?x prov:wasDerivedFrom ?y . ?x a ?type . FILTER(?type != <https://open-kos.org/schema/DatabaseColumn>)"));
        // column lineage between the two PostgreSQL tables only (S3 and Glue datasets carry no columns)
        assertEquals(2, count(model, "%s kos:hasColumn ?c . ?c prov:wasDerivedFrom ?o . %s kos:hasColumn ?o".formatted(ordersClean, rawOrders)));
        assertEquals(2, count(model, "?c a kos:DatabaseColumn ; prov:wasDerivedFrom ?o"));
    }

    @Test
    void providerCatalogsFromJsonConfig() {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-marquez"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // include-job is a JSON array encoded as a string, with escaped quotes. job-run-count "-1"
        // keeps every run, so clean_orders has all 3 as latest runs, and only its input and output
        // datasets appear.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "marquez", "marquez-api-base-url": "%s",
                 "include-job": "[\\"clean_orders\\"]", "job-run-count": "-1"}""".formatted(url), "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?j a mq:MarquezJob"));
        assertEquals(3, count(model, "?j mq:hasLatestRun ?r"), "all runs");
        assertEquals(2, count(model, "?d a mq:MarquezDataset"));
        assertEquals(2, count(model, "?c a kos:DatabaseColumn ; prov:wasDerivedFrom ?o"));
    }

    @Test
    void namespaceRulesCaptureWhatTheCollectorReads() {
        // Group 1 is the region and group 2 the account id; the Glue table IRI above is built from
        // exactly these two values.
        Matcher glue = Namespace.AWS_GLUE_NAMESPACE_PATTERN.matcher("arn:aws:glue:eu-west-1:123456789012");
        assertTrue(glue.matches());
        assertEquals("eu-west-1", glue.group(1));
        assertEquals("123456789012", glue.group(2));

        Matcher database = Namespace.DATABASE_HOST_PORT_NAMESPACE_PATTERN.matcher("sqlserver://db.example.com:1433");
        assertTrue(database.matches());
        assertEquals("db.example.com", database.group(2));
        assertEquals("1433", database.group(3));
        assertFalse(Namespace.DATABASE_HOST_PORT_NAMESPACE_PATTERN.matcher("s3://lake").matches(), "no port");

        Matcher databricks = Namespace.DATABRICKS_NAMESPACE_PATTERN.matcher("databricks://adb-1.azuredatabricks.net");
        assertTrue(databricks.matches());
        assertEquals("adb-1.azuredatabricks.net", databricks.group(1));

        // The s3a scheme is accepted along with s3, with the bucket in group 1; other object
        // stores such as gs are not matched.
        Matcher s3 = Namespace.AWS_S3_NAMESPACE_PATTERN.matcher("s3a://lake");
        assertTrue(s3.matches());
        assertEquals("lake", s3.group(1));
        assertFalse(Namespace.AWS_S3_NAMESPACE_PATTERN.matcher("gs://lake").matches());
    }

    @Test
    void datasetNameRulesCaptureWhatTheCollectorReads() {
        // A Glue dataset name must take the form table/database/table; a dotted name is left to
        // the database rules.
        Matcher glue = Dataset.AWS_GLUE_NAME_PATTERN.matcher("table/sales/orders_agg");
        assertTrue(glue.matches());
        assertEquals("sales", glue.group(1));
        assertEquals("orders_agg", glue.group(2));
        assertFalse(Dataset.AWS_GLUE_NAME_PATTERN.matcher("sales.orders_agg").matches());

        // database.schema.table: only the schemaful rule fits
        Matcher schemaful = Dataset.SCHEMAFUL_DATABASE_NAME_PATTERN.matcher("shop.public.raw_orders");
        assertTrue(schemaful.matches());
        assertEquals("shop", schemaful.group(1));
        assertEquals("public", schemaful.group(2));
        assertEquals("raw_orders", schemaful.group(3));
        assertFalse(Dataset.SCHEMALESS_DATABASE_NAME_PATTERN.matcher("shop.public.raw_orders").matches());

        // database.table: both fit, and the collector reads it the schemaless way
        Matcher twoParts = Dataset.SCHEMAFUL_DATABASE_NAME_PATTERN.matcher("shop.orders");
        assertTrue(twoParts.matches());
        assertNull(twoParts.group(2));
        Matcher schemaless = Dataset.SCHEMALESS_DATABASE_NAME_PATTERN.matcher("shop.orders");
        assertTrue(schemaless.matches());
        assertEquals("shop", schemaless.group(1));
        assertEquals("orders", schemaless.group(2));
        assertFalse(Dataset.SCHEMAFUL_DATABASE_NAME_PATTERN.matcher("orders").matches());

        // The leading slash of an S3 object name is dropped from the captured key.
        Matcher s3 = Dataset.AWS_S3_NAME_PATTERN.matcher("/orders/2024/part-0.parquet");
        assertTrue(s3.matches());
        assertEquals("orders/2024/part-0.parquet", s3.group(1));
    }
}
