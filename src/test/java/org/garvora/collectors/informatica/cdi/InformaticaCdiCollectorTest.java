/*
 * Tests the CDI catalog collector both end to end and one harvest step at a time. A local HTTP
 * server is built once from a JSON data file before all tests and stopped after them. The
 * command-line runs and the ServiceLoader provider run read the API through it, and their Turtle
 * output is parsed into a Jena model and checked with COUNT queries. The last three tests call
 * harvestMappings or harvestTasks directly on a FakeApi that answers from lists set on it, so the
 * pairing of v3 assets with v2 models is checked without HTTP.
 */
package org.garvora.collectors.informatica.cdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.stream.Stream;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingDetails;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingModel;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.ReplicationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.TaskModel;
import org.garvora.events.LogbackEventReporter;
import org.garvora.informatica.cdi.MappingIriParameters;
import org.garvora.informatica.cdi.MappingMint;
import org.garvora.informatica.cdi.MappingTaskIriParameters;
import org.garvora.informatica.cdi.MappingTaskMint;
import org.garvora.informatica.cdi.ReplicationTaskIriParameters;
import org.garvora.informatica.cdi.ReplicationTaskMint;
import org.garvora.mint.MintFactory;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import informatica.InformaticaStandIn;
import picocli.CommandLine;

class InformaticaCdiCollectorTest {

    /**
     * Static so one server, started before all tests, serves every test that reaches it through
     * url.
     */
    private static HttpServer informatica;
    private static String url;

    @BeforeAll
    static void startStandIn() throws Exception {
        // The URL is built from the port the server actually bound, read back from its address,
        // rather than from the argument passed here.
        informatica = InformaticaStandIn.start(Path.of("stubs/informatica/data.json"), 0);
        url = "http://127.0.0.1:" + informatica.getAddress().getPort();
    }

    @AfterAll
    static void stopStandIn() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        informatica.stop(0);
    }

    /**
     * Wraps the given triple patterns in a SELECT COUNT(*) that declares the kos, cdi, prov and c
     * prefixes, so callers write only the pattern. An aggregate without GROUP BY yields exactly
     * one row even when nothing matches (count 0), so next() always finds a row.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX cdi: <https://open-kos.org/ext/kos-informatica-cdi/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Fixed options (user etl_admin, context acme, catalog name informatica, output file) come
     * first and the test's extra options are appended after them. The exit code must be 0 even for
     * a wrong password, which the authentication test relies on.
     */
    static Model runCommand(Path out, String password, String... options) {
        List<String> args = Stream.concat(Stream.of("catalog-informatica-cdi", "--url", url, "--username", "etl_admin",
                "--password", password, "-a", "acme", "-n", "informatica", "-o", out.toString()), Stream.of(options)).toList();
        // Asserting the exit code before parsing makes a failed command fail here, not as a
        // confusing Turtle parse error.
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsEnvironmentsConnectionsAssetsJobsAndLineage(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("informatica-cdi.ttl"), "s3cret");

        assertEquals(2, count(model, "?e a cdi:RuntimeEnvironment"));
        assertEquals(1, count(model, "?a a cdi:SecureAgent ; cdi:agentHost 'etl-host-01.acme.internal' ; cdi:agentVersion '62.3' ; "
                + "prov:actedOnBehalfOf/kos:localId 're-v3-prod'"));
        assertEquals(1, count(model, "?c a cdi:JdbcConnection ; cdi:hasConnectionType cdi:POSTGRES_CONNECTION_TYPE ; cdi:host 'pg.acme.internal' ; "
                + "cdi:port 5432 ; cdi:database 'sales' ; cdi:schema 'public' ; cdi:idv2 'conn-v2-pg' ; cdi:usesRuntimeEnvironment/kos:title 'Prod Agents'"));
        assertEquals(1, count(model, "?c a cdi:FlatFileConnection ; cdi:hasConnectionType cdi:FLAT_FILE_CONNECTION_TYPE ; cdi:directory '/data/landing'"));
        // the draft has no v2 mapping to pair with; the blank descriptions of m_export_customers pair
        assertEquals(2, count(model, "?m a cdi:Mapping"));
        // COUNT(*) counts solutions, so each ?c bound for a matching ?m adds one: the 2 here
        // counts mapping and connection pairs, not mappings.
        assertEquals(2, count(model, "?m cdi:idv2 'map-v2-customers' ; cdi:isValidMapping false ; cdi:usesConnection ?c"));
        assertEquals(1, count(model, "?m cdi:idv2 'map-v2-orders' ; kos:hasTag/kos:title 'sales'"));
        assertEquals(1, count(model, "?t a cdi:MappingTask ; cdi:idv2 'mt-v2-orders' ; cdi:isValidMappingTask true ; cdi:parameterFileName 'orders.param' ; "
                + "cdi:usesMapping/kos:title 'm_load_orders' ; cdi:usesConnection/kos:title 'pg_sales' ; cdi:usesRuntimeEnvironment/kos:title 'Prod Agents'"));
        assertEquals(1, count(model, "?f a cdi:Taskflow ; kos:title 'tf_nightly' ; cdi:usesTaskflowTask/kos:title 'mt_load_orders'"));
        // The two wasAssociatedWith patterns require each job to link both to the task and to the
        // runtime environment; a job with several start times would add more than one solution.
        assertEquals(2, count(model, "?j a cdi:Job ; prov:wasAssociatedWith/kos:title 'mt_load_orders' ; prov:wasAssociatedWith/kos:title 'Prod Agents' ; prov:startedAtTime ?s"));
        // jobState is matched as the string '3' while failedSourceRows is matched as the integer
        // 2, so the literal types the collector writes must agree with these.
        assertEquals(1, count(model, "?j kos:localId 'job-102' ; kos:title 'mt_load_orders-2' ; cdi:jobState '3' ; cdi:failedSourceRows 2 ; "
                + "cdi:errorMessage 'Target table orders_sum is locked'"));
        // lineage: the task reads public.orders and creates public.orders_sum in the sales database
        assertEquals(1, count(model, "?t a cdi:MappingTask ; prov:wasAssociatedWith ?in . ?in a kos:DatabaseTable ; kos:title 'orders' . "
                + "?out a kos:DatabaseTable ; kos:title 'orders_sum' ; prov:wasGeneratedBy ?t . "
                + "?db kos:localId 'sales' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ; kos:hasSchema ?s . ?s kos:title 'public' ; kos:hasTable ?in , ?out"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() {
        // Picks the provider by its name among all registered for ServiceLoader; orElseThrow fails
        // the test when none is named catalog-informatica-cdi.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-informatica-cdi"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Configuration and credentials are passed as two separate JSON strings; max-jobs 1 is
        // what makes only one Job expected below.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "informatica", "url": "%s", "max-jobs": 1}""".formatted(url),
                """
                {"username": "etl_admin", "password": "s3cret"}""");
        // The collector wrote Turtle into the byte stream; toString decodes it with the default
        // charset.
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?t a cdi:MappingTask ; cdi:usesMapping ?m"));
        // the newest run only
        assertEquals(1, count(model, "?j a cdi:Job"));
        assertEquals(1, count(model, "?j a cdi:Job ; kos:localId 'job-102'"));
    }

    @Test
    void taskTypeFiltersExcludingEverythingLeaveNoTasks(@TempDir Path dir) {
        // The type is given in lower case, so this also checks that the filter ignores case
        // against the task type MTT.
        Model model = runCommand(dir.resolve("informatica-cdi.ttl"), "s3cret", "--exclude-task-type", "mtt");

        assertEquals(0, count(model, "?t a cdi:MappingTask"));
        assertEquals(1, count(model, "?f a cdi:Taskflow"));
        // The taskflow itself stays but loses its link to the excluded task, and no lineage tables
        // are made since no mapping task remains.
        assertEquals(0, count(model, "?f cdi:usesTaskflowTask ?t"));
        assertEquals(0, count(model, "?t a kos:DatabaseTable"));
        assertEquals(2, count(model, "?m a cdi:Mapping"));
        // the runs are kept, linked to their runtime environment only
        assertEquals(2, count(model, "?j a cdi:Job ; prov:wasAssociatedWith ?e"));
    }

    @Test
    void wrongPasswordCatalogsAnAuthenticationErrorAndNothingElse(@TempDir Path dir) {
        // A wrong password still exits with 0; the failure shows up only as a message in the
        // output.
        Model model = runCommand(dir.resolve("informatica-cdi.ttl"), "wrong");

        // Any resource typed with a class from the cdi namespace counts, so 0 means no catalog
        // entity of any kind was written.
        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-informatica-cdi/'))"));
        // Exactly one message carries both the error level and the authentication type.
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"));
    }

    @Test
    void taskTypeFilterIgnoresCaseAndExclusionWins() {
        // isTaskTypeIncluded reads only the config passed to it, so an empty model is enough here.
        InformaticaCdiCollector collector = new InformaticaCdiCollector(ModelFactory.createDefaultModel());
        var all = InformaticaCdiCollectorConfig.builder().build();
        var onlyMtt = InformaticaCdiCollectorConfig.builder().taskTypeIncludeFilter(List.of("mtt")).build();
        // MTT is both included and excluded, in different cases, to show that exclusion takes
        // precedence.
        var mttNotMtt = InformaticaCdiCollectorConfig.builder().taskTypeIncludeFilter(List.of("MTT")).taskTypeExcludeFilter(List.of("Mtt")).build();

        // A config with no filters includes any type.
        assertTrue(collector.isTaskTypeIncluded(all, "DSS"));
        assertTrue(collector.isTaskTypeIncluded(onlyMtt, "MTT"));
        assertFalse(collector.isTaskTypeIncluded(onlyMtt, "DSS"));
        assertFalse(collector.isTaskTypeIncluded(mttNotMtt, "MTT"));
    }

    /**
     * A v3 asset pairs with the first unclaimed v2 model whose name ends its path and whose
     * description and updater are the same; a paired model is claimed and pairs no other asset.
     */
    @Test
    void mappingPairsWithAnUnclaimedV2ModelOfTheSameNameDescriptionAndUpdater() {
        Model model = ModelFactory.createDefaultModel();
        FakeApi api = new FakeApi();
        // v3-a and v3-b share the name m_load from different folders; v3-c has updater bob while
        // v2-2 has ann.
        api.mappingAssets = List.of(asset("v3-a", "Sales/m_load", "Loads", "ann"), asset("v3-b", "Archive/m_load", "Loads", "ann"),
                asset("v3-c", "Sales/m_other", "Loads", "bob"));
        api.mappings = List.of(mapping("v2-1", "m_load", "Loads", "ann"), mapping("v2-2", "m_other", "Loads", "ann"));

        new InformaticaCdiCollector(model).harvestMappings(api, config(), new HashMap<>(), mints());

        // v3-a comes first and claims v2-1, so v3-b, though it matches on name, description and
        // updater, finds no unclaimed candidate.
        assertEquals(1, count(model, "?m cdi:idv3 'v3-a' ; cdi:idv2 'v2-1'"));
        // v2-1 is claimed by v3-a; v3-c has another updater than v2-2: neither is catalogued
        assertEquals(1, count(model, "?m a cdi:Mapping ; kos:title ?t"));
    }

    /**
     * Every candidate v2 mapping task is checked against its details: only the one whose frsGuid
     * is the asset's v3 id is linked, and the others stay free for later assets.
     */
    @Test
    void mappingTaskLinksOnlyTheCandidateWhoseDetailsNameTheAsset() {
        Model model = ModelFactory.createDefaultModel();
        FakeApi api = new FakeApi();
        api.tasks = List.of(asset("v3-x", "F1/mt_load", "Runs", "ann"), asset("v3-y", "F2/mt_load", "Runs", "ann"));
        api.mappingTasks = List.of(task("v2-a", "mt_load", "Runs", "ann"), task("v2-b", "mt_load", "Runs", "ann"));
        // From v2 id to the v3 id its details report: v2-a names v3-y and v2-b names v3-x, the
        // reverse of list order, so pairing by position or by first match alone would link the
        // wrong ones.
        api.taskDetails = Map.of("v2-a", "v3-y", "v2-b", "v3-x");

        new InformaticaCdiCollector(model).harvestTasks(api, config(), new HashMap<>(), mints());

        assertEquals(1, count(model, "?t a cdi:MappingTask ; cdi:idv3 'v3-x' ; cdi:idv2 'v2-b'"));
        assertEquals(1, count(model, "?t a cdi:MappingTask ; cdi:idv3 'v3-y' ; cdi:idv2 'v2-a'"));
        // Two idv2 links in total, so neither v2 task was linked twice.
        assertEquals(2, count(model, "?t cdi:idv2 ?id"));
    }

    /**
     * A replication task that filters one column of a table and excludes another field of it is
     * harvested like any other.
     */
    @Test
    void replicationTaskFilteringAndExcludingFieldsOfOneTableIsCatalogued() {
        Model model = ModelFactory.createDefaultModel();
        FakeApi api = new FakeApi();
        // Type DRS routes both getTasksForType and getTaskDetails in FakeApi to the replication
        // lists, unlike the MTT type asset() sets.
        api.tasks = List.of(AssetModel.builder().idv3("v3-r").path("F1/drs_orders").type("DRS").description("Copies").updatedBy("ann").build());
        api.replicationTasks = List.of(task("v2-r", "drs_orders", "Copies", "ann"));
        // A filter on the column amount and an exclusion of the field note, both on the table
        // orders.
        ReplicationTaskDetails.Filter filter = new ReplicationTaskDetails.Filter();
        filter.setObjectName("orders");
        filter.setField("amount");
        ReplicationTaskDetails.Field note = new ReplicationTaskDetails.Field();
        note.setName("note");
        ReplicationTaskDetails.FieldExclusion exclusion = new ReplicationTaskDetails.FieldExclusion();
        exclusion.setObjectName("orders");
        exclusion.setFields(List.of(note));
        api.replicationDetails.setFilters(List.of(filter));
        api.replicationDetails.setFieldExclusions(List.of(exclusion));

        // config() disables lineage collection; this test alone sets it to false, so the filters
        // and exclusions of the details are read during harvest.
        new InformaticaCdiCollector(model).harvestTasks(api, config().toBuilder().disableLineageCollection(false).build(), new HashMap<>(), mints());

        assertEquals(1, count(model, "?t a cdi:ReplicationTask ; cdi:idv3 'v3-r' ; cdi:idv2 'v2-r'"));
    }

    /**
     * Shared by the direct harvest tests: context acme, a fixed IRI base, and lineage collection
     * disabled.
     */
    private static InformaticaCdiCollectorConfig config() {
        return InformaticaCdiCollectorConfig.builder().context("acme").iriBase("https://acme.example/catalog/").disableLineageCollection(true).build();
    }

    /**
     * Maps each of the three IRI parameter classes to its mint; init runs before the factory is
     * handed to a harvest method.
     */
    private static MintFactory mints() {
        MintFactory mints = new MintFactory();
        mints.init(Map.of(MappingIriParameters.class, new MappingMint(), MappingTaskIriParameters.class, new MappingTaskMint(),
                ReplicationTaskIriParameters.class, new ReplicationTaskMint()));
        return mints;
    }

    /**
     * Always of type MTT, which FakeApi answers with the mappingTasks list; the replication test
     * builds its DRS asset itself.
     */
    private static AssetModel asset(String idv3, String path, String description, String updatedBy) {
        return AssetModel.builder().idv3(idv3).path(path).type("MTT").description(description).updatedBy(updatedBy).build();
    }

    private static MappingModel mapping(String idv2, String name, String description, String updatedBy) {
        MappingModel mapping = new MappingModel();
        mapping.setIdv2(idv2);
        mapping.setName(name);
        mapping.setDescription(description);
        mapping.setUpdatedBy(updatedBy);
        return mapping;
    }

    private static TaskModel task(String idv2, String name, String description, String updatedBy) {
        TaskModel task = new TaskModel();
        task.setIdv2(idv2);
        task.setName(name);
        task.setDescription(description);
        task.setUpdatedBy(updatedBy);
        return task;
    }

    /**
     * Answers the collector's calls from the lists set on it, without HTTP.
     */
    private static class FakeApi extends InformaticaApi {
        /**
         * Each answer defaults to empty, so a test sets only the lists it needs.
         */
        List<AssetModel> mappingAssets = List.of();
        List<MappingModel> mappings = List.of();
        List<AssetModel> tasks = List.of();
        List<TaskModel> mappingTasks = List.of();
        List<TaskModel> replicationTasks = List.of();
        /**
         * The same details object is returned for every DRS task.
         */
        ReplicationTaskDetails replicationDetails = new ReplicationTaskDetails();
        /**
         * From v2 task id to the v3 id placed in its details; an id not in the map gives a null
         * idv3.
         */
        Map<String, String> taskDetails = Map.of();

        FakeApi() {
            // The super constructor gets a local URL and fixed credentials; the overridden methods
            // answer from the fields and do not use them.
            super("http://127.0.0.1:9", "user", "password", LogbackEventReporter.forSource(FakeApi.class));
        }

        @Override
        public List<AssetModel> getMappingAssets() {
            return mappingAssets;
        }

        @Override
        public List<MappingModel> getMappings() {
            return mappings;
        }

        @Override
        public MappingDetails getMappingDetails(String idv2) {
            // No mapping has details.
            return null;
        }

        @Override
        public List<AssetModel> getTasksAll() {
            return tasks;
        }

        @Override
        public List<TaskModel> getTasksForType(String type) {
            // Only MTT and DRS have task lists; any other type yields an empty list.
            return type.equals("MTT") ? mappingTasks : type.equals("DRS") ? replicationTasks : List.of();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getTaskDetails(Class<T> detailsClass, String path, String idv2, String type) {
            // The cast is unchecked: detailsClass and path are ignored, DRS gets
            // replicationDetails and any other type a valid MappingTaskDetails whose idv3 comes
            // from taskDetails.
            return (T) (type.equals("DRS") ? replicationDetails : MappingTaskDetails.builder().idv2(idv2).idv3(taskDetails.get(idv2)).valid(true).build());
        }

        @Override
        public AssetReferenceList getAssetReferences(String idv3, String refType) {
            // Every asset has an empty reference list.
            return new AssetReferenceList();
        }
    }
}
