/*
 * Runs catalog-tableau against a TableauStandIn on a port chosen by the OS and checks the Turtle
 * catalog with SPARQL counts. The command is run both through picocli and through its
 * ServiceLoader provider, and a few tests call config and model code directly. startStandIn
 * installs a JAX-RS client in TestClientProvider whose request filter rewrites the base host of
 * URL onto the local port, then builds the shared catalog once. Tests that need another server or
 * a failing request swap that client and restore the saved one in finally. stopStandIn clears the
 * client and stops the server.
 */
package org.garvora.collectors.tableau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;
import jakarta.ws.rs.core.Response;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.TableauKosTerms;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.tableau.graphql.FieldDataType;
import org.garvora.collectors.tableau.graphql.FieldRoleCategory;
import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingValue;
import org.garvora.collectors.tableau.model.CalculatedField;
import org.garvora.collectors.tableau.model.DatabaseServer;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import tableau.TableauStandIn;

/**
 * Runs catalog-tableau against the stand-in. It is given http://tableau.example/api/3.19/ and
 * TableauApi's test client (TestClientProvider) sends those requests to the stand-in's port.
 */
class TableauCollectorTest {

    /**
     * Base URL handed to the command; the installed request filters replace its host and port with
     * the local server's.
     */
    private static final String URL = "http://tableau.example/api/3.19/";
    private static HttpServer server;
    private static Path dir;
    /**
     * Catalog from the full successful run, built once in startStandIn and read by several tests.
     */
    private static Model catalog;

    @BeforeAll
    static void startStandIn(@TempDir Path tempDir) throws Exception {
        dir = tempDir;
        // Port 0 makes the OS pick a free port, which is read back on the next line.
        server = TableauStandIn.start(Path.of("stubs/tableau/data.json"), 0, null, null);
        int port = server.getAddress().getPort();
        // Rewrites each outgoing request's URI from the configured base to the local port, leaving
        // path and query as they are.
        ClientRequestFilter toStandIn = request -> request.setUri(URI.create(request.getUri().toString()
                .replace("http://tableau.example/", "http://127.0.0.1:" + port + "/")));
        TestClientProvider.setClient(ClientBuilder.newBuilder().register(AbstractApi.ObjectMapperProvider.class)
                .register(toStandIn).build());
        catalog = runCommand("tableau.ttl", "s3cret");
    }

    @AfterAll
    static void stopStandIn() {
        // Resets TestClientProvider so the filter bound to this server does not stay installed
        // after the class.
        TestClientProvider.setClient(null);
        server.stop(0);
    }

    /**
     * Runs catalog-tableau with a GraphQL page size of 2 and no retry delay, and writes to a file
     * in dir. It asserts exit code 0, even for a wrong password, before parsing the output.
     */
    static Model runCommand(String name, String password) {
        Path out = dir.resolve(name);
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-tableau", "--tableau-api-base-url", URL,
                "--tableau-username", "analyst", "--tableau-password", password, "--tableau-graphql-page-size", "2",
                "--retry-delay", "0", "-a", "acme", "-n", "tableau", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Same counting helper as in the SSIS tests, with the kos, t, prov and c prefixes.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX t: <https://open-kos.org/ext/kos-tableau/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsProjectsWorkbooksViewsDatasourcesFieldsTablesAndLineage() {
        Model model = catalog;

        // The property path reaches the inner project's title in one step from the outer project
        // Sales.
        assertEquals(1, count(model, "?p a t:TableauProject ; kos:title 'Sales' ; t:containsInnerProject/kos:title 'EMEA'"));
        assertEquals(3, count(model, "?w a t:TableauWorkbook"));
        // All four conditions must hold for the same workbook: title, revision 2, the tag and the
        // view.
        assertEquals(1, count(model, "?w kos:title 'Orders' ; t:lastRevisionVersion '2' ; kos:hasTag/kos:title 'certified' ; t:containsView/kos:title 'Tax by month'"));
        assertEquals(4, count(model, "?v a t:TableauView ; t:hasPublishedState t:TABLEAU_VIEW_STATE_PUBLISHED"));
        assertEquals(1, count(model, "?v a t:TableauView ; t:hasPublishedState t:TABLEAU_VIEW_STATE_UNPUBLISHED ; kos:title 'Scratch'"));
        assertEquals(2, count(model, "?d a t:TableauDashboard"));
        assertEquals(2, count(model, "?d kos:title 'Overview' ; t:embedsView ?v"));
        assertEquals(1, count(model, "?m a t:TableauMetric ; t:presentsView/kos:title 'Orders by region'"));
        assertEquals(1, count(model, "?e a t:TableauEmbeddedDataSource ; prov:wasDerivedFrom ?p . ?p a t:TableauPublishedDataSource ; t:lastRevisionVersion '3'"));
        // Counts published data source and field pairs, that is, fields summed over every
        // published data source.
        assertEquals(7, count(model, "?p a t:TableauPublishedDataSource ; t:containsField ?f"));
        // The calculated field needs both its formula and a reference to the field titled Amount.
        assertEquals(1, count(model, "?f a t:TableauCalculatedField ; t:formula '[Amount] * 0.2' ; t:referencesField/kos:title 'Amount'"));
        assertEquals(1, count(model, "?f a t:TableauColumnField ; kos:title 'Amount' ; t:referencesColumn/kos:title 'amount' ; kos:usesDataFrom/kos:title 'orders'"));
        assertEquals(1, count(model, "?v kos:title 'Orders by region' ; kos:usesDataFrom/kos:title 'Region'"));
        assertEquals(5, count(model, "?c a kos:DatabaseColumn"), "child pages of columns are read too (their __typename is ignored)");
        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'shop' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ; kos:hasSchema/kos:hasTable ?t . ?t kos:title 'orders' ; kos:hasColumn/kos:title 'amount'"));
        // Counts custom SQL table and column pairs, so 2 is a number of links, not of tables.
        assertEquals(2, count(model, "?c a t:TableauCustomSqlTable ; t:querySql ?q ; prov:wasDerivedFrom ?col . ?col a kos:DatabaseColumn"));
        assertEquals(1, count(model, "?w kos:title 'Returns' ; t:usesCustomSqlTable/kos:title 'Custom SQL Query'"));
    }

    @Test
    void fieldsCarryTheirRoleCategoryAndType() {
        Model model = catalog;

        // The GraphQL role, category and data type values map to the t: vocabulary terms.
        assertEquals(1, count(model, "?f kos:title 'Amount' ; t:hasRole t:TABLEAU_FIELD_ROLE_MEASURE ; t:hasCategory t:TABLEAU_FIELD_CATEGORY_QUANTITATIVE ; t:hasType t:TABLEAU_FIELD_DATA_TYPE_REAL"));
        assertEquals(1, count(model, "?f a t:TableauBinField ; t:binSize '100' ; t:hasRole t:TABLEAU_FIELD_ROLE_DIMENSION ; t:hasType t:TABLEAU_FIELD_DATA_TYPE_INTEGER"));
        // Some field kinds leave a term out: datasource fields have no role and combined fields no
        // data type.
        assertEquals(0, count(model, "?f a t:TableauDatasourceField ; t:hasRole ?r"), "a datasource field has no role");
        assertEquals(0, count(model, "?f a t:TableauCombinedField ; t:hasType ?r"), "a combined field has no data type");

        // The fully qualified name tells this GraphQL CalculatedField apart from the model
        // CalculatedField imported above.
        var graphqlField = new org.garvora.collectors.tableau.graphql.CalculatedField();
        graphqlField.setId("c1");
        // A formula of whitespace only, expected to be dropped.
        graphqlField.setFormula(" ");
        graphqlField.setDataCategory(FieldRoleCategory.UNKNOWN);
        graphqlField.setDataType(FieldDataType.DATE);
        // assertInstanceOf both checks that Field.from chose the model CalculatedField and returns
        // it cast.
        CalculatedField field = assertInstanceOf(CalculatedField.class, Field.from(graphqlField));
        assertNull(field.getFormula(), "a blank formula is dropped");
        assertEquals(TableauKosTerms.TABLEAU_FIELD_CATEGORY_UNKNOWN, field.getDataCategoryResource());
        assertEquals(TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_DATE, field.getDataTypeResource());
    }

    @Test
    void hostnameMappingReplacesTheDatabaseHostIgnoringCase() {
        DatabaseServer server = new DatabaseServer();
        server.setHostName("pg.internal.acme");
        server.setPort(5432);
        // Only the second mapping applies, and only when hostnames are compared ignoring case.
        TableauCollectorConfig config = TableauCollectorConfig.builder().context("acme")
                .hostnameMappings(List.of(new HostnameMappingValue("other.host", "x.example"),
                        new HostnameMappingValue("PG.Internal.Acme", "pg.acme.example"))).build();
        var reporter = LogbackEventReporter.forSource(getClass());

        // The location is host and port joined by a colon, with the host mapped first. The mapped
        // host with port 5432 gives the canonical name followed by :5432. An unmapped host is kept
        // as it is, and a null port leaves off the colon and port.
        assertEquals("pg.acme.example:5432", TableauCollector.makeDatabaseAssetForDatabase(config, server, "shop", reporter).getLocation());
        server.setHostName("mysql.internal.acme");
        assertEquals("mysql.internal.acme:5432", TableauCollector.makeDatabaseAssetForDatabase(config, server, "shop", reporter).getLocation());
        server.setPort(null);
        assertEquals("mysql.internal.acme", TableauCollector.makeDatabaseAssetForDatabase(config, server, "shop", reporter).getLocation(),
                "without a port the host alone locates the database");
    }

    @Test
    void aServerWithoutAPortIsLocatedOnTheDefaultPortOfItsType() throws Exception {
        // Removes the port entry from a copy of the data file by plain text replacement. The
        // search string must match the file's exact formatting, comma and indentation included, or
        // nothing is removed.
        Path data = Files.writeString(dir.resolve("no-port.json"),
                Files.readString(Path.of("stubs/tableau/data.json")).replace(",\n   \"port\": 5432", ""));
        HttpServer noPort = TableauStandIn.start(data, 0, null, null);
        // Saved so finally can restore the client bound to the shared server.
        Client standInClient = TestClientProvider.getClient().orElseThrow();
        TestClientProvider.setClient(ClientBuilder.newBuilder().register(AbstractApi.ObjectMapperProvider.class)
                .register((ClientRequestFilter) request -> request.setUri(URI.create(request.getUri().toString()
                        .replace("http://tableau.example/", "http://127.0.0.1:" + noPort.getAddress().getPort() + "/")))).build());
        try {
            // Takes the database subject from the shared catalog and requires the no-port run to
            // give that same resource the port 5432. A default port therefore has to produce the
            // same identity as the explicit one.
            String database = "SELECT ?d WHERE { ?d a <https://open-kos.org/schema/Database> }";
            try (var exec = QueryExecutionFactory.create(database, catalog)) {
                assertEquals(1, count(runCommand("no-port.ttl", "s3cret"), "<%s> kos:hasDatabaseConnectionInfo/kos:databasePort ?p FILTER(?p = 5432)"
                        .formatted(exec.execSelect().next().getResource("d").getURI())), "PostgreSQL's default port locates the database");
            }
        } finally {
            TestClientProvider.setClient(standInClient);
            noPort.stop(0);
        }
    }

    @Test
    void apiBaseUrlMayNameAPort() {
        // Passes if checkOptions does not throw for a base URL with an explicit port.
        TableauCollectorConfig.builder().apiBaseUrl("https://tableau.example:8443/api/3.19/").build()
                .checkOptions(LogbackEventReporter.forSource(getClass()));
    }

    @Test
    void providerCatalogsWithJsonConfigAndTheHostnameMapping() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-tableau"))
                .findFirst().orElseThrow();
        // The hostname-mapping-file value is inline YAML. Its \\n in the text block becomes \n in
        // the JSON, which decodes to a newline. Images are skipped and the retry delay is zero.
        String config = """
                {"context": "acme", "catalog-name": "tableau", "tableau-api-base-url": "%s", "tableau-skip-images": "true",
                 "retry-delay": "0", "hostname-mapping-file": "mappingValues:\\n  - originalHostname: pg.internal.acme\\n    canonicalHostname: pg.acme.example"}"""
                .formatted(URL);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, "{\"username\": \"analyst\", \"password\": \"s3cret\"}");
        // The bytes are decoded as UTF-8 explicitly, unlike the SSIS provider test.
        Model mapped = RDFParser.fromString(out.toString(StandardCharsets.UTF_8)).lang(Lang.TURTLE).toModel();

        assertEquals(2, count(mapped, "?p a t:TableauProject"));
        // With image skipping on, no kos:Image is written.
        assertEquals(0, count(mapped, "?i a kos:Image"));
        String database = "SELECT ?d WHERE { ?d a <https://open-kos.org/schema/Database> }";
        try (var a = QueryExecutionFactory.create(database, mapped);
             var b = QueryExecutionFactory.create(database, catalog)) {
            // Different database resources in the mapped and unmapped catalogs show that the
            // mapped host enters the database's identity.
            assertNotEquals(b.execSelect().next().getResource("d"), a.execSelect().next().getResource("d"),
                    "the database is located on the canonical host");
        }
    }

    @Test
    void failedFollowUpChildPageEndsItsPagingAndTheRunCompletes() {
        Client standInClient = TestClientProvider.getClient().orElseThrow();
        int port = server.getAddress().getPort();
        TestClientProvider.setClient(ClientBuilder.newBuilder().register(AbstractApi.ObjectMapperProvider.class)
                .register((ClientRequestFilter) request -> {
                    // Fails with a server error only the follow-up page of child requests under
                    // databaseTables whose cursor is 2, and forwards every other request to the
                    // shared server. The cursor shows with escaped quotes because the GraphQL
                    // query travels inside a JSON string body.
                    String body = String.valueOf(request.getEntity());
                    if (body.contains("parent: databaseTables") && body.contains("after: \\\"2\\\"")) {
                        request.abortWith(Response.serverError().build());
                    } else {
                        request.setUri(URI.create(request.getUri().toString().replace("http://tableau.example/", "http://127.0.0.1:" + port + "/")));
                    }
                }).build());
        try {
            Path out = dir.resolve("failed-page.ttl");
            // Page size 1 forces follow-up pages. assertTimeoutPreemptively runs the command in
            // another thread and fails the test after five minutes if paging never ends.
            int exit = assertTimeoutPreemptively(Duration.ofMinutes(5), () -> new CommandLine(new KosCollectorsMain()).execute(
                    "catalog-tableau", "--tableau-api-base-url", URL, "--tableau-username", "analyst", "--tableau-password", "s3cret",
                    "--tableau-graphql-page-size", "1", "--retry-delay", "0", "-a", "acme", "-n", "tableau", "-o", out.toString()));
            // Exit code 0: the failed page ends that paging and the run still completes.
            assertEquals(0, exit);
        } finally {
            TestClientProvider.setClient(standInClient);
        }
    }

    @Test
    void wrongPasswordIsReportedAndNothingIsCataloged() {
        // runCommand still requires exit code 0, so the wrong password shows up only as a message
        // in the catalog, with no projects cataloged.
        Model model = runCommand("wrong.ttl", "wrong");

        assertEquals(0, count(model, "?p a t:TableauProject"));
        // Requires one authentication message whose text contains the hint about the username or
        // password.
        assertEquals(1, count(model, "?m a c:CollectorExecutionMessage ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION ; c:message ?t "
                + "FILTER(CONTAINS(?t, 'username/password may be incorrect'))"));
    }
}
