/*
 * Tests the ADLS Gen2 collector against local Entra ID sign-in and storage servers loaded from
 * stub data. A JAX-RS filter counts each request by its original host and then rewrites it to the
 * local server for that host. The ports map lets a test swap the sign-in server for another one.
 * Tests run the command, the ServiceLoader provider, or AdlsGen2Api directly. The command and
 * provider outputs are parsed into Jena models and checked with SPARQL counts. The redirecting
 * client, the ports map and the request counts are static and shared by all tests.
 */
package org.garvora.collectors.azure.adls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.azure.adls.model.StorageAccount;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.glassfish.jersey.client.ClientConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import adls.AdlsStandIn;
import azure.EntraIdStandIn;
import picocli.CommandLine;

class AdlsGen2CollectorTest {

    private static HttpServer signIn;
    private static HttpServer storage;
    /** The stand-in ports by host name; requests per host. */
    private static final Map<String, Integer> ports = new ConcurrentHashMap<>();
    /**
     * Counted by the host the client asked for, before rewriting; a test that checks the counts
     * clears them first.
     */
    private static final Map<String, Integer> requests = new ConcurrentHashMap<>();

    @BeforeAll
    static void startStandIns() throws Exception {
        signIn = EntraIdStandIn.start(Path.of("stubs/azure/data.json"), "0", null, null);
        storage = AdlsStandIn.start(Path.of("stubs/adls/data.json"), "0", null, null);
        // Only the sign-in host is mapped; every other host, the management host and the storage
        // account hosts alike, falls back to the storage server.
        ports.put("login.microsoftonline.com", signIn.getAddress().getPort());
        // The client sends https://<host>/<path> to http://127.0.0.1:<port>/<host>/<path>.
        ClientRequestFilter toStandIns = request -> {
            URI uri = request.getUri();
            requests.merge(uri.getHost(), 1, Integer::sum);
            int port = ports.getOrDefault(uri.getHost(), storage.getAddress().getPort());
            request.setUri(URI.create("http://127.0.0.1:" + port + "/" + uri.getHost() + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        };
        TestClientProvider.setClient(ClientBuilder.newClient(new ClientConfig()
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIns)));
    }

    @AfterAll
    static void stopStandIns() {
        // Resetting the client to null keeps the redirecting client from reaching tests that run
        // later.
        TestClientProvider.setClient(null);
        signIn.stop(0);
        storage.stop(0);
    }

    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX a: <https://open-kos.org/ext/kos-azure-adls/>
                PREFIX z: <https://open-kos.org/ext/kos-azure/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Runs catalog-adls-gen2 with fixed tenant, client, subscription, context acme and catalog
     * storage, followed by the caller's options. It asserts exit code 0 before parsing the output.
     */
    private static Model run(Path out, String... options) {
        List<String> args = new java.util.ArrayList<>(List.of("catalog-adls-gen2", "--tenant-id", "contoso-tenant",
                "--client-id", "catalog-app", "--subscription-id", "sub-0001", "-a", "acme", "-n", "storage",
                "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsAccountsContainersBlobsAndAcls(@TempDir Path dir) {
        Model model = run(dir.resolve("adls.ttl"), "--client-secret", "s3cret-value");

        // 2 accounts, 3 containers and 9 blobs, which together make the 14 catalogued resources
        // checked at the end.
        assertEquals(2, count(model, "?s a a:AzureStorageAccount"));
        assertEquals(1, count(model, "?s kos:title 'acctlake' ; a:hnsEnabled true ; a:resourceGroupName 'rg-lake' ; "
                + "a:hasStorageAccountKind a:STORAGE_V2_ACCOUNT ; a:hasAccessTier a:COOL_ACCESS ; z:subscriptionId 'sub-0001'"));
        assertEquals(3, count(model, "?s a:organizesStoredObjectsInto ?c . ?c a a:AzureContainer"));
        assertEquals(1, count(model, "?c kos:title 'raw' ; a:hasAccessLevel a:BLOB_ACCESS ; kos:hasKeyValuePair [ kos:keyValuePairKey 'env' ; kos:keyValuePairValue 'dev' ]"));
        assertEquals(1, count(model, "?c kos:title 'archive' ; a:hasAccessLevel a:PRIVATE_ACCESS"));
        assertEquals(9, count(model, "?c a:containsBlob ?b . ?b a a:AzureBlob"), "blobs of every page");
        assertEquals(1, count(model, "?c kos:title 'raw' ; a:containsBlob ?b . ?b kos:title 'orders-02.csv' ; "
                + "a:filePath 'raw/orders/2024/03/orders-02.csv' ; a:contentLength 4096"), "a blob of the second page");
        assertEquals(1, count(model, "?b kos:title 'app.log' ; a:hasBlobType a:APPEND_BLOB_TYPE ; a:hasLease a:LEASED_LEASE_STATUS"));
        assertEquals(0, count(model, "?s kos:title 'acctblob' ; a:organizesStoredObjectsInto/a:containsBlob/z:hasAcl ?acl"), "no ACLs without HNS");
        assertEquals(4, count(model, "?b z:hasAcl ?acl . ?acl a z:AccessControlList"));
        assertEquals(1, count(model, "?b kos:title 'jan.parquet' ; z:hasAcl/z:specifiesAccessFor ?u . "
                + "?u z:userGroupName 'user:oid-analyst-7' ; z:hasPermission z:PERMISSION_TYPE_READ"));
        assertEquals(0, count(model, "?b kos:title 'jan.parquet' ; z:hasAcl/z:specifiesAccessFor ?u . "
                + "?u z:userGroupName 'user:oid-analyst-7' ; z:hasPermission z:PERMISSION_TYPE_WRITE"));
        // group:gid-1 appears in the ACL of each of the 4 blobs that have an ACL.
        assertEquals(4, count(model, "?b z:hasAcl/z:specifiesAccessFor/z:userGroupName 'group:gid-1'"), "group:: names the owning group");
        assertEquals(14, count(model, "?r kos:catalogsResource ?x"), "accounts, containers and blobs are in the catalog");
    }

    @Test
    void providerCatalogsFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-adls-gen2"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The account name list is a JSON-encoded array inside the JSON config, and it names only
        // acctlake.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "storage", "tenant-id": "contoso-tenant", "client-id": "catalog-app",
                 "client-secret": "s3cret-value", "subscription-id": "sub-0001",
                 "storage-account-name": "[\\"acctlake\\"]"}""", "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?s a a:AzureStorageAccount ; kos:title 'acctlake'"));
        assertEquals(0, count(model, "?s a a:AzureStorageAccount ; kos:title 'acctblob'"), "only the named account");
        assertEquals(4, count(model, "?c kos:title 'lake' ; a:containsBlob ?b"));
    }

    @Test
    void maxResourceLimitStopsCatalogingBlobs(@TempDir Path dir) {
        Model model = run(dir.resolve("adls.ttl"), "--client-secret", "s3cret-value",
                "--storage-account-name", "acctblob", "--max-resource-limit", "4");

        // raw counts itself and three blobs; the fourth blob and archive's blob pass the limit
        assertEquals(3, count(model, "?c kos:title 'raw' ; a:containsBlob ?b"));
        assertEquals(0, count(model, "?c kos:title 'archive' ; a:containsBlob ?b"));
    }

    @Test
    void wrongClientSecretCatalogsNothing(@TempDir Path dir) {
        // With a refused sign-in, the command still exits with 0 but catalogs no account.
        Model model = run(dir.resolve("adls.ttl"), "--client-secret", "wrong");

        assertEquals(0, count(model, "?s a a:AzureStorageAccount"));
    }

    /**
     * Builds the API directly, without the command, for the given client secret and the fixed
     * tenant, client and subscription.
     */
    private static AdlsGen2Api api(String secret) {
        return new AdlsGen2Api(AdlsGen2CollectorConfig.builder().tenantId("contoso-tenant").clientId("catalog-app")
                .clientSecret(secret).subscriptionId("sub-0001").build(), 1, 0, LogbackEventReporter.forSource(AdlsGen2CollectorTest.class));
    }

    @Test
    void signInFailureNamesTheCause() {
        // authenticate throws on a refused sign-in, and the message carries both the HTTP status
        // and the error code.
        CollectorException e = assertThrows(CollectorException.class, () -> api("wrong").authenticate());
        assertTrue(e.getMessage().contains("HTTP 401") && e.getMessage().contains("invalid_client"), e.getMessage());
    }

    @Test
    void refusedTokenSignsInAgainOncePerCall(@TempDir Path dir) throws Exception {
        Path data = dir.resolve("signin.json");
        // Copy of the sign-in stub data with every 3599 replaced by 0, served by a second sign-in
        // server that the filter now uses.
        Files.writeString(data, Files.readString(Path.of("stubs/azure/data.json")).replace("3599", "0"));
        HttpServer expiring = EntraIdStandIn.start(data, "0", null, null);
        ports.put("login.microsoftonline.com", expiring.getAddress().getPort());
        // Cleared so the counts cover only this test's calls.
        requests.clear();
        try {
            AdlsGen2Api api = api("s3cret-value");
            api.authenticate();
            List<StorageAccount> accounts = api.getStorageAccounts();

            // Each host sees two requests: the first sign-in and account listing, then one new
            // sign-in and one retry. Only one retry is made per call, and the call gives an empty
            // list instead of throwing.
            assertEquals(0, accounts.size(), "the expired token is refused again after signing in anew");
            assertEquals(2, requests.get("login.microsoftonline.com"));
            assertEquals(2, requests.get("management.azure.com"));
        } finally {
            // The finally block puts the original sign-in port back even when an assertion fails,
            // so later tests reach the first server.
            ports.put("login.microsoftonline.com", signIn.getAddress().getPort());
            expiring.stop(0);
        }
    }

    @Test
    void storageCallsUseATokenForTheStorageAudience() {
        AdlsGen2Api api = api("s3cret-value");
        api.authenticate();

        assertEquals(List.of("lake"), api.getBlobContainers("acctlake").stream().map(c -> c.getName()).toList());
        // For container lake, the listing returns both sales and sales/2024.
        assertEquals(List.of("sales", "sales/2024"),
                api.getBlobs("acctlake", "lake", "", true).getBlobList().stream().map(b -> b.getName()).toList());
    }
}
