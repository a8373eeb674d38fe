/*
 * Runs the PostgreSQL collector against a PostgresCluster that holds the shop database. Tests go
 * through the command, the provider and the collector class, and check the Turtle or in-memory
 * catalog with SPARQL counts. The cluster starts once for the class and is closed after the last
 * test, so all tests share it. One test adds a prices database that the others do not use. Further
 * tests count opened JDBC connections through a subclass of DefaultConnectionFactory, override the
 * database type, and check where output files are written.
 */
package org.garvora.collectors.postgres;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.codahale.metrics.MetricRegistry;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.testutil.PostgresCluster;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

/**
 * catalog-postgres against a throwaway PostgreSQL 15 cluster holding the database of
 * src/test/resources/postgres/shop.sql.
 */
public class PostgresCollectorTest {

    /**
     * Shared by all tests. Its port goes into every command line and config.
     */
    private static PostgresCluster cluster;

    @BeforeAll
    static void startCluster() throws Exception {
        cluster = PostgresCluster.start();
        cluster.execute("postgres", "create database shop");
        // The script is split on a semicolon standing alone on its line, so statements may contain
        // semicolons of their own. The pieces run in order in the shop database.
        cluster.execute("shop", Files.readString(Path.of("src/test/resources/postgres/shop.sql")).split("\n;\n"));
    }

    @AfterAll
    static void stopCluster() throws Exception {
        cluster.close();
    }

    /**
     * Same COUNT wrapper as the other collector tests, with the prefixes for collector messages
     * and provenance added.
     */
    public static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-collectors: <https://schema-host.example/schema/collectors/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Options come after the fixed connection arguments. Exit code 0 is required even for the
     * unknown-database run, where the error appears in the catalog instead.
     */
    private static Model runCommand(Path dir, String... options) {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new java.util.ArrayList<>(List.of("catalog-postgres", "-a", "acme", "-n", "pg",
                "--server", "127.0.0.1", "--port", String.valueOf(cluster.getPort()), "--user", PostgresCluster.USER, "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsSchemasTablesViewsColumnsKeysRoutinesAndViewLineage(@TempDir Path dir) {
        Model model = runCommand(dir, "--database", "shop", "--schema", "sales", "--schema", "hr");

        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'shop' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ; kos:hostedOn ?s"));
        assertEquals(2, count(model, "?d a kos:Database ; kos:hasSchema ?s . ?s a kos:DatabaseSchema"));
        assertEquals(3, count(model, "?t a kos:DatabaseTable"));
        assertEquals(1, count(model, "?v a kos:DatabaseView ; kos:title 'v_orders' ; kos:definitionSql ?sql"));
        assertEquals(1, count(model, "?v a kos:DatabaseMaterializedView ; kos:title 'mv_totals'"));
        assertEquals(15, count(model, "?c a kos:DatabaseColumn"));
        assertEquals(3, count(model, "?t kos:hasPrimaryKey ?k . ?k a kos:PrimaryKey"));
        // The foreign key on orders is matched column by column through its column lists: source
        // customer_id maps to target id of customers.
        assertEquals(1, count(model, """
                ?o kos:title 'orders' ; kos:hasForeignKey ?k . ?k kos:hasSourceColumns/kos:hasColumnListEntry/kos:hasMemberColumn ?s ;
                   kos:hasTargetColumns/kos:hasColumnListEntry/kos:hasMemberColumn ?t .
                ?s kos:title 'customer_id' . ?c kos:title 'customers' ; kos:hasColumn ?t . ?t kos:title 'id'"""));
        assertEquals(1, count(model, "?e kos:title 'employees' ; kos:hasForeignKey ?k"));
        // The index title is qualified by its table name, as in orders.orders_customer_idx.
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasTableIndex ?i . ?i kos:title 'orders.orders_customer_idx'"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; kos:hasFunction ?f . ?f a kos:DatabaseFunction ; kos:title 'f_total'"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; kos:hasStoredProcedure ?p . ?p a kos:DatabaseStoredProcedure ; kos:title 'p_touch'"));
        assertEquals(1, count(model, """
                ?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:title 'name' ; kos:selectsDataFrom ?sc .
                ?t kos:title 'customers' ; kos:hasColumn ?sc . ?sc kos:title 'name'"""));
        // v_orders has three column lineage links in total.
        assertEquals(3, count(model, "?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:selectsDataFrom ?sc"));
        // The aggregated total column of the materialized view is an ExpressionColumn linked by
        // calculatesValueFrom, not selectsDataFrom. The view's grouping column is recorded through
        // hasRowsAggregatedBy.
        assertEquals(1, count(model, """
                ?v kos:title 'mv_totals' ; kos:hasColumn ?vc . ?vc kos:title 'total' ; a kos:ExpressionColumn ; kos:calculatesValueFrom ?sc .
                ?t kos:title 'orders' ; kos:hasColumn ?sc . ?sc kos:title 'amount'"""));
        assertEquals(1, count(model, "?v kos:title 'mv_totals' ; kos:hasRowsAggregatedBy ?c . ?c kos:title 'customer_id'"));
    }

    @Test
    void foreignKeysAreNamedAfterTheirConstraintWithAllTheirColumns(@TempDir Path dir) {
        Model model = runCommand(dir, "--database", "shop", "--schema", "ship");

        // shipments has two foreign keys, each named after its constraint, such as
        // shipments_customer_id_fkey.
        assertEquals(2, count(model, "?t kos:title 'shipments' ; kos:hasForeignKey ?k"));
        assertEquals(1, count(model, "?t kos:title 'shipments' ; kos:hasForeignKey ?k . ?k kos:foreignKeyName 'shipments_customer_id_fkey'"));
        // Each source entry of the multi-column key must pair with a target entry of the same
        // listIndex and the same column title. A result of 2 means both columns line up by
        // position.
        assertEquals(2, count(model, """
                ?k kos:foreignKeyName 'shipments_line_fk' ; kos:hasSourceColumns/kos:hasColumnListEntry ?s ; kos:hasTargetColumns/kos:hasColumnListEntry ?t .
                ?s kos:listIndex ?i ; kos:hasMemberColumn/kos:title ?n . ?t kos:listIndex ?i ; kos:hasMemberColumn/kos:title ?n"""));
    }

    @Test
    void columnStatisticsCountRowsAndDistinctValuesAndSampleDataTakesItsDefaultSize(@TempDir Path dir) {
        // Column statistics, string samples and sample data are turned on without a sample size
        // option, so the default size applies.
        Model model = runCommand(dir, "--database", "shop", "--schema", "sales", "--enable-column-statistics", "--sample-string-values", "--enable-sample-data");

        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:title 'orders' ; kos:rowCount 3"));
        // The three orders hold two distinct customer_id values, so the cardinality is 2.
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasColumn ?c . ?c kos:title 'customer_id' ; kos:columnCardinality 2"));
        // The tally is a JSON array of value and count pairs: ids 10, 11 and 12 appear once each,
        // listed in ascending order.
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasColumn ?c . ?c kos:title 'id' ; kos:columnSerializedTally '[{\"value\":10,\"count\":1},{\"value\":11,\"count\":1},{\"value\":12,\"count\":1}]'"));
        // The minimum string value of city is London, which sorts before New York.
        assertEquals(1, count(model, """
                ?t kos:title 'customers' ; kos:hasColumn ?c . ?c kos:title 'city' ; kos:columnMinimumStringValue 'London' ;
                   kos:columnSerializedTally '[{"value":"London","count":1},{"value":"New York","count":1}]'"""));
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasSampleData ?s FILTER(CONTAINS(?s, '10') && CONTAINS(?s, '11') && CONTAINS(?s, '12'))"));
    }

    /**
     * Returns the builder rather than a config, so tests can add flags such as sample data before
     * build(). The sample size is set to 10 here.
     */
    private static JdbcConfig.JdbcConfigBuilder<?, ?> config(String schema) {
        return JdbcConfig.builder().context("acme").catalogName("pg").iriBase("https://acme.example/catalog/")
                .host("127.0.0.1").port(cluster.getPort()).user(PostgresCluster.USER).database(List.of("shop")).schema(List.of(schema)).sampleDataSize(10);
    }

    @Test
    void sampleDataRowCountsOpenNoFurtherConnection() {
        // Counts every connection the factory opens, across both runs below.
        AtomicInteger opened = new AtomicInteger();
        DefaultConnectionFactory factory = new DefaultConnectionFactory() {
            @Override
            public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
                opened.incrementAndGet();
                return super.getConnection(jdbcUrl, properties);
            }
        };
        new PostgresCollector(factory, new MetricRegistry(), ModelFactory.createDefaultModel()).collect(config("sales").build());
        // getAndSet(0) takes the first run's count and resets the counter for the second run.
        int withoutSampleData = opened.getAndSet(0);
        new PostgresCollector(factory, new MetricRegistry(), ModelFactory.createDefaultModel()).collect(config("sales").enableSampleData(true).build());

        // Equal counts mean that turning sample data on opens no extra connection.
        assertEquals(withoutSampleData, opened.get());
    }

    @Test
    void aDatabaseTypeWithoutCollectorContextCatalogsTheRequestedSchemaWithStatisticsAndSampleData() {
        // Overriding getDatabaseType to the generic type checks that statistics and sample data
        // still work when the type is not PostgreSQL.
        PostgresCollector collector = new PostgresCollector(new DefaultConnectionFactory(), new MetricRegistry(), ModelFactory.createDefaultModel()) {
            @Override
            public Resource getDatabaseType() {
                return KosTerms.DB_TYPE_GENERIC;
            }
        };
        collector.collect(config("sales").enableColumnStatistics(true).enableSampleData(true).build());
        Model model = collector.getCatalogModel();

        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'sales' ; kos:hasTable ?t . ?t kos:title 'orders' ; kos:rowCount 3 ; kos:hasSampleData ?d"));
    }

    @Test
    void columnAveragesAreTakenInDoublePrecision(@TempDir Path dir) throws Exception {
        // A separate database keeps the prices table out of shop, so the shop counts in other
        // tests are unaffected.
        cluster.execute("postgres", "create database prices");
        cluster.execute("prices", "create table items (price numeric(10,2))", "insert into items values (123456.78)");
        Model model = runCommand(dir, "--database", "prices", "--enable-column-statistics");

        // 123456.78 has more significant digits than a float holds. A float would give
        // 123456.78125, so an exact match shows the average is taken in double precision.
        assertEquals(1, count(model, "?c kos:title 'price' ; kos:columnAverageValue ?a FILTER(?a = 123456.78)"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-postgres"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // schema is a JSON array inside a string, and disable-lineage turns lineage off. The
        // credentials give only a username.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "pg", "server": "127.0.0.1", "port": %d,
                 "database": "shop", "schema": "[\\"hr\\"]", "disable-lineage": true}""".formatted(cluster.getPort()),
                "{\"username\": \"postgres\"}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'hr'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title 'sales'"), "only the requested schema");
        // employees in hr has three columns.
        assertEquals(3, count(model, "?t kos:title 'employees' ; kos:hasColumn ?c"));
    }

    @Test
    void unknownDatabaseIsReportedAndNothingIsCatalogued(@TempDir Path dir) {
        // The run exits 0. The unreachable database appears only as an error message of the
        // connection type in the catalog.
        Model model = runCommand(dir, "--database", "no_such_db");

        assertEquals(0, count(model, "?d a kos:Database"));
        assertEquals(1, count(model, """
                ?e kos-collectors:producedMessage ?m . ?m kos-collectors:hasLevel kos-collectors:MESSAGE_LEVEL_ERROR ;
                   kos-collectors:hasMessageType kos-collectors:MESSAGE_TYPE_CONNECTION"""));
    }

    @Test
    void allSchemasLeavesOutTheInformationSchemaAndExcludedSchemas(@TempDir Path dir) {
        // --exclude-schema takes patterns: pg_.* drops the pg_ schemas and sal.* drops sales.
        // information_schema must be absent too, although no pattern names it.
        Model model = runCommand(dir, "--database", "shop", "--all-schemas", "--exclude-schema", "pg_.*", "--exclude-schema", "sal.*", "--disable-lineage");

        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'hr'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title ?t FILTER(?t IN ('sales', 'pg_catalog', 'information_schema'))"));
    }

    @Test
    void outputCreatesAMissingFolderAndAMissingParentFolder(@TempDir Path dir) {
        // A trailing slash marks a folder, and the file inside is named after the database, giving
        // run/shop.ttl. A file path gets its missing parent created, giving new/pg.ttl.
        for (String out : List.of(dir + "/run/", dir + "/new/pg.ttl")) {
            assertEquals(0, new CommandLine(new KosCollectorsMain()).execute("catalog-postgres", "-a", "acme", "-n", "pg", "--server", "127.0.0.1",
                    "--port", String.valueOf(cluster.getPort()), "--user", PostgresCluster.USER, "--database", "shop", "--schema", "hr", "-o", out));
        }

        for (Path file : List.of(dir.resolve("run/shop.ttl"), dir.resolve("new/pg.ttl"))) {
            assertEquals(1, count(RDFParser.source(file).lang(Lang.TURTLE).toModel(), "?s a kos:DatabaseSchema ; kos:title 'hr'"));
        }
    }
}
