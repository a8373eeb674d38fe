package org.garvora.collectors.denodo;

import static org.garvora.collectors.postgres.PostgresCollectorTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.codahale.metrics.MetricRegistry;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ServiceLoader;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.collectors.jdbc.testutil.PostgresCluster;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import denodo.DenodoStandIn;

/**
 * catalog-denodo against the Denodo stand-in: virtual database vdp_demo
 * (stubs/denodo/vdp-catalog.sql, then src/test/resources/denodo/vdp_demo.sql).
 */
class DenodoCollectorTest {

    /**
     * The cluster starts once per class. standIn is used both as the command runner and as a JDBC
     * driver.
     */
    private static PostgresCluster cluster;
    private static final DenodoStandIn standIn = new DenodoStandIn();

    @BeforeAll
    static void startCluster() throws Exception {
        cluster = PostgresCluster.start();
        cluster.execute("postgres", "create database vdp_demo");
        // The catalog script runs before the demo script, both split on a semicolon that stands
        // alone on its line.
        cluster.execute("vdp_demo", Files.readString(Path.of("stubs/denodo/vdp-catalog.sql")).split("\n;\n"));
        cluster.execute("vdp_demo", Files.readString(Path.of("src/test/resources/denodo/vdp_demo.sql")).split("\n;\n"));
    }

    @AfterAll
    static void stopCluster() throws Exception {
        cluster.close();
    }

    @Test
    void commandCatalogsBaseAndDerivedViewsWithLineageToTheSource(@TempDir Path dir) {
        Path out = dir.resolve("catalog.ttl");
        // run returns the command's exit code, and 0 means success.
        assertEquals(0, standIn.run("catalog-denodo", "-a", "acme", "-n", "vdp", "--server", "127.0.0.1",
                "--port", String.valueOf(cluster.getPort()), "--user", PostgresCluster.USER, "--database", "vdp_demo", "-o", out.toString()));
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'vdp_demo' ; kos:hasDatabaseType kos:DB_TYPE_DENODO"));
        // There are 2 tables, and 2 views that each keep their definition SQL.
        assertEquals(2, count(model, "?t a kos:DatabaseTable"));
        assertEquals(2, count(model, "?v a kos:DatabaseView ; kos:definitionSql ?sql"));
        // base views: every column derives from the column of the source table, which is not catalogued here
        assertEquals(5, count(model, "?t a kos:DatabaseTable ; kos:hasColumn ?c . ?c prov:wasDerivedFrom ?s FILTER NOT EXISTS { ?s kos:title ?x }"));
        // derived view: from its VQL; interface view: from COLUMN_DEPENDENCIES()
        assertEquals(1, count(model, """
                ?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:title 'amount' ; kos:selectsDataFrom ?sc .
                ?t kos:title 'orders' ; kos:hasColumn ?sc . ?sc kos:title 'amount'"""));
        // All 3 columns of v_orders have a source column.
        assertEquals(3, count(model, "?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:selectsDataFrom ?sc"));
        // The 2 columns of i_customer each map to the customers column with the same title.
        assertEquals(2, count(model, """
                ?v kos:title 'i_customer' ; kos:hasColumn ?vc . ?vc kos:title ?n ; kos:selectsDataFrom ?sc .
                ?t kos:title 'customers' ; kos:hasColumn ?sc . ?sc kos:title ?n"""));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-denodo"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        // The finally block deregisters the driver even if collect throws, so no later test
        // resolves connections through it.
        try {
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "vdp", "server": "127.0.0.1", "port": %d,
                     "database": "vdp_demo", "disable-lineage": true}""".formatted(cluster.getPort()),
                    "{\"username\": \"postgres\"}");
        } finally {
            DriverManager.deregisterDriver(standIn);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?d a kos:Database ; kos:hasDatabaseType kos:DB_TYPE_DENODO"));
        // With lineage off, the four tables and views are still catalogued by title.
        assertEquals(4, count(model, "?t kos:title ?n FILTER(?n IN ('customers', 'orders', 'v_orders', 'i_customer'))"));
        // No column has a prov:wasDerivedFrom link.
        assertEquals(0, count(model, "?c prov:wasDerivedFrom ?s"), "no lineage");
    }

    @Test
    void jdbcWrapperGivesTheSourceHostAndCatalogWhichCatalogNameOverrides() {
        // The collector is built directly, with standIn, a new metric registry and an empty model.
        // Only its parse methods are used.
        DenodoCollector collector = new DenodoCollector(standIn, new MetricRegistry(), ModelFactory.createDefaultModel());
        String wrapper = """
                CREATE OR REPLACE DATASOURCE JDBC ds_w DATABASEURI = 'jdbc:postgresql://srchost:5432/crm';
                CREATE OR REPLACE WRAPPER JDBC w DATASOURCENAME=ds_w;""";

        // The wrapper name keeps its double quotes, and the I18N clause before WRAPPER does not
        // get in the way.
        assertEquals("\"w orders\"", collector.parseJdbcWrapperName("CREATE TABLE o I18N us_pst WRAPPER (jdbc \"w orders\");"));
        // A wrapper whose type is df gives null.
        assertNull(collector.parseJdbcWrapperName("CREATE TABLE o WRAPPER (df w);"));
        // The location is host:port, taken from the DATABASEURI of the datasource that the wrapper
        // names.
        assertEquals("srchost:5432", collector.parseLocation(wrapper));
        // The catalog comes from the database part of that URI.
        assertEquals("crm", collector.parseCatalogName(wrapper));
        // Placing CATALOGNAME before the wrapper statement replaces the URI's database with sales.
        assertEquals("sales", collector.parseCatalogName(wrapper.replace(";\nCREATE", ";\nCATALOGNAME='sales' CREATE")));
        // Without the datasource definition there is no URI, so the location is null.
        assertNull(collector.parseLocation("CREATE OR REPLACE WRAPPER JDBC w DATASOURCENAME=ds_w;"));
    }
}
