/*
 * Drives the Monte Carlo collector against MonteCarloStandIn, which serves a JSON data file at
 * endpoint() and records each operation it answers in operations(). The tests call it through the
 * command line, the provider, the collector class and the GraphQL API class directly. They check
 * the Turtle or in-memory catalog with SPARQL counts, and they also check the recorded operation
 * list to see which queries ran and in what order. The endpoint starts once for the class, and its
 * log is cleared before each test, so each test sees only its own calls.
 */
package org.garvora.collectors.montecarlo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import montecarlo.MonteCarloStandIn;
import picocli.CommandLine;

class MonteCarloCollectorTest {

    /**
     * Shared by all tests except the one that starts its own endpoint on a custom data file.
     */
    private static MonteCarloStandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        standIn = MonteCarloStandIn.start(Path.of("stubs/montecarlo/data.json"), 0);
    }

    @AfterAll
    static void stopStandIn() {
        standIn.stop();
    }

    @BeforeEach
    void forgetOperations() {
        // Without clearing, operation counts and lists in one test would include calls made by
        // earlier tests.
        standIn.operations().clear();
    }

    /**
     * Builds the catalog-montecarlo arguments with the given key pair and a retry delay of 0, then
     * appends any extra options. It asserts exit code 0 and parses the written Turtle. A failed
     * login still has to exit 0 to get through here.
     */
    static Model runCommand(Path out, String keyId, String secret, String... more) {
        List<String> args = new ArrayList<>(List.of("catalog-montecarlo", "--endpoint", standIn.endpoint(),
                "--key-id", keyId, "--secret", secret, "--retry-delay", "0", "-a", "acme", "-n", "mc", "-o", out.toString()));
        args.addAll(List.of(more));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * The c prefix is the namespace of the collector's own messages, such as warnings and errors,
     * which the tests query by level and type.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX mc: <https://open-kos.org/ext/kos-montecarlo/>
                PREFIX bq: <https://open-kos.org/ext/kos-bigquery/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsTablesAndTheIncidentsAndMonitorsOnThem(@TempDir Path dir) {
        // A page size of 2 makes the listings span several pages, so paging is exercised in a full
        // run.
        Model model = runCommand(dir.resolve("catalog.ttl"), "key-all", "secret-all", "--page-size", "2");

        // customers_v is typed DatabaseView, not DatabaseTable, so it is not part of the count of
        // 2.
        assertEquals(2, count(model, "?t a kos:DatabaseTable"), "orders and events; the data lake table without connections and the deleted one are left out");
        assertEquals(1, count(model, "?v a kos:DatabaseView ; kos:localId 'customers_v' ; mc:openInMonteCarloLink ?l"));
        // The Snowflake table ORDERS sits under a database and schema whose connection info
        // carries the warehouse's server host.
        assertEquals(1, count(model, "?d kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE ; kos:hasSchema ?s ; kos:hasDatabaseConnectionInfo [ kos:databaseServer 'acme-xy12345.snowflakecomputing.com' ] . ?s kos:hasTable ?t . ?t kos:localId 'ORDERS'"));
        // The view customers_v is placed under a project and dataset instead of a database and
        // schema.
        assertEquals(1, count(model, "?p a bq:BigqueryProject ; bq:hasDataset ?d . ?d kos:hasTable ?v . ?v kos:localId 'customers_v'"));
        // The incident points to the ORDERS table, and that table in turn points to a node through
        // monteCarloInvestigatingIncidentsTable.
        assertEquals(1, count(model, "?i a mc:MonteCarloIncident ; kos:title 'i-1' ; kos:occurredOn ?t ; mc:hasMonteCarloIncidentFeedback mc:MONTE_CARLO_INCIDENT_FEEDBACK_INVESTIGATING ; mc:hasMonteCarloIncidentSubType mc:MONTE_CARLO_INCIDENT_SUBTYPE_FRESHNESS_ANOMALY . ?t kos:localId 'ORDERS' ; mc:monteCarloInvestigatingIncidentsTable ?md"));
        assertEquals(1, count(model, "?i kos:title 'i-2' ; kos:occurredOn ?t . ?t kos:localId 'events'"), "an incident without a summary finds its table through getIncidentWarehouseTables");
        // The monitor's creator is recorded as a blank node that carries only a local id.
        assertEquals(1, count(model, "?m a mc:MonteCarloMonitor ; kos:title 'Orders freshness' ; kos:monitorsResource ?t ; mc:hasMonteCarloMonitorScheduleType mc:MONTE_CARLO_MONITOR_SCHEDULE_TYPE_DYNAMIC ; kos:createdBy [ kos:localId 'u-anna' ] . ?t kos:localId 'ORDERS' ; mc:monteCarloMonitorsTable ?md"));
        assertEquals(1, count(model, "?m kos:title 'Events volume' ; mc:paused true ; mc:hasMonteCarloMonitorStatusType mc:MONTE_CARLO_MONITOR_STATUS_TYPE_PAUSED ; kos:monitorsResource ?t . ?t kos:localId 'events'"));
        // No triple with the urn:tmp:tableFqn predicate may remain in the written catalog.
        assertEquals(0, count(model, "?s <urn:tmp:tableFqn> ?o"));
        assertEquals(0, standIn.operations().stream().filter(o -> o.startsWith("getAllDomains")).count(), "the unscoped pass found monitors, so no domain is walked");
    }

    @Test
    void tableOfASnowflakeWarehouseWithoutConnectionsIsSkippedAndTheRunGoesOn(@TempDir Path dir) throws Exception {
        // This test writes its own data file so that the Snowflake warehouse w-bare, with an empty
        // connections list, is the only warehouse without connections.
        Path data = dir.resolve("data.json");
        Files.writeString(data, """
                {"keys": [{"id": "k", "token": "s", "email": "ops@acme.example"}],
                 "warehouses": [{"uuid": "w-bare", "connectionType": "SNOWFLAKE", "connections": []},
                   {"uuid": "w-rs", "connectionType": "REDSHIFT", "connections": [{"type": "REDSHIFT", "connectionIdentifiers": [{"key": "host", "value": "dwh.example"}]}]}],
                 "tables": [{"id": "t1", "fullTableId": "a:public.bare", "tableId": "bare", "projectName": "a", "dataset": "public",
                    "mcon": "MCON++acme++w-bare++table++a:public.bare", "tableType": "TABLE", "warehouse": "w-bare"},
                   {"id": "t2", "fullTableId": "dev:ops.events", "tableId": "events", "projectName": "dev", "dataset": "ops",
                    "mcon": "MCON++acme++w-rs++table++dev:ops.events", "tableType": "TABLE", "warehouse": "w-rs"}]}""");
        // A second endpoint serves this data. The finally block stops it even when an assertion
        // fails, and the shared endpoint and its log stay untouched.
        MonteCarloStandIn other = MonteCarloStandIn.start(data, 0);
        try {
            Path out = dir.resolve("catalog.ttl");
            assertEquals(0, new CommandLine(new KosCollectorsMain()).execute("catalog-montecarlo", "--endpoint", other.endpoint(),
                    "--key-id", "k", "--secret", "s", "--retry-delay", "0", "-a", "acme", "-n", "mc", "-o", out.toString()));
            Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

            assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'events'"));
            // The table without connections becomes a warning message in the catalog rather than a
            // failed run, and the Redshift table events is still cataloged.
            assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_WARNING ; c:message ?text . FILTER(CONTAINS(?text, 'account for table with id bare'))"));
        } finally {
            other.stop();
        }
    }

    @Test
    void providerCatalogsOnlyTheConfiguredDomainFromTheStartTime() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-montecarlo"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // domain is a JSON array inside a string, and incidents-start gives the start time for
        // incidents as an ISO instant.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "mc", "endpoint": "%s", "key-id": "key-all", "secret": "secret-all",
                 "domain": "[\\"ops\\"]", "incidents-start": "2024-01-01T00:00:00Z"}""".formatted(standIn.endpoint()), "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'events'"));
        assertEquals(0, count(model, "?t a kos:DatabaseTable ; kos:localId 'ORDERS'"), "only the ops domain");
        assertEquals(1, count(model, "?i a mc:MonteCarloIncident ; kos:title 'i-2'"));
        // Under the ops domain filter, exactly one monitor is cataloged.
        assertEquals(1, count(model, "?m a mc:MonteCarloMonitor"));
    }

    @Test
    void wrongTokenCatalogsAnAuthenticationErrorAndNothingElse(@TempDir Path dir) {
        // The secret is wrong for key-all. The run still exits 0, since runCommand asserts it.
        Model model = runCommand(dir.resolve("catalog.ttl"), "key-all", "wrong");

        // Counts every resource typed in the montecarlo namespace or typed as a table. After a
        // failed login this must be 0, leaving only the error message.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-montecarlo/') || ?type = kos:DatabaseTable)"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"));
    }

    @Test
    void keyLimitedToADomainIsCatalogedDomainByDomainWhenTheUnscopedPassFindsNoMonitors(@TempDir Path dir) {
        // nowhere names no domain, so it is reported as not found while sales is still cataloged.
        Model model = runCommand(dir.resolve("catalog.ttl"), "key-sales", "secret-sales", "--domain", "sales", "--domain", "nowhere");

        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:localId 'ORDERS'"));
        assertEquals(1, count(model, "?v a kos:DatabaseView ; kos:localId 'customers_v'"));
        assertEquals(0, count(model, "?t kos:localId 'events'"), "ops is not the key's domain");
        assertEquals(2, count(model, "?i a mc:MonteCarloIncident"));
        assertEquals(2, count(model, "?m a mc:MonteCarloMonitor ; kos:monitorsResource ?t"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_WARNING ; c:message ?text . FILTER(CONTAINS(?text, '[nowhere] not found'))"));
        // replaceAll cuts each operation string from includeOotb onward, so only the name and the
        // domain argument are compared. With a domain filter, getAllDomains runs first and
        // getMonitors runs once, for d-sales.
        assertEquals(List.of("getAllDomains()", "getMonitors(domainId=d-sales, "), standIn.operations().stream()
                .filter(o -> o.startsWith("getAllDomains") || o.startsWith("getMonitors")).map(o -> o.replaceAll("includeOotb.*", "")).toList(),
                "a domain filter skips the unscoped pass");
    }

    @Test
    void keyLimitedToADomainWithoutFilterFallsBackToItsDomainsAfterAnEmptyUnscopedPass() {
        // The config is built in code with no domain, and the collector is called directly on an
        // in-memory model, so no Turtle file is involved.
        MonteCarloCollectorConfig config = MonteCarloCollectorConfig.builder().context("acme").catalogName("mc").iriBase("https://acme.example/catalog/")
                .endpoint(URI.create(standIn.endpoint())).keyId("key-sales").secret("secret-sales").retryDelay(0).build();
        Model model = ModelFactory.createDefaultModel();
        new MonteCarloCollector(model).collect(config);

        assertEquals(2, count(model, "?m a mc:MonteCarloMonitor"));
        assertEquals(2, count(model, "?i a mc:MonteCarloIncident ; kos:occurredOn ?t"));
        // The order traces the fallback: an unscoped getMonitors with no results, then
        // getAllDomains, then getMonitors for d-sales.
        assertEquals(List.of("getMonitors(", "getAllDomains()", "getMonitors(domainId=d-sales, "), standIn.operations().stream()
                .filter(o -> o.startsWith("getAllDomains") || o.startsWith("getMonitors")).map(o -> o.replaceAll("includeOotb.*", "")).toList());
    }

    @Test
    void cursorPagesFollowEndCursorAndOffsetPagesStopOnAShortPage() {
        // The 2 becomes the first=2 page size seen in the recorded operations.
        MonteCarloGraphqlApi api = new MonteCarloGraphqlApi(0, 0, URI.create(standIn.endpoint()), "key-all", "secret-all", 2,
                LogbackEventReporter.forSource(getClass()));

        // Cursor paging: four tables at page size 2 take two requests, and the second request
        // passes the first page's end cursor as after=2. No third request follows, so paging ends
        // on the cursor data, not on a short page.
        assertEquals(List.of("orders", "customers_v", "events", "clicks"), api.getTables(null).stream().map(t -> t.getTableId()).toList());
        assertEquals(List.of("getTables(first=2, isDeleted=false)", "getTables(after=2, first=2, isDeleted=false)"), standIn.operations());

        standIn.operations().clear();
        assertEquals(List.of("i-1", "i-2"), api.getIncidents(null, ZonedDateTime.parse("2024-01-01T00:00:00Z")).stream().map(i -> i.getUuid()).toList());
        // The start time is given as a ZonedDateTime in UTC.
        assertEquals(1, standIn.operations().size(), "one page holds both incidents after the start time");

        standIn.operations().clear();
        // Offset paging: 3 monitors at page size 2 arrive as a full page of 2 at the start, then a
        // page of 1 at offset 2.
        assertEquals(3, api.getMonitors(null).size());
        assertEquals(2, standIn.operations().size(), "a full page of 2 asks for offset 2, whose single monitor ends the paging");
    }
}
