/*
 * Tests sensitive data classification run through the catalog-oracle collector. run builds the
 * command with a picocli factory that gives each OracleCommand an OracleStandIn over
 * customers.sql, appends classification options and parses the Turtle output, which tests query
 * through count and kind. The tests cover the Private AI and ServiceNow Vault adapters through the
 * command, the Vault adapter through a provider with JSON config, an unknown provider name, and
 * adapter constructor checks. They also cover ClassificationService sampling, grouping and tier
 * roll-up, and SensitivityTierUtil label mapping. Each HTTP server is started on port 0 inside its
 * test and stopped in finally.
 */
package org.garvora.collectors.sdc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import oracle.OracleStandIn;
import sdc.PrivateAiStandIn;
import sdc.VaultStandIn;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.KosTerms;
import org.garvora.SensitiveDataClassificationKosTerms;
import org.garvora.SensitiveDataClassificationKosTerms.SensitivityTierEnum;
import org.garvora.collectors.oracle.OracleCommand;
import org.garvora.collectors.sdc.privateai.PrivateAiClassificationAdapter;
import org.garvora.collectors.sdc.servicenow.ServiceNowVaultClassificationAdapter;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.garvora.util.SensitivityTierUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

/**
 * Sensitive data classification from catalog-oracle (H2 stand-in, stubs/sdc/customers.sql) through
 * the Private AI and ServiceNow Vault stand-ins, then the service's sampling and scoring rules.
 */
class SensitiveDataClassificationTest {

    /**
     * One reporter shared by the tests that build adapters, the factory or the service directly.
     */
    private static final EventReporter REPORTER = LogbackEventReporter.forSource(SensitiveDataClassificationTest.class);

    /**
     * The where text is spliced into a COUNT(*) query with only the kos and sdc prefixes. The
     * single aggregate row gives 0 when nothing matches.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX sdc: <https://open-kos.org/ext/kos-sdc/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Runs catalog-oracle against the CRM schema, with each test passing its own database name.
     * The classification varargs are appended after the fixed arguments. It asserts exit 0 and
     * returns the parsed output file.
     */
    private static Model run(Path dir, String database, String... classification) {
        Path out = dir.resolve("catalog.ttl");
        // Every class is created by picocli's default factory. An OracleCommand also gets an
        // OracleStandIn as its connection factory before picocli parses the arguments and runs it.
        CommandLine.IFactory factory = new CommandLine.IFactory() {
            @Override
            public <K> K create(Class<K> cls) throws Exception {
                K object = CommandLine.defaultFactory().create(cls);
                if (object instanceof OracleCommand command) {
                    command.setConnectionFactory(new OracleStandIn(Path.of("stubs/sdc/customers.sql"), true));
                }
                return object;
            }
        };
        List<String> args = new ArrayList<>(List.of("catalog-oracle", "-a", "acme", "-n", "ora", "--server", "dbhost", "--port", "1521",
                "--database", database, "--user", "crm", "--password", "crm", "--schema", "CRM", "-o", out.toString()));
        // An empty classification array adds nothing, which leaves a run with no classification
        // options.
        args.addAll(List.of(classification));
        assertEquals(0, new CommandLine(new KosCollectorsMain(), factory).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * Binds ?c to the column with the given title and ?k to its classification of type
     * SENSITIVE_DATA_CLASSIFICATION_<kind>. Because the pattern ends on ?k, a caller can append "
     * ; prop value" to constrain ?k. For example, kind("EMAIL", "EMAIL") + " ;
     * sdc:observationCount 4" requires four observations.
     */
    private static String kind(String column, String kind) {
        return "?c kos:title '%s' ; sdc:hasSensitiveDataClassification ?k . ?k sdc:hasSensitiveDataClassificationType sdc:SENSITIVE_DATA_CLASSIFICATION_%s"
                .formatted(column, kind);
    }

    @Test
    void privateAiClassifiesEmailAndCardColumnsFromTheCommand(@TempDir Path dir) throws Exception {
        HttpServer server = PrivateAiStandIn.start(Path.of("stubs/sdc/privateai.json"), 0);
        try {
            // The base URL points at the local server over plain HTTP, using the port the server
            // bound.
            Model model = run(dir, "CRMPAI", "--classification-provider", "private-ai", "--classification-api-key", "pai-key-1",
                    "--classification-base-url", "http://127.0.0.1:" + server.getAddress().getPort());
            // 0.96e0 is an xsd:double literal, so it matches only if the average score was written
            // as a double with that value.
            assertEquals(1, count(model, kind("EMAIL", "EMAIL") + " ; sdc:observationCount 4 ; sdc:averageScore 0.96e0"));
            assertEquals(1, count(model, kind("CARD_NO", "CREDIT_CARD") + " ; sdc:observationCount 3"));
            assertEquals(1, count(model, kind("NOTE", "NON_PII_DATA")));
            // Only EMAIL and CARD_NO get a tier. NOTE, classified as NON_PII_DATA, gets none, as
            // the next check asserts.
            assertEquals(2, count(model, "?c kos:title ?n ; sdc:hasSensitivityTier sdc:SENSITIVITY_TIER_CONFIDENTIAL FILTER(?n IN ('EMAIL', 'CARD_NO'))"));
            assertEquals(0, count(model, "?c kos:title 'NOTE' ; sdc:hasSensitivityTier ?t"));
            // The table itself carries CONFIDENTIAL, the tier rolled up from its columns.
            assertEquals(1, count(model, "?t a kos:DatabaseTable ; sdc:hasSensitivityTier sdc:SENSITIVITY_TIER_CONFIDENTIAL"));
            assertEquals(1, count(model, "?p a sdc:SensitiveDataClassificationProvider ; kos:localId 'Private AI' ; sdc:version '3.9.0-standin'"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void servicenowVaultClassifiesEmailAndCardColumnsFromTheCommand(@TempDir Path dir) throws Exception {
        HttpServer server = VaultStandIn.start(Path.of("stubs/sdc/vault.json"), 0);
        try {
            Model model = run(dir, "CRMVAULT", "--classification-provider", "servicenow-vault", "--classification-username", "vault.reader",
                    "--classification-password", "s3cret", "--classification-base-url", "http://127.0.0.1:" + server.getAddress().getPort());
            // Vault's raw label 'Email' is kept next to the mapped EMAIL type.
            assertEquals(1, count(model, kind("EMAIL", "EMAIL") + " ; sdc:rawClassificationLabel 'Email' ; sdc:observationCount 4"));
            // Two solutions for CARD_NO mean two classification–label combinations, while each
            // still has observationCount 3.
            assertEquals(2, count(model, kind("CARD_NO", "CREDIT_CARD") + " ; sdc:rawClassificationLabel ?l ; sdc:observationCount 3"));
            assertEquals(1, count(model, kind("NOTE", "NON_PII_DATA")));
            assertEquals(0, count(model, "?c kos:title 'NOTE' ; sdc:hasSensitivityTier ?t"));
            assertEquals(2, count(model, "?c sdc:hasSensitivityTier sdc:SENSITIVITY_TIER_CONFIDENTIAL ; kos:title ?n FILTER(?n IN ('EMAIL', 'CARD_NO'))"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void providerClassifiesWithVaultApiKeyFromJsonConfig() throws Exception {
        HttpServer server = VaultStandIn.start(Path.of("stubs/sdc/vault.json"), 0);
        // Here the provider path takes JSON config and credentials in place of options. schema is
        // a JSON array encoded inside a string, and classification-api-key holds the Vault user
        // and password joined by a colon.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get).filter(p -> p.getName().equals("catalog-oracle")).findFirst().orElseThrow();
        // Registered with DriverManager because the provider path has no picocli factory to inject
        // a connection factory. It is deregistered in finally, so later tests do not find it.
        OracleStandIn driver = new OracleStandIn(Path.of("stubs/sdc/customers.sql"), true).register();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                    {"context": "acme", "catalog-name": "ora", "server": "dbhost", "port": 1521, "database": "CRMPROVIDER",
                     "schema": "[\\"CRM\\"]", "classification-provider": "servicenow-vault",
                     "classification-base-url": "http://127.0.0.1:%d", "classification-api-key": "vault.reader:s3cret"}"""
                    .formatted(server.getAddress().getPort()), "{\"username\": \"crm\", \"password\": \"crm\"}");
        } finally {
            DriverManager.deregisterDriver(driver);
            server.stop(0);
        }
        // Parsing happens after finally, so the driver and server are released even if collect
        // throws.
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
        assertEquals(1, count(model, kind("EMAIL", "EMAIL")));
        assertEquals(1, count(model, kind("CARD_NO", "CREDIT_CARD") + " ; sdc:rawClassificationLabel 'Credit Card - Visa'"));
    }

    @Test
    void unknownProviderNameClassifiesNothing(@TempDir Path dir) throws Exception {
        HttpServer server = PrivateAiStandIn.start(Path.of("stubs/sdc/privateai.json"), 0);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // acme-dlp matches no provider. The run still exits 0 and catalogs all four columns,
            // but with no classifications.
            Model model = run(dir, "CRMUNKNOWN", "--classification-provider", "acme-dlp", "--classification-base-url", url);
            assertEquals(4, count(model, "?t kos:hasColumn ?c"));
            assertEquals(0, count(model, "?c sdc:hasSensitiveDataClassification ?k"));
            // createAdapter returns null for an unknown provider name, not an exception.
            assertNull(ClassificationAdapterFactory.createAdapter(ClassificationAdapterConfiguration.builder().provider("acme-dlp").baseUrl(url).build(), REPORTER));
            // With no provider name, a base URL and a key the server refuses, createAdapter also
            // returns null, as the message says, because the health check fails.
            assertNull(ClassificationAdapterFactory.createAdapter(ClassificationAdapterConfiguration.builder().baseUrl(url).apiKey("wrong").build(), REPORTER),
                    "a service that refuses the key does not answer its health check");
        } finally {
            server.stop(0);
        }
    }

    @Test
    void vaultApiKeyMustBeUserColonPassword() {
        // The Vault adapter rejects, at construction, a key with no colon between user and
        // password. The Private AI adapter rejects a file: base URL the same way.
        assertThrows(ConfigurationException.class, () -> new ServiceNowVaultClassificationAdapter(
                ClassificationAdapterConfiguration.builder().baseUrl("http://127.0.0.1:1").apiKey("no-colon").build(), REPORTER));
        assertThrows(ConfigurationException.class, () -> new PrivateAiClassificationAdapter(
                ClassificationAdapterConfiguration.builder().baseUrl("file:/tmp/x").build(), REPORTER));
    }

    @Test
    void scoresGroupByKindAndTheHighestTierRollsUp() throws Exception {
        HttpServer server = PrivateAiStandIn.start(Path.of("stubs/sdc/privateai.json"), 0);
        try {
            // The service is built with only a base URL and key, pointed at the Private AI server,
            // and is called directly without the command.
            ClassificationService service = new ClassificationService(ClassificationAdapterConfiguration.builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort()).apiKey("pai-key-1").build(), REPORTER);
            Model model = ModelFactory.createDefaultModel();
            Resource table = model.createResource("urn:t");
            Resource mixed = model.createResource("urn:mixed");
            Resource plain = model.createResource("urn:plain");
            // Both columns hang off one table, so the roll-up of the highest column tier to the
            // table can be checked.
            model.add(table, KosTerms.hasColumn, mixed).add(table, KosTerms.hasColumn, plain);
            DataSample mixedSample = DataSample.builder().identifier("CONTACT").itemResource(mixed).build();
            mixedSample.addSampleValue("ann@example.com");
            mixedSample.addSampleValue(null);
            mixedSample.addSampleValue("4111 1111 1111 1111 / joe@example.org");
            // The null value is dropped, and the rest are joined with "; " after the identifier
            // and ": ".
            assertEquals("CONTACT: ann@example.com; 4111 1111 1111 1111 / joe@example.org", mixedSample.toTextEntry(), "nulls are not sampled");
            // Values go through the builder as a mutable list instead of one addSampleValue call
            // per value.
            DataSample plainSample = DataSample.builder().identifier("NOTE").itemResource(plain).sampleValues(new ArrayList<>(List.of("hello", "42"))).build();

            // Results follow the input order: index 0 is CONTACT and index 1 is NOTE.
            List<ClassificationResult> results = service.classifyDataSamples(List.of(mixedSample, plainSample));
            // Within a result, classifications are ordered by count, most first. EMAIL comes first
            // with 2, matching the two email addresses in the samples. The second entry has an
            // average score of 0.88.
            ClassificationScore top = results.get(0).getClassifications().get(0);
            assertEquals(SensitiveDataClassification.EMAIL, top.getClassificationType(), "most matches first");
            assertEquals(2, top.getCount());
            assertEquals(0.88, results.get(0).getClassifications().get(1).getAverageScore());
            assertEquals(SensitiveDataClassification.NON_PII_DATA, results.get(1).getClassifications().get(0).getClassificationType());
            // NOTE's two values, hello and 42, give one NON_PII_DATA classification with count 2.
            assertEquals(2, results.get(1).getClassifications().get(0).getCount());

            // Writes the results into the model: two classifications for the mixed column plus one
            // for plain give the three expected, all sharing one provider resource.
            service.collectSensitiveDataClassifications(model, results);
            assertEquals(3, count(model, "?c sdc:hasSensitiveDataClassification ?k"));
            assertEquals(1, count(model, "?p a sdc:SensitiveDataClassificationProvider"), "one provider for all classifications");
            // Exactly the table and the mixed column carry CONFIDENTIAL. The plain column, with
            // only NON_PII_DATA, gets no tier, as the next check asserts.
            assertEquals(Set.of(table, mixed), model.listSubjectsWithProperty(SensitiveDataClassificationKosTerms.hasSensitivityTier,
                    SensitivityTierEnum.CONFIDENTIAL.getTerm()).toSet());
            assertEquals(0, count(model, "<urn:plain> sdc:hasSensitivityTier ?t"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void tiersComeFromLabelsAndTheHighestWins() {
        // Vault labels map to tiers: PII gives CONFIDENTIAL, Restricted gives RESTRICTED, and null
        // gives null rather than an error.
        assertEquals(SensitivityTierEnum.CONFIDENTIAL, SensitivityTierUtil.mapServiceNowVaultLabelToTier("PII"));
        assertEquals(SensitivityTierEnum.RESTRICTED, SensitivityTierUtil.mapServiceNowVaultLabelToTier("Restricted"));
        assertNull(SensitivityTierUtil.mapServiceNowVaultLabelToTier(null));
        // Each classification kind carries its own sensitivity label, for example confidential for
        // CREDIT_CARD and internal for URL.
        assertEquals("confidential", SensitiveDataClassification.CREDIT_CARD.getSensitivityLabel());
        assertEquals("internal", SensitiveDataClassification.URL.getSensitivityLabel());
        Model model = ModelFactory.createDefaultModel();
        Resource field = model.createResource("urn:f");
        // For each resource the highest listed tier wins and null entries are skipped, so
        // INTERNAL, null, RESTRICTED, PUBLIC yields RESTRICTED. Arrays.asList is used because
        // List.of rejects null elements.
        Map<Resource, SensitivityTierEnum> tiers = SensitivityTierUtil.catalogResourceSensitivityTiers(model,
                Map.of(field, java.util.Arrays.asList(SensitivityTierEnum.INTERNAL, null, SensitivityTierEnum.RESTRICTED, SensitivityTierEnum.PUBLIC)));
        assertEquals(Map.of(field, SensitivityTierEnum.RESTRICTED), tiers);
    }
}
