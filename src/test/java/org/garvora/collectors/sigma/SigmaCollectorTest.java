/*
 * Runs the catalog-sigma command once against a local HTTPS SigmaStandIn server and parses its
 * Turtle output into a Jena model that three of the tests share. Each assertion wraps a SPARQL
 * pattern in a COUNT query and compares the number of matches. Setup must happen in this order:
 * build the keystore, start the server, install the trusting client in TestClientProvider, then
 * run the command. The client is cleared before the server stops. One test loads the provider
 * through ServiceLoader and feeds it JSON config and credentials, and another reruns the command
 * with a wrong secret.
 */
package org.garvora.collectors.sigma;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.api.testing.jaxrs.TestHttps;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import sigma.SigmaStandIn;

/**
 * Runs the collector against the stand-in over https: the stand-in's self-signed certificate is
 * made by keytool, and SigmaApi gets a client trusting it through TestClientProvider.
 */
class SigmaCollectorTest {

    private static HttpsServer server;
    private static String hostname;
    /**
     * Catalog from the single successful run in startStandIn. The workspace, lineage and grant
     * tests only read it.
     */
    private static Model catalog;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        Path keystore = TestHttps.keystore(dir, "sigma");
        // The port passed is 0, so the port the server actually bound is not known until it is
        // read from the server's address below.
        server = SigmaStandIn.start(Path.of("stubs/sigma/data.json"), 0, keystore, TestHttps.PASSWORD);
        // The hostname carries the bound port, and every later command and provider call reuses
        // it.
        hostname = "localhost:" + server.getAddress().getPort();

        // Must come before runCommand below. The wrong-secret test also depends on this client
        // still being installed when it runs.
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
        // The catalog is built once, with the correct secret.
        catalog = runCommand(dir.resolve("catalog.ttl"), "s3cret");
    }

    @AfterAll
    static void stopStandIn() {
        // Resetting to null stops this trusting client from carrying over into other tests that
        // use TestClientProvider's static setter.
        TestClientProvider.setClient(null);
        // A delay of 0 makes HttpServer.stop close at once instead of waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Runs picocli in-process and asserts exit code 0 even for the wrong secret, so an
     * authentication failure must show up in the catalog, not the exit code.
     */
    static Model runCommand(Path out, String secret) {
        // A pagination limit of 2 makes any listing with more than two items span several pages. A
        // retry delay of 0 keeps retries from sleeping.
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-sigma", "--api-hostname", hostname,
                "--client-id", "kos-client", "--api-token", secret, "--pagination-limit", "2", "--retry-delay", "0",
                "-a", "acme", "-n", "sigma", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Puts the where clause inside a COUNT(*) query with the three prefixes. Each solution row is
     * counted, so a pattern that binds several variables counts every combination.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX s: <https://open-kos.org/ext/kos-sigma/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            // An aggregate with no GROUP BY always yields exactly one row, even with zero matches,
            // so next() always has a row to read.
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsWorkspacesFilesWorkbooksMembersAndTeams() {
        Model model = catalog;

        assertEquals(2, count(model, "?w a s:SigmaWorkspace"));
        // One chain from workspace through folder to workbook, checking the workbook's path,
        // endorsed badge and the title of its tag.
        assertEquals(1, count(model, "?w a s:SigmaWorkspace ; kos:title 'Sales' ; s:containsSigmaResource ?f . ?f a s:SigmaFolder ; kos:title 'Reports' ; s:containsSigmaResource ?b . ?b a s:SigmaWorkbook ; kos:title 'Orders overview' ; s:path 'Sales/Reports' ; s:hasBadge s:SIGMA_BADGE_ENDORSED ; s:hasTags/kos:title 'Production'"));
        assertEquals(2, count(model, "?b kos:title 'Orders overview' ; s:containsPage ?p"), "the hidden page is kept");
        assertEquals(1, count(model, "?p kos:title 'Scratch' ; s:isArchived true"));
        assertEquals(4, count(model, "?e a s:SigmaDataElement"), "the text element holds no data");
        assertEquals(1, count(model, "?e kos:title 'Raw ledger' ; s:query ?q ; s:queryError 'permission denied for table ledger' ; ^s:containsDataElement/kos:title 'Ledger'"));
        assertEquals(1, count(model, "?d a s:SigmaDataset ; kos:title 'Orders dataset' ; s:hasFileType s:SIGMA_FILE_TYPE_DATASET ; kos:externalUrl ?u"));
        assertEquals(1, count(model, "?d a s:SigmaDataModel ; kos:title 'Finance model' ; s:latestVersion 2"));
        assertEquals(3, count(model, "?m a s:SigmaMember ; s:hasHomeFolder/kos:title 'My Documents'"), "home folders fetched by id");
        assertEquals(1, count(model, "?m kos:title 'Carol Former' ; s:isArchived true"));
        // Counts member bindings, so 2 means the Analysts team lists two members.
        assertEquals(2, count(model, "?t kos:title 'Analysts' ; s:hasMembers ?m"));
        // Five bindings of ?f mean Bob has access to five files.
        assertEquals(5, count(model, "?m kos:title 'Bob Builder' ; s:hasAccessToFiles ?f"));
        // The key-value pair is a blank node, matched by its key and value together.
        assertEquals(1, count(model, "?c a s:SigmaConnection ; kos:title 'Snowflake prod' ; s:connectionType 'snowflake' ; kos:hasKeyValuePair [ kos:keyValuePairKey 'warehouse' ; kos:keyValuePairValue 'COMPUTE_WH' ]"));
    }

    @Test
    void providerCatalogsTheIncludedWorkspaceFromJsonConfig() throws Exception {
        // Finds the provider registered under the command's name; orElseThrow fails the test if no
        // such provider is registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-sigma"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The escaped quotes in the text block make include-workspace a JSON string holding the
        // array ["Fin.*"]. The username and password match the client id and token that runCommand
        // passes.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "sigma", "api-hostname": "%s", "include-workspace": "[\\"Fin.*\\"]",
                 "retry-delay": "0"}""".formatted(hostname), """
                {"username": "kos-client", "password": "s3cret"}""");
        // The collector writes to memory here, not to a file, so the Turtle is parsed from the
        // string.
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?w a s:SigmaWorkspace ; kos:title 'Finance'"));
        // The Fin.* pattern matches Finance but not Sales, so Sales is left out.
        assertEquals(0, count(model, "?w a s:SigmaWorkspace ; kos:title 'Sales'"));
        assertEquals(1, count(model, "?b a s:SigmaWorkbook"));
        assertEquals(0, count(model, "?d a s:SigmaDataset"), "the dataset lives in Sales");
        assertEquals(2, count(model, "?d a s:SigmaDataModel ; kos:sourcedDataFrom ?s"), "the table and the connection, not the left out dataset");
    }

    @Test
    void lineageLeadsFromElementsThroughDatasetsAndDataModelsToWarehouseTables() {
        Model model = catalog;

        // e-orders links to its dataset through the dataset's url id.
        assertEquals(1, count(model, "?e kos:localId 'e-orders' ; kos:sourcedDataFrom ?d . ?d a s:SigmaDataset"), "found by url id");
        assertEquals(1, count(model, "?e kos:localId 'e-revenue' ; kos:sourcedDataFrom/kos:localId 'e-orders'"), "element to element");
        assertEquals(1, count(model, "?e kos:localId 'e-ledger' ; kos:sourcedDataFrom ?d . ?d a s:SigmaDataModel"), "version suffix of the node id dropped");
        // A full chain: element to table ledger, table in schema public, schema in database
        // finance, and connection c-pg sourcing that database.
        assertEquals(1, count(model, "?e kos:localId 'e-ledger-raw' ; kos:sourcedDataFrom ?t . ?t a kos:DatabaseTable ; kos:localId 'ledger' . ?s kos:localId 'public' ; kos:hasTable ?t . ?db a kos:Database ; kos:localId 'finance' ; kos:hasSchema ?s . ?c kos:localId 'c-pg' ; kos:sourcedDataFrom ?db"));
        // Two dataset-to-table pairs, each table held by the ANALYTICS database of Snowflake type.
        assertEquals(2, count(model, "?d a s:SigmaDataset ; kos:sourcedDataFrom ?t . ?t a kos:DatabaseTable . ?db kos:hasTable ?t ; kos:localId 'ANALYTICS' ; kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE"));
        assertEquals(3, count(model, "?d a s:SigmaDataModel ; kos:sourcedDataFrom ?s"), "a table, a dataset and a custom SQL connection");
        assertEquals(1, count(model, "?d a s:SigmaDataModel ; kos:sourcedDataFrom ?c . ?c a s:SigmaConnection ; kos:localId 'c-pg'"));
    }

    @Test
    void grantsNameTheirPermissionAndEitherAMemberOrATeam() {
        Model model = catalog;

        // Seven grants in the catalog, each matched once, which means each grant has exactly one
        // permission and one recipient.
        assertEquals(7, count(model, "?g a s:SigmaGrant ; s:withPermission ?p ; s:grantIsProvidedTo ?r"), "one permission and one recipient each");
        assertEquals(1, count(model, "?w kos:title 'Sales' ; s:hasGrants [ s:withPermission s:SIGMA_PERMISSION_TYPE_EDIT ; s:grantIsProvidedTo/kos:title 'Analysts' ]"));
        assertEquals(1, count(model, "?w kos:title 'Sales' ; s:hasGrants [ s:withPermission s:SIGMA_PERMISSION_TYPE_ADMIN ; s:grantIsProvidedTo/kos:title 'Alice Admin' ]"));
        // The recipient here is a team, while in the data model grant below it is a member.
        assertEquals(1, count(model, "?d a s:SigmaDataset ; s:hasGrants [ s:withPermission s:SIGMA_PERMISSION_TYPE_EXPLORE ; s:grantIsProvidedTo ?t ] . ?t a s:SigmaTeam"));
        assertEquals(1, count(model, "?d a s:SigmaDataModel ; s:hasGrants [ s:withPermission s:SIGMA_PERMISSION_TYPE_EDIT ; s:grantIsProvidedTo ?m ] . ?m a s:SigmaMember"));
        assertEquals(1, count(model, "?c kos:title 'Snowflake prod' ; s:hasGrants [ s:withPermission s:SIGMA_PERMISSION_TYPE_USAGE ]"));
    }

    @Test
    void wrongClientSecretCatalogsTheFailureAndNothingElse(@TempDir Path dir) {
        // A fresh temp directory, so the shared catalog file is not overwritten. The hostname and
        // trusting client come from the class setup.
        Model model = runCommand(dir.resolve("catalog.ttl"), "wrong");

        // No resource carries any type from the Sigma extension namespace.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-sigma/'))"));
        // The authentication failure appears as a catalogued exception, found by searching its
        // stack trace text.
        assertEquals(1, count(model, "?m c:includesException/c:stackTrace ?s . FILTER(CONTAINS(?s, 'Failed to authenticate with Sigma API'))"));
    }
}
