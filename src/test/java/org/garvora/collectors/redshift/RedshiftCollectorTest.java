/*
 * Exercises the catalog-redshift collector against a PostgreSQL cluster started by
 * PostgresCluster, reusing count from PostgresCollectorTest. The @BeforeAll loads two databases
 * once. runCommand catalogs their sales and hr schemas through standIn.run, and the first two
 * tests compare what pg_proc_info adds. The provider test goes through ServiceLoader instead, with
 * standIn registered as a java.sql.Driver only for the duration of the collect call.
 */
package org.garvora.collectors.redshift;

import static org.garvora.collectors.postgres.PostgresCollectorTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ServiceLoader;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.collectors.jdbc.testutil.PostgresCluster;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import redshift.RedshiftStandIn;

/**
 * catalog-redshift against the Redshift stand-in: database dev (src/test/resources/postgres/shop.sql
 * plus stubs/redshift/redshift-catalog.sql) and database plain (shop.sql only, no pg_proc_info).
 */
class RedshiftCollectorTest {

    private static PostgresCluster cluster;
    /**
     * One static instance serves every test, so the object registered with DriverManager is the
     * same one later deregistered.
     */
    private static final RedshiftStandIn standIn = new RedshiftStandIn();

    @BeforeAll
    static void startCluster() throws Exception {
        cluster = PostgresCluster.start();
        // Statements in the SQL files are separated by a line holding only a semicolon. Splitting
        // on \n;\n passes them to execute one by one, so a semicolon inside a line does not cut a
        // statement.
        String[] shop = Files.readString(Path.of("src/test/resources/postgres/shop.sql")).split("\n;\n");
        // Both databases are created from the postgres maintenance database before anything is
        // loaded into them.
        cluster.execute("postgres", "create database dev", "create database plain");
        cluster.execute("dev", shop);
        // Only dev gets the extra catalog script, which is the difference the two command tests
        // check.
        cluster.execute("dev", Files.readString(Path.of("stubs/redshift/redshift-catalog.sql")).split("\n;\n"));
        cluster.execute("plain", shop);
    }

    @AfterAll
    static void stopCluster() throws Exception {
        cluster.close();
    }

    /**
     * The exit code must be 0 even for plain, so failed procedure reads have to show up as catalog
     * messages, not as a failed run.
     */
    private static Model runCommand(Path dir, String database) {
        Path out = dir.resolve("catalog.ttl");
        assertEquals(0, standIn.run("catalog-redshift", "-a", "acme", "-n", "rs", "--server", "127.0.0.1",
                "--port", String.valueOf(cluster.getPort()), "--user", PostgresCluster.USER, "--database", database,
                "--schema", "sales", "--schema", "hr", "-o", out.toString()));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsSchemasTablesViewLineageAndTheProceduresOfPgProcInfo(@TempDir Path dir) {
        Model model = runCommand(dir, "dev");

        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'dev' ; kos:hasDatabaseType kos:DB_TYPE_REDSHIFT ; kos:hostedOn ?s"));
        assertEquals(2, count(model, "?d kos:hasSchema ?s . ?s a kos:DatabaseSchema"));
        assertEquals(3, count(model, "?t a kos:DatabaseTable"));
        assertEquals(1, count(model, "?v a kos:DatabaseView ; kos:title 'v_orders' ; kos:definitionSql ?sql"));
        assertEquals(1, count(model, """
                ?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:title 'name' ; kos:selectsDataFrom ?sc .
                ?t kos:title 'customers' ; kos:hasColumn ?sc . ?sc kos:title 'name'"""));
        // v_orders has three column-level selectsDataFrom links, one of them to customers.name.
        assertEquals(3, count(model, "?v kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:selectsDataFrom ?sc"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; kos:hasStoredProcedure ?p . ?p a kos:DatabaseStoredProcedure ; kos:title 'p_touch'"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; kos:hasFunction ?f . ?f kos:title 'f_total'"));
    }

    @Test
    void withoutPgProcInfoTheProceduresAreSkippedWithAnError(@TempDir Path dir) {
        Model model = runCommand(dir, "plain");

        assertEquals(3, count(model, "?t a kos:DatabaseTable"));
        assertEquals(0, count(model, "?p a kos:DatabaseStoredProcedure"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; kos:hasFunction ?f . ?f kos:title 'f_total'"));
        // Counts 2 because each requested schema, sales and hr, reports its own permissions error
        // for the procedure read.
        assertEquals(2, count(model, """
                ?e kos-collectors:producedMessage ?m . ?m kos-collectors:hasLevel kos-collectors:MESSAGE_LEVEL_ERROR ;
                   kos-collectors:hasMessageType kos-collectors:MESSAGE_TYPE_PERMISSIONS"""), "one per schema");
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-redshift"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        try {
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "rs", "server": "127.0.0.1", "port": %d,
                     "database": "dev", "schema": "[\\"hr\\"]", "disable-lineage": true}""".formatted(cluster.getPort()),
                    "{\"username\": \"postgres\"}");
        } finally {
            // Deregistered in finally so the driver does not remain in the JVM-wide DriverManager
            // list after this test.
            DriverManager.deregisterDriver(standIn);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?d a kos:Database ; kos:hasDatabaseType kos:DB_TYPE_REDSHIFT"));
        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'hr'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title 'sales'"), "only the requested schema");
        assertEquals(3, count(model, "?t kos:title 'employees' ; kos:hasColumn ?c"));
    }
}
