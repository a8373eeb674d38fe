/*
 * Tests the Azure Data Factory collector against two local HTTP servers, one for Entra ID sign-in
 * and one for the management API, each loaded from stub data. A JAX-RS request filter rewrites
 * every outgoing request to the matching local server. The client carrying that filter is handed
 * to TestClientProvider for the whole class. A full command run happens once in @BeforeAll, and
 * several tests read its parsed model from the static catalog field. Other tests run the command
 * or the provider with their own options. All checks are SPARQL COUNT queries over the Turtle
 * output.
 */
package org.garvora.collectors.azure.adf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.azure.adf.model.AbstractFactoryResource;
import org.garvora.collectors.azure.adf.model.LinkedService;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.glassfish.jersey.client.ClientConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import adf.AdfStandIn;
import azure.EntraIdStandIn;
import picocli.CommandLine;

class AdfCollectorTest {

    private static HttpServer signIn;
    private static HttpServer arm;
    /**
     * Model of the single full run in startStandIns. Tests that need no options of their own only
     * read it, so it must not be changed.
     */
    private static Model catalog;

    @BeforeAll
    static void startStandIns(@TempDir Path dir) throws Exception {
        signIn = EntraIdStandIn.start(Path.of("stubs/azure/data.json"), "0", null, null);
        arm = AdfStandIn.start(Path.of("stubs/adf/data.json"), "0", null, null);
        // The client sends https://<host>/<path> to http://127.0.0.1:<port>/<host>/<path>.
        ClientRequestFilter toStandIns = request -> {
            URI uri = request.getUri();
            // Only the sign-in host goes to signIn; every other host, including the management
            // host, is sent to arm.
            HttpServer server = uri.getHost().equals("login.microsoftonline.com") ? signIn : arm;
            // The raw path and raw query are copied unchanged, so percent-encoded parts reach the
            // server as the client encoded them.
            request.setUri(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/" + uri.getHost()
                    + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        };
        // Registers the collector's ObjectMapperProvider and the redirect filter on the client
        // given to TestClientProvider, which runs made after this point use.
        TestClientProvider.setClient(ClientBuilder.newClient(new ClientConfig()
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIns)));
        // Runs last in setup, because the command needs both servers and the redirecting client
        // already in place.
        catalog = run(dir.resolve("adf.ttl"), "--client-secret", "s3cret-value");
    }

    @AfterAll
    static void stopStandIns() {
        // Resetting the client to null keeps the redirecting client from reaching tests that run
        // later.
        TestClientProvider.setClient(null);
        signIn.stop(0);
        arm.stop(0);
    }

    /**
     * Same one-row COUNT wrapper as in the other collector tests, with the kos, adf, prov and
     * kos-azure prefixes.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX adf: <https://open-kos.org/ext/kos-azure-adf/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX kos-azure: <https://open-kos.org/ext/kos-azure/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Returns the exit code without asserting it. Fixed arguments set tenant, client,
     * subscription, context acme and catalog factories, and the caller's options follow them.
     */
    private static int execute(Path out, String... options) {
        List<String> args = new ArrayList<>(List.of("catalog-azure-data-factory", "--tenant-id", "contoso-tenant",
                "--client-id", "catalog-app", "--subscription-id", "sub-0001", "-a", "acme", "-n", "factories",
                "-o", out.toString()));
        args.addAll(List.of(options));
        return new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new));
    }

    /**
     * Asserts exit code 0 before parsing, so a failed run stops the test here.
     */
    private static Model run(Path out, String... options) {
        assertEquals(0, execute(out, options));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsFactoriesPipelinesAndCopyLineage() {
        Model model = catalog;

        assertEquals(2, count(model, "?f a adf:AzureDataFactory"));
        assertEquals(1, count(model, "?f kos:title 'adf-sales' ; kos-azure:location 'westeurope' ; "
                + "adf:hasTag [ kos:keyValuePairKey 'env' ; kos:keyValuePairValue 'prod' ] ; adf:hasRepoConfiguration/adf:repositoryName 'adf-sales'"));
        assertEquals(4, count(model, "?f adf:containsPipeline ?p . ?p a adf:AdfPipeline"));
        assertEquals(7, count(model, "?f adf:containsLinkedService ?l . ?l a adf:AdfLinkedService"), "linked services of every page");
        assertEquals(8, count(model, "?f adf:containsDataset ?d . ?d a adf:AdfDataset"));
        assertEquals(2, count(model, "?f adf:containsIntegrationRuntime ?r . ?r a adf:AdfIntegrationRuntime"));
        assertEquals(2, count(model, "?f adf:containsGlobalParameter ?g . ?g a adf:AdfGlobalParameter"));
        assertEquals(1, count(model, "?f adf:containsTrigger ?t . ?t adf:triggersEvent/adf:triggersPipeline ?p . ?p kos:title 'LoadDailyOrders'"));
        // Four copy activities, each linked to a pipeline of the model.
        assertEquals(4, count(model, "?a a adf:CopyActivity ; adf:belongsToPipeline ?p . ?p a adf:AdfPipeline"));
        assertEquals(1, count(model, "?a a adf:DatasetReferencedActivity ; kos:title 'LookupWatermark' ; "
                + "adf:executesQuery/adf:queryText ?q ; adf:usesDatasetReference/adf:usesDataset ?d . ?d kos:title 'SqlOrders'"));
        assertEquals(1, count(model, "?a kos:title 'TransformOrders' ; adf:usesDataflow ?f . ?f kos:title 'OrdersFlow' ; "
                + "adf:containsTransformation ?s, ?k . ?s adf:hasTransformationType adf:TRANSFORMATION_TYPE_SOURCE ; adf:importsDataFrom/kos:title 'SnowOrdersDaily' . "
                + "?k adf:hasTransformationType adf:TRANSFORMATION_TYPE_SINK ; adf:exportsDataTo/kos:title 'RawOrdersCsv'"));
        assertEquals(1, count(model, "?l kos:title 'SalesSnowflake' ; adf:usesIntegrationRuntime/kos:title 'SelfHostedIR'"));
        assertEquals(1, count(model, "?a kos:title 'TransformOrders' ; adf:dependsOnActivity ?c . ?c a adf:CopyActivity ; "
                + "kos:title 'CopyOrders' ; adf:dependsOnActivity/kos:title 'LookupWatermark'"), "dependencies reach the activities");
        // the copy activity's latest run of the last 45 days, and the lineage it draws
        assertEquals(1, count(model, "?r prov:wasAssociatedWith ?a ; prov:startedAtTime ?t . ?a kos:title 'CopyOrders'"));
        // The run is found by its local id act-0004, which the lineage check below also reaches
        // through prov:qualifiedDerivation.
        assertEquals(1, count(model, "?r prov:wasAssociatedWith ?a ; kos:localId 'act-0004'"));
        assertEquals(1, count(model, "?d kos:title 'SnowOrdersDaily' ; kos:sourcedDataFrom/kos:title 'SqlOrders' ; "
                + "prov:qualifiedDerivation/prov:hadActivity/kos:localId 'act-0004'"));
        // Table lineage follows the copy: ORDERS_DAILY is sourced from orders.
        assertEquals(1, count(model, "?t a adf:AdfTable ; kos:title 'ORDERS_DAILY' ; kos:sourcedDataFrom ?s . ?s a adf:AdfTable ; kos:title 'orders'"));
        assertEquals(1, count(model, "?c a adf:AdfColumn ; kos:title 'ID' ; kos:sourcedDataFrom ?s . ?s kos:title 'id'"));
        // The Snowflake database SALES and its server come from the SalesSnowflake linked service,
        // which connects to it.
        assertEquals(1, count(model, "?db a kos:Database ; kos:localId 'SALES' ; kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE ; "
                + "kos:hasDatabaseConnectionInfo/kos:databaseServer 'contoso.snowflakecomputing.com' ; kos:hasTable ?t . "
                + "?t kos:localId 'ORDERS_DAILY' ; kos:sourcedDataFrom ?a . ?a a adf:AdfTable . ?l kos:title 'SalesSnowflake' ; adf:connectsTo ?db"));
    }

    @Test
    void providerCatalogsTheIncludedFactoryFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-azure-data-factory"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both filters take effect here: adf-.* matches both factories and the exclude removes
        // adf-sales, leaving adf-hr. The client secret is in the config, so the credentials
        // argument is an empty JSON object.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "factories", "tenant-id": "contoso-tenant", "client-id": "catalog-app",
                 "client-secret": "s3cret-value", "subscription-id": "sub-0001", "include-factory": "[\\"adf-.*\\"]",
                 "exclude-factory": "[\\"adf-sales\\"]"}""", "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?f a adf:AzureDataFactory"));
        assertEquals(1, count(model, "?f kos:title 'adf-hr' ; adf:containsPipeline/^adf:belongsToPipeline/kos:title 'CopyEmployees'"));
    }

    @Test
    void factoryFilterMatchingNothingCatalogsNoFactory(@TempDir Path dir) {
        Model model = run(dir.resolve("adf.ttl"), "--client-secret", "s3cret-value", "--include-factory", "adf");

        assertEquals(0, count(model, "?f a adf:AzureDataFactory"), "a pattern matches the whole name only");
    }

    @Test
    void wrongClientSecretEndsTheRunWithTheSignInError(@TempDir Path dir) {
        // The run still exits with 0. The sign-in failure is not thrown; it appears in the output
        // as a produced message.
        Model model = run(dir.resolve("adf.ttl"), "--client-secret", "wrong");

        assertEquals(0, count(model, "?f a adf:AzureDataFactory"));
        assertEquals(1, count(model, "?e <https://schema-host.example/schema/collectors/producedMessage>/<https://schema-host.example/schema/collectors/message> ?m "
                + "FILTER(CONTAINS(?m, 'HTTP 401') && CONTAINS(?m, 'invalid_client'))"));
    }

    @Test
    void linkedServiceConnectionStringRules() throws Exception {
        Model model = catalog;

        // a parameter of the connection string without default: the dataset's value gives the database
        assertEquals(0, count(model, "?l kos:title 'FinanceSnowflake' ; adf:connectionString ?c"));
        assertEquals(1, count(model, "?l kos:title 'FinanceSnowflake' ; adf:connectsTo ?db . ?db kos:localId 'FINANCE' ; "
                + "kos:hasTable ?t . ?t kos:localId 'LEDGER' . ?a a adf:AdfTable ; kos:title 'LEDGER' ; kos:sourcedDataFrom ?t"));
        // no //host and db= in the string: kept, but no database
        assertEquals(1, count(model, "?l kos:title 'SalesSqlDb' ; adf:connectionString ?c"));
        assertEquals(0, count(model, "?l kos:title 'SalesSqlDb' ; adf:connectsTo ?db"));
        // a string kept in a key vault is a reference to the vault's linked service
        assertEquals(1, count(model, "?l kos:title 'RawBlob' ; adf:usesLinkedServiceReference/adf:usesLinkedService/kos:title 'KeyVault'"));

        // A connection string holding a linkedService() parameter expression is resolved from the
        // parameter's default, SALES. A ParameterSpecification carrying HR passed in by the caller
        // takes the place of that default.
        LinkedService linkedService = new ObjectMapper().readValue("""
                {"name": "ls", "properties": {"type": "Snowflake", "parameters": {"db": {"type": "String", "defaultValue": "SALES"}},
                 "typeProperties": {"connectionString": "jdbc:snowflake://a.snowflakecomputing.com/?db=@{linkedService().db}"}}}""",
                LinkedService.class);
        EventReporter reporter = LogbackEventReporter.forSource(getClass());
        assertEquals("jdbc:snowflake://a.snowflakecomputing.com/?db=SALES", linkedService.getConnectionString(reporter));
        assertEquals("jdbc:snowflake://a.snowflakecomputing.com/?db=HR", linkedService.getConnectionString(
                Map.of("db", new AbstractFactoryResource.ParameterSpecification(null, "HR", null)), reporter));
    }

    @Test
    void datasetsOnOneLinkedServiceKeepTheirOwnTables() {
        Model model = catalog;

        // RAW.TRUCKS and CORE.TRUCKS on one linked service, copied from the first to the second
        assertEquals(1, count(model, "?d kos:title 'SnowRawTrucks' ; adf:hasTabularDataSource/kos:sourcedDataFrom ?t . "
                + "?db kos:localId 'SALES' ; kos:hasSchema ?s . ?s kos:localId 'RAW' ; kos:hasTable ?t"));
        assertEquals(1, count(model, "?d kos:title 'SnowCoreTrucks' ; adf:hasTabularDataSource ?a . ?t kos:sourcedDataFrom ?a . "
                + "?a kos:sourcedDataFrom/^adf:hasTabularDataSource/kos:title 'SnowRawTrucks' . "
                + "?db kos:localId 'SALES' ; kos:hasSchema ?s . ?s kos:localId 'CORE' ; kos:hasTable ?t"));
        // The + path follows sourcedDataFrom through any number of steps, so this also catches
        // longer cycles between tables.
        assertEquals(0, count(model, "?t kos:sourcedDataFrom+ ?t"), "no table is sourced from itself");
    }

    @Test
    void datasetToTableRules() {
        Model model = catalog;

        // the table is an expression: the dataset keeps it, its table takes the parameter's value
        assertEquals(1, count(model, "?d kos:title 'SnowOrdersDaily' ; adf:schema 'MART' ; adf:table '@dataset().tableName' ; "
                + "adf:hasTabularDataSource/kos:title 'ORDERS_DAILY'"));
        // a Databricks workspace: an unqualified table lives in hive_metastore, its database becomes the schema
        assertEquals(1, count(model, "?d kos:title 'EmployeesDelta' ; adf:database 'hive_metastore' ; adf:schema 'hr' ; adf:table 'employees'"));
        assertEquals(1, count(model, "?db kos:localId 'hive_metastore' ; kos:hasDatabaseType kos:DB_TYPE_DATABRICKS ; "
                + "kos:hasDatabaseConnectionInfo/kos:databaseServer 'adb-1234567890123456.7.azuredatabricks.net' ; "
                + "kos:hasSchema/kos:hasTable ?t . ?t kos:localId 'employees' ; kos:sourcedDataFrom/a adf:AdfTable"));
        // a file dataset has no table, only its location
        assertEquals(1, count(model, "?d kos:title 'RawOrdersCsv' ; adf:container 'raw' ; adf:sourceFolder 'orders/2024' ; adf:file 'orders.csv'"));
        assertEquals(0, count(model, "?d kos:title 'RawOrdersCsv' ; adf:hasTabularDataSource ?t"));
        // the declared schema gives the columns of the dataset's own table
        assertEquals(1, count(model, "?d kos:title 'SqlOrders' ; adf:hasTabularDataSource/kos:hasColumn ?c . "
                + "?c kos:title 'amount' ; kos:columnPrecision 18 ; adf:columnScale 2"));
    }
}
