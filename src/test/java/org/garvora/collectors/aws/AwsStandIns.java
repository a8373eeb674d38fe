/*
 * Sets up the AWS collector tests and runs them. start brings up an AwsStandIn HTTP server and an
 * S3Mock application seeded from stub files, both on free ports. It then points the AWS SDK at
 * them through the aws.endpointUrl and aws.endpointUrlS3 system properties; stop clears those
 * properties and shuts both servers down. count, runCommand and runProvider run a collector and
 * query its Turtle output. State sits in static fields and JVM-wide properties, so start must come
 * before any run. A second start before stop would overwrite the fields and leave the first
 * servers running.
 */
package org.garvora.collectors.aws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.adobe.testing.s3mock.S3MockApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;

import aws.AwsStandIn;
import picocli.CommandLine;
import s3.S3StandIn;

/**
 * The AWS stand-in and S3Mock (job scripts) for the tests of the AWS collectors, reached through
 * the SDK's endpoint settings; and running a collector through the program's start or its provider.
 */
public final class AwsStandIns {

    private static HttpServer aws;
    private static S3MockApplication s3;

    private AwsStandIns() {
    }

    public static void start() throws Exception {
        aws = AwsStandIn.start(Path.of("stubs/aws/data.json"), 0);
        s3 = S3StandIn.start(Path.of("stubs/aws/s3.json"), 0);
        // The SDK reads these properties as endpoint overrides: the S3-specific one sends S3 calls
        // to S3Mock, and the generic one sends every other service to the AWS server.
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + aws.getAddress().getPort());
        System.setProperty("aws.endpointUrlS3", "http://127.0.0.1:" + s3.getHttpPort());
    }

    public static void stop() {
        // Clearing the properties keeps later test classes from reaching ports that are about to
        // close.
        System.clearProperty("aws.endpointUrl");
        System.clearProperty("aws.endpointUrlS3");
        aws.stop(0);
        s3.stop();
    }

    /**
     * Wraps the pattern in a COUNT(*) query with the AWS prefixes; one row always comes back, 0
     * when nothing matches.
     */
    public static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX aws: <https://open-kos.org/ext/kos-aws/>
                PREFIX s3: <https://open-kos.org/ext/kos-aws-s3/>
                PREFIX glue: <https://open-kos.org/ext/kos-aws-glue/>
                PREFIX lf: <https://open-kos.org/ext/kos-aws-lakeformation/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Runs the command through the program's start with the stand-in's access key and returns the
     * written catalog.
     */
    public static Model runCommand(Path dir, String command, String... options) {
        // The output name is fixed, so two runs in the same directory overwrite each other's
        // catalog.
        Path out = dir.resolve("catalog.ttl");
        // Fixed options come first and the caller's options are appended. Example: runCommand(dir,
        // "catalog-athena", "--aws-region", "us-east-1") adds the region after the key options.
        List<String> args = new ArrayList<>(List.of(command, "-a", "acme", "-n", "aws", "--aws-access-key-id", "test",
                "--aws-secret-access-key", "test", "-o", out.toString()));
        args.addAll(List.of(options));
        // A non-zero exit fails the test before the file is read.
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Looks up the provider by its registered name, failing if none matches, then passes the
     * config and credentials JSON unchanged and parses the Turtle it writes to memory.
     */
    public static Model runProvider(String name, String config, String credentials) {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals(name))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, credentials);
        return RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
    }
}
