/*
 * Tests the catalog-servicenow collector against ServiceNowStandIn serving
 * stubs/servicenow/data.json. BeforeAll starts the server and runs the command once with a page
 * size of 2, keeping the exit code and model in static fields for the tests that inspect the full
 * catalog. Other tests run the provider with JSON config or rerun with a wrong password. Two tests
 * edit a copy of the data under the temp dir and start a second server on that copy, which they
 * stop in finally. The last test calls ServiceNowApi directly to check keyset paging at several
 * page sizes.
 */
package org.garvora.collectors.servicenow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.servicenow.api.ServiceNowApi;
import org.garvora.collectors.servicenow.api.model.DFConnectionVariable;
import org.garvora.collectors.servicenow.api.model.PAGroupMember;
import org.garvora.collectors.servicenow.api.model.ServiceNowTable;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import servicenow.ServiceNowStandIn;

/**
 * The catalog-servicenow job against the Table API stand-in (stubs/servicenow/data.json): through
 * the program's start, through the provider and with a wrong password; then the harvester's rules
 * and the API's keyset paging.
 */
class ServiceNowCollectorTest {

    /**
     * Source data for the shared server. The two tests that need different data read this file,
     * edit the JSON tree and write a copy, leaving this file unchanged.
     */
    private static final Path DATA = Path.of("stubs/servicenow/data.json");

    /**
     * Static, so BeforeAll can write into it. It is shared by every test in the class, so each
     * output file gets its own name.
     */
    @TempDir
    static Path dir;
    private static HttpServer server;
    private static String url;
    /**
     * Saved, not asserted, in BeforeAll; the first test asserts it is 0.
     */
    private static int exit;
    private static Model model;

    @BeforeAll
    static void runCommand() throws Exception {
        server = ServiceNowStandIn.start(DATA, 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        Path out = dir.resolve("servicenow.ttl");
        // A page size of 2 splits any table with more than two rows across several pages, so the
        // full catalog also exercises paging.
        exit = run("--password", "s3cret", "--api-page-size", "2", "-o", out.toString());
        model = RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @AfterAll
    static void stopStandIn() {
        server.stop(0);
    }

    /**
     * Puts the fixed instance URL, username, context and catalog name first and appends each
     * call's options. It returns the exit code without asserting it.
     */
    private static int run(String... more) {
        List<String> args = new java.util.ArrayList<>(List.of("catalog-servicenow", "--instance-url", url,
                "--username", "catalog.reader", "-a", "acme", "-n", "servicenow"));
        args.addAll(List.of(more));
        return new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new));
    }

    /**
     * The where text is spliced into a COUNT(*) query with only the kos, sn and kc prefixes. The
     * single aggregate row gives 0 when nothing matches.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX sn: <https://open-kos.org/ext/kos-servicenow/>
                PREFIX kc: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsDictionaryViewsDataProductsAndPlatformAnalytics() {
        assertEquals(0, exit);
        assertEquals(3, count(model, "?t a sn:Table"));
        // Checks table inheritance: incident extends the table named task.
        assertEquals(1, count(model, "?t sn:tableName 'incident' ; kos:description 'Unplanned interruptions of a service' ; sn:extendsTable ?p . ?p sn:tableName 'task'"));
        // The reference field parent points to the sys_id field owned by task.
        assertEquals(1, count(model, "?f sn:fieldName 'parent' ; sn:referencesField ?t . ?t sn:fieldName 'sys_id' . ?task sn:tableName 'task' ; sn:hasField ?t"));
        // Two solutions: the view has two table mappings, each pointing to a table.
        assertEquals(2, count(model, "?v a sn:View ; kos:title 'Incident orders' ; sn:hasViewTableMapping ?m . ?m sn:mapsToTable ?t"));
        assertEquals(1, count(model, "?s sn:scopeIdentifier 'x_demo' ; sn:hasScopedResource ?t . ?t sn:tableName 'u_orders'"));
        assertEquals(2, count(model, "?d a sn:DataProduct ; kos:title 'Sales 360' ; sn:hasDataContent ?c"));
        assertEquals(1, count(model, "?t a sn:DataFabricTable ; sn:virtualizesDataFrom ?x . ?x a kos:DatabaseTable"));
        // incident is linked to u_orders as the source of its data.
        assertEquals(1, count(model, "?t sn:tableName 'incident' ; kos:sourcedDataFrom ?s . ?s sn:tableName 'u_orders'"));
        assertEquals(2, count(model, "?d kos:title 'Operations' ; sn:containsTab ?t"));
        assertEquals(1, count(model, "?d kos:title 'Operations' ; sn:embedsVisualization ?v . ?v sn:usesIndicator ?i . ?i kos:title 'Number of open incidents'"));
        assertEquals(1, count(model, "?t kos:title 'Overview' ; sn:embedsVisualization ?v . ?v kos:title 'Orders by note'"));
        assertEquals(1, count(model, "?i kos:title 'Number of open incidents' ; kos:usesDataFrom ?s . ?s a sn:IndicatorSource ; kos:sourcedDataFrom ?t . ?t sn:tableName 'incident'"));
        assertEquals(1, count(model, "?i sn:segmentedBy ?b . ?b kos:title 'Priority' ; sn:drawsElementsFrom ?s . ?s a sn:PlatformAnalyticsBreakdownSource"));
        // A daily data collection job collects an indicator.
        assertEquals(1, count(model, "?j a sn:PlatformAnalyticsDataCollectionJob ; sn:collectsIndicator ?i ; sn:hasRunType sn:RUN_TYPE_DAILY"));
        assertEquals(1, count(model, "?d kos:title 'Sales' ; sn:hasAnalyticsCategory ?c . ?c a sn:AnalyticsCategory"));
    }

    @Test
    void providerCatalogsOnlyDataFabricAndInterfacesUnderSkipGlide() throws Exception {
        // Finds the provider by name through ServiceLoader; orElseThrow fails the test if it is
        // not registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-servicenow"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With skip-glide true, only data fabric tables and data interfaces are catalogued. The
        // credentials go in the second argument.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "servicenow", "instance-url": "%s", "skip-glide": true}""".formatted(url),
                """
                {"username": "catalog.reader", "password": "s3cret"}""");
        Model catalog = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(catalog, "?t a sn:DataFabricTable ; sn:tableName 'u_df_sales'"));
        assertEquals(1, count(catalog, "?t a sn:DataInterface ; sn:tableName 'u_order_feed'"));
        assertEquals(0, count(catalog, "?t sn:tableName 'incident'"), "pure-Glide tables are left out");
        assertEquals(0, count(catalog, "?v a sn:View ; kos:title 'Incident orders'"), "views are not fetched");
        assertEquals(1, count(catalog, "?d kos:title 'Sales 360' ; sn:hasDataContent ?t . ?t kos:localId 'tbl_orders' ; kos:title 'Orders'"),
                "a pure-Glide table in a data product becomes a titled stub");
    }

    @Test
    void wrongPasswordCatalogsNothingAndReportsAuthenticationWarnings() {
        Path out = dir.resolve("wrong.ttl");
        // A wrong password still exits 0. Failures show up as messages inside the catalog, and no
        // tables are written.
        assertEquals(0, run("--password", "wrong", "-o", out.toString()));
        Model catalog = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        assertEquals(0, count(catalog, "?t a sn:Table"));
        // Requires at least one authentication message, not an exact number.
        assertTrue(count(catalog, "?m kc:hasMessageType kc:MESSAGE_TYPE_AUTHENTICATION") > 0);
    }

    @Test
    void harvesterMapsCodesVisibilityFormulasAndDotWalkedFields() {
        assertEquals(1, count(model, "?i kos:title 'Number of open incidents' ; sn:hasFrequency sn:COLLECTION_FREQUENCY_DAILY ; sn:hasIndicatorType sn:INDICATOR_TYPE_AUTOMATED"));
        // Two solutions for the formula indicator mean it calculates values from two resources.
        assertEquals(2, count(model, "?i kos:title 'Amount per incident' ; sn:hasIndicatorType sn:INDICATOR_TYPE_FORMULA ; sn:calculatesValuesFrom ?r"));
        assertEquals(1, count(model, "?i kos:title 'Number of open incidents' ; sn:grantedTo ?a . ?a kos:localId 'Everyone'"), "visible_to 2 is everyone");
        assertEquals(1, count(model, "?i kos:title 'Order amount' ; sn:grantedTo ?a . ?a kos:localId 'bob'"), "restricted: users of its groups");
        assertEquals(1, count(model, "?i kos:title 'Order amount' ; kos:usesDataFrom ?f . ?f sn:fieldName 'u_amount'"));
        assertEquals(1, count(model, "?b kos:title 'Order note' ; kos:usesDataFrom ?f . ?f sn:fieldName 'u_note'"), "u_note.name maps to u_note");
        assertEquals(1, count(model, "?s a sn:PlatformAnalyticsBreakdownSource ; sn:derivesElementsFrom ?f . ?f sn:fieldName 'short_description'"));
        assertEquals(1, count(model, "?d kos:title 'Operations' ; sn:visibleIn 'Service Operations Workspace' ; sn:requestedBy ?a"));
        // The snapshot indicator is backed by a data snapshot source; the next test removes that
        // source table.
        assertEquals(1, count(model, "?d a sn:PlatformAnalyticsDataSnapshotIndicator ; sn:isBackedByDataSnapshotSource ?s"));
    }

    @Test
    void dataSnapshotsAreSkippedWhenTheirPluginTableIsMissing() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Drops the pa_dm_analytics_source table from a copy of the data and leaves everything
        // else as it was.
        ObjectNode data = (ObjectNode) mapper.readTree(DATA.toFile());
        ((ObjectNode) data.get("tables")).remove("pa_dm_analytics_source");
        Path file = dir.resolve("no-ds.json");
        mapper.writeValue(file.toFile(), data);
        HttpServer noDs = ServiceNowStandIn.start(file, 0);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            KosCollectorProvider provider = new ServiceNowCollectorProvider();
            // The provider is built directly instead of through ServiceLoader. The credentials sit
            // in the config JSON, and the second argument is an empty object.
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "sn", "instance-url": "http://127.0.0.1:%d", "username": "catalog.reader", "password": "s3cret"}"""
                    .formatted(noDs.getAddress().getPort()), "{}");
            Model catalog = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
            // No snapshot indicator is written, yet the three ordinary indicators remain, so the
            // job goes on without the table.
            assertEquals(0, count(catalog, "?d a sn:PlatformAnalyticsDataSnapshotIndicator"));
            assertEquals(3, count(catalog, "?i a sn:PlatformAnalyticsIndicator"));
        } finally {
            noDs.stop(0);
        }
    }

    @Test
    void aSnapshotIndicatorRestrictedToAGroupIsGrantedToItsMembers() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = (ObjectNode) mapper.readTree(DATA.toFile());
        ObjectNode tables = (ObjectNode) data.get("tables");
        ((ObjectNode) tables.get("pa_datasnapshot_indicator").get(0)).put("visible_to", "3").put("groups", "grp_snap");
        ObjectNode member = ((ArrayNode) tables.get("sys_user_grmember")).addObject().put("sys_id", "gm_2").put("user.user_name", "alice");
        member.putObject("group").put("value", "grp_snap");
        member.putObject("user").put("value", "usr_alice");
        Path file = dir.resolve("ds-group.json");
        mapper.writeValue(file.toFile(), data);
        HttpServer standIn = ServiceNowStandIn.start(file, 0);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new ServiceNowCollectorProvider().createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "sn", "instance-url": "http://127.0.0.1:%d", "username": "catalog.reader", "password": "s3cret"}"""
                    .formatted(standIn.getAddress().getPort()), "{}");
            Model catalog = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
            // The newly added group member must appear as a grantee of the snapshot indicator.
            assertEquals(1, count(catalog, "?d a sn:PlatformAnalyticsDataSnapshotIndicator ; sn:grantedTo ?a . ?a kos:localId 'alice'"));
        } finally {
            standIn.stop(0);
        }
    }

    @Test
    void keysetPagingReadsEveryRowOnceWithTheCallersQuery() {
        // Page sizes of 1, 2 and 1000 must all return the same rows exactly once: one row per
        // page, partial pages, and everything on one page.
        for (int pageSize : new int[] {1, 2, 1000}) {
            ServiceNowApi api = new ServiceNowApi(url, "catalog.reader", "s3cret", pageSize, LogbackEventReporter.forSource(getClass()));
            // The expected list is in sys_id order, so the assertion also checks the order across
            // page boundaries.
            assertEquals(List.of("tbl_iface", "tbl_incident", "tbl_orders", "tbl_sales", "tbl_task"),
                    api.getServiceNowTables().stream().map(ServiceNowTable::getSysId).toList(), "page size " + pageSize);
            // A filtered query for one connection definition must keep its filter on every page
            // and return only var_db and var_url.
            assertEquals(List.of("var_db", "var_url"),
                    api.getDFConnectionVariables("dfcd_snow").stream().map(DFConnectionVariable::getSysId).toList());
        }
        ServiceNowApi api = new ServiceNowApi(url, "catalog.reader", "s3cret", 1, LogbackEventReporter.forSource(getClass()));
        // The set holds a valid group id and one with a space and '!'. Only the valid id's member
        // gm_1 comes back, and the call still returns a result.
        assertEquals(List.of("gm_1"), api.getGroupMembersForGroups(Set.of("grp_analysts", "bad id!")).stream()
                .map(PAGroupMember::getSysId).toList(), "malformed ids are not sent");
    }
}
