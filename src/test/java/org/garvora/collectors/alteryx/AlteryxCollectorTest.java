/*
 * Tests the Alteryx collector against an AlteryxStandIn HTTP server started once on a free port.
 * Its host and port go to the --host option and the JSON config. Tests run either the
 * catalog-alteryx command or the provider, over plain HTTP through the tls-disabled setting, and
 * count SPARQL matches in the Turtle output. Two further tests call
 * AlteryxCollector.parseWorkflowPackage directly on zip packages that zip builds in memory,
 * without the server.
 */
package org.garvora.collectors.alteryx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.ServiceLoader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.alteryx.AlteryxCollector.ToolNode;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alteryx.AlteryxStandIn;
import picocli.CommandLine;

class AlteryxCollectorTest {

    private static HttpServer alteryx;
    private static String host;

    @BeforeAll
    static void startStandIn() throws IOException {
        // Port 0 lets the system pick a free port. host is read back from the bound address, so it
        // is only set once startStandIn has run.
        alteryx = AlteryxStandIn.start(Path.of("stubs/alteryx/data.json"), 0);
        host = "127.0.0.1:" + alteryx.getAddress().getPort();
    }

    @AfterAll
    static void stopStandIn() {
        alteryx.stop(0);
    }

    /**
     * Returns the one row of a COUNT(*) aggregate, which is 0 when nothing matches; each solution
     * counts, so repeated values of one subject count separately.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX ax: <https://open-kos.org/ext/kos-alteryx/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX c: <https://schema-host.example/schema/collectors/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * --tls-disabled makes the collector use plain HTTP to the server. The client id stays fixed
     * and only the secret varies between the success and failure runs.
     */
    static Model runCommand(Path out, String secret) {
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-alteryx", "--host", host, "--tls-disabled",
                "--client-id", "collector-client", "--client-secret", secret, "-a", "acme", "-n", "alteryx", "-o", out.toString());
        assertEquals(0, exit);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsWorkflowsNodesJobsSchedulesCollectionsAndConnections(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("alteryx.ttl"), "s3cret");

        assertEquals(3, count(model, "?w a ax:AlteryxWorkflow"));
        // The bracketed part matches any version node of wf-sales that has all three values at
        // once.
        assertEquals(1, count(model, "?w kos:localId 'wf-sales' ; kos:title 'Sales Prep' ; ax:runCount 2 ; ax:isPublic true ; "
                + "ax:hasExecutionMode ax:EXECUTION_MODE_SAFE ; kos:description 'Reads the orders table and writes sales.csv' ; "
                + "ax:hasWorkflowVersion [ ax:versionNumber 2 ; ax:isPublished true ; ax:isAmp true ]"));
        // the database table read and the file written, the formula inside its tool container
        assertEquals(1, count(model, "?w kos:localId 'wf-sales' ; ax:containsNode ?in , ?out , ?box . "
                + "?in ax:query 'SELECT id, amount FROM public.orders' . ?out ax:fileName '\\\\\\\\share\\\\out\\\\sales.csv' . "
                + "?box kos:localId '4' ; ax:containsNode/ax:type 'AlteryxBasePluginsGui.Formula.Formula'"));
        assertEquals(7, count(model, "?n a ax:AlteryxWorkflowNode"));
        assertEquals(3, count(model, "?j a ax:AlteryxWorkflowJob"));
        // The message pattern requires job-2 to emit an error-status message whose referred node
        // has an ax:query, that is, a database-reading node.
        assertEquals(1, count(model, "?j kos:localId 'job-2' ; ax:disposition 'Error' ; ax:runWithE2 true ; "
                + "ax:hasPriority ax:ALTERYX_RESOURCE_PRIORITY_HIGH ; prov:wasAssociatedWith/kos:localId 'wf-sales' ; "
                + "ax:emitsMessage [ ax:hasMessageStatus ax:JOB_MESSAGE_STATUS_ERROR ; ax:refersNode/ax:query ?q ]"));
        assertEquals(1, count(model, "?j kos:localId 'job-1' ; ax:producesOutput/ax:fileName 'sales.csv'"));
        // Counts the message nodes of job-1; three solutions mean three distinct messages.
        assertEquals(3, count(model, "?j kos:localId 'job-1' ; ax:emitsMessage ?m"));
        // Requires the daily schedule of wf-sales to be held by some collection, not just linked
        // from the workflow.
        assertEquals(1, count(model, "?w kos:localId 'wf-sales' ; ax:isScheduledBy ?s . ?s ax:frequency 'Daily' ; ax:isEnabled true ; "
                + "ax:hasPriority ax:ALTERYX_RESOURCE_PRIORITY_LOW . ?c a ax:AlteryxCollection ; ax:containsSchedule ?s"));
        assertEquals(2, count(model, "?c kos:title 'Finance' ; ax:containsWorkflow ?w . ?w a ax:AlteryxWorkflow"));
        // DCM connections are fetched only over TLS
        assertEquals(2, count(model, "?c a ax:AlteryxConnection ; ax:hasConnectionType ax:CONNECTION_TYPE_SERVER"));
        // The connection's credential must carry both the user name and a password expiry date.
        assertEquals(1, count(model, "?c kos:title 'sales_db' ; ax:usesCredential ?k . ?k ax:username 'etl' ; ax:passwordExpiresOn ?d"));
    }

    @Test
    void providerCatalogsFromJsonConfigAndCredentials() {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-alteryx"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The credentials keys username and password carry the same client id and secret that the
        // command passes as --client-id and --client-secret. max-jobs 1 reduces the three jobs of
        // the command run to two below.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "alteryx", "host": "%s", "tls-disabled": true, "max-jobs": 1}""".formatted(host),
                """
                {"username": "collector-client", "password": "s3cret"}""");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(3, count(model, "?w a ax:AlteryxWorkflow"));
        // the newest job of each workflow only
        assertEquals(2, count(model, "?j a ax:AlteryxWorkflowJob"));
        assertEquals(1, count(model, "?j kos:localId 'job-2'"));
    }

    @Test
    void wrongClientSecretCatalogsAnAuthenticationErrorAndNothingElse(@TempDir Path dir) {
        Model model = runCommand(dir.resolve("alteryx.ttl"), "wrong");

        assertEquals(0, count(model, "?r a ?type . FILTER(STRSTARTS(STR(?type), 'https://open-kos.org/ext/kos-alteryx/'))"));
        assertEquals(1, count(model, "?m c:hasLevel c:MESSAGE_LEVEL_ERROR ; c:hasMessageType c:MESSAGE_TYPE_AUTHENTICATION"));
    }

    /**
     * The unrelated Assets/readme.txt entry comes first, so parsing only passes if the workflow
     * entry is found by its name rather than taken as the first entry.
     */
    static byte[] zip(String entryName, String xml) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the central directory, which is why the bytes are
        // taken only after the try block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("Assets/readme.txt"));
            zip.write("not the workflow".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    @Test
    void packageParsingSplitsDatabaseQueriesFromFilesAndNestsContainedTools() throws IOException {
        String xml = """
                <AlteryxDocument>
                  <Nodes>
                    <Node ToolID="1"><GuiSettings Plugin="DbFileInput"/>
                      <Properties><Configuration><File>odbc:DSN=db|||orders</File></Configuration></Properties></Node>
                    <Node ToolID="5"><GuiSettings Plugin="ToolContainer"/><Properties/>
                      <ChildNodes>
                        <Node ToolID="6"><GuiSettings Plugin="DbFileOutput"/>
                          <Properties><Configuration><File FileFormat="0">out.csv</File></Configuration></Properties></Node>
                      </ChildNodes></Node>
                  </Nodes>
                </AlteryxDocument>""";

        // Expected tool nodes, with arguments in order: tool id, id of the enclosing container,
        // plugin, file name, query. The odbc input yields a query and no file name, and the output
        // yields a file name and no query. Tool 6 keeps container 5 as its parent and is listed
        // right after it, so nesting is flattened in document order.
        assertEquals(List.of(new ToolNode("1", null, "DbFileInput", null, "orders"),
                        new ToolNode("5", null, "ToolContainer", null, null),
                        new ToolNode("6", "5", "DbFileOutput", "out.csv", null)),
                AlteryxCollector.parseWorkflowPackage(zip("Sales.yxmd", xml)));
    }

    @Test
    void packageParsingReadsASingleNodeAndRejectsAPackageWithoutWorkflow() throws IOException {
        String xml = "<AlteryxDocument><Nodes><Node ToolID=\"9\"><GuiSettings Plugin=\"TextInput\"/></Node></Nodes></AlteryxDocument>";

        // A node with no Properties element still yields a tool node, with null file name and
        // query.
        assertEquals(List.of(new ToolNode("9", null, "TextInput", null, null)),
                AlteryxCollector.parseWorkflowPackage(zip("One.yxmd", xml)));
        // The same XML under a .yxmc name is not taken as the workflow, and the package is
        // rejected with IOException.
        assertThrows(IOException.class, () -> AlteryxCollector.parseWorkflowPackage(zip("macro.yxmc", xml)));
    }
}
