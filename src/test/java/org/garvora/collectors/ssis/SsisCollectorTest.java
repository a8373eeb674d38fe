/*
 * Checks the catalog-ssis collector end to end against one SqlServerStandIn, which is started for
 * the whole class from the ssis test resources and shut down after the last test. Each end-to-end
 * test runs the collector in one of two ways: through its ServiceLoader provider with JSON config
 * and credentials, or through standIn.run with command-line arguments. It then parses the Turtle
 * output into a Jena Model and asserts triple-pattern counts with the shared count helper. The
 * last test builds an SsisCollector.DataflowGraph by hand and needs no server.
 */
package org.garvora.collectors.ssis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.ServiceLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sqlserver.SqlServerStandIn;
import ssis.SsisStandIn;

/**
 * catalog-ssis against the SQL Server stand-in holding src/test/resources/ssis: SSISDB with the
 * project SalesLoads (its .ispac holds Load.dtsx, Proc.dtsx and Sales.conmgr) and msdb with the
 * package Cleanup.
 */
class SsisCollectorTest {

    /**
     * Shared by every test in the class: assigned in start, shut down in stop, and also registered
     * as a JDBC driver by the provider test.
     */
    private static SqlServerStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        standIn = SsisStandIn.start(Path.of("src/test/resources/ssis"));
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.shutdown();
    }

    /**
     * Wraps the given graph pattern in a COUNT(*) SELECT that declares the kos, kos-collectors,
     * ssis and prov prefixes, and returns the single result row as a long. A pattern that matches
     * nothing still yields one row with 0. Every solution of the pattern's variables is counted,
     * so the asserted numbers are solution counts, not distinct subjects.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-collectors: <https://schema-host.example/schema/collectors/>
                PREFIX ssis: <https://open-kos.org/ext/kos-ssis/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        // try-with-resources closes the query execution once the single count row has been read.
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        // Picks the provider by its name among all those found on the classpath; orElseThrow fails
        // the test if catalog-ssis is not registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-ssis"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        try {
            // Config and credentials are passed as two separate JSON strings: the config names the
            // context, catalog, server and port, and the credentials carry the username and
            // password.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "ssis", "server": "127.0.0.1", "port": 1,
                     "disable-project-deployed-model": true}""", "{\"username\": \"sa\", \"password\": \"secret\"}");
        } finally {
            // Deregistering in finally removes standIn from DriverManager even when collect
            // throws, so it does not stay registered for the rest of the run.
            DriverManager.deregisterDriver(standIn);
        }
        // ByteArrayOutputStream.toString() decodes with the platform default charset.
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        // With disable-project-deployed-model set, the expectations are two folders and, on the
        // last line, no SsisProject at all.
        assertEquals(2, count(model, "?f a ssis:SsisFolder"), "only the msdb folders");
        // One solution only: Maintenance contains Cleanup through ssis:containsSsisResource, and
        // Cleanup is typed SsisPackage.
        assertEquals(1, count(model, "?f kos:title 'Maintenance' ; ssis:containsSsisResource ?p . ?p a ssis:SsisPackage ; kos:title 'Cleanup'"));
        assertEquals(0, count(model, "?p a ssis:SsisProject"));
    }

    /**
     * Builds the catalog-ssis argument list with a fixed context, catalog name, server, port and
     * credentials, then appends any extra options. It requires exit code 0 from standIn.run before
     * parsing catalog.ttl from the test's temp dir. A nonzero exit fails the test before any file
     * is read.
     */
    private static Model runCommand(Path dir, String... options) throws Exception {
        Path out = dir.resolve("catalog.ttl");
        // Copied into an ArrayList because List.of returns an unmodifiable list and addAll
        // follows.
        List<String> args = new ArrayList<>(List.of("catalog-ssis", "-a", "acme", "-n", "ssis", "--server", "sql01.example",
                "--port", "1433", "--user", "sa", "--password", "secret", "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, standIn.run(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsProjectsPackagesAndLineage(@TempDir Path dir) throws Exception {
        Model model = runCommand(dir);
        // Without disable-project-deployed-model the SSISDB folder is added, so the count is 3
        // here against 2 in the provider test.
        assertEquals(3, count(model, "?f a ssis:SsisFolder"), "Finance from SSISDB, the msdb root and Maintenance");
        // Counts (project, environment, package) solutions, so 2 also rules out a project with two
        // packages or two environments alongside a second project.
        assertEquals(2, count(model, "?p a ssis:SsisProject ; ssis:usesEnvironment ?e ; ssis:containsPackage ?k"));
        // The two FILTERs keep each unordered pair of distinct variables once. An environment with
        // n variables gives n(n-1)/2 pairs, so 2 variables give 1 and 3 give 3. The count of 1
        // therefore means exactly one environment holds exactly two variables.
        assertEquals(1, count(model, "?e a ssis:SsisEnvironment ; ssis:containsEnvironmentVariable ?v1, ?v2 FILTER(?v1 != ?v2) FILTER(STR(?v1) < STR(?v2))"));
        // An execution counts only when it is associated through prov:wasAssociatedWith with a
        // project and also carries a status.
        assertEquals(1, count(model, "?x a ssis:SsisExecution ; prov:wasAssociatedWith ?p ; ssis:hasStatus ?s . ?p a ssis:SsisProject"));
        // The connection manager must point to a kos:Database titled Sales through
        // ssis:isConnectionFor.
        assertEquals(1, count(model, "?m a ssis:SsisConnectionManager ; ssis:isConnectionFor ?d . ?d a kos:Database ; kos:title 'Sales'"));
        assertEquals(3, count(model, "?x a ssis:SsisControlFlowExecutable ; ssis:executesStoredProcedure ?p . ?p a kos:DatabaseStoredProcedure"),
                "Refresh of Load.dtsx, Archive of Proc.dtsx and Vacuum of msdb's Cleanup on Package.ConnectionManagers[msdb]");
        // Source-side lineage runs from the SsisColumn to the DatabaseColumn through
        // kos:sourcedDataFrom.
        assertEquals(2, count(model, "?c a ssis:SsisColumn ; kos:sourcedDataFrom ?d . ?d a kos:DatabaseColumn . ?t kos:title 'orders' ; kos:hasColumn ?d"),
                "the source columns id and amount read from dbo.orders");
        assertEquals(1, count(model, "?c a ssis:SsisColumn ; kos:sourcedDataFrom ?d . ?t kos:title 'customers' ; kos:hasColumn ?d"),
                "the source column id read from dbo.customers through the same manager Sales");
        // Destination-side lineage runs the other way: the table's DatabaseColumn is
        // sourcedDataFrom the SsisColumn.
        assertEquals(2, count(model, "?t a kos:DatabaseTable ; kos:title 'orders_copy' ; kos:hasColumn ?d . ?d kos:sourcedDataFrom ?c . ?c a ssis:SsisColumn"),
                "the destination columns id and amount of dbo.orders_copy fed from the destination input");
    }

    @Test
    void dataFlowComponentsConnectToTheProjectConnectionManager(@TempDir Path dir) throws Exception {
        Model model = runCommand(dir);
        // Counts data flow executables that connect to the connection manager titled Sales.
        assertEquals(3, count(model, "?x a ssis:SsisDataFlowExecutable ; ssis:connectsTo ?m . ?m a ssis:SsisConnectionManager ; kos:title 'Sales'"),
                "Source, Destination and Customers of Load.dtsx use Sales through {DTSID}:external");
    }

    @Test
    void dataflowGraphTellsApartComponentsWhoseNamesArePrefixesOfOthers() {
        // The graph methods take an EventReporter; a Logback-backed one is used because no events
        // are asserted here.
        EventReporter reporter = LogbackEventReporter.forSource(getClass());
        SsisCollector.DataflowGraph graph = new SsisCollector.DataflowGraph();
        // Component names are chosen so that one path is a prefix of another: Source and Source 1,
        // Sort and Sort 1.
        graph.addEdge("Package\\Flow\\Source.Outputs[Out]", "Package\\Flow\\Sort.Inputs[In]");
        graph.addEdge("Package\\Flow\\Source 1.Outputs[Out]", "Package\\Flow\\Sort 1.Inputs[In]");
        graph.addEdge("Package\\Flow\\Sort 1.Outputs[Out]", "Package\\Flow\\Dest.Inputs[In]");

        // Only the edge from Source feeds Sort; the Source 1 edge, whose name starts with Source,
        // must not be returned.
        assertEquals(List.of("Package\\Flow\\Source.Outputs[Out]"), graph.getSources("Package\\Flow\\Sort.Inputs[In]", reporter));
        // Sort has no outgoing edge, so it counts as a final destination, while Sort 1 feeds Dest.
        assertTrue(graph.isFinalDestination("Package\\Flow\\Sort.Inputs[In]", reporter));
        // Source reaches only Sort and never Dest, so no path exists and the result is an empty
        // list, not null.
        assertEquals(List.of(), graph.getPathFromSourceToDestination("Package\\Flow\\Source.Outputs[Out]", "Package\\Flow\\Dest.Inputs[In]", reporter));
    }
}
