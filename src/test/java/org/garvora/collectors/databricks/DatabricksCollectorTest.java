/*
 * Runs catalog-databricks both as a command through DatabricksStandIn.run and through the
 * ServiceLoader provider, then checks the Turtle output with SPARQL COUNT queries under the kos,
 * dbx and prov prefixes. Setup starts one HTTPS server for the class and installs a trusting
 * client through TestClientProvider; teardown removes the client and stops the server. Every
 * command run shares the same connection options, so the tests differ only in token and feature
 * switches.
 */
package org.garvora.collectors.databricks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsServer;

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
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.api.testing.jaxrs.TestHttps;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import databricks.DatabricksStandIn;

/**
 * catalog-databricks against the stand-in (stubs/databricks/data.json): catalog main with schemas
 * sales (customers, orders, view v_orders, volume landing, model churn_model) and finance (external
 * table invoices, metric view revenue_metrics, volume raw_files); a workspace folder with two
 * notebooks, three SQL queries, the jobs nightly_invoices (two notebook tasks and a Python task) and
 * weekly_summary (three Python tasks), a pipeline and table and column lineage from orders to
 * invoices. The REST API runs over https with a keytool certificate that the API's client trusts
 * through TestClientProvider.
 */
class DatabricksCollectorTest {

    /**
     * One instance serves the REST API, runs the command and, in the provider test, is registered
     * as the JDBC driver.
     */
    static DatabricksStandIn standIn;
    static HttpsServer server;
    /**
     * host:port of the running server; it is passed as --server and also appears in the expected
     * JDBC URL.
     */
    static String host;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        Path keystore = TestHttps.keystore(dir, "databricks");
        standIn = new DatabricksStandIn(Path.of("stubs/databricks/data.json"));
        server = standIn.startApi(0, keystore, TestHttps.PASSWORD);
        host = "localhost:" + server.getAddress().getPort();
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
    }

    @AfterAll
    static void stopStandIn() {
        TestClientProvider.setClient(null);
        server.stop(0);
    }

    /**
     * Fixed options come first and per-test options are appended. --all-schemas pulls in both
     * schemas, and --retry-delay 0 removes waits between retries.
     */
    static Model runCommand(Path dir, String... options) {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new ArrayList<>(List.of("catalog-databricks", "-a", "acme", "-n", "databricks", "--server", host,
                "--http-path", "/sql/1.0/warehouses/wh1", "--database", "main", "--all-schemas", "--retry-delay", "0", "-o", out.toString()));
        args.addAll(List.of(options));
        // Exit code 0 is required even in the wrong-token test, so failures show up only through
        // what is missing from the catalog.
        assertEquals(0, standIn.run(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * A COUNT without GROUP BY always returns one row, so next() is safe and a pattern with no
     * match yields 0.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX dbx: <https://open-kos.org/ext/kos-databricks/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsTablesWorkspaceJobsAndLineage(@TempDir Path dir) {
        // --enable-metric-views-harvesting is what lets revenue_metrics appear in the metric-view
        // assertion below.
        Model model = runCommand(dir, "--token", "dapi-acme-0001", "--enable-metric-views-harvesting");

        assertEquals(1, count(model, "?d a kos:Database ; kos:hasDatabaseType kos:DB_TYPE_DATABRICKS ; kos:title 'main'"));
        // The JDBC URL takes its one port from the --server host:port.
        assertEquals(1, count(model, "?d kos:hasDatabaseConnectionInfo/kos:jdbcUrl 'jdbc:databricks://%s/default;transportMode=http;ssl=1;httpPath=/sql/1.0/warehouses/wh1;ConnCatalog=main'".formatted(host)));
        // Two schemas, because runCommand passes --all-schemas.
        assertEquals(2, count(model, "?d kos:title 'main' ; kos:hasSchema ?s"));
        assertEquals(3, count(model, "?s kos:title 'sales' ; kos:hasTable ?t"));
        assertEquals(3, count(model, "?t a dbx:DatabricksTable"));
        assertEquals(1, count(model, "?t kos:title 'orders' ; dbx:databricksTableVersion 7 ; kos:hasForeignKey ?f ; kos:hasPrimaryKey ?p"));
        // The view's columns read the joined tables' columns (Spark SQL lineage of the view text).
        assertEquals(1, count(model, """
                ?v a kos:DatabaseView ; kos:title 'v_orders' ; kos:hasColumn ?vc . ?vc kos:title 'name' ; kos:selectsDataFrom ?c .
                ?t kos:title 'customers' ; kos:hasColumn ?c"""));
        // ?d and ?r can be told apart only by their dimension and measure types, so the metric
        // view must carry one of each.
        assertEquals(1, count(model, """
                ?m a dbx:DatabricksMetricView ; kos:title 'revenue_metrics' ; kos:sourcedDataFrom ?t ; kos:hasColumn ?d, ?r .
                ?t kos:title 'orders' . ?d a dbx:DatabricksMetricViewDimension . ?r a dbx:DatabricksMetricViewMeasure"""));
        // Table and column lineage from system.access, with the job run that made it.
        assertEquals(1, count(model, """
                ?i kos:title 'invoices' ; kos:sourcedDataFrom ?o ; prov:qualifiedDerivation/prov:hadActivity/prov:wasAssociatedWith ?j .
                ?o kos:title 'orders' . ?j kos:title 'nightly_invoices'"""));
        // Here ?s is a new variable for the source column, not a schema; two invoices columns must
        // have column lineage.
        assertEquals(2, count(model, "?i kos:title 'invoices' ; kos:hasColumn ?c . ?c kos:selectsDataFrom ?s"));
        assertEquals(1, count(model, "?s kos:title 'sales' ; dbx:hasVolume/kos:title 'landing' ; dbx:registersModel/kos:title 'churn_model'"));
        // Two volumes, each linked to its storage location through isStoredIn.
        assertEquals(2, count(model, "?v a dbx:DatabricksVolume ; dbx:isStoredIn ?o"));
        assertEquals(3, count(model, "?f a dbx:DatabricksFolder ; kos:title '/Users/ann@acme.example' ; dbx:containsDatabricksResource ?n"), "two notebooks and query q-1; the file is left out");
        assertEquals(3, count(model, "?q a dbx:DatabricksQuery"));
        // Tasks are matched by their task key, with dependsOn linking revenue_report to
        // load_invoices.
        assertEquals(1, count(model, """
                ?j a dbx:DatabricksJob ; kos:title 'nightly_invoices' ; dbx:containsTask ?load, ?report .
                ?load kos:localId 'load_invoices' ; dbx:usesCluster/kos:title 'shared-analytics' ; kos:sourcedDataFrom/kos:title '/Users/ann@acme.example/load_invoices' .
                ?report kos:localId 'revenue_report' ; dbx:dependsOn ?load ; dbx:usesCluster/kos:localId 'report_cluster'"""));
        // weekly_summary also defines report_cluster and a task archive on a new cluster, and uses the existing cluster 0101-shared.
        assertEquals(2, count(model, "?j dbx:containsTask/dbx:usesCluster ?c ; dbx:containsCluster ?c . ?c kos:localId 'report_cluster' ; dbx:clusterNodeTypeId ?n"));
        assertEquals(2, count(model, "?t kos:localId 'archive' ; dbx:usesCluster/dbx:clusterNodeTypeId ?n"));
        // STR(?j) < STR(?k) counts each pair of jobs once instead of twice, so a cluster shared by
        // exactly two jobs adds 1, and any second shared cluster would make the count exceed 1.
        assertEquals(1, count(model, "?j dbx:containsCluster ?c . ?k dbx:containsCluster ?c FILTER(STR(?j) < STR(?k)) ?c kos:title 'shared-analytics'"),
                "only the existing cluster is shared");
        assertEquals(1, count(model, "?p a dbx:DatabricksPipeline ; kos:title 'orders_pipeline' ; dbx:hasPipelineState dbx:PIPELINE_STATE_IDLE"));
        assertEquals(1, count(model, "?m a dbx:DatabricksUnityCatalogMetastore ; kos:title 'acme-metastore'"));
    }

    @Test
    void governanceCollectionCatalogsFiltersMasksPrivilegesPoliciesAndBindings(@TempDir Path dir) {
        // --exclude-workflow and --disable-lineage limit this run to governance data; the
        // workspace mapping gives workspace id 1234567890 the host title that the binding
        // assertion expects.
        Model model = runCommand(dir, "--token", "dapi-acme-0001", "--governance-metadata-collection", "--exclude-workflow",
                "--disable-lineage", "--workspace-mapping", "1234567890 = acme.cloud.databricks.com");

        assertEquals(1, count(model, "?f a dbx:DatabricksRowFilterAccessControl ; dbx:appliesToObject/kos:title 'orders'"));
        assertEquals(1, count(model, "?m a dbx:DatabricksColumnMaskAccessControl ; dbx:appliesToObject/kos:title 'name'"));
        // Three grants in all; the catalog-level USE_CATALOG grant is checked on its own next.
        assertEquals(3, count(model, "?p a dbx:DatabricksPrivilege ; dbx:grantsPrivilege ?type"));
        assertEquals(1, count(model, "?p dbx:grantsPrivilege dbx:DATABRICKS_PRIVILEGE_TYPE_USE_CATALOG ; dbx:privilegeGrantedOnObject/kos:title 'main'"));
        assertEquals(1, count(model, """
                ?p a dbx:DatabricksAttributeBasedAccessControl ; kos:title 'hide_pii' ; dbx:hasPolicyType dbx:ACCESS_CONTROL_POLICY_TYPE_COLUMN_MASK ;
                   dbx:definedOnObject/kos:title 'main' ; dbx:toPrincipals 'analysts' ; dbx:exceptPrincipals 'admins'"""));
        assertEquals(1, count(model, """
                ?d kos:title 'main' ; dbx:hasWorkspaceBinding ?b . ?b dbx:hasWorkspaceBindingType dbx:WORKSPACE_BINDING_TYPE_READ_WRITE ;
                   dbx:bindsWorkspace/kos:title 'acme.cloud.databricks.com'"""));
        // No jobs, because --exclude-workflow is set.
        assertEquals(0, count(model, "?j a dbx:DatabricksJob"));
    }

    @Test
    void aWrongTokenIsReportedAndNothingIsCatalogued(@TempDir Path dir) {
        // With a rejected token, the run still exits 0 but catalogues no schemas and no jobs.
        Model model = runCommand(dir, "--token", "dapi-wrong");

        assertEquals(0, count(model, "?s a kos:DatabaseSchema"));
        assertEquals(0, count(model, "?j a dbx:DatabricksJob"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-databricks"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The provider opens its connections through DriverManager.
        DriverManager.registerDriver(standIn);
        try {
            // Configuration and credentials are separate JSON documents. schema is a JSON array
            // held inside a string, while exclude-workflow and retry-delay are plain JSON values.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "databricks", "server": "%s", "http-path": "/sql/1.0/warehouses/wh1",
                     "database": "main", "schema": "[\\"finance\\"]", "exclude-workflow": true, "retry-delay": 0}""".formatted(host),
                    "{\"username\": \"sp-harvester\", \"password\": \"sp-secret\"}");
        } finally {
            DriverManager.deregisterDriver(standIn);
        }
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'finance' ; kos:hasTable/kos:title 'invoices'"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema ; kos:title 'sales'"), "only the requested schema");
        assertEquals(0, count(model, "?j a dbx:DatabricksJob"), "workflows excluded");
        // Only finance was requested for tables, yet workspace notebooks are still collected
        // through the REST API.
        assertEquals(2, count(model, "?n a dbx:DatabricksNotebook"), "REST calls signed with the service principal's OAuth token");
    }
}
