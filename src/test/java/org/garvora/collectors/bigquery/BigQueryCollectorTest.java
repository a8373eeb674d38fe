/*
 * Runs the catalog-bigquery collector end to end against a local HTTP server loaded from a JSON
 * data file, then checks the Turtle output with SPARQL COUNT queries. The @BeforeAll setup starts
 * the server on a free port and writes a service-account key that carries that port. It also
 * routes both the BigQuery and Data Catalog hosts to the server through JVM system properties;
 * @AfterAll clears them and stops the server. Tests drive the collector either through the picocli
 * command in runCommand or through the ServiceLoader provider, and two tests call SQL and
 * table-name helpers directly.
 */
package org.garvora.collectors.bigquery;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.bigquery.common.BigQueryCollectorContextUtil;
import org.garvora.collectors.bigquery.common.BigQueryUtil;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bigquery.BigQueryStandIn;
import picocli.CommandLine;

class BigQueryCollectorTest {

    /**
     * JUnit fills this static directory once for the class, so the key file written in
     * startStandIn is shared by every test.
     */
    @TempDir
    static Path keyDir;

    /**
     * Static and started once, so every test in the class talks to the same server.
     */
    private static HttpServer server;
    private static Path keyFile;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port 0 asks the OS for any free port, so the real port has to be read back from the
        // server address on the next lines.
        server = BigQueryStandIn.start(Path.of("stubs/bigquery/data.json"), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        keyFile = keyDir.resolve("key.json");
        // The key is written with the chosen port, so this step must follow the server start;
        // every test that passes --credential-file reuses this file.
        BigQueryStandIn.writeServiceAccountKey(keyFile, "collector@proj-a.iam.gserviceaccount.com", server.getAddress().getPort());
        // Both API hosts point at the one local server; these are JVM-wide properties, so they
        // stay in force until stopStandIn clears them.
        System.setProperty(BigQueryUtil.BIGQUERY_HOST_PROPERTY, host);
        System.setProperty(BigQueryUtil.DATACATALOG_HOST_PROPERTY, host);
    }

    @AfterAll
    static void stopStandIn() {
        // Cleared before the server stops so that later code in the same JVM does not pick up
        // hosts for a stopped server.
        System.clearProperty(BigQueryUtil.BIGQUERY_HOST_PROPERTY);
        System.clearProperty(BigQueryUtil.DATACATALOG_HOST_PROPERTY);
        server.stop(0);
    }

    /**
     * Wraps the given triple patterns in SELECT COUNT(*) with the kos, bq and kc prefixes and
     * returns the count. A COUNT without GROUP BY always yields exactly one row, even when nothing
     * matches (giving 0), so next() is called without a hasNext check.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX bq: <https://open-kos.org/ext/kos-bigquery/>
                PREFIX kc: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        // try-with-resources closes the query execution once the count has been read.
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Builds argv from seven fixed options (subcommand, -a acme, -n bq, -o out) followed by the
     * caller's options, then runs it through picocli. For example, four extra options give an
     * array of 11. It requires exit code 0 and parses the Turtle file the command wrote to out.
     */
    static Model runCommand(Path out, String... options) {
        String[] args = new String[options.length + 7];
        System.arraycopy(new String[]{"catalog-bigquery", "-a", "acme", "-n", "bq", "-o", out.toString()}, 0, args, 0, 7);
        System.arraycopy(options, 0, args, 7, options.length);
        // Exit code 0 is expected even when the run fails internally, because the collector
        // records such failures inside the catalog, as missingCredentialFileIsReportedInTheCatalog
        // checks.
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsDatasetsTablesViewsColumnsAndViewLineage(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("catalog.ttl"), "--credential-file", keyFile.toString(), "--project", "proj-a");

        assertEquals(1, count(model, "?p a bq:BigqueryProject ; kos:localId 'proj-a'"));
        // With no --dataset filter, every dataset of proj-a is catalogued; the data file holds
        // two.
        assertEquals(2, count(model, "?p a bq:BigqueryProject ; bq:hasDataset ?d . ?d a bq:BigqueryDataset"));
        assertEquals(1, count(model, "?d kos:localId 'sales' ; bq:location 'US' ; bq:datasetName 'Sales' ; kos:description 'Orders and customers' ; kos:created ?c"));
        assertEquals(1, count(model, "?i a bq:BigqueryLabelInstance ; bq:labelsObject ?d ; bq:labelValue 'dev' ; bq:forLabel ?l . ?d kos:localId 'sales' . ?l a bq:BigqueryLabel ; kos:localId 'env'"));
        assertEquals(1, count(model, "?l a bq:BigqueryLabel ; kos:localId 'env'"), "one label per key");
        assertEquals(5, count(model, "?d kos:localId 'sales' ; kos:hasTable ?t"), "all pages of the table list");

        // Shared prefix that binds ?t to the orders table of sales; the assertions below append
        // further predicates after its trailing semicolon.
        String orders = "?d kos:localId 'sales' ; kos:hasTable ?t . ?t a bq:BigqueryTable ; kos:localId 'orders' ; ";
        assertEquals(1, count(model, orders + "bq:hasTableType bq:TABLE_TYPE ; bq:hasPartitionType bq:TIME_PARTITION_TYPE ; bq:hasTimePartitionType bq:DAY_PARTITION_TIME_TYPE ; bq:requiresPartitionFilter true"));
        assertEquals(7, count(model, orders + "kos:hasColumn ?c"));
        // items must come out as a non-nullable RECORD column at index 7.
        assertEquals(1, count(model, orders + "kos:hasColumn ?c . ?c kos:localId 'items' ; kos:columnTypeName 'RECORD' ; kos:columnIsNullable false ; kos:columnIndex 7"));
        assertEquals(1, count(model, orders + "kos:hasColumn ?c . ?c kos:localId 'order_id' ; kos:hasJdbcType ?j ; kos:description 'Order number'"));
        assertEquals(1, count(model, orders + "bq:partitionedOn ?c ; kos:hasColumn ?c . ?c kos:localId 'order_date'"));
        assertEquals(1, count(model, orders + "bq:clusteredOn ?c ; kos:hasColumn ?c . ?c kos:localId 'customer_id'"));
        // The path runs from the primary key through its key-column list to the member column,
        // which must be the same node as the table's own order_id column, not a copy.
        assertEquals(1, count(model, orders + "kos:hasPrimaryKey/kos:hasKeyColumns/kos:hasColumnListEntry/kos:hasMemberColumn ?c ; kos:hasColumn ?c . ?c kos:localId 'order_id'"));
        // The target column must also be a column of customers, so the foreign key resolves to
        // another table's existing column node.
        assertEquals(1, count(model, orders + "kos:hasForeignKey ?fk . ?fk kos:foreignKeyName 'fk_customer' ; kos:hasTargetColumns/kos:hasColumnListEntry/kos:hasMemberColumn ?c . "
                + "?u kos:localId 'customers' ; kos:hasColumn ?c . ?c kos:localId 'id'"));
        // For range partitioning, only the presence of an interval is checked, not its value.
        assertEquals(1, count(model, "?t kos:localId 'customers' ; bq:hasPartitionType bq:RANGE_PARTITION_TYPE ; bq:rangePartitionInterval ?i"));
        assertEquals(1, count(model, "?t a bq:BigqueryView ; kos:localId 'daily_totals' ; bq:hasTableType bq:MATERIALIZED_VIEW_TYPE ; bq:hasTimePartitionType bq:MONTH_PARTITION_TIME_TYPE"));

        String view = "?v a bq:BigqueryView ; kos:localId 'big_orders' ; bq:hasTableType bq:VIEW_TYPE ; kos:definitionSql ?sql ; kos:hasColumn ?vc . ";
        // View lineage: each view column links through selectsDataFrom to the matching column node
        // of its source table, here orders and then customers.
        assertEquals(1, count(model, view + "?vc kos:localId 'order_id' ; kos:selectsDataFrom ?c . ?t kos:localId 'orders' ; kos:hasColumn ?c . ?c kos:localId 'order_id'"));
        assertEquals(1, count(model, view + "?vc kos:localId 'name' ; kos:selectsDataFrom ?c . ?t kos:localId 'customers' ; kos:hasColumn ?c . ?c kos:localId 'name'"));
        assertEquals(0, count(model, "?c bq:hasPolicyTag ?t"), "policy tags are off by default");
    }

    @Test
    void viewLineageReachesTablesOfAnotherProject(@TempDir Path dir) {
        // Repeated --project and --dataset options are collected as lists; the budget column of
        // campaign_budgets must resolve to a column under proj-b, so lineage crosses projects when
        // both are catalogued.
        Model model = runCommand(dir.resolve("catalog.ttl"), "--credential-file", keyFile.toString(),
                "--project", "proj-a", "--project", "proj-b", "--dataset", "sales", "--dataset", "marketing");

        assertEquals(1, count(model, "?v kos:localId 'campaign_budgets' ; kos:hasColumn ?vc . ?vc kos:localId 'budget' ; kos:selectsDataFrom ?c . "
                + "?p kos:localId 'proj-b' ; bq:hasDataset/kos:hasTable ?t . ?t kos:hasColumn ?c . ?c kos:localId 'budget'"));
    }

    @Test
    void columnStatisticsAndSamplesComeFromOneQueryPerTable(@TempDir Path dir) {
        // Statistics and samples are both switched on, and --sample-data-size 1 caps the sample
        // values per column at one.
        Model model = runCommand(dir.resolve("catalog.ttl"), "--credential-file", keyFile.toString(), "--project", "proj-a",
                "--dataset", "sales", "--enable-column-statistics", "--enable-sample-data", "--sample-data-size", "1");

        String orders = "?t kos:localId 'orders' ; kos:hasColumn ?c . ";
        assertEquals(1, count(model, orders + "?c kos:localId 'email' ; kos:columnNonnullValueCount 2 ; kos:columnCardinality 2 ; kos:columnMinimumLength 15"));
        assertEquals(1, count(model, orders + "?c kos:localId 'email' ; kos:columnSampleStringValue ?v"), "at most --sample-data-size samples");
        // FILTER compares the values numerically, so a decimal literal such as 310.00 still
        // matches; a literal written in the pattern would need an exact lexical match.
        assertEquals(1, count(model, orders + "?c kos:localId 'amount' ; kos:columnMaximumDecimalValue ?max FILTER(?max = 310)"));
        // The maximum of the date column is stored as a string value, so it is compared as text.
        assertEquals(1, count(model, orders + "?c kos:localId 'order_date' ; kos:columnMaximumStringValue '2024-02-01'"));
        assertEquals(0, count(model, "?t kos:localId 'customers' ; kos:hasColumn ?c . ?c kos:localId 'vip' ; kos:columnSampleStringValue ?v"), "no samples of booleans");
    }

    @Test
    void backquotedPathsAreQuotedPartByPart() {
        // Each backquoted dotted path is split on its dots and each part is quoted on its own;
        // three-part and two-part paths are both rewritten.
        assertEquals("SELECT a FROM `proj-a`.`sales`.`orders` JOIN `sales`.`customers`",
                BigQueryCollectorContextUtil.SQL_PREPROCESSOR.apply("SELECT a FROM `proj-a.sales.orders` JOIN `sales.customers`"));
    }

    @Test
    void providerCatalogsChosenDatasetsOfTwoProjectsWithPolicyTags() throws Exception {
        // Picks the provider named catalog-bigquery from all KosCollectorProvider registrations on
        // the class path; orElseThrow fails the test if none is registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-bigquery"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The key text is embedded as a JSON string value, so backslashes are doubled before
        // quotes are escaped; in the reverse order, the backslashes added for the quotes would be
        // doubled again.
        String key = Files.readString(keyFile).replace("\\", "\\\\").replace("\"", "\\\"");
        // project and dataset are JSON strings that themselves hold JSON arrays, hence the escaped
        // inner quotes. The second argument is an empty JSON object.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "bq", "credential-file": "%s",
                 "project": "[\\"proj-a\\", \\"proj-b\\"]", "dataset": "[\\"sales\\", \\"marketing\\", \\"nowhere\\"]",
                 "enable-policy-tag-collection": true}""".formatted(key), "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(2, count(model, "?p a bq:BigqueryProject"));
        assertEquals(1, count(model, "?p kos:localId 'proj-b' ; bq:hasDataset ?d . ?d kos:localId 'marketing'"));
        assertEquals(0, count(model, "?d kos:localId 'hr'"), "only the chosen datasets");
        // The parent tag is matched by its full resource path, which serves as its localId.
        assertEquals(1, count(model, "?c kos:localId 'email' ; bq:hasPolicyTag ?t . ?t a bq:BigqueryPolicyTag ; bq:belongsToTaxonomy ?x ; bq:parentPolicyTag ?parent . "
                + "?x a bq:BigqueryPolicyTaxonomy . ?parent kos:localId 'projects/proj-a/locations/us/taxonomies/100/policyTags/101'"));
        assertEquals(0, count(model, "?c kos:localId 'campaign_id' ; bq:hasPolicyTag ?t"), "a tag Data Catalog does not know is left out");
        // The unknown tag does not fail the run; it becomes a collector execution message whose
        // text contains the tag's id.
        assertEquals(1, count(model, "?m a kc:CollectorExecutionMessage ; kc:message ?text FILTER(CONTAINS(?text, 'policyTags/901'))"));
    }

    @Test
    void unknownProjectIsWarnedAndKeptWithoutDatasets(@TempDir Path dir) {
        // An unknown project still gets a project node, and the failure is stored as a message
        // with no datasets under it.
        Model model = runCommand(dir.resolve("catalog.ttl"), "--credential-file", keyFile.toString(), "--project", "proj-x");

        assertEquals(1, count(model, "?p a bq:BigqueryProject ; kos:localId 'proj-x'"));
        assertEquals(0, count(model, "?d a bq:BigqueryDataset"));
        assertEquals(1, count(model, "?m kc:message 'Failed to collect datasets in given project: proj-x.'"));
    }

    @Test
    void missingCredentialFileIsReportedInTheCatalog(@TempDir Path dir) {
        // The key path does not exist; the command still exits 0 and writes its error into the
        // catalog as a message instead of catalogue data.
        Model model = runCommand(dir.resolve("catalog.ttl"), "--credential-file", dir.resolve("missing.json").toString(), "--project", "proj-a");

        assertEquals(0, count(model, "?p a bq:BigqueryProject"));
        assertEquals(1, count(model, "?m kc:message ?text FILTER(STRSTARTS(?text, 'An error was encountered during the collector run'))"));
    }

    @Test
    void tableNamesSplitIntoProjectDatasetAndTable() {
        // The last two arguments are the default dataset and project, used for a bare name such as
        // orders; a backquoted three-part name overrides both.
        BigQueryUtil.TableNameParser full = new BigQueryUtil.TableNameParser("`proj-b.marketing.campaigns`", "sales", "proj-a");
        full.extractNameFromTable();
        assertEquals("proj-b/marketing/campaigns", full.getProjectName() + "/" + full.getSchemaName() + "/" + full.getTableName());
        BigQueryUtil.TableNameParser bare = new BigQueryUtil.TableNameParser("orders", "sales", "proj-a");
        bare.extractNameFromTable();
        assertEquals("proj-a/sales/orders", bare.getProjectName() + "/" + bare.getSchemaName() + "/" + bare.getTableName());
    }
}
