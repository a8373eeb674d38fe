/*
 * Starts a local HTTPS server from stubs/thoughtspot/data.json using a keytool-made certificate,
 * and gives the API classes a client that trusts it through TestClientProvider. @BeforeAll then
 * runs the catalog-thoughtspot command once and keeps the model in the static catalog field, and
 * most tests query that shared model with SPARQL COUNT queries. Other tests run the ServiceLoader
 * provider or run the command again, with a bad password, against the same server. The trusting
 * client must be set before any collector run, and @AfterAll clears it and stops the server.
 */
package org.garvora.collectors.thoughtspot;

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
import thoughtspot.ThoughtspotStandIn;

/**
 * Runs the collector against the stand-in over https: the stand-in's self-signed certificate is
 * made by keytool, and the API classes get a client trusting it through TestClientProvider.
 */
class ThoughtspotCollectorTest {

    private static HttpsServer server;
    private static String hostname;
    private static Model catalog;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        Path keystore = TestHttps.keystore(dir, "thoughtspot");
        // Port 0 lets the system choose a free port, and the hostname is then built from the port
        // actually bound.
        server = ThoughtspotStandIn.start(Path.of("stubs/thoughtspot/data.json"), 0, keystore, TestHttps.PASSWORD);
        hostname = "localhost:" + server.getAddress().getPort();

        // Set before runCommand, since the collector's HTTPS calls need this client to accept the
        // self-signed certificate.
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
        catalog = runCommand(dir.resolve("catalog.ttl"), "s3cret");
    }

    @AfterAll
    static void stopStandIn() {
        // Resetting to null keeps the trusting client from being handed to code that runs after
        // this class.
        TestClientProvider.setClient(null);
        server.stop(0);
    }

    /**
     * A retry delay of 0 keeps retries from sleeping. Exit code 0 is asserted even for a bad
     * password, because the authentication failure is expected to be written into the catalog
     * rather than reported as a failing exit.
     */
    static Model runCommand(Path out, String password) {
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-thoughtspot", "--hostname", hostname,
                "--username", "alice", "--password", password, "--retry-delay", "0", "-a", "acme", "-n", "bi",
                "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Same COUNT(*) approach as the Talend test: one result row, with each binding of free
     * variables counted. This one uses the ThoughtSpot and collectors-message prefixes.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX ts: <https://open-kos.org/ext/kos-thoughtspot/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsTablesWorksheetAnswersLiveboardsTagsAndLineage() {
        Model model = catalog;

        // The hidden table a worksheet reads is still cataloged as a logical table, which makes
        // three.
        assertEquals(3, count(model, "?t a ts:ThoughtspotLogicalTable"), "orders, customers and the hidden table a worksheet reads");
        assertEquals(5, count(model, "?t a ts:ThoughtspotLogicalTable ; kos:title 'orders' ; kos:hasColumn ?c"));
        assertEquals(2, count(model, "?w a ts:ThoughtspotWorksheet ; kos:title 'Sales' ; kos:description 'Revenue per customer' ; ts:hasThoughtspotTag ?t"));
        assertEquals(3, count(model, "?w a ts:ThoughtspotWorksheet ; kos:hasColumn ?c"));
        assertEquals(2, count(model, "?a a ts:ThoughtspotAnswer"), "the hidden answer is left out");
        assertEquals(1, count(model, "?a a ts:ThoughtspotAnswer ; kos:title 'Top customers' ; kos:createdBy/kos:title 'Bob Builder' ; ts:sqlQuery ?q ; kos:externalUrl ?u"));
        assertEquals(2, count(model, "?l a ts:ThoughtspotLiveboard ; kos:title 'Executive overview' ; ts:sqlQuery ?q"));
        assertEquals(1, count(model, "?t a ts:ThoughtspotTag ; kos:title 'finance' ; ts:taggedCount 3"));
        // ^kos:hasColumn walks back from the column to the table that owns it.
        assertEquals(1, count(model, "?c kos:title 'id' ; ts:isPrimaryKey true ; kos:columnIndex 0 ; kos:columnTypeName 'INT64' ; ^kos:hasColumn/kos:title 'orders'"));
        assertEquals(1, count(model, "?c kos:title 'revenue' ; ts:implementedAs/ts:formulaText 'sum(amount)'"));
        assertEquals(1, count(model, "?c kos:title 'Revenue' ; kos:selectsDataFrom/kos:title 'revenue' ; ^kos:usesDataFrom/kos:title 'Top customers'"));
        assertEquals(1, count(model, "?c kos:title 'amount' ; kos:columnPrecision 12 ; kos:selectsDataFrom ?d . ?d a kos:DatabaseColumn ; kos:localId 'amount' ; ^kos:hasColumn/kos:localId 'orders'"));
        assertEquals(1, count(model, "?db a kos:Database ; kos:localId 'shop' ; kos:hasDatabaseConnectionInfo [ kos:databaseServer 'db.local' ; kos:databasePort 5432 ] ; kos:hasSchema/kos:localId 'public'"));
        // The modifier's display name must be fetched even though that user owns no object.
        assertEquals(1, count(model, "?t kos:title 'orders' ; kos:lastModifiedBy/kos:title 'Dave Steward'"), "a modifier who authored nothing is looked up");
    }

    @Test
    void providerCatalogsFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-thoughtspot"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Retries are set through the JSON key max-retries here, and no retry delay is given.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "bi", "hostname": "%s", "username": "alice", "password": "s3cret",
                 "max-retries": 2}""".formatted(hostname), "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(2, count(model, "?l a ts:ThoughtspotLiveboard"));
        assertEquals(1, count(model, "?w a ts:ThoughtspotWorksheet"));
        // Five database columns come from the same server data as the command run.
        assertEquals(5, count(model, "?d a kos:DatabaseColumn"));
    }

    @Test
    void formulasAreWrittenAsText() {
        Model model = catalog;

        assertEquals(1, count(model, "?f ts:formulaText 'amount * 0.8'"), "binary operator between its operands");
        assertEquals(1, count(model, "?f ts:formulaText 'name IS NULL'"), "postfix operator after its operand");
        assertEquals(1, count(model, "?f ts:formulaText 'concat(\"customer \", name)'"), "function name without OP_TEXT_, text constants quoted");
        assertEquals(1, count(model, "?f ts:formulaText 'year(NULL)'"), "OP_DATE_ prefix dropped, null constant as NULL");
    }

    @Test
    void sourceColumnMissingFromTheListingsGetsAMinimalColumnAndTable() {
        Model model = catalog;

        // A column that a worksheet selects but that no listing returns is expected as a minimal
        // logical column, inside a minimal table named orders_archive.
        assertEquals(1, count(model, "?w kos:title 'Archived amount' ; kos:selectsDataFrom ?s . ?s a ts:ThoughtspotLogicalColumn ; kos:title 'amount' ; ^kos:hasColumn ?t . ?t a ts:ThoughtspotLogicalTable ; kos:title 'orders_archive'"));
        assertEquals(0, count(model, "?d a kos:DatabaseTable ; kos:localId 'orders_2019'"), "a hidden table is not cataloged");
    }

    @Test
    void wrongPasswordCatalogsAnAuthenticationErrorAndNothingElse(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("catalog.ttl"), "wrong");

        // Matches any resource typed in the ThoughtSpot extension namespace; zero means nothing
        // from the server was cataloged.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-thoughtspot/'))"));
        // Exactly one error-level message of authentication type is written instead.
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"));
    }
}
