/*
 * Runs catalog-dbt on a directory of dbt artifacts, with a PostgreSQL cluster holding the tables
 * those artifacts describe. It drives the collector through both the command line and the
 * provider, and checks the graph with SPARQL counts. The cluster starts once and its jaffle
 * database is loaded before any test. ARTIFACTS and count are package-visible, and count is shared
 * with DbtCloudCollectorTest. assertJaffleProject holds the full expectations for a complete
 * artifact set. The other tests cover a missing manifest, several run-results files and target
 * selection.
 */
package org.garvora.collectors.dbt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.jdbc.testutil.PostgresCluster;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

/**
 * catalog-dbt on the hand-written artifacts of src/test/resources/dbt/artifacts, whose tables a
 * throwaway PostgreSQL 15 holds (src/test/resources/dbt/jaffle.sql).
 */
public class LocalDbtCollectorTest {

    /**
     * This path is relative, so the tests must run with the module directory as the working
     * directory.
     */
    static final Path ARTIFACTS = Path.of("src/test/resources/dbt/artifacts");

    private static PostgresCluster cluster;

    @BeforeAll
    static void startCluster() throws Exception {
        // One cluster serves every test in the class and is closed in stopCluster.
        cluster = PostgresCluster.start();
        // The jaffle database has to be created from the postgres database before the script can
        // run inside it.
        cluster.execute("postgres", "create database jaffle");
        // The script is split on a semicolon that stands alone on its line, and the pieces are
        // executed in order in jaffle.
        cluster.execute("jaffle", Files.readString(Path.of("src/test/resources/dbt/jaffle.sql")).split("\n;\n"));
    }

    @AfterAll
    static void stopCluster() throws Exception {
        cluster.close();
    }

    /**
     * Wraps a WHERE pattern in a COUNT(*) query that carries the namespace prefixes. The pattern
     * goes through formatted(), so it must not contain a bare %. An aggregate without GROUP BY
     * always yields exactly one row, so next() is enough, and no match reads as 0.
     * try-with-resources closes the query execution.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-collectors: <https://schema-host.example/schema/collectors/>
                PREFIX kos-dbt: <https://open-kos.org/ext/kos-dbt/>
                PREFIX kos-dbt-cloud: <https://open-kos.org/ext/kos-dbt-cloud/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * -P gives the profiles file, and --database-port sends the database connection to the
     * cluster's random port. Tests append the artifact directory and any other options. A non-zero
     * exit fails the test before the output is parsed.
     */
    private static Model run(Path dir, String... options) {
        Path out = dir.resolve("dbt.ttl");
        List<String> args = new ArrayList<>(List.of("catalog-dbt", "-a", "acme", "-n", "jaffle", "-o", out.toString(),
                "-P", ARTIFACTS.resolve("profiles.yml").toString(), "--database-port", String.valueOf(cluster.getPort())));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * What the artifacts of the jaffle project show: resources, ref chain, tables, columns, tests and results.
     */
    static void assertJaffleProject(Model model) {
        assertEquals(1, count(model, "?p a kos-dbt:DbtProject ; kos:title 'jaffle' ; kos-dbt:projectVersion '1.0.0'"));
        // The project holds 3 models and 2 sources. Seeds, snapshots and metrics are checked
        // separately below.
        assertEquals(3, count(model, "?p kos-dbt:hasDbtResource ?m . ?m a kos-dbt:DbtModel"));
        assertEquals(2, count(model, "?p kos-dbt:hasDbtResource ?m . ?m a kos-dbt:DbtSource"));
        assertEquals(1, count(model, "?s a kos-dbt:DbtSeed ; kos:title 'country_codes'"));
        assertEquals(1, count(model, "?s a kos-dbt:DbtSnapshot ; kos:title 'customers_snapshot'"));
        assertEquals(1, count(model, "?m a kos-dbt:DbtMetric ; kos:title 'total_orders' ; kos-dbt:hasMetricType kos-dbt:DBT_METRIC_TYPE_SIMPLE"));
        // the ref chain source -> stg_customers -> customers
        assertEquals(1, count(model, """
                ?src a kos-dbt:DbtSource ; kos:title 'customers' ; kos-dbt:hasFollowingStep ?stg .
                ?stg kos:title 'stg_customers' ; kos-dbt:hasFollowingStep ?m . ?m a kos-dbt:DbtModel ; kos:title 'customers'"""));
        // Only 2 of the customers model's columns carry a description, and the pattern counts only
        // those.
        assertEquals(2, count(model, "?m kos:title 'customers' ; kos-dbt:hasModelColumn ?c . ?c a kos-dbt:DbtModelColumn ; kos:description ?d"));
        // tables the models made, and what they select from
        assertEquals(1, count(model, """
                ?t a kos:DatabaseTable ; kos:title 'customers' ; prov:wasGeneratedBy ?m ; kos:selectsDataFrom ?v .
                ?m a kos-dbt:DbtModel . ?v kos:title 'stg_orders'"""));
        // The source named orders represents the raw data source, and the table of the same name
        // is what provides its data.
        assertEquals(1, count(model, """
                ?src a kos-dbt:DbtSource ; kos:title 'orders' ; kos-dbt:representsDataSource ?s . ?s kos:title 'raw' .
                ?t kos:title 'orders' ; kos-dbt:providesDataFor ?src"""));
        // column lineage from the compiled SQL against the database
        assertEquals(1, count(model, """
                ?v kos:title 'stg_customers' ; kos:hasColumn ?c . ?c kos:title 'customer_id' ; kos:selectsDataFrom ?s .
                ?t kos:title 'customers' ; kos:hasColumn ?s . ?s kos:title 'id'"""));
        // The name customers belongs both to a model-generated table and to a source table.
        // prov:wasGeneratedBy picks the first, and each of its 3 columns has an index.
        assertEquals(3, count(model, "?t kos:title 'customers' ; prov:wasGeneratedBy ?m ; kos:hasColumn ?c . ?c a kos:DatabaseColumn ; kos:columnIndex ?i"));
        // kos-dbt:providesDataFor picks the source-side customers table instead, and each of its 3
        // columns carries a type name.
        assertEquals(3, count(model, "?t kos:title 'customers' ; kos-dbt:providesDataFor ?s ; kos:hasColumn ?c . ?c kos:columnTypeName ?n"));
        // tests, their results and run activities
        assertEquals(1, count(model, "?x a kos-dbt:DbtTest ; kos-dbt:testName 'not_null' ; kos-dbt:testsIntegrityOf ?m . ?m kos:title 'customers'"));
        // The failing unique test has a result with status fail and 1 failure. Its run activity
        // carries both start and end times.
        assertEquals(1, count(model, """
                ?r a kos-dbt:DbtTestResult ; kos-dbt:testResultStatus 'fail' ; kos-dbt:testResultFailureCount 1 ; prov:wasGeneratedBy ?x ;
                   prov:wasAssociatedWith ?a . ?x kos-dbt:testName 'unique' . ?a prov:startedAtTime ?s ; prov:endedAtTime ?e"""));
        // The snapshot is tied to a run activity with a start time.
        assertEquals(1, count(model, "?a prov:wasAssociatedWith ?m ; prov:startedAtTime ?s . ?m a kos-dbt:DbtSnapshot"));
        // The database's connection info comes from the profile's default output, with database
        // jaffle.
        assertEquals(1, count(model, "?d a kos:Database ; kos:hasDatabaseConnectionInfo ?i . ?i kos:databaseServer '127.0.0.1' ; kos:databaseName 'jaffle'"));
    }

    @Test
    void commandCatalogsProjectResourcesTablesColumnsTestsAndLineage(@TempDir Path dir) {
        // The command path, with the artifact directory given by -d.
        assertJaffleProject(run(dir, "-d", ARTIFACTS.toString()));
    }

    @Test
    void providerCatalogsFromJsonConfig() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-dbt"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Unlike -P on the command line, profile-file in the JSON config carries the file's
        // content, not a path. The credentials are an empty object.
        String config = new ObjectMapper().writeValueAsString(Map.of("context", "acme", "catalog-name", "jaffle",
                "artifact-directory", ARTIFACTS.toString(), "profile-file", Files.readString(ARTIFACTS.resolve("profiles.yml")),
                "database-port", cluster.getPort()));
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, "{}");
        assertJaffleProject(RDFParser.fromString(out.toString(), Lang.TURTLE).toModel());
    }

    @Test
    void missingManifestCatalogsNothingAndWarns(@TempDir Path dir) throws Exception {
        // Only catalog.json is copied, so the directory lacks manifest.json.
        Path artifacts = Files.createDirectory(dir.resolve("artifacts"));
        Files.copy(ARTIFACTS.resolve("catalog.json"), artifacts.resolve("catalog.json"));
        Model model = run(dir, "-d", artifacts.toString());

        assertEquals(0, count(model, "?p a kos-dbt:DbtProject"));
        assertEquals(0, count(model, "?t a kos:DatabaseTable"));
        // The warning is typed as a configuration message, and nothing else is catalogued.
        assertEquals(1, count(model, """
                ?e kos-collectors:producedMessage ?m . ?m kos-collectors:hasLevel kos-collectors:MESSAGE_LEVEL_WARNING ;
                   kos-collectors:hasMessageType kos-collectors:MESSAGE_TYPE_CONFIGURATION ; kos-collectors:message ?t .
                FILTER(CONTAINS(?t, 'manifest.json file not found'))"""));
    }

    @Test
    void everyRunResultsFileOfTheDirectoryAddsTestResults(@TempDir Path dir) throws Exception {
        Path results = Files.createDirectory(dir.resolve("results"));
        String runResults = Files.readString(ARTIFACTS.resolve("run_results.json"));
        Files.writeString(results.resolve("monday.json"), runResults);
        // The second copy differs by one replaced fragment, so the two files count as two
        // invocations. That gives 2 results per file, 4 in all, and one snapshot activity for each
        // file.
        Files.writeString(results.resolve("tuesday.json"), runResults.replace("0001-4a5b", "0002-4a5b"));
        Model model = run(dir, "-d", ARTIFACTS.toString(), "-r", results.toString());

        assertEquals(4, count(model, "?r a kos-dbt:DbtTestResult"));
        assertEquals(2, count(model, "?a prov:wasAssociatedWith ?m . ?m a kos-dbt:DbtSnapshot"), "one run activity per invocation");
    }

    @Test
    void targetOptionSelectsTheProfileOutput(@TempDir Path dir) {
        // --target prod replaces the profile's default output. The prod host and port are
        // recorded, but no column lineage is drawn.
        Model model = run(dir, "-d", ARTIFACTS.toString(), "--target", "prod");

        assertEquals(1, count(model, "?i a kos:DatabaseConnectionInfo ; kos:databaseServer 'warehouse.example' ; kos:databasePort 5433"));
        assertEquals(0, count(model, "?c kos:selectsDataFrom ?s . ?c a kos:DatabaseColumn"), "no connection: the password is an env_var");
    }
}
