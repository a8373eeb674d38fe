package org.garvora.collectors.sqlserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.codahale.metrics.MetricRegistry;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.collectors.jdbc.sqlserver.SqlServerCollectorContext;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sqlserver.SqlServerStandIn;

/**
 * catalog-sqlserver against the SQL Server stand-in holding src/test/resources/sqlserver: databases
 * sales (published) and hr (subscriber), msdb with two agent jobs, and distribution.
 */
class SqlServerCollectorTest {

    private static SqlServerStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        standIn = new SqlServerStandIn(Path.of("src/test/resources/sqlserver"));
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.shutdown();
    }

    /**
     * Counts solution rows. The kos-collectors prefix is used for message level and type checks.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-collectors: <https://schema-host.example/schema/collectors/>
                PREFIX ss: <https://open-kos.org/ext/kos-sqlserver/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * The base arguments fix schema dbo and the JDBC property encrypt=true. Callers add --database
     * and the disable flags, and the exit code must be 0.
     */
    private static Model runCommand(Path dir, String... options) {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new java.util.ArrayList<>(List.of("catalog-sqlserver", "-a", "acme", "-n", "mssql", "--server", "sql01.example",
                "--port", "1433", "--user", "sa", "--jdbc-property", "encrypt=true", "--schema", "dbo", "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, standIn.run(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsDatabasesAgentJobsAndReplication(@TempDir Path dir) {
        Model model = runCommand(dir, "--database", "sales", "--database", "hr");

        // Database-schema pairs: sales and hr each hold one schema, dbo, giving 2.
        assertEquals(2, count(model, "?d a kos:Database ; kos:hasDatabaseType kos:DB_TYPE_SQLSERVER ; kos:hasSchema ?s"));
        assertEquals(6, count(model, "?t a kos:DatabaseTable"), "the replication system tables are left out");
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasForeignKey ?k ; kos:hasPrimaryKey ?p"));
        // Three column-to-source pairs for v_orders.
        assertEquals(3, count(model, "?v a kos:DatabaseView ; kos:title 'v_orders' ; kos:hasColumn ?c . ?c kos:selectsDataFrom ?s"));
        assertEquals(1, count(model, """
                ?p a kos:DatabaseStoredProcedure ; kos:title 'usp_load' ; kos:procedureDefinition ?d ; kos:created ?c ;
                   kos:dependsOn ?t . ?t kos:title 'customers'"""));
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:hasSynonym ?s . ?s a kos:DatabaseSynonym"));

        assertEquals(2, count(model, "?j a ss:SqlServerAgentJob"));
        // The first step is the starting step, jumps to the second on failure, and runs in
        // database sales.
        assertEquals(1, count(model, """
                ?j kos:title 'nightly load' ; ss:category 'Database Maintenance' ; ss:startingJobStep ?first ;
                   ss:containsJobStep ?first, ?second . ?first kos:title 'load orders' ; ss:onFailureGoToStep ?second ;
                   ss:commandExecutedIn ?db . ?db kos:title 'sales' . ?second kos:title 'notify'"""));
        // Three steps across the two jobs.
        assertEquals(3, count(model, "?j ss:containsJobStep ?s . ?s a ss:SqlServerJobStep"));

        // retention is compared as a plain string literal.
        assertEquals(1, count(model, """
                ?db kos:title 'sales' ; ss:publishes ?p ; ss:usesDistributionDatabase ?dist .
                ?p a ss:SqlServerPublication ; ss:hasPublicationType ss:PUBLICATION_TYPE_TRANSACTIONAL ; ss:retention '336 hour(s)'"""));
        // Two articles, each referring to a catalogued table.
        assertEquals(2, count(model, "?p ss:containsArticle ?a . ?a a ss:SqlServerArticle ; ss:refersTable ?t . ?t a kos:DatabaseTable"));
        // Two subscriptions delivered to hr, each supplying a table in one of hr's schemas.
        assertEquals(2, count(model, """
                ?s a ss:SqlServerSubscription ; ss:subscribesTo ?p ; ss:deliveredTo ?hr ; ss:suppliesDataToTable ?t .
                ?hr kos:title 'hr' ; kos:hasSchema ?schema . ?schema kos:hasTable ?t"""));
        assertEquals(0, count(model, "?m kos-collectors:hasLevel kos-collectors:MESSAGE_LEVEL_ERROR"),
                "sales has no merge replication tables, which is no error");
    }

    @Test
    void anAnonymousSubscriptionHasTheAnonymousSubscriptionType(@TempDir Path dir) {
        // Only sales is requested and agent jobs are turned off, yet the subscription to SQL02 is
        // still catalogued.
        Model model = runCommand(dir, "--database", "sales", "--disable-agent-job-collection");

        assertEquals(1, count(model, """
                ?s ss:server 'SQL02' ; ss:databaseName 'reporting' ; ss:hasSubscriptionType ss:SUBSCRIPTION_TYPE_ANONYMOUS"""));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-sqlserver"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        try {
            // Only hr and dbo are requested, jobs and replication are turned off, and the
            // credentials carry a username but no password.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "mssql", "server": "127.0.0.1", "port": 1,
                     "database": "hr", "schema": "[\\"dbo\\"]", "disable-agent-job-collection": true,
                     "disable-replication-collection": true}""", "{\"username\": \"sa\"}");
        } finally {
            DriverManager.deregisterDriver(standIn);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'hr' ; kos:hasDatabaseType kos:DB_TYPE_SQLSERVER"));
        // hr alone holds four tables.
        assertEquals(4, count(model, "?t a kos:DatabaseTable"));
        assertEquals(0, count(model, "?j a ss:SqlServerAgentJob"));
        assertEquals(0, count(model, "?p a ss:SqlServerPublication"));
    }

    @Test
    void aDatabaseTheServerDoesNotHoldIsReportedAsAConnectionError(@TempDir Path dir) {
        // runCommand still requires exit code 0 here, so the missing database shows up only as a
        // message in the catalog.
        Model model = runCommand(dir, "--database", "nosuchdb", "--disable-agent-job-collection");

        assertEquals(0, count(model, "?d a kos:Database"));
        assertEquals(1, count(model, """
                ?m kos-collectors:hasLevel kos-collectors:MESSAGE_LEVEL_ERROR ;
                   kos-collectors:hasMessageType kos-collectors:MESSAGE_TYPE_CONNECTION"""));
    }

    @Test
    void aPublisherOnAnotherServerIsNotLocal() {
        SqlServerCollector collector = new SqlServerCollector(standIn, new MetricRegistry(), ModelFactory.createDefaultModel());

        // Same server name in different case counts as local.
        assertTrue(collector.isLocalPublisher("SQL01", "sql01"));
        assertTrue(collector.isLocalPublisher(null, "SQL02"), "an unknown server name counts as local");
        // Different server names are not local.
        assertFalse(collector.isLocalPublisher("SQL01", "SQL02"));
    }

    @Test
    void equallyUsedTablesShareTheirUsagePercentile() {
        SqlServerCollector collector = new SqlServerCollector(standIn, new MetricRegistry(), ModelFactory.createDefaultModel());
        Model model = collector.getCatalogModel();

        // Usage counts of 10, 10 and 4. The last argument maps each record to the urn resource
        // named after its table.
        collector.catalogTableUsageMetrics("sales", List.of(
                new SqlServerCollector.TableUsageRecord("dbo", "orders", 10, null, null),
                new SqlServerCollector.TableUsageRecord("dbo", "customers", 10, null, null),
                new SqlServerCollector.TableUsageRecord("dbo", "audit", 4, null, null)),
                r -> model.createResource("urn:" + r.tableName()));

        // 1.0e0 is a double literal, matched exactly against the stored value.
        String percentile = "?m kos:hasUsageMeasurementType kos:PERCENTILE_USAGE_MEASUREMENT ; kos:hasUsageMeasurementObservation ?o . "
                + "?o kos:isUsageMeasurementFor <urn:%s> ; kos:usageMeasurementValue %s";
        // orders and customers tie at 10, and both reach 1.0 rather than being ranked apart.
        assertEquals(1, count(model, percentile.formatted("orders", "1.0e0")));
        assertEquals(1, count(model, percentile.formatted("customers", "1.0e0")));
        // audit, the lowest of the three, gets a value between 0.33 and 0.34.
        assertEquals(1, count(model, "?o kos:isUsageMeasurementFor <urn:audit> ; kos:usageMeasurementValue ?v FILTER(?v > 0.33 && ?v < 0.34)"));
    }

    @Test
    void topClausesAndSquareBracketsAreRemovedBeforeParsing() {
        // TOP (5) WITH TIES, the square brackets and the trailing semicolon are removed.
        // Whitespace runs are collapsed before comparing, so only the remaining tokens and their
        // order are checked.
        assertEquals("SELECT name FROM dbo.customers ORDER BY name", SqlServerCollectorContext.SQL_PREPROCESSOR
                .apply("SELECT TOP (5) WITH TIES [name] FROM [dbo].[customers] ORDER BY name;").replaceAll("\\s+", " "));
    }
}
