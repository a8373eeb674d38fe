package org.garvora.collectors.powerbi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.ClientRequestFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.glassfish.jersey.client.ClientConfig;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import azure.EntraIdStandIn;
import picocli.CommandLine;
import powerbi.PowerBiStandIn;

class PowerBiCollectorTest {

    private static HttpServer signIn;
    private static HttpServer powerBi;

    @BeforeAll
    static void startStandIns() throws Exception {
        signIn = EntraIdStandIn.start(Path.of("stubs/azure/data.json"), "0", null, null);
        powerBi = PowerBiStandIn.start(Path.of("stubs/powerbi/data.json"), "0", null, null);
        // The client sends https://<host>/<path> to http://127.0.0.1:<port>/<host>/<path>.
        ClientRequestFilter toStandIns = request -> {
            URI uri = request.getUri();
            int port = uri.getHost().equals("login.microsoftonline.com") ? signIn.getAddress().getPort()
                    : powerBi.getAddress().getPort();
            request.setUri(URI.create("http://127.0.0.1:" + port + "/" + uri.getHost() + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        };
        TestClientProvider.setClient(ClientBuilder.newClient(new ClientConfig()
                .register(AbstractApi.ObjectMapperProvider.class).register(toStandIns)));
    }

    @AfterAll
    static void stopStandIns() {
        TestClientProvider.setClient(null);
        signIn.stop(0);
        powerBi.stop(0);
    }

    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX pbi: <https://open-kos.org/ext/kos-powerbi/>
                PREFIX z: <https://open-kos.org/ext/kos-azure/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    static Model run(Path out, String... options) {
        List<String> args = new ArrayList<>(List.of("catalog-powerbi", "--client-id", "catalog-app",
                "--client-secret", "s3cret-value", "--tenant-id", "contoso-tenant", "-a", "acme", "-n", "powerbi",
                "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void cloudMode(@TempDir Path dir) throws Exception {
        Model model = run(dir.resolve("powerbi.ttl"));
        model.write(new java.io.FileOutputStream("/tmp/pb18/cloud.ttl"), "TURTLE");
    }
}
