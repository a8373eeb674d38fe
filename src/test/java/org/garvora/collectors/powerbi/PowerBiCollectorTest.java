/*
 * Runs the catalog-powerbi collector end to end against two local HTTP servers loaded from stub
 * JSON files: one serves sign-in and the other serves every other API host. startStandIns installs
 * a shared JAX-RS test client through TestClientProvider, and that client rewrites each outgoing
 * request to the matching server. stopStandIns clears the client and stops both servers. Each test
 * runs the collector through the command line or the service provider, parses the Turtle it
 * writes, and checks the resulting graph with SPARQL counts made through count.
 */
package org.garvora.collectors.powerbi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.glassfish.jersey.client.ClientConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import azure.EntraIdStandIn;
import picocli.CommandLine;
import powerbi.PowerBiStandIn;

class PowerBiCollectorTest {

    /**
     * Both servers are static and shared by all tests. They are started once before the first test
     * and stopped after the last.
     */
    private static HttpServer signIn;
    private static HttpServer powerBi;

    @BeforeAll
    static void startStandIns() throws Exception {
        signIn = EntraIdStandIn.start(Path.of("stubs/azure/data.json"), "0", null, null);
        powerBi = PowerBiStandIn.start(Path.of("stubs/powerbi/data.json"), "0", null, null);
        // The client sends https://<host>/<path> to http://127.0.0.1:<port>/<host>/<path>.
        ClientRequestFilter toStandIns = request -> {
            URI uri = request.getUri();
            // Only the sign-in host is routed to the sign-in server. Every other host, whichever
            // API it belongs to, goes to the Power BI server.
            int port = uri.getHost().equals("login.microsoftonline.com") ? signIn.getAddress().getPort()
                    : powerBi.getAddress().getPort();
            request.setUri(URI.create("http://127.0.0.1:" + port + "/" + uri.getHost() + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        };
        // ObjectMapperProvider is registered so the client maps JSON the way AbstractApi does. The
        // filter runs on every request this client sends.
        TestClientProvider.setClient(ClientBuilder.newClient(new ClientConfig()
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIns)));
    }

    @AfterAll
    static void stopStandIns() {
        // Clears the shared client so nothing run later in the same JVM reaches servers that are
        // about to stop.
        TestClientProvider.setClient(null);
        signIn.stop(0);
        powerBi.stop(0);
    }

    /**
     * Counts the solutions of a graph pattern, which may use the kos, pbi and z prefixes. An
     * aggregate without GROUP BY yields exactly one row, so next() finds a row even when nothing
     * matches, and the count is then 0. COUNT(*) counts bindings rather than distinct resources,
     * so a pattern with two variables counts each pair.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX pbi: <https://open-kos.org/ext/kos-powerbi/>
                PREFIX z: <https://open-kos.org/ext/kos-azure/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Runs the CLI with the tenant given, output written to out, and any extra options appended.
     * The secret is chosen from the client id: catalog-app gets its own secret, and any other
     * client gets a second one. The method asserts exit code 0 and then reads the written file
     * back as Turtle.
     */
    static Model run(Path out, String client, String... options) {
        List<String> args = new ArrayList<>(List.of("catalog-powerbi", "--client-id", client,
                "--client-secret", client.equals("catalog-app") ? "s3cret-value" : "other-secret",
                "--tenant-id", "contoso-tenant", "-a", "acme", "-n", "powerbi",
                "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void cloudModeCatalogsWorkspacesModelsReportsDashboardsDataflowsAndLineage(@TempDir Path dir) {
        Model model = run(dir.resolve("powerbi.ttl"), "catalog-app");

        assertEquals(2, count(model, "?w a pbi:PowerBIWorkspace"), "the personal workspace is not listed");
        assertEquals(1, count(model, "?w kos:title 'Sales' ; kos:hasMemberAnalyticalResource ?r . ?r a pbi:PowerBIReport ; kos:title 'Sales Overview'"));
        assertEquals(1, count(model, "?w kos:title 'Sales' ; kos:hasMemberAnalyticalResource ?d . ?d a pbi:PowerBIDashboard ; kos:title 'Sales KPIs'"));
        assertEquals(4, count(model, "?r a pbi:PowerBIReport"), "three workspace reports and the app's");
        assertEquals(1, count(model, "?r kos:title 'Invoices' ; pbi:hasReportType pbi:POWERBI_PAGINATED_REPORT"));
        // Counts (?r, ?m) pairs, so the 2 may come from more than one report titled Sales Overview
        // or more than one linked model.
        assertEquals(2, count(model, "?r kos:title 'Sales Overview' ; kos:usesDataFrom ?m . ?m a pbi:PowerBISemanticModel"));
        // The pattern is written with localId, which replace turns into kos:localId before the
        // query runs. The count is the number of pages of the report whose local id is rep-sales.
        assertEquals(2, count(model, "?r localId 'rep-sales'".replace("localId", "kos:localId") + " ; pbi:hasReportPage ?p . ?p a pbi:PowerBIReportPage"));
        // Only tiles that point to both a report and a semantic model match this pattern.
        assertEquals(3, count(model, "?d kos:hasDashboardTile ?t . ?t a pbi:PowerBIDashboardTile ; kos:isDashboardTileFor ?r ; kos:usesDataFrom ?m"));
        assertEquals(2, count(model, "?w pbi:hasSemanticModel ?m"));
        // The bracketed part is a blank node, so the data source must carry one connection
        // attribute whose name is database and whose value is sales.
        assertEquals(1, count(model, "?m kos:title 'Orders Model' ; kos:sourcedDataFrom ?s . ?s a pbi:PowerBIDataSource ; "
                + "pbi:hasDataSourceConnectionAttribute [ pbi:attributeName 'database' ; pbi:attributeValue 'sales' ]"));
        assertEquals(1, count(model, "?m kos:title 'Orders Model' ; pbi:importsDataFrom ?f . ?f a pbi:PowerBIDataflow ; kos:title 'Reference Data'"));
        assertEquals(4, count(model, "?m kos:title 'Orders Model' ; kos:hasTable ?t"));
        assertEquals(1, count(model, "?t a pbi:PowerBICalculatedTable ; kos:title 'Big Orders' ; pbi:calculatesValuesFrom ?o . ?o kos:title 'Orders'"));
        assertEquals(2, count(model, "?t kos:title 'Orders' ; pbi:hasMeasure ?m . ?m a pbi:PowerBIMeasure"));
        assertEquals(1, count(model, "?m kos:title 'Total Amount' ; kos:sourcedDataFrom ?c . ?c kos:title 'amount'"));
        assertEquals(1, count(model, "?c a kos:ExpressionColumn ; kos:title 'Amount Doubled' ; kos:calculatesValueFrom ?s . ?s kos:title 'amount'"));
        assertEquals(1, count(model, "?t kos:title 'Orders' ; kos:hasColumn ?c . ?c kos:title 'amount' ; kos:sourcedDataFrom ?d . "
                + "?d a kos:DatabaseColumn ; kos:localId 'total'"), "lineage follows the rename to the source column");
        // The server and port sit in a blank connection-info node. The port is matched as the
        // number 5432, so a string literal would not count.
        assertEquals(1, count(model, "?s pbi:hasTabularDataSource ?t . ?t a kos:Database ; kos:localId 'sales' ; "
                + "kos:hasDatabaseConnectionInfo [ kos:databaseServer 'db.contoso.example' ; kos:databasePort 5432 ]"));
        assertEquals(1, count(model, "?f a pbi:PowerBIDataflow ; kos:hasTable ?t . ?t kos:hasColumn ?c . ?c kos:title 'code' ; "
                + "kos:sourcedDataFrom ?d . ?d a kos:DatabaseColumn"));
        assertEquals(1, count(model, "?a a pbi:PowerBIApp ; pbi:isAssociatedWith ?w ; kos:hasMemberAnalyticalResource ?r . ?w kos:title 'Sales'"));
        // The property path follows the endorsement node to its badge in one pattern, so no
        // variable is needed for the endorsement itself.
        assertEquals(1, count(model, "?m kos:title 'Orders Model' ; z:receivedEndorsement/z:hasEndorsementBadge z:ENDORSEMENT_BADGE_CERTIFIED"));
    }

    @Test
    void adminModeCatalogsTheTenantWithoutPersonalWorkspaces(@TempDir Path dir) {
        // With --all-workspaces-and-apps the workspace and report counts match cloud mode, and
        // personal workspaces stay out.
        Model model = run(dir.resolve("powerbi.ttl"), "catalog-app", "--all-workspaces-and-apps");

        assertEquals(2, count(model, "?w a pbi:PowerBIWorkspace"));
        assertEquals(0, count(model, "?r kos:title 'Scratch'"), "PersonalWorkspace Ana is left out");
        assertEquals(4, count(model, "?r a pbi:PowerBIReport"));
        assertEquals(4, count(model, "?p a pbi:PowerBIReportPage"));
        assertEquals(3, count(model, "?t a pbi:PowerBIDashboardTile"));
        // Beyond cloud mode, this checks that the Budget table's Variance column comes out as an
        // expression column.
        assertEquals(1, count(model, "?t a pbi:PowerBITable ; kos:title 'Budget' ; kos:hasColumn ?c . ?c kos:title 'Variance' ; a kos:ExpressionColumn"));
        assertEquals(1, count(model, "?a a pbi:PowerBIApp ; pbi:isAssociatedWith ?w"));
    }

    @Test
    void adminModeWithoutAdminRightsCatalogsNothing(@TempDir Path dir) {
        // reporting-app runs admin mode with the second secret. The run still exits 0, but the
        // output holds no workspace, only an execution message saying the result is most likely
        // incomplete.
        Model model = run(dir.resolve("powerbi.ttl"), "reporting-app", "--all-workspaces-and-apps");

        assertEquals(0, count(model, "?w a pbi:PowerBIWorkspace"));
        // ?p ?text matches any property, so the message text may sit under any predicate.
        assertEquals(1, count(model, "?m a <https://schema-host.example/schema/collectors/CollectorExecutionMessage> ; ?p ?text "
                + "FILTER(CONTAINS(STR(?text), 'most likely incomplete'))"));
    }

    @Test
    void userSignInFindsTheTenantWithGraph(@TempDir Path dir) {
        // No --tenant-id is given here, only a username and password, and the run must still find
        // both workspaces.
        List<String> args = List.of("catalog-powerbi", "--client-id", "catalog-app", "--client-secret", "s3cret-value",
                "--username", "analyst@contoso.example", "--password", "pbi-pass", "-a", "acme", "-n", "powerbi",
                "-o", dir.resolve("powerbi.ttl").toString());
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        Model model = RDFParser.source(dir.resolve("powerbi.ttl")).lang(Lang.TURTLE).toModel();

        assertEquals(2, count(model, "?w a pbi:PowerBIWorkspace"));
    }

    @Test
    void providerCatalogsTheIncludedWorkspaces() {
        // Picks the provider by name from those registered with ServiceLoader. orElseThrow fails
        // the test when catalog-powerbi is not registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-powerbi"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first argument is a JSON config whose keys match the CLI options. include-workspace
        // is itself a JSON array inside a string, holding patterns: Fin.* matches Finance, and
        // Sales matches neither pattern, so Sales is left out. The second argument is an empty
        // JSON object.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "powerbi", "tenant-id": "contoso-tenant", "client-id": "catalog-app",
                 "client-secret": "s3cret-value", "include-workspace": "[\\"Fin.*\\", \\"Marketing\\"]"}""", "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?w a pbi:PowerBIWorkspace ; kos:title 'Finance'"));
        assertEquals(0, count(model, "?w a pbi:PowerBIWorkspace ; kos:title 'Sales'"));
        assertEquals(1, count(model, "?r a pbi:PowerBIReport ; kos:title 'Budget vs Actual'"));
    }
}
