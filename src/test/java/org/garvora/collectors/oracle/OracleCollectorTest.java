/*
 * Runs the Oracle collector in three ways. Through its command, picocli's factory swaps in
 * OracleStandIn as the connection factory. Through the provider, OracleStandIn is registered as a
 * JDBC driver. The ANTLR-based select parser is also tested directly. Every catalog run loads
 * stubs/oracle/data.sql, and a flag decides whether the DBA views are available. Catalog output is
 * Turtle, parsed by Jena and checked with SPARQL counts.
 */
package org.garvora.collectors.oracle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ServiceLoader;
import java.util.List;

import oracle.OracleStandIn;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.oracle.parsing.antlr.OracleAntlrParser;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

/**
 * catalog-oracle against the H2 stand-in loaded from stubs/oracle/data.sql, and the PL/SQL parser.
 */
class OracleCollectorTest {

    /**
     * Wraps the patterns in a COUNT query with the kos and kos-oracle prefixes. It always returns
     * one row, so 0 means no match.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-oracle: <https://open-kos.org/ext/kos-oracle/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Runs catalog-oracle for schemas HR and SALES and one linked host on the given database name,
     * then returns the parsed Turtle. dbaViews is passed through to OracleStandIn.
     */
    private static Model run(Path dir, String database, boolean dbaViews) {
        Path out = dir.resolve("catalog.ttl");
        // picocli creates each command through this factory. Only OracleCommand gets OracleStandIn
        // as its connection factory before running, and every other class comes from the default
        // factory unchanged.
        CommandLine.IFactory factory = new CommandLine.IFactory() {
            @Override
            public <K> K create(Class<K> cls) throws Exception {
                K object = CommandLine.defaultFactory().create(cls);
                if (object instanceof OracleCommand command) {
                    command.setConnectionFactory(new OracleStandIn(Path.of("stubs/oracle/data.sql"), dbaViews));
                }
                return object;
            }
        };
        assertEquals(0, new CommandLine(new KosCollectorsMain(), factory).execute("catalog-oracle", "-a", "acme", "-n", "ora",
                "--server", "dbhost", "--port", "1521", "--database", database, "--user", "hr", "--password", "hr", "--schema", "HR", "--schema", "SALES",
                "--linked-host", "LNK_REMOTE=remotehost/REMOTEDB:1521", "-o", out.toString()));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsSchemasTablesKeysViewsLineageSynonymPackageAndLink(@TempDir Path dir) {
        Model model = run(dir, "ORCL", true);
        // Two schemas are requested, so the database has two hasSchema links.
        assertEquals(2, count(model, "?d a kos:Database ; kos:hasSchema ?s"));
        assertEquals(4, count(model, "?t a kos:DatabaseTable"));
        assertEquals(4, count(model, "?t kos:hasPrimaryKey ?k"));
        assertEquals(3, count(model, "?t kos:hasForeignKey ?k"));
        assertEquals(2, count(model, "?v a kos:DatabaseView"));
        // View lineage traces the DEPT_NAME column of V_EMP_DEPT back to the NAME column it
        // selects from.
        assertEquals(1, count(model, "?v kos:title 'V_EMP_DEPT' ; kos:hasColumn ?c . ?c kos:title 'DEPT_NAME' ; kos:selectsDataFrom ?s . ?s kos:title 'NAME'"));
        assertEquals(7, count(model, "?c kos:selectsDataFrom ?s"));
        assertEquals(1, count(model, "?s kos:hasSynonym ?y . ?y a kos:DatabaseSynonym"));
        assertEquals(1, count(model, "?s kos-oracle:hasPackage ?p . ?p kos-oracle:containsFunction ?f ; kos-oracle:containsStoredProcedure ?r . ?f kos:title 'GET_NAME'"));
        assertEquals(1, count(model, "?f a kos-oracle:OracleDatabaseFunction ; kos:title 'F_BONUS' ; kos:functionDefinition ?d ; kos:sourcedDataFrom ?t ; kos:usesDataFrom ?c . ?t kos:title 'EMPLOYEES' . ?c kos:title 'SALARY'"));
        assertEquals(1, count(model, "?s kos:containsDatabaseLink ?l . ?l a kos-oracle:OracleDatabaseLink"));
        // Both schemas have a procedure called REFRESH, and each must link to the table in its own
        // schema: HR to EMPLOYEES here, SALES to ORDERS next. This keeps same-named objects in
        // different schemas apart.
        assertEquals(1, count(model, "?s kos:title 'HR' ; kos:hasStoredProcedure ?p ; kos:hasTable ?t . ?p kos:title 'REFRESH' ; kos:sourcedDataFrom ?t . ?t kos:title 'EMPLOYEES'"));
        assertEquals(1, count(model, "?s kos:title 'SALES' ; kos:hasStoredProcedure ?p ; kos:hasTable ?t . ?p kos:title 'REFRESH' ; kos:sourcedDataFrom ?t . ?t kos:title 'ORDERS'"));
    }

    @Test
    void withoutDbaViewsTheAllViewsAreRead(@TempDir Path dir) {
        // The counts match the DBA-view run, so reading the ALL views gives the same catalog for
        // these schemas.
        Model model = run(dir, "ORCLALL", false);
        assertEquals(4, count(model, "?t a kos:DatabaseTable"));
        assertEquals(4, count(model, "?t kos:hasPrimaryKey ?k"));
        assertEquals(2, count(model, "?v a kos:DatabaseView"));
        assertEquals(7, count(model, "?c kos:selectsDataFrom ?s"));
        assertEquals(1, count(model, "?y a kos:DatabaseSynonym"));
        assertEquals(1, count(model, "?p a kos-oracle:OraclePackage"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-oracle"))
                .findFirst().orElseThrow();
        // No connection factory is injected on the provider path, so the driver is registered on
        // DriverManager. The finally block deregisters it even if collect throws, so it does not
        // linger for other tests.
        OracleStandIn driver = new OracleStandIn(Path.of("stubs/oracle/data.sql"), true).register();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Credentials are passed as a second JSON argument with username and password, apart
            // from the config.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "ora", "server": "dbhost", "port": 1521,
                     "database": "ORCLPROVIDER", "schema": "[\\"SALES\\"]"}""", "{\"username\": \"sales\", \"password\": \"sales\"}");
        } finally {
            DriverManager.deregisterDriver(driver);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'SALES'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title 'HR'"), "only the requested schema");
        // V_BIG_CUSTOMERS in SALES has three column lineage links in total.
        assertEquals(3, count(model, "?v kos:title 'V_BIG_CUSTOMERS' ; kos:hasColumn ?c . ?c kos:selectsDataFrom ?s"));
    }

    @Test
    void parserReadsJoinsSubqueriesAliasesAndStar() {
        // The parser is AutoCloseable and is closed when the block ends.
        try (var parser = new OracleAntlrParser(LogbackEventReporter.forSource(OracleCollectorTest.class), 10)) {
            ParsedSelect select = parser.parseSelectStatement(
                    "SELECT e.*, d.NAME dept, (SELECT COUNT(*) FROM HR.EMPLOYEES x) n FROM HR.EMPLOYEES e "
                    + "LEFT JOIN (SELECT DEPT_ID, NAME FROM HR.DEPARTMENTS) d ON d.DEPT_ID = e.DEPT_ID");
            // FROM tables keep their aliases in order: e for the EMPLOYEES table and d for the
            // derived table in the join.
            assertEquals(List.of("e", "d"), select.getFromTablesOrder());
            assertEquals("EMPLOYEES", select.getFromTables().get("e").getName());
            // Three select items: e.*, d.NAME aliased dept, and the scalar subquery aliased n.
            assertEquals(3, select.getSelectItems().size());
            // Only the derived table in the FROM clause counts as an inner sub-select. The COUNT
            // subquery in the select list is kept apart as an expression subquery.
            assertEquals(List.of("d"), select.getInnerSubSelectsOrder());
            assertEquals(1, select.getExpressionSubqueries().size());
            // Unparseable SQL yields null rather than an exception.
            assertNull(parser.parseSelectStatement("SELECT FROM WHERE"));
        }
    }
}
