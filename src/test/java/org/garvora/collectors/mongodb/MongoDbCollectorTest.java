/*
 * Runs the MongoDB collector end to end against a MongoServer started from a JSON data file. One
 * test goes through the picocli command and one through the ServiceLoader provider with a JSON
 * config. Both parse the Turtle output with Jena and check it with SPARQL COUNT queries. The
 * server starts once before all tests, and its address is kept in static fields, so both tests
 * read the same data. It is shut down after the last test.
 */
package org.garvora.collectors.mongodb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.bwaldvogel.mongo.MongoServer;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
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

import mongodb.MongoStandIn;
import picocli.CommandLine;

class MongoDbCollectorTest {

    /**
     * Shared by both tests: set in startStandIn and shut down in stopStandIn.
     */
    private static MongoServer server;
    private static String connectionString;

    @BeforeAll
    static void startStandIn() throws Exception {
        // The connection string takes its port from the address the server actually bound, so the
        // tests never depend on a fixed port.
        server = MongoStandIn.start(Path.of("stubs/mongodb/data.json"), 0);
        connectionString = "mongodb://127.0.0.1:" + server.getLocalAddress().getPort();
    }

    @AfterAll
    static void stopStandIn() {
        server.shutdownNow();
    }

    /**
     * Wraps the given triple patterns in a SPARQL COUNT query with the kos and m prefixes and
     * returns the count. COUNT(*) without GROUP BY always yields exactly one row, so next() is
     * safe and no match gives 0.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX m: <https://open-kos.org/ext/kos-mongodb/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void commandCatalogsDatabasesCollectionsViewsFieldsAndIndexes(@TempDir Path dir) {
        Path out = dir.resolve("catalog.ttl");
        // -a and -n give the context and catalog name, and -o names the Turtle file that is parsed
        // afterwards. A non-zero exit code fails the test before any parsing.
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-mongodb",
                "--connection-string", connectionString, "-a", "acme", "-n", "mongo", "-o", out.toString());
        assertEquals(0, exit);
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();

        // The data holds two databases, each linked from the single instance, so the hasDatabase
        // count is 2 while the instance count is 1.
        assertEquals(1, count(model, "?i a m:Mongodb"), "one instance");
        assertEquals(2, count(model, "?i a m:Mongodb ; m:hasDatabase ?d"));
        assertEquals(2, count(model, "?d a m:MongodbDatabase"));
        assertEquals(1, count(model, "?d kos:title 'shop' ; m:containsCollection ?c . ?c kos:title 'orders'"));
        assertEquals(1, count(model, "?d kos:title 'shop' ; m:containsView ?v . ?v a m:MongodbView ; kos:title 'big_orders'"));
        // shop reports 2 collections and 1 view, so the view big_orders is counted apart from the
        // collections.
        assertEquals(1, count(model, "?d kos:title 'shop' ; m:collectionsNumber 2 ; m:viewsNumber 1"), "dbStats counts views apart");
        // customer is typed as a document and has its own nested field email typed as a string, so
        // fields below the top level are catalogued too.
        assertEquals(1, count(model, "?c kos:title 'orders' ; m:hasField ?f . ?f kos:title 'customer' ; m:hasFieldType m:FIELD_TYPE_DOCUMENT ; m:hasNestedField ?n . ?n kos:title 'email' ; m:hasFieldType m:FIELD_TYPE_STRING"));
        assertEquals(1, count(model, "?c kos:title 'orders' ; m:hasField ?f . ?f kos:title 'created' ; m:hasFieldType m:FIELD_TYPE_DATE"));
        assertEquals(1, count(model, "?c kos:title 'customers' ; m:hasIndex ?i . ?i kos:title 'email_unique' ; m:isUnique true"));
        // The view total field is expected from the view's pipeline. The check only asks for at
        // least one match, not an exact count.
        assertTrue(count(model, "?c kos:title 'big_orders' ; m:hasField ?f . ?f kos:title 'total'") > 0, "view fields come from its pipeline");
    }

    @Test
    void providerCatalogsFromJsonConfig() throws Exception {
        // Picks the registered provider whose name matches the command name. orElseThrow fails the
        // test if no such provider is registered.
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-mongodb"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // include-database is a JSON array encoded inside a string, hence the escaped quotes. The
        // second argument is an empty JSON object.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "mongo", "connection-string": "%s",
                 "include-database": "[\\"analytics\\"]", "analysis-samples-count": 5}""".formatted(connectionString), "{}");
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        assertEquals(1, count(model, "?d a m:MongodbDatabase ; kos:title 'analytics'"));
        assertEquals(0, count(model, "?d a m:MongodbDatabase ; kos:title 'shop'"), "only the included database");
        assertEquals(1, count(model, "?c kos:title 'sessions' ; m:hasField ?f . ?f kos:title 'tags' ; m:hasFieldType m:FIELD_TYPE_ARRAY_LIST"));
        // The maximum size is stored as bytes divided by 1024, so 1048576 bytes becomes 1024. The
        // property name is used as the model spells it.
        assertEquals(1, count(model, "?c kos:title 'events' ; m:isCapped true ; m:cappedCollectionMaximunSize 1024 ; m:cappedDocumentsMaximumNumber 50"),
                "size: 1048576 bytes in kilobytes, max: 50 documents");
    }
}
