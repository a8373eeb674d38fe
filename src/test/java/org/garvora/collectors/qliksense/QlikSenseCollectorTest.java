/*
 * Exercises the catalog-qliksense collector against a local HTTPS REST server and a local
 * websocket Engine server, both fed stubs/qliksense/data.json. The @BeforeAll wires the collector
 * to them through two JVM-wide hooks, the qliksense.websocket.endpoint system property and the
 * client held by TestClientProvider, then builds one shared catalog. Tests either read that
 * catalog, rerun the command with extra options or changed data, or call the ServiceLoader
 * provider. Each output is parsed as Turtle and checked with SPARQL counts. @AfterAll resets both
 * hooks, so the order is: start servers, set hooks, run, and finally reset.
 */
package org.garvora.collectors.qliksense;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsServer;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientRequestFilter;
import jakarta.ws.rs.core.UriBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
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
import org.glassfish.tyrus.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import qliksense.QlikSenseEngineStandIn;
import qliksense.QlikSenseStandIn;

/**
 * Runs the collector against the REST stand-in (https, its keytool certificate trusted by the
 * client that TestClientProvider hands over, which also sends the tenant host to the stand-in) and
 * the Engine stand-in (through the qliksense.websocket.endpoint setting).
 */
class QlikSenseCollectorTest {

    private static HttpsServer rest;
    private static Server engine;
    /**
     * Catalog of the default run, shared by the tests that only read it.
     */
    private static Model catalog;

    @BeforeAll
    static void startStandIns(@TempDir Path dir) throws Exception {
        // The same generated keystore holds the HTTPS server's certificate and serves as the
        // client's trust store.
        Path keystore = TestHttps.keystore(dir, "qliksense");
        Path data = Path.of("stubs/qliksense/data.json");
        rest = QlikSenseStandIn.start(data, 0, keystore, TestHttps.PASSWORD);
        engine = QlikSenseEngineStandIn.start(data, 0);
        // Set before the first run so the collector's websocket calls reach the local Engine
        // server on its chosen port.
        System.setProperty("qliksense.websocket.endpoint", "ws://127.0.0.1:" + engine.getPort() + "/app/");

        int port = rest.getAddress().getPort();
        // Rewrites the host and port of every outgoing request to the local REST server while
        // keeping the scheme, path and query.
        ClientRequestFilter toStandIn = request -> request.setUri(UriBuilder.fromUri(request.getUri()).host("localhost").port(port).build());
        TestClientProvider.setClient(TestHttps.trustingClient(keystore, toStandIn));
        catalog = runCommand(dir.resolve("catalog.ttl"), "qlik-s3cret");
    }

    @AfterAll
    static void stopStandIns() {
        // Both the client and the property are JVM-wide, so they are reset here rather than left
        // for other test classes.
        TestClientProvider.setClient(null);
        System.clearProperty("qliksense.websocket.endpoint");
        rest.stop(0);
        engine.stop();
    }

    /**
     * Appends more after the fixed arguments so an option such as --exclude-app can be repeated.
     * --retry-delay 0 and --max-retries 0 keep failing calls, like those made with a wrong key,
     * from being retried.
     */
    static Model runCommand(Path out, String apiKey, String... more) {
        String[] args = {"catalog-qliksense", "--qlik-tenantid", "acme", "--qlik-api-key", apiKey, "--image-collection",
                "--retry-delay", "0", "--max-retries", "0", "-a", "acme", "-n", "qlik", "-o", out.toString()};
        // Concatenates the fixed and extra arguments; with no extras, all is just a copy of args.
        String[] all = new String[args.length + more.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(all));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Same COUNT wrapper as in the other collector tests, with the qs prefix; it counts every
     * matching combination of bound variables.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX qs: <https://open-kos.org/ext/kos-qliksense/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsAppsObjectsDatasetsAndLineage() {
        Model model = catalog;

        assertEquals(3, count(model, "?a a qs:QlikSenseApp ; kos:externalUrl ?u ; kos:hasPreviewImage ?i"));
        assertEquals(1, count(model, "?a kos:title 'Sales Overview' ; qs:fileName 'app-sales' ; qs:hasScript true ; qs:isAppPublished true ; kos:hasOwner/kos:title 'Alice Analyst'"));
        assertEquals(4, count(model, "?a a qs:QlikSenseApp ; kos:hasMemberAnalyticalResource ?s . ?s a qs:QlikSenseSheet"));
        assertEquals(4, count(model, "?s a qs:QlikSenseSheet ; qs:hasVisualizationType ?v . ?v a qs:QlikSenseVisualization ; qs:chartType ?t"));
        assertEquals(3, count(model, "?a qs:hasCalulationUsingMeasure ?m . ?m a qs:QlikSenseMeasure"));
        assertEquals(2, count(model, "?m kos:localId 'm-revenue' ; qs:expressions ?e"));
        assertEquals(3, count(model, "?a qs:hasCategorizationUsingDimension ?d . ?d a qs:QlikSenseDimension"));
        assertEquals(1, count(model, "?a kos:hasMemberAnalyticalResource ?b . ?b a qs:QlikSenseBookmark ; qs:isBookmarkPublished true"));
        assertEquals(2, count(model, "?a qs:containsVariable ?v . ?v a qs:QlikSenseVariable ; qs:variableDefinition ?d"));
        assertEquals(7, count(model, "?a qs:containsField ?f . ?f a qs:QlikSenseField"));
        assertEquals(1, count(model, "?a kos:hasMemberAnalyticalResource ?s . ?s a qs:QlikSenseStory ; kos:title 'Q1 review' ; qs:hasNarration ?sl . ?sl qs:rank 0"));
        assertEquals(2, count(model, "?sl a qs:QlikSenseSlide ; qs:hasSlideItem ?i . ?i a qs:QlikSenseSlideItem"));
        assertEquals(1, count(model, "?i qs:containsSheet ?s . ?s kos:localId 'sh-overview'"));
        assertEquals(3, count(model, "?c a qs:QlikSenseCollection ; qs:containsQlikSenseResource ?r"), "apps and datasets; the note is left out");
        assertEquals(1, count(model, "?c kos:title 'Sales space' ; qs:hasCollectionType qs:COLLECTION_TYPE_PUBLIC ; qs:itemCount 3 ; kos:createdBy/kos:title 'Alice Analyst'"));
        assertEquals(3, count(model, "?c a qs:QlikSenseDataConnection ; kos:title ?t ; qs:connectionString ?s"));
        assertEquals(4, count(model, "?d a qs:QlikSenseDataset ; kos:externalUrl ?u"));
        assertEquals(3, count(model, "?d a qs:QlikSenseDataset ; qs:hasDataConnection ?c"), "the budget file's connection is not listed");
        assertEquals(3, count(model, "?a a qs:QlikSenseApp ; kos:usesDataFrom ?d . ?d a qs:QlikSenseDataset"));
        assertEquals(5, count(model, "?f a qs:QlikSenseField ; kos:sourcedDataFrom ?d"), "non-system fields whose source table is a data set");
        assertEquals(1, count(model, "?d kos:localId 'ds-orders' ; kos:sourcedDataFrom ?db . ?db a kos:Database ; kos:localId 'analytics' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ; kos:hasSchema ?s . ?s kos:localId 'public' ; kos:hasTable/kos:hasColumn/kos:localId 'amount'"));
        assertEquals(1, count(model, "?d kos:localId 'ds-ledger' ; kos:sourcedDataFrom/kos:localId 'FINANCE'"), "Snowflake: the database comes from the selection script");
    }

    @Test
    void providerCatalogsTheIncludedAppsFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-qliksense"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // include-app is a JSON array carried as an escaped string, so the provider receives the
        // pattern list ["Fin.*"]. The API key goes in the credentials as httpauthToken.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "qlik", "qlik-tenantid": "acme", "include-app": "[\\"Fin.*\\"]", "retry-delay": 0}""",
                """
                {"httpauthToken": "qlik-s3cret"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?a a qs:QlikSenseApp ; kos:title 'Finance Review'"));
        assertEquals(0, count(model, "?a a qs:QlikSenseApp ; kos:title ?t FILTER(?t != 'Finance Review')"));
        assertEquals(1, count(model, "?s a qs:QlikSenseSheet"));
        assertEquals(4, count(model, "?d a qs:QlikSenseDataset"), "data sets are not filtered by app");
    }

    @Test
    void excludedAppsAreLeftOut(@TempDir Path dir) {
        // --exclude-app is given twice, once as a regular expression and once as an exact title,
        // which leaves one of the three apps.
        Model model = runCommand(dir.resolve("catalog.ttl"), "qlik-s3cret", "--exclude-app", "Sandbox.*", "--exclude-app", "Sales Overview");

        assertEquals(1, count(model, "?a a qs:QlikSenseApp ; kos:title ?t"));
        assertEquals(0, count(model, "?a kos:localId 'app-sandbox'"));
    }

    @Test
    void wrongApiKeyCatalogsAnErrorAndNoQlikResources(@TempDir Path dir) {
        // A wrong key gets 401 answers, but the command still exits 0 and records them as
        // warnings.
        Model model = runCommand(dir.resolve("catalog.ttl"), "wrong");

        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), STR(qs:)))"));
        assertEquals(0, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR"), "the API answers 401 with warnings; the run goes on");
        assertEquals(4, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_WARNING ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"), "data connections, data sets, apps, collections");
    }

    @Test
    void unquotedSnowflakeScriptNamesTheDatabaseSchemaAndTable(@TempDir Path dir) throws Exception {
        Path data = dir.resolve("data.json");
        // Copies the data file with the ledger selection rewritten from JSON-escaped,
        // double-quoted FINANCE, PUBLIC and LEDGER to the unquoted form, which is why the search
        // text carries backslashes.
        Files.writeString(data, Files.readString(Path.of("stubs/qliksense/data.json"))
                .replace("\\\"FINANCE\\\".\\\"PUBLIC\\\".\\\"LEDGER\\\"", "FINANCE.PUBLIC.LEDGER"));
        Path keystore = TestHttps.keystore(dir, "qliksense");
        // Only the REST server is replaced; the Engine server from startStandIns keeps serving the
        // original data.
        HttpsServer unquoted = QlikSenseStandIn.start(data, 0, keystore, TestHttps.PASSWORD);
        int port = unquoted.getAddress().getPort();
        // Saves the shared client so the finally block can put it back; orElseThrow fails if no
        // client was installed.
        Client client = TestClientProvider.getClient().orElseThrow();
        TestClientProvider.setClient(TestHttps.trustingClient(keystore,
                (ClientRequestFilter) request -> request.setUri(UriBuilder.fromUri(request.getUri()).host("localhost").port(port).build())));
        try {
            Model model = runCommand(dir.resolve("catalog.ttl"), "qlik-s3cret");
            // With the unquoted script, the database, schema and column ids come out in the upper
            // case written there.
            assertEquals(1, count(model, "?d kos:localId 'ds-ledger' ; kos:sourcedDataFrom ?db . ?db kos:localId 'FINANCE' ; kos:hasSchema ?s . ?s kos:localId 'PUBLIC' ; kos:hasTable/kos:hasColumn/kos:localId 'AMOUNT'"));
        } finally {
            // Runs even if the assertion fails, so later tests keep reaching the original REST
            // server and the extra server does not stay bound.
            TestClientProvider.setClient(client);
            unquoted.stop(0);
        }
    }

    @Test
    void engineObjectRules() {
        Model model = catalog;

        assertEquals(1, count(model, "?m kos:localId 'm-orders' ; qs:isVisualizationObjectPublished false ; qs:hasGrouping qs:N_GROUPING ; qs:activeExpression 0 FILTER NOT EXISTS { ?m qs:expressions ?e }"), "a measure without expressions");
        assertEquals(1, count(model, "?f kos:localId '$Table' ; qs:isSystem true FILTER NOT EXISTS { ?f kos:sourcedDataFrom ?d }"), "system fields get no lineage");
        assertEquals(1, count(model, "?f kos:localId 'name' ; qs:isHidden true ; kos:sourcedDataFrom/kos:localId 'ds-customers'"));
        assertEquals(1, count(model, "?f kos:localId 'x' FILTER NOT EXISTS { ?f kos:sourcedDataFrom ?d }"), "a source table that is no data set");
        // si-2 is a text slide item, so it links to no sheet.
        assertEquals(1, count(model, "?i kos:localId 'si-2' ; qs:slideVisualization 'text' FILTER NOT EXISTS { ?i qs:containsSheet ?s }"));
        assertEquals(1, count(model, "?v kos:localId 'v-year' ; qs:isScriptCreated true ; kos:description 'Current year'"));
        assertEquals(1, count(model, "?v kos:localId 'ch-ledger' ; qs:chartType 'pivot-table' ; kos:title 'Ledger by account'"));
    }
}
