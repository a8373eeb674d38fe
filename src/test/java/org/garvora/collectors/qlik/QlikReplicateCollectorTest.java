/*
 * Exercises the catalog-qlik-replicate collector end to end against two local HTTP servers started
 * by EnterpriseManagerStandIn, one fed stubs/qlik/data.json and one stubs/qlik/rules.json. Each
 * run goes through the picocli command or the ServiceLoader provider, writes Turtle, parses it
 * back into a Jena model, and checks it with SPARQL COUNT queries built by count. The rules
 * catalog is built once in the @BeforeAll and only read by the rule tests. Both servers must be
 * running before url is called, and they are stopped once after all tests.
 */
package org.garvora.collectors.qlik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import qlik.EnterpriseManagerStandIn;

class QlikReplicateCollectorTest {

    private static HttpServer server;
    private static HttpServer rulesServer;
    /**
     * Catalog of the rules data, built once with admin/admin credentials and only read by the last
     * four tests.
     */
    private static Model rules;

    @BeforeAll
    static void startStandIns(@TempDir Path dir) throws Exception {
        // Port 0 lets the OS pick a free port, which url later reads back from getAddress.
        server = EnterpriseManagerStandIn.start(Path.of("stubs/qlik/data.json"), 0);
        rulesServer = EnterpriseManagerStandIn.start(Path.of("stubs/qlik/rules.json"), 0);
        // runCommand asserts exit code 0, so a failing run here fails the setup of the whole
        // class.
        rules = runCommand(dir.resolve("rules.ttl"), url(rulesServer), "admin", "admin");
    }

    @AfterAll
    static void stopStandIns() {
        server.stop(0);
        rulesServer.stop(0);
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + EnterpriseManagerStandIn.BASE_PATH;
    }

    /**
     * Runs the command in process and fails unless it exits with 0. A rejected sign-in still exits
     * 0, as the wrong-password test shows, so errors are checked in the model rather than in the
     * exit code.
     */
    static Model runCommand(Path out, String url, String username, String password) {
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-qlik-replicate",
                "--enterprise-manager-url", url, "--username", username, "--password", password,
                "-a", "acme", "-n", "replicate", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Wraps the pattern in SELECT COUNT(*) with the kos, q, prov and c prefixes. COUNT counts
     * solution rows, so a pattern whose free variables match several values is counted once per
     * combination.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX q: <https://open-kos.org/ext/kos-qlik-replicate/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            // An aggregate without GROUP BY yields one row even when nothing matches, so next()
            // finds it and the count is then 0.
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsServersEndpointsTasksAndLineage(@TempDir Path dir) {
        // The doubled backslash is a Java escape, so the username sent is ACME\replicator with a
        // single backslash.
        Model model = runCommand(dir.resolve("catalog.ttl"), url(server), "ACME\\replicator", "s3cret");

        assertEquals(2, count(model, "?s a q:QlikReplicateServer"));
        assertEquals(1, count(model, "?s q:replicateServerName 'rep2' ; q:platform q:PLATFORM_WINDOWS ; q:serverType q:SERVER_TYPE_REPLICATE ; kos:host 'rep2.acme.local'"));
        assertEquals(4, count(model, "?e a q:QlikReplicateEndpoint"));
        assertEquals(1, count(model, "?e q:endpointName 'TGT_SF' ; q:endpointRole q:ENDPOINT_ROLE_TARGET ; q:isLicensed false"));
        assertEquals(2, count(model, "?t a q:QlikReplicateTask ; q:runsOn/a q:QlikReplicateServer ; q:hasSourceEndpoint/q:endpointName 'SRC_PG' ; q:hasTargetEndpoint ?tgt"));
        assertEquals(1, count(model, "?t q:taskName 'shop_to_dw' ; q:taskUuid '6f1c2a9e-0d4b-4a51-9a0e-2b7f3c1d5e01' ; q:assignedTag 'nightly', 'finance'"));
        assertEquals(1, count(model, "?x a q:QlikReplicateTaskExecution ; prov:startedAtTime ?s ; prov:endedAtTime ?e ; prov:wasAssociatedWith/q:taskName 'shop_to_dw'"),
                "only the task with a finished full load has an execution");
        assertEquals(3, count(model, "?d a kos:Database"));
        assertEquals(1, count(model, "?d kos:title 'dw' ; kos:hasDatabaseType kos:DB_TYPE_SQLSERVER ; kos:hasSchema/kos:hasTable/kos:title 'customers'"));
        assertEquals(5, count(model, "?t a kos:DatabaseTable"), "the source tables are shared by both servers' tasks");
        assertEquals(3, count(model, "?t kos:sourcedDataFrom ?s ; kos:dataLoadedBy ?task"));
        assertEquals(1, count(model, "?t kos:localId 'DW.public.orders' ; kos:sourcedDataFrom/kos:localId 'shop.public.orders' ; kos:dataLoadedBy/q:taskName 'shop_to_snowflake'"));
        // Requires the derivation's entity to be the same node as sourcedDataFrom and its activity
        // to be an execution; only 2 of the 3 lineage links carry such a derivation.
        assertEquals(2, count(model, "?t prov:qualifiedDerivation [ prov:entity ?s ; prov:hadActivity/a q:QlikReplicateTaskExecution ] ; kos:sourcedDataFrom ?s"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-qlik-replicate"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Inside the text block, \\\\ becomes \\ in the JSON text and a single backslash after
        // JSON parsing, giving the same username as the command test.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "replicate", "enterprise-manager-url": "%s"}""".formatted(url(server)),
                """
                {"username": "ACME\\\\replicator", "password": "s3cret"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(2, count(model, "?t a q:QlikReplicateTask"));
        assertEquals(3, count(model, "?t kos:sourcedDataFrom ?s"));
        assertEquals(0, count(model, "?p c:configurationPropertyName 'password'"), "the password stays out of the catalog");
    }

    @Test
    void wrongPasswordRecordsTheSignInErrorAndCatalogsNothing(@TempDir Path dir) {
        // Only the password differs from the successful run. The login's HTTP 401 is recorded as
        // an error message, and no servers are cataloged.
        Model model = runCommand(dir.resolve("catalog.ttl"), url(server), "ACME\\replicator", "wrong");

        assertEquals(0, count(model, "?s a q:QlikReplicateServer"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:message ?text FILTER(CONTAINS(?text, 'login returned HTTP 401'))"));
    }

    @Test
    void eachSourceTableFeedsEveryTargetOfTheTask() {
        // Counts 2 because fan_out has two targets, and each gets its own table derived from
        // shop.public.orders.
        assertEquals(2, count(rules, "?t kos:sourcedDataFrom/kos:localId 'shop.public.orders' ; kos:dataLoadedBy/q:taskName 'fan_out' ; prov:qualifiedDerivation ?d"));
        // Joining targetEndpointName to the linked endpoint's endpointName checks that each name
        // resolves to the endpoint that carries it.
        assertEquals(2, count(rules, "?task q:taskName 'fan_out' ; q:targetEndpointName ?n ; q:hasTargetEndpoint ?e . ?e q:endpointName ?n"));
    }

    @Test
    void onlyExplicitlyIncludedTablesAreCataloged() {
        assertEquals(1, count(rules, "?t q:taskName 'patterns_only' ; q:hasTargetEndpoint ?e"));
        assertEquals(0, count(rules, "?s a kos:DatabaseSchema ; kos:title 'sales'"), "table patterns give no tables");
    }

    @Test
    void sameTableReplicationGivesNoLineage() {
        assertEquals(1, count(rules, "?t a kos:DatabaseTable ; kos:localId 'shop.public.payments'"));
        assertEquals(0, count(rules, "?t kos:localId 'shop.public.payments' ; kos:sourcedDataFrom ?s"));
        assertEquals(1, count(rules, "?m c:hasLevel c:MESSAGE_LEVEL_WARNING ; c:message ?text FILTER(CONTAINS(?text, 'same-table replication'))"));
    }

    @Test
    void targetWithoutDatabaseIsSkipped() {
        assertEquals(3, count(rules, "?d a kos:Database"), "TGT_NODB names no database");
        assertEquals(0, count(rules, "?t kos:localId 'shop.public.refunds' ; kos:sourcedDataFrom ?s"));
        assertEquals(1, count(rules, "?m c:message ?text FILTER(CONTAINS(?text, 'Skipping database TGT_NODB'))"));
    }
}
