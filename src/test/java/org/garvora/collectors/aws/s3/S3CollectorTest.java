/*
 * Tests the S3 catalog collector end to end against a local S3 mock server that S3StandIn starts
 * from stubs/s3/data.json. The AWS SDK is pointed at that server through a JVM-wide system
 * property. Each command or provider test runs the collector, parses the Turtle it writes into a
 * Jena model, and checks the model with SPARQL COUNT queries built by count. The mock server and
 * the property are set once before all tests and removed after them. Two tests call
 * S3CollectorConfig and S3Util directly, without running the command.
 */
package org.garvora.collectors.aws.s3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adobe.testing.s3mock.S3MockApplication;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.AWSS3KosTerms;
import org.garvora.KosCollectorsMain;
import org.garvora.aws.s3.S3BucketIriParameters;
import org.garvora.aws.s3.S3BucketMint;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.mint.MintFactory;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import s3.S3StandIn;

class S3CollectorTest {

    /**
     * Shared by every test in the class: started once in startStandIn and stopped in stopStandIn.
     */
    private static S3MockApplication s3Mock;

    @BeforeAll
    static void startStandIn() throws Exception {
        // The endpoint URL is built from the port the started server reports, so the property can
        // only be set after start returns.
        s3Mock = S3StandIn.start(Path.of("stubs/s3/data.json"), 0);
        // the SDK's own endpoint setting; an IP literal keeps S3 on path-style requests
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + s3Mock.getHttpPort());
    }

    @AfterAll
    static void stopStandIn() {
        // System properties are JVM-wide, so the endpoint is cleared before the server stops, and
        // it does not outlive this class.
        System.clearProperty("aws.endpointUrl");
        s3Mock.stop();
    }

    /**
     * Wraps a WHERE pattern in a COUNT(*) query with the kos, aws and s3 prefixes. An aggregate
     * without GROUP BY yields exactly one row even when nothing matches, with a count of 0, so
     * next() always has a row. The count is of solution rows, so a pattern that binds several
     * values per resource counts each combination.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX aws: <https://open-kos.org/ext/kos-aws/>
                PREFIX s3: <https://open-kos.org/ext/kos-aws-s3/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Fixed arguments give context acme, catalog s3, region us-east-1 and test credentials. The
     * caller's options are appended after them, and the output goes to catalog.ttl in dir.
     */
    static Model runCommand(Path dir, String... options) {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new java.util.ArrayList<>(List.of("catalog-amazon-s3", "-a", "acme", "-n", "s3", "--aws-region", "us-east-1",
                "--aws-access-key-id", "test", "--aws-secret-access-key", "test", "-o", out.toString()));
        args.addAll(List.of(options));
        // Asserting exit code 0 makes a failed run fail here, before an empty or missing file is
        // parsed.
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsBucketsObjectsVersioningAclsAndMetadata(@TempDir Path dir) {
        Model model = runCommand(dir);

        assertEquals(3, count(model, "?b a s3:S3Bucket"));
        assertEquals(7, count(model, "?b a s3:S3Bucket ; s3:hasObject ?o . ?o a s3:S3Object"));
        // 10 catalogued resources are the 3 buckets plus the 7 objects counted above.
        assertEquals(10, count(model, "?r kos:catalogsResource ?x"));
        assertEquals(1, count(model, "?b kos:title 'sales-curated' ; aws:amazonResourceNumber 'arn:aws:s3:::sales-curated' ; aws:region 'eu-central-1' ; s3:hasVersioningState s3:S3_BUCKET_VERSIONING_STATE_ENABLED"));
        assertEquals(1, count(model, "?b kos:title 'sales-raw' ; s3:hasVersioningState s3:S3_BUCKET_VERSIONING_STATE_UNVERSIONED"));
        assertEquals(1, count(model, "?b kos:title 'logs-archive' ; s3:hasVersioningState s3:S3_BUCKET_VERSIONING_STATE_SUSPENDED"));
        assertEquals(1, count(model, """
                ?o kos:title '2024/01/orders.csv' ; s3:size 41 ; aws:region 'eu-west-1' ; kos:lastModified ?t ;
                   s3:hasMetadata [ s3:metadataKey 'owner' ; s3:metadataValue 'team-a' ]"""));
        // Two rows: one for each grant, with its grantee and permission, under the ACL's owner.
        assertEquals(2, count(model, "?o kos:title '2024/01/orders.csv' ; aws:hasAccessControlList ?acl . ?acl aws:owner ?owner ; aws:hasGrant ?g . ?g aws:granteeId ?id ; aws:permission ?p"));
        assertEquals(1, count(model, "?o kos:title '2024/01/orders.csv' ; aws:hasAccessControlList/aws:hasGrant [ aws:permission 'READ' ]"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-amazon-s3"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // List options travel as JSON-encoded strings inside the JSON config. After Java, the
        // outer JSON and the inner array are each unescaped, the exclude pattern is the regex
        // .*\.txt.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "s3", "aws-region": "us-east-1",
                 "include-bucket": "[\\"sales-raw\\", \\"logs-.*\\"]", "exclude-object": "[\\".*\\\\\\\\.txt\\"]"}""",
                """
                {"username": "test", "password": "test"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        // The include list keeps sales-raw and logs-archive and drops sales-curated; excluding
        // .txt objects leaves 4 of theirs.
        assertEquals(2, count(model, "?b a s3:S3Bucket"));
        assertEquals(0, count(model, "?b kos:title 'sales-curated'"));
        assertEquals(4, count(model, "?o a s3:S3Object"));
        assertEquals(0, count(model, "?o kos:title 'readme.txt'"), "excluded by pattern");
    }

    @Test
    void includeWinsOverExcludeAndExcludeAppliesAlone() {
        // When include patterns are given, the exclude list is not consulted, so sales-raw is
        // still harvested.
        S3CollectorConfig both = S3CollectorConfig.builder()
                .includedBucketNames(List.of("sales-.*")).excludedBucketNames(List.of("sales-raw")).build();
        assertTrue(both.shouldHarvestBucket("sales-raw"), "exclude is ignored when include is given");
        assertFalse(both.shouldHarvestBucket("logs-archive"));

        S3CollectorConfig excludeOnly = S3CollectorConfig.builder().excludedObjectNames(List.of(".*\\.log\\.gz")).build();
        assertFalse(excludeOnly.shouldHarvestObject("app/2024-01-01.log.gz"));
        assertTrue(excludeOnly.shouldHarvestObject("app/readme.txt"));
        assertTrue(S3CollectorConfig.builder().build().shouldHarvestBucket("any"), "no patterns harvest everything");
    }

    @Test
    void objectPrefixNarrowsTheListingOfIncludedBuckets(@TempDir Path dir) {
        // The object prefix limits listing inside the two included sales buckets, and
        // sales-curated has no object under 2024/01/.
        Model model = runCommand(dir, "--include-bucket", "sales-.*", "--include-object-prefix", "2024/01/");

        assertEquals(2, count(model, "?b a s3:S3Bucket"));
        assertEquals(2, count(model, "?o a s3:S3Object"));
        assertEquals(0, count(model, "?b kos:title 'sales-curated' ; s3:hasObject ?o"));
    }

    @Test
    void maxResourcesStopsWithinTheFirstBucket(@TempDir Path dir) {
        // buckets come back by name: logs-archive first
        Model model = runCommand(dir, "--max-resources", "2");

        // The limit of 2 is used up by logs-archive itself and its first object, so no second
        // bucket is catalogued.
        assertEquals(1, count(model, "?b a s3:S3Bucket ; kos:title 'logs-archive'"));
        assertEquals(1, count(model, "?b a s3:S3Bucket"));
        assertEquals(1, count(model, "?o a s3:S3Object"));
    }

    @Test
    void s3UtilCatalogsUriObjectsWithTheCollectorsIris() {
        MintFactory mints = new MintFactory();
        // S3Util coins bucket and object IRIs through these mints, which are keyed by their
        // parameter class.
        mints.init(Map.of(S3BucketIriParameters.class, new S3BucketMint(), S3ObjectIriParameters.class, new S3ObjectMint()));
        S3CollectorConfig config = S3CollectorConfig.builder().context("acme").iriBase("https://acme.example/catalog/").build();
        Model model = ModelFactory.createDefaultModel();
        Resource catalog = model.createResource("urn:catalog");
        Resource collector = model.createResource("urn:collector");

        Resource object = S3Util.catalogS3Resource(config, model, catalog, collector, "s3://sales-raw/2024/01/orders.csv", mints);
        assertEquals(AWSS3KosTerms.statefulGenerator(model, config.getIriBase())
                .coinS3ObjectIri("acme", null, "arn:aws:s3:::sales-raw/2024/01/orders.csv"), object.getURI());
        assertEquals(1, count(model, "?b kos:title 'sales-raw' ; s3:hasObject ?o . ?o kos:title '2024/01/orders.csv'"));
        // A URI that names only a bucket has no object to catalog, so null is returned.
        assertNull(S3Util.catalogS3Resource(config, model, catalog, collector, "s3://sales-raw/", mints), "no key");
        // harvestS3Resource accepts a bucket ARN and returns the bucket's resource, which carries
        // that ARN.
        assertEquals("arn:aws:s3:::logs-archive", model.getRequiredProperty(
                S3Util.harvestS3Resource(config, model, catalog, collector, "arn:aws:s3:::logs-archive", mints),
                org.garvora.AWSKosTerms.amazonResourceNumber).getString());
    }
}
