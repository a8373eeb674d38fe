/*
 * Runs the catalog-dbt-cloud collector end to end against DbtCloudStandIn served over HTTPS. It
 * drives the collector both through the picocli command and through the ServiceLoader provider,
 * and checks the Turtle output with the SPARQL count helper of LocalDbtCollectorTest. The server
 * starts once for all tests on a free port, and the shared test client trusts its keystore until
 * the class finishes. assertCloudRun holds the expectations shared by the two successful runs. The
 * other tests cover a job filter that matches no usable run, Snowflake location and a rejected API
 * key.
 */
package org.garvora.collectors.dbt;

import static org.garvora.collectors.dbt.LocalDbtCollectorTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.api.testing.jaxrs.TestHttps;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dbtcloud.DbtCloudStandIn;
import picocli.CommandLine;

/**
 * Runs catalog-dbt-cloud against the stand-in over https (self-signed certificate made by keytool,
 * trusted through TestClientProvider); its runs serve the artifacts of src/test/resources/dbt/artifacts.
 */
class DbtCloudCollectorTest {

    private static HttpsServer server;
    private static String host;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        Path keystore = TestHttps.keystore(dir, "dbtcloud");
        // Port 0 lets the OS pick a free port. The next line reads back the port that was actually
        // bound, to build the host option.
        server = DbtCloudStandIn.start(Path.of("stubs/dbtcloud/data.json"), 0, keystore, TestHttps.PASSWORD);
        host = "localhost:" + server.getAddress().getPort();

        // This must be in place before any collector call so that its HTTP requests trust the
        // keystore's certificate. stopStandIn resets it to null, so later test classes in the same
        // JVM do not inherit this client.
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
    }

    @AfterAll
    static void stopStandIn() {
        TestClientProvider.setClient(null);
        // A delay of 0 makes HttpServer.stop return without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Builds the command line with account, host, key and account id, then appends the test's own
     * options, such as project or job filters. A retry delay of 0 keeps failed requests from
     * slowing the test. The exit code must be 0 before the written file is parsed.
     */
    private static Model run(Path dir, String... options) {
        Path out = dir.resolve("dbt-cloud.ttl");
        List<String> args = new ArrayList<>(List.of("catalog-dbt-cloud", "-a", "acme", "-n", "jaffle-cloud", "-o", out.toString(),
                "--dbt-cloud-host", host, "--dbt-cloud-api-key", "dbtc_s3cret", "--dbt-cloud-account", "7001", "--retry-delay", "0"));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * The run id fills %d and the job title fills %s. The checks cover account and project, the
     * run-job-environment chain, and the artifacts of the dbt project that the run generated: 3
     * models, 2 tests and 2 test results.
     */
    static void assertCloudRun(Model model, long run, String job) {
        assertEquals(1, count(model, """
                ?a a kos-dbt-cloud:Account ; kos:title 'Acme Analytics' ; kos-dbt-cloud:hasProject ?p .
                ?p a kos-dbt-cloud:Project ; kos:title 'jaffle' ; kos:description 'The jaffle shop project'"""));
        assertEquals(1, count(model, """
                ?r a kos-dbt-cloud:Run ; kos:localId '%d' ; kos-dbt-cloud:controlledBy ?j ; kos-dbt-cloud:generatedArtifactsFor ?d .
                ?j a kos-dbt-cloud:Job ; kos:title '%s' ; kos-dbt-cloud:configuredBy ?e .
                ?e a kos-dbt-cloud:Environment ; kos:title 'Production' . ?d a kos-dbt:DbtProject ; kos:title 'jaffle'""".formatted(run, job)));
        assertEquals(3, count(model, "?d a kos-dbt:DbtProject ; kos-dbt:hasDbtResource ?m . ?m a kos-dbt:DbtModel"));
        assertEquals(2, count(model, "?x a kos-dbt:DbtTest ; kos-dbt:testsIntegrityOf ?m"));
        assertEquals(2, count(model, "?r a kos-dbt:DbtTestResult"));
    }

    @Test
    void commandCatalogsLatestSuccessfulRunWithAllArtifacts(@TempDir Path dir) {
        // run 303 failed, 302 lacks manifest.json and catalog.json, 304 belongs to another project
        assertCloudRun(run(dir, "--dbt-cloud-project", "jaffle"), 301, "Nightly build");
    }

    @Test
    void providerCatalogsTheRunNamedInJsonConfig() throws Exception {
        // Finds the provider by its command name among all registered providers. orElseThrow fails
        // the test if none is registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-dbt-cloud"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Here the project is given by id as a string and the run is named directly, so no run
        // selection takes place. The API key travels separately, in the credentials JSON, as
        // httpauthToken.
        String config = new ObjectMapper().writeValueAsString(Map.of("context", "acme", "catalog-name", "jaffle-cloud",
                "host", host, "dbt-cloud-account", 7001, "dbt-cloud-project", "101", "dbt-cloud-run", 301, "retry-delay", 0));
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, "{\"httpauthToken\": \"dbtc_s3cret\"}");
        assertCloudRun(RDFParser.fromString(out.toString(), Lang.TURTLE).toModel(), 301, "Nightly build");
    }

    @Test
    void jobFilterWithoutARunHavingAllArtifactsCatalogsNothing(@TempDir Path dir) {
        // The Hourly run job has no successful run with all artifacts. So no Run is written, and
        // the output holds the collector's message instead.
        Model model = run(dir, "--dbt-cloud-project", "jaffle", "--dbt-cloud-job", "Hourly run");

        assertEquals(0, count(model, "?r a kos-dbt-cloud:Run"));
        assertEquals(1, count(model, """
                ?e kos-collectors:producedMessage ?m . ?m kos-collectors:message ?t .
                FILTER(CONTAINS(?t, 'No successful run with artifacts found'))"""));
    }

    @Test
    void snowflakeConnectionWithoutAnAccountIsLocatedByTheAccountOption() {
        Output output = new Output();
        output.setType("snowflake");

        // With no account on the output, the Snowflake host is built from the option. The account
        // is lower-cased, the snowflakecomputing.com suffix is added, and port 443 is appended.
        assertEquals("xy12345.snowflakecomputing.com:443", DbtCloudCollectorConfig.builder().snowflakeAccount("XY12345").build()
                .overrideDatabaseLocation(output, LogbackEventReporter.forSource(getClass())));
    }

    @Test
    void wrongApiKeyCatalogsNothing(@TempDir Path dir) {
        Path out = dir.resolve("dbt-cloud.ttl");
        // The exit code is not asserted here. The test only needs the output file to exist and to
        // hold neither an account nor a dbt project.
        new CommandLine(new KosCollectorsMain()).execute("catalog-dbt-cloud", "-a", "acme", "-n", "jaffle-cloud", "-o", out.toString(),
                "--dbt-cloud-host", host, "--dbt-cloud-api-key", "wrong", "--dbt-cloud-account", "7001", "--dbt-cloud-project", "jaffle",
                "--retry-delay", "0");
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();
        assertEquals(0, count(model, "?a a kos-dbt-cloud:Account"));
        assertEquals(0, count(model, "?p a kos-dbt:DbtProject"));
    }
}
