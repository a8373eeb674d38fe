/*
 * Drives catalog-snowflake through SnowflakeStandIn, which runs the command against a database
 * built from a SQL script. For the provider test the same object is registered with DriverManager
 * to serve JDBC connections. Each command test gets its own temp directory, parses the Turtle file
 * and checks it with SPARQL COUNT queries. The tests cover tables, views, view column lineage,
 * functions, procedures, the tag, policy and task collection flags, a missing key file, and config
 * given as JSON.
 */
package org.garvora.collectors.snowflake;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import snowflake.SnowflakeStandIn;

/**
 * catalog-snowflake against the stand-in database SALES (stubs/snowflake/SALES.sql): schemas CRM
 * and FINANCE, three tables, two views with joins, a tag and a masking policy on CUSTOMERS.NAME, a
 * function, a procedure and two tasks.
 */
class SnowflakeCollectorTest {

    /**
     * Created once for the whole class and shared by every test.
     */
    private static SnowflakeStandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        // The path is resolved against the working directory the tests run in.
        standIn = new SnowflakeStandIn(Path.of("stubs/snowflake/SALES.sql"));
    }

    /**
     * Fixed arguments request database SALES with schemas CRM and FINANCE. Extra options are
     * appended last, so the flag tests differ only in those options.
     */
    private static Model runCommand(Path dir, String... options) {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new ArrayList<>(List.of("catalog-snowflake", "-a", "acme", "-n", "sf",
                "--server", "acme.snowflakecomputing.com", "--role", "ANALYST", "--user", "ANALYST", "--password", "secret",
                "--database", "SALES", "--schema", "CRM", "--schema", "FINANCE", "-o", out.toString()));
        args.addAll(List.of(options));
        // run returns the exit code, which must be 0 here.
        assertEquals(0, standIn.run(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Counts solution rows of the pattern, as the other collector tests do, with only the kos and
     * sf prefixes declared.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX sf: <https://open-kos.org/ext/kos-snowflake/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsTablesViewLineageTagsPoliciesAndTasks(@TempDir Path dir) {
        Model model = runCommand(dir, "--tag-collection", "--policy-collection", "--task-collection");

        // The two schema variables must differ, so each ordered pair matches: with CRM and FINANCE
        // that is (CRM, FINANCE) and (FINANCE, CRM), 2 rows, halved to 1. A third schema would
        // give 6 rows, 3 after halving, and fail.
        assertEquals(1, count(model, "?d a kos:Database ; kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE ; kos:hasSchema ?s1, ?s2 . FILTER(?s1 != ?s2)") / 2);
        assertEquals(3, count(model, "?t a sf:SnowflakeDatabaseTable"));
        // Matches any resource with this title and description, whatever its type.
        assertEquals(1, count(model, "?t kos:title 'CRM' ; kos:description 'Customers and orders'"));
        assertEquals(2, count(model, "?v a kos:DatabaseView ; kos:definitionSql ?sql"));
        // FINANCE.V_REVENUE joins FINANCE.INVOICES with CRM.ORDERS and CRM.CUSTOMERS.
        assertEquals(1, count(model, """
                ?v kos:title 'V_REVENUE' ; kos:hasColumn ?vc . ?vc kos:title 'REGION' ; kos:selectsDataFrom ?sc .
                ?t kos:title 'CUSTOMERS' ; kos:hasColumn ?sc . ?sc kos:title 'REGION'"""));
        // ?lineage is a variable predicate, so any property linking REVENUE to INVOICES.TOTAL
        // satisfies this check.
        assertEquals(1, count(model, """
                ?v kos:title 'V_REVENUE' ; kos:hasColumn ?vc . ?vc kos:title 'REVENUE' ; ?lineage ?sc .
                ?t kos:title 'INVOICES' ; kos:hasColumn ?sc . ?sc kos:title 'TOTAL'"""));
        // Three view-column-to-source pairs for V_CUSTOMER_ORDERS.
        assertEquals(3, count(model, "?v kos:title 'V_CUSTOMER_ORDERS' ; kos:hasColumn ?vc . ?vc kos:selectsDataFrom ?sc"));
        assertEquals(1, count(model, "?s kos:title 'CRM' ; kos:hasStoredProcedure ?p"));
        assertEquals(1, count(model, "?s kos:title 'FINANCE' ; kos:hasFunction ?f"));
        // The tag assignment ?v ties the tag and its value to the NAME column of CUSTOMERS.
        assertEquals(1, count(model, """
                ?tag a sf:SnowflakeTag ; kos:title 'SALES.CRM.PII' . ?v sf:forTag ?tag ; sf:value 'name' ; sf:tagsObject ?c .
                ?c kos:title 'NAME' . ?t kos:title 'CUSTOMERS' ; kos:hasColumn ?c"""));
        assertEquals(1, count(model, """
                ?p a sf:SnowflakeMaskingPolicy ; kos:title 'SALES.CRM.MASK_PII' ; sf:appliesToObject ?c .
                ?t kos:title 'CUSTOMERS' ; kos:hasColumn ?c . ?c kos:title 'NAME'"""));
        // T_REPORT depends on T_LOAD, and T_LOAD has the started state.
        assertEquals(1, count(model, "?r kos:title 'T_REPORT' ; sf:dependsOnTask ?l . ?l kos:title 'T_LOAD' ; sf:taskState sf:TASK_STATE_STARTED"));
    }

    @Test
    void theCollectionFlagsAreOffByDefault(@TempDir Path dir) {
        // Only the base arguments, with no collection flags.
        Model model = runCommand(dir);

        assertEquals(3, count(model, "?t a sf:SnowflakeDatabaseTable"));
        assertEquals(0, count(model, "?t a sf:SnowflakeTag"));
        assertEquals(0, count(model, "?t a sf:SnowflakeMaskingPolicy"));
        assertEquals(0, count(model, "?t a sf:SnowflakeTask"));
    }

    @Test
    void tagCollectionAloneCollectsNoPoliciesOrTasks(@TempDir Path dir) {
        Model model = runCommand(dir, "--tag-collection");

        assertEquals(1, count(model, "?t a sf:SnowflakeTag"));
        assertEquals(0, count(model, "?t a sf:SnowflakeMaskingPolicy"));
        assertEquals(0, count(model, "?t a sf:SnowflakeTask"));
    }

    @Test
    void policyCollectionAllAlsoSwitchesPolicyCollectionOn(@TempDir Path dir) {
        // Only the -all variant is passed, yet a masking policy still appears.
        Model model = runCommand(dir, "--policy-collection-all");

        assertEquals(1, count(model, "?t a sf:SnowflakeMaskingPolicy"));
    }

    @Test
    void aMissingPrivateKeyFileIsReportedAndNothingIsCatalogued(@TempDir Path dir) {
        Path out = dir.resolve("catalog.ttl");
        // A key file is given instead of a password, and the file does not exist. The run still
        // exits with 0.
        assertEquals(0, standIn.run("catalog-snowflake", "-a", "acme", "-n", "sf", "--server", "acme.snowflakecomputing.com",
                "--role", "ANALYST", "--user", "ANALYST", "--private-key-file", dir.resolve("missing.p8").toString(),
                "--database", "SALES", "--schema", "CRM", "-o", out.toString()));
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        // No schema is catalogued once the connection settings fail.
        assertEquals(0, count(model, "?s a kos:DatabaseSchema"));
        // Full IRIs are needed because count declares no prefix for the collectors namespace.
        assertEquals(1, count(model, """
                ?m <https://schema-host.example/schema/collectors/hasMessageType> <https://schema-host.example/schema/collectors/MESSAGE_TYPE_CONFIGURATION>"""));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-snowflake"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        try {
            // schema is a JSON string holding an array with only FINANCE, and task-collection is a
            // real boolean. The credentials give username and password.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "sf", "server": "acme.snowflakecomputing.com", "role": "ANALYST",
                     "database": "SALES", "schema": "[\\"FINANCE\\"]", "task-collection": true}""",
                    "{\"username\": \"ANALYST\", \"password\": \"secret\"}");
        } finally {
            // Deregistering in finally keeps the driver from staying registered if collect throws.
            DriverManager.deregisterDriver(standIn);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'FINANCE'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title 'CRM'"), "only the requested schema");
        // Three column bindings for INVOICES.
        assertEquals(3, count(model, "?t kos:title 'INVOICES' ; kos:hasColumn ?c"));
        // REGION still gets a source column although only FINANCE is catalogued. The pattern does
        // not check which schema that source is in.
        assertEquals(1, count(model, "?v kos:title 'V_REVENUE' ; kos:hasColumn ?c . ?c kos:title 'REGION' ; kos:selectsDataFrom ?s"));
    }
}
