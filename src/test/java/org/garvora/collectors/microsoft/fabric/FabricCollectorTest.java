/*
 * Runs catalog-microsoft-fabric end to end against local sign-in, Power BI and Fabric HTTP servers
 * and a SQL Server endpoint loaded from test resources. A JAX-RS request filter redirects every
 * HTTPS call to the matching local server, and TestClientProvider.setClient installs that client
 * for the whole class. The command tests hand picocli the SQL server's command factory, so SQL
 * endpoints and the warehouse are read locally. The provider test has no such factory, so its SQL
 * endpoint host is reported and everything else is still cataloged. Results are checked with
 * SPARQL counts.
 */
package org.garvora.collectors.microsoft.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Path;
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
import fabric.FabricStandIn;
import picocli.CommandLine;
import powerbi.PowerBiStandIn;
import sqlserver.SqlServerStandIn;

/**
 * catalog-microsoft-fabric against the Fabric and OneLake stand-in (stubs/fabric/data.json: workspaces
 * Sales and Operations), the Power BI stand-in for its semantic models and reports
 * (stubs/fabric/powerbi.json), and the SQL Server stand-in for the SQL endpoints and the warehouse
 * (src/test/resources/fabric/sqlendpoints).
 */
class FabricCollectorTest {

    /**
     * These fields are shared by the filter below; the filter reads a server's port on every
     * request, so the servers must stay up until the client is cleared.
     */
    private static HttpServer signIn;
    private static HttpServer powerBi;
    private static HttpServer fabric;
    private static SqlServerStandIn sqlEndpoints;

    @BeforeAll
    static void startStandIns() throws Exception {
        // The port is given as the string "0", so each server binds a free port that the filter
        // reads back.
        signIn = EntraIdStandIn.start(Path.of("stubs/azure/data.json"), "0", null, null);
        powerBi = PowerBiStandIn.start(Path.of("stubs/fabric/powerbi.json"), "0", null, null);
        fabric = FabricStandIn.start(Path.of("stubs/fabric/data.json"), "0", null, null);
        sqlEndpoints = new SqlServerStandIn(Path.of("src/test/resources/fabric/sqlendpoints"));
        // The client sends https://<host>/<path> to http://127.0.0.1:<port>/<host>/<path>.
        ClientRequestFilter toStandIns = request -> {
            URI uri = request.getUri();
            HttpServer server = switch (uri.getHost()) {
                case "login.microsoftonline.com" -> signIn;
                case "api.powerbi.com" -> powerBi;
                default -> fabric;
            };
            request.setUri(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/" + uri.getHost() + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        };
        // The client carries the ObjectMapperProvider and the rewriting filter together; without
        // the filter, calls would leave for the real hosts.
        TestClientProvider.setClient(ClientBuilder.newClient(new ClientConfig()
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIns)));
    }

    @AfterAll
    static void stopStandIns() throws Exception {
        // The shared client is cleared first, so the rewriting filter that points at these servers
        // does not stay installed after they stop.
        TestClientProvider.setClient(null);
        signIn.stop(0);
        powerBi.stop(0);
        fabric.stop(0);
        sqlEndpoints.shutdown();
    }

    /**
     * Prefixes fab and z cover the Fabric and Azure extension terms used below; each count is the
     * number of solutions, and no match gives 0.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX fab: <https://open-kos.org/ext/kos-microsoft-fabric/>
                PREFIX z: <https://open-kos.org/ext/kos-azure/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsWorkspacesItemsPipelineLineageAndSemanticModels(@TempDir Path dir) {
        Path out = dir.resolve("fabric.ttl");
        // Passing sqlEndpoints.commandFactory() to picocli connects the command to the local SQL
        // endpoints. --exclude-delta-table-files keeps delta .parquet files out of the lakehouse
        // file listing.
        int exit = new CommandLine(new KosCollectorsMain(), sqlEndpoints.commandFactory()).execute("catalog-microsoft-fabric",
                "--client-id", "catalog-app", "--client-secret", "s3cret-value", "--tenant-id", "contoso-tenant",
                "-a", "acme", "-n", "fabric", "--exclude-delta-table-files", "-o", out.toString());
        assertEquals(0, exit);
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        // The Fabric server returns workspaces over two pages, and both must be followed to reach
        // 2.
        assertEquals(2, count(model, "?w a fab:FabricWorkspace"), "two pages of workspaces");
        assertEquals(1, count(model, "?w kos:title 'Sales' ; fab:containsFabricResource ?l . ?l a fab:FabricLakehouse ; kos:title 'LH1' ; "
                + "fab:hasSqlEndpoint ?e ; kos:hasTable ?t . ?e a fab:FabricSqlAnalyticsEndpoint . ?t a fab:FabricDeltaLakehouseTable ; kos:title 'orders'"));
        assertEquals(2, count(model, "?t a fab:FabricDeltaLakehouseTable ; kos:title 'orders' ; kos:hasColumn ?c . ?c a fab:FabricLakehouseColumn"));
        assertEquals(1, count(model, "?l kos:title 'LH1' ; fab:containsFolder ?f . ?f a fab:FabricLakehouseFolder ; kos:title 'raw' ; kos:hasFile ?x . "
                + "?x a fab:FabricLakehouseFile ; fab:abfsFilePath 'abfss://ws-sales@onelake.dfs.fabric.microsoft.com/lh-1/Files/raw/orders.csv'"));
        assertEquals(0, count(model, "?x a fab:FabricLakehouseFile ; kos:title ?n FILTER(STRENDS(?n, '.parquet'))"), "delta files left out");
        assertEquals(1, count(model, "?d a kos:DatabaseColumn ; kos:title 'amount' ; kos:sourcedDataFrom ?c . ?c a fab:FabricLakehouseColumn"),
                "the SQL endpoint column comes from the delta table column");
        assertEquals(1, count(model, "?w a fab:FabricWarehouse ; kos:title 'WH1' ; kos:hasSchema/kos:hasTable ?t . ?t kos:title 'orders_copy'"));
        assertEquals(2, count(model, "?l kos:title 'LH2' ; kos:hasTable ?t"), "tables of both schemas of the schema-enabled lakehouse");
        assertEquals(1, count(model, "?n a fab:FabricNotebook ; kos:title 'NB1' ; fab:definition ?d ; z:hasRefreshSchedule ?s . "
                + "?r a fab:JobRun ; prov:wasAssociatedWith ?n"));
        assertEquals(2, count(model, "?r a fab:JobRun"), "the runs of NB1 and DF1 each");
        assertEquals(1, count(model, "?a a fab:CopyActivity ; z:belongsToPipeline ?p ; fab:copiesDataFrom ?s ; fab:copiesDataTo ?t . "
                + "?p kos:title 'P1' . ?s a fab:FabricDeltaLakehouseTable . ?t kos:title 'orders_copy' ; kos:sourcedDataFrom ?s"));
        assertEquals(1, count(model, "?a kos:title 'Run notebook' ; fab:triggersExecutionOf ?n ; z:dependsOnActivity ?c . ?n kos:title 'NB1' . ?c kos:title 'Copy orders'"));
        assertEquals(1, count(model, "?r a fab:DataPipelineRun"), "the latest run only");
        assertEquals(2, count(model, "?r kos:localId 'run-1' ; prov:wasAssociatedWith ?p . ?x a fab:ActivityRun ; prov:wasInfluencedBy ?r"));
        assertEquals(1, count(model, "?w kos:title 'Sales' ; z:hasSemanticModel ?m . ?m a fab:FabricSemanticModel ; kos:title 'Orders Model' ; kos:hasTable ?t"));
        assertEquals(1, count(model, "?w kos:title 'Sales' ; kos:hasMemberAnalyticalResource ?r . ?r a fab:FabricReport ; kos:usesDataFrom ?m"));
        // The DirectLake model's columns link to SQL endpoint columns, which in turn link to LH1's
        // lakehouse columns. This gives 2 solutions, and only the full two-step chain counts.
        assertEquals(2, count(model, "?m kos:title 'Lake Model' ; kos:hasTable/kos:hasColumn ?c . ?c kos:sourcedDataFrom ?d . "
                + "?d a kos:DatabaseColumn ; kos:sourcedDataFrom ?l . ?l a fab:FabricLakehouseColumn"), "the DirectLake model reads LH1 through its SQL endpoint");
        assertEquals(0, count(model, "?m ?p ?text FILTER(CONTAINS(STR(?text), 'Failed to fetch Semantic Model definition'))"),
                "its definition is read through the long-running getDefinition");
        assertEquals(1, count(model, "?r a fab:FabricResource ; kos:title 'Churn model'"), "an unsupported item type is kept as a plain item");
        // The Dataflow Gen2 query daily_orders writes to its default destination LH1, whose table
        // must be sourced from that query.
        assertEquals(1, count(model, "?f a fab:FabricDataflowGen2Cicd ; z:writesToDestination ?l ; kos:hasTable ?q . ?l kos:title 'LH1' . "
                + "?q kos:title 'daily_orders' . ?t kos:sourcedDataFrom ?q"), "the Dataflow Gen2 query bound to the default destination LH1 fills its table");
    }

    @Test
    void pipelineActivitiesReachTheirSourcesSinksProceduresAndModels(@TempDir Path dir) {
        Path out = dir.resolve("fabric.ttl");
        // --include-workspace Sales limits output to the workspace whose pipelines P1 and P2 hold
        // the activities checked below.
        assertEquals(0, new CommandLine(new KosCollectorsMain(), sqlEndpoints.commandFactory()).execute("catalog-microsoft-fabric",
                "--client-id", "catalog-app", "--client-secret", "s3cret-value", "--tenant-id", "contoso-tenant",
                "-a", "acme", "-n", "fabric", "--include-workspace", "Sales", "-o", out.toString()));
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        // The copy inside the ForEach reads a SQL Server table outside Fabric, found through its
        // connection, and the sink is sourced from it.
        assertEquals(1, count(model, "?f kos:title 'For each region' ; z:belongsToPipeline ?p ; z:containsActivity ?c . ?p kos:title 'P2' . "
                + "?c a fab:CopyActivity ; fab:copiesDataFrom ?s ; fab:copiesDataTo ?t . ?s a kos:DatabaseTable ; kos:title 'regions' . "
                + "?t kos:sourcedDataFrom ?s"), "the inner copy reads the external SQL Server table of its connection");
        assertEquals(0, count(model, "?c kos:title 'Copy region' ; z:belongsToPipeline ?p"), "inner activities hang off their parent");
        assertEquals(1, count(model, "?a kos:title 'Look up orders' ; fab:linksToFabricResource ?t ; z:dependsOnActivity ?f . "
                + "?t a fab:FabricDeltaLakehouseTable ; kos:title 'orders'"));
        // A lookup whose dataset type is not supported and which has no settings still belongs to
        // the pipeline but links no resource.
        assertEquals(1, count(model, "?a kos:title 'Look up events' ; z:belongsToPipeline ?p FILTER NOT EXISTS { ?a fab:linksToFabricResource ?t }"),
                "a dataset of a type not supported, without settings, links nothing");
        assertEquals(1, count(model, "?a kos:title 'Load facts' ; fab:triggersExecutionOf ?s . ?s a kos:DatabaseStoredProcedure"));
        assertEquals(1, count(model, "?a a fab:SemanticModelRefreshActivity ; fab:refreshesModel ?m . ?m a fab:FabricSemanticModel"));
        assertEquals(0, count(model, "?a kos:title 'Run spark job'"), "a spark job activity the definition does not describe is skipped");
    }

    @Test
    void providerCatalogsTheIncludedWorkspaces() {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-microsoft-fabric"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The SQL endpoint of Operations is not reachable through the provider's own connections:
        // that host is reported and the rest is cataloged.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "fabric", "tenant-id": "contoso-tenant", "client-id": "catalog-app",
                 "client-secret": "s3cret-value", "include-workspace": "[\\"Oper.*\\"]"}""", "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?w a fab:FabricWorkspace ; kos:title 'Operations'"));
        assertEquals(0, count(model, "?w a fab:FabricWorkspace ; kos:title 'Sales'"));
        // The customers table is read from the Operations lakehouse even though its SQL endpoint
        // failed, description included.
        assertEquals(2, count(model, "?t a fab:FabricDeltaLakehouseTable ; kos:title 'customers' ; kos:description 'Customer master' ; kos:hasColumn ?c"));
    }
}
