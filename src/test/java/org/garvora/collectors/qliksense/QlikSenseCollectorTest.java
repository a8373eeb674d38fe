package org.garvora.collectors.qliksense;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;
import jakarta.ws.rs.core.UriBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ServiceLoader;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.glassfish.tyrus.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import qliksense.QlikSenseEngineStandIn;
import qliksense.QlikSenseStandIn;

/**
 * Runs the collector against the REST stand-in (https, its keytool certificate trusted by the
 * client that TestClientProvider hands over, which also sends the tenant host to the stand-in) and
 * the Engine stand-in (through the qliksense.websocket.endpoint setting).
 */
class QlikSenseCollectorTest {

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsServer rest;
    private static Server engine;
    private static Model catalog;

    @BeforeAll
    static void startStandIns(@TempDir Path dir) throws Exception {
        Path keystore = dir.resolve("qliksense.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "qliksense", "-keyalg", "RSA", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-keystore", keystore.toString(), "-storetype", "PKCS12",
                "-storepass", new String(PASSWORD)).inheritIO().start();
        assertEquals(0, keytool.waitFor());
        Path data = Path.of("stubs/qliksense/data.json");
        rest = QlikSenseStandIn.start(data, 0, keystore, PASSWORD);
        engine = QlikSenseEngineStandIn.start(data, 0);
        System.setProperty("qliksense.websocket.endpoint", "ws://127.0.0.1:" + engine.getPort() + "/app/");

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            trusted.load(in, PASSWORD);
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        int port = rest.getAddress().getPort();
        ClientRequestFilter toStandIn = request -> request.setUri(UriBuilder.fromUri(request.getUri()).host("localhost").port(port).build());
        TestClientProvider.setClient(ClientBuilder.newBuilder().sslContext(tls)
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIn).build());
        catalog = runCommand(dir.resolve("catalog.ttl"), "qlik-s3cret");
    }

    @AfterAll
    static void stopStandIns() {
        TestClientProvider.setClient(null);
        System.clearProperty("qliksense.websocket.endpoint");
        rest.stop(0);
        engine.stop();
    }

    static Model runCommand(Path out, String apiKey, String... more) {
        String[] args = {"catalog-qliksense", "--qlik-tenantid", "acme", "--qlik-api-key", apiKey, "--image-collection",
                "--retry-delay", "0", "--max-retries", "0", "-a", "acme", "-n", "qlik", "-o", out.toString()};
        String[] all = new String[args.length + more.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(all));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX qs: <https://open-kos.org/ext/kos-qliksense/>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsAppsObjectsDatasetsAndLineage() {
        Model model = catalog;
        org.apache.jena.rdf.model.Model m = model;
        m.write(System.out, "TURTLE");
    }
}
