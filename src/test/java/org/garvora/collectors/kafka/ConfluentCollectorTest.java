/*
 * Tests the catalog-confluent and catalog-confluent-cloud collectors end to end against local
 * Kafka, schema registry and cloud API servers that are started once for the class from data files
 * under stubs. Each catalog test takes one of two paths to the output. run drives the picocli
 * command through KosCollectorsMain into a temporary Turtle file. runProvider finds the collector
 * through ServiceLoader and collects into memory. Both paths parse the output into a Jena Model,
 * which count queries with SPARQL. The last three tests skip the servers: they build the
 * configuration object straight from JSON and check the Kafka admin properties and the cloud
 * detection it derives.
 */
package org.garvora.collectors.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.io.Closer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import confluentcloud.ConfluentCloudStandIn;
import kafka.KafkaStandIn;
import picocli.CommandLine;
import schemaregistry.SchemaRegistryStandIn;

class ConfluentCollectorTest {

    /**
     * Shared by every test; the three servers are started before the first test and stopped after
     * the last, so tests must not stop or change them.
     */
    private static KafkaStandIn kafka;
    private static HttpServer registry;
    private static HttpServer cloud;

    @BeforeAll
    static void startStandIns() throws Exception {
        // The 0 passed as port lets each server bind a free port; tests read the bound address
        // back through getBootstrap() and url() instead of assuming one.
        kafka = KafkaStandIn.start(Path.of("stubs/kafka/data.json"), 0);
        registry = SchemaRegistryStandIn.start(Path.of("stubs/schemaregistry/data.json"), 0);
        cloud = ConfluentCloudStandIn.start(Path.of("stubs/confluentcloud/data.json"), 0);
    }

    @AfterAll
    static void stopStandIns() throws Exception {
        // stop(0) gives in-flight HTTP exchanges no grace period; the servers go down in the
        // reverse of their start order, with Kafka last.
        cloud.stop(0);
        registry.stop(0);
        kafka.close();
    }

    /**
     * Pastes the where fragment into a COUNT(*) query with the prefixes the assertions use. The
     * result counts solutions, not distinct resources, so a pattern that binds the same node
     * several ways counts it several times. COUNT without GROUP BY always yields exactly one row,
     * so next() never runs dry: no match gives 0. Example: two topics hosted by one cluster make
     * "?c k:hostsTopic ?t" return 2.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX k: <https://open-kos.org/ext/kos-kafka/>
                PREFIX os: <https://open-kos.org/ext/kos-object-schema/>
                PREFIX cc: <https://open-kos.org/ext/kos-confluent-cloud/>
                PREFIX kc: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * The exit code is checked before the file is read, so a failed command shows up as a wrong
     * exit code rather than a parse error. The caller must pass the same out path in args after
     * -o, because only that file is parsed.
     */
    static Model run(Path out, String... args) {
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    /**
     * orElseThrow fails the test when no provider registered under that name is on the class path.
     * The collector writes Turtle into a byte buffer, and the buffer is decoded with the platform
     * charset before parsing.
     */
    static Model runProvider(String name, String config, String credentials) {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals(name))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, credentials);
        return RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
    }

    /**
     * Builds the base URL from the port the server actually bound, which differs between runs
     * because the servers start on port 0.
     */
    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The --exclude-topic regex ".*debug" drops tmp-debug, so only two of the three topics remain.
     * The registry options add the schema assertions that the provider test, which sets no
     * registry URL, cannot make.
     */
    @Test
    void commandCatalogsClusterTopicsGroupsProducersAndSchemas(@TempDir Path dir) {
        Path out = dir.resolve("confluent.ttl");
        Model model = run(out, "catalog-confluent", "--bootstrap-server", kafka.getBootstrap(), "--username", "admin",
                "--password", "secret", "--exclude-topic", ".*debug", "--schema-registry-url", url(registry),
                "--schema-registry-username", "registry", "--schema-registry-password", "registry-pw",
                "-a", "acme", "-n", "kafka", "-o", out.toString());

        assertEquals(1, count(model, "?c a k:Cluster ; kos:localId 'Rk3nH2pYQ0m8VvJtWq1aZg' ; k:hasNode ?b . ?b a k:Broker ; k:brokerHost '127.0.0.1'"));
        assertEquals(2, count(model, "?c k:hostsTopic ?t"), "tmp-debug is excluded");
        assertEquals(3, count(model, "?t kos:title 'orders' ; k:segmentedInto ?p . ?p k:hasLeader ?b ; k:hasReplicas/k:hasReplicaListEntry/k:containsReplica ?b"));
        assertEquals(4, count(model, "?producer a k:Producer ; k:sendsMessagesTo ?p"));
        assertEquals(3, count(model, "?g kos:title 'billing' ; k:hasState k:CONSUMER_GROUP_STATE_STABLE ; k:hasMember ?m . ?m k:clientId 'billing-member' ; k:assignedTo ?p . ?t kos:title 'orders' ; k:segmentedInto ?p"));
        assertEquals(1, count(model, "?g kos:title 'audit' ; k:hasState k:CONSUMER_GROUP_STATE_EMPTY"));
        // orders-value has two versions, the second current and referring to common-address
        assertEquals(2, count(model, "?t kos:title 'orders' ; k:valuesConstrainedBy/k:hasSchemaVersion ?e"));
        // Within the current version 2, a member schema must be the referrer of a
        // SchemaRegistryReference. That reference names the subject common-address, and its
        // referee's source text must contain Address; all of this has to match together for a
        // count of 1.
        assertEquals(1, count(model, "?t kos:title 'orders' ; k:valuesConstrainedBy/k:hasSchemaVersion ?e . ?e k:schemaVersion 2 ; k:isCurrentSchema true ; k:hasMemberSchema ?s . "
                + "?r a k:SchemaRegistryReference ; k:referrer ?s ; k:refereeSubject 'common-address' ; k:referee ?a . ?a os:sourceText ?text FILTER(CONTAINS(?text, 'Address'))"));
        assertEquals(1, count(model, "?t kos:title 'orders' ; k:keysConstrainedBy/k:hasSchemaVersion/k:hasMemberSchema ?s . ?s os:hasObjectSchemaType os:OBJECT_SCHEMA_TYPE_AVRO"));
        assertEquals(1, count(model, "?t kos:title 'payments' ; k:valuesConstrainedBy/k:hasSchemaVersion/k:hasMemberSchema ?s . ?s os:hasObjectSchemaType os:OBJECT_SCHEMA_TYPE_JSON_SCHEMA"));
        assertEquals(5, count(model, "?s a os:ObjectSchema"), "subjects of other topics are left out");
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() {
        // Configuration and credentials travel as two separate JSON strings. include-topic keeps
        // only orders, and with no schema-registry URL no ObjectSchema may appear.
        Model model = runProvider("catalog-confluent", """
                {"context": "acme", "catalog-name": "kafka", "bootstrap-server": "%s", "include-topic": "orders"}"""
                .formatted(kafka.getBootstrap()), """
                {"username": "admin", "password": "secret"}""");

        assertEquals(1, count(model, "?c a k:Cluster ; k:hostsTopic ?t"));
        assertEquals(3, count(model, "?t kos:title 'orders' ; k:segmentedInto ?p"));
        assertEquals(0, count(model, "?s a os:ObjectSchema"), "no registry configured");
    }

    @Test
    void cloudCommandAddsTheEnvironmentThatProvisionsTheCluster(@TempDir Path dir) {
        Path out = dir.resolve("cloud.ttl");
        // With no topic filter, all three topics are hosted, against two in the test above that
        // excludes tmp-debug. The cloud options make the collector add the environment that
        // provisions the cluster.
        Model model = run(out, "catalog-confluent-cloud", "--bootstrap-server", kafka.getBootstrap(), "--username", "admin",
                "--password", "secret", "--cloud-api-key", "CLOUDKEY123", "--cloud-api-secret", "cloud-secret",
                "--cloud-api-url", url(cloud), "-a", "acme", "-n", "kafka", "-o", out.toString());

        assertEquals(1, count(model, "?e a cc:Environment ; kos:localId 'env-stage2' ; kos:title 'staging' ; cc:provisions ?c . ?c a k:Cluster ; kos:title 'orders-cluster'"));
        assertEquals(1, count(model, "?e a cc:Environment"));
        assertEquals(3, count(model, "?c a k:Cluster ; k:hostsTopic ?t"));
    }

    @Test
    void cloudProviderCatalogsFromJsonConfig() {
        // The JSON form of the filter, "tmp-.*", removes tmp-debug just as ".*debug" does on the
        // command line, leaving 2 of the 3 topics.
        Model model = runProvider("catalog-confluent-cloud", """
                {"context": "acme", "catalog-name": "kafka", "bootstrap-server": "%s", "exclude-topic": "tmp-.*",
                 "cloud-api-key": "CLOUDKEY123", "cloud-api-secret": "cloud-secret", "cloud-api-url": "%s"}"""
                .formatted(kafka.getBootstrap(), url(cloud)), """
                {"username": "admin", "password": "secret"}""");

        assertEquals(2, count(model, "?e kos:title 'staging' ; cc:provisions ?c . ?c k:hostsTopic ?t"), "tmp-debug is excluded");
    }

    @Test
    void wrongSaslPasswordRecordsAnAuthenticationErrorAndNoCluster(@TempDir Path dir) {
        Path out = dir.resolve("confluent.ttl");
        // run still asserts exit code 0: a failed sign-in is recorded as an error message in the
        // output instead of failing the command, and no cluster is written.
        Model model = run(out, "catalog-confluent", "--bootstrap-server", kafka.getBootstrap(), "--username", "admin",
                "--password", "wrong", "-a", "acme", "-n", "kafka", "-o", out.toString());

        assertEquals(0, count(model, "?c a k:Cluster"));
        assertEquals(1, count(model, "?m a kc:CollectorExecutionMessage ; kc:hasLevel kc:MESSAGE_LEVEL_ERROR ; kc:hasMessageType kc:MESSAGE_TYPE_AUTHENTICATION"));
    }

    @Test
    void passwordWithAQuoteSignsIn(@TempDir Path dir) {
        Path out = dir.resolve("confluent.ttl");
        // The JAAS line wraps the password in single quotes (see the assertion on sasl.jaas.config
        // below), so a password that contains a quote must still let the reader user sign in. The
        // reader user is limited to payments.
        Model model = run(out, "catalog-confluent", "--bootstrap-server", kafka.getBootstrap(), "--username", "reader",
                "--password", "reader's-pw", "--include-topic", "payments", "-a", "acme", "-n", "kafka", "-o", out.toString());

        assertEquals(1, count(model, "?c a k:Cluster ; k:hostsTopic ?t"));
    }

    @Test
    void clusterUnknownToConfluentCloudKeepsItsIdAsTitle(@TempDir Path dir) throws Exception {
        // Writes a cloud data file whose only cluster, lkc-1, does not match the Kafka cluster's
        // id. The collector then finds no environment to attach and falls back to the cluster id
        // as its title.
        Path data = dir.resolve("cloud.json");
        Files.writeString(data, """
                {"apiKeys": {"k": "s"}, "environments": [{"id": "env-1", "display_name": "other", "clusters": [{"id": "lkc-1", "display_name": "x"}]}]}""");
        HttpServer otherCloud = ConfluentCloudStandIn.start(data, 0);
        try {
            Model model = runProvider("catalog-confluent-cloud", """
                    {"context": "acme", "catalog-name": "kafka", "bootstrap-server": "%s", "include-topic": "payments",
                     "cloud-api-key": "k", "cloud-api-secret": "s", "cloud-api-url": "%s"}"""
                    .formatted(kafka.getBootstrap(), url(otherCloud)), """
                    {"username": "admin", "password": "secret"}""");

            assertEquals(1, count(model, "?c a k:Cluster ; kos:title 'Rk3nH2pYQ0m8VvJtWq1aZg'"));
            assertEquals(0, count(model, "?e a cc:Environment"));
        } finally {
            otherCloud.stop(0);
        }
    }

    /**
     * Builds the configuration with empty credentials "{}". The Closer releases anything
     * registered during creation once the properties have been read, so only the plain Properties
     * object escapes.
     */
    static Properties adminProperties(String config) throws Exception {
        try (Closer closer = Closer.create()) {
            return new ConfluentLocalCollectorProvider().createConfigObject(config, "{}", closer).getKafkaAdminConfigProperties();
        }
    }

    @Test
    void saslSettingsFollowTheSslFlagAndMechanism() throws Exception {
        // No sasl-ssl flag gives SASL_PLAINTEXT with the default PLAIN mechanism. A host without a
        // port gets 9092, so "b1,b2:9093" becomes "b1:9092,b2:9093". A truststore location alone,
        // without a keystore, is not copied into the properties.
        Properties plain = adminProperties("""
                {"context": "a", "catalog-name": "n", "bootstrap-server": "b1,b2:9093", "username": "u", "password": "p",
                 "ssl-truststore-location": "not used without a keystore"}""");
        assertEquals("SASL_PLAINTEXT", plain.getProperty("security.protocol"));
        assertEquals("PLAIN", plain.getProperty("sasl.mechanism"));
        assertEquals("org.apache.kafka.common.security.plain.PlainLoginModule required username='u' password='p' user_admin='p';", plain.getProperty("sasl.jaas.config"));
        assertEquals("b1:9092,b2:9093", plain.getProperty("bootstrap.servers"));
        assertNull(plain.getProperty("ssl.truststore.location"));

        // sasl-ssl true switches to SASL_SSL, and the enum-style SCRAM_SHA_512 is written as the
        // Kafka mechanism name SCRAM-SHA-512 with the SCRAM login module.
        Properties scram = adminProperties("""
                {"context": "a", "catalog-name": "n", "bootstrap-server": "b1", "sasl-ssl": true, "sasl-type": "SCRAM_SHA_512",
                 "username": "u", "password": "p"}""");
        assertEquals("SASL_SSL", scram.getProperty("security.protocol"));
        assertEquals("SCRAM-SHA-512", scram.getProperty("sasl.mechanism"));
        assertEquals("org.apache.kafka.common.security.scram.ScramLoginModule required username='u' password='p' ;", scram.getProperty("sasl.jaas.config"));
    }

    @Test
    void clientTlsNeedsKeystoreAndBothPasswordsAndThenReplacesSasl() throws Exception {
        // Keystore location, keystore password and key password are all present, so the client
        // authenticates with TLS. The protocol becomes SSL, no SASL mechanism is set despite the
        // username and password, and the truststore password is passed on.
        Properties tls = adminProperties("""
                {"context": "a", "catalog-name": "n", "bootstrap-server": "b1:9093", "username": "u", "password": "p",
                 "ssl-keystore-location": "keystore", "ssl-keystore-password": "kp", "ssl-key-password": "k",
                 "ssl-truststore-location": "truststore", "ssl-truststore-password": "tp"}""");
        assertEquals("SSL", tls.getProperty("security.protocol"));
        assertEquals("kp", tls.getProperty("ssl.keystore.password"));
        assertEquals("k", tls.getProperty("ssl.key.password"));
        assertEquals("tp", tls.getProperty("ssl.truststore.password"));
        assertNull(tls.getProperty("sasl.mechanism"));
        assertNull(tls.getProperty("ssl.keystore.type"), "blank keystore type keeps the client default");

        // Same as above without ssl-key-password: client TLS is not switched on, and the
        // connection stays on SASL_PLAINTEXT.
        Properties noKeyPassword = adminProperties("""
                {"context": "a", "catalog-name": "n", "bootstrap-server": "b1:9093", "username": "u", "password": "p",
                 "ssl-keystore-location": "keystore", "ssl-keystore-password": "kp"}""");
        assertEquals("SASL_PLAINTEXT", noKeyPassword.getProperty("security.protocol"));
    }

    @Test
    void onlyConfluentCloudHostsCountAsConfluentCloud() throws Exception {
        // One host under confluent.cloud anywhere in the bootstrap list is enough to report a
        // cloud config. A host that merely starts with confluent.cloud, as in
        // confluent.cloud.example, is not.
        try (Closer closer = Closer.create()) {
            ConfluentLocalCollectorProvider provider = new ConfluentLocalCollectorProvider();
            assertTrue(provider.createConfigObject("""
                    {"context": "a", "catalog-name": "n", "bootstrap-server": "b1:9092,pkc-1.us-east-1.aws.confluent.cloud:9092"}""", "{}", closer).isConfluentCloudConfig());
            assertFalse(provider.createConfigObject("""
                    {"context": "a", "catalog-name": "n", "bootstrap-server": "confluent.cloud.example:9092"}""", "{}", closer).isConfluentCloudConfig());
        }
    }
}
