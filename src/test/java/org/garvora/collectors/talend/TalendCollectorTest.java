/*
 * Runs the Talend collector on Talend workspaces in two ways: through the picocli catalog-talend
 * command, which writes talend.ttl into a temporary directory, and through the ServiceLoader
 * provider, which writes Turtle to a stream. Either output is parsed into a Jena model and checked
 * with SPARQL COUNT queries built by count. The shared workspace under src/test/resources covers
 * jobs, database tables, files, S3 and context groups. The later tests build small workspaces with
 * job(), which writes a .properties and .item pair for each job under P/process.
 */
package org.garvora.collectors.talend;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

class TalendCollectorTest {

    /**
     * Made absolute when the class loads so that the command option and the provider's JSON config
     * both get a path that does not depend on how the collector resolves relative paths.
     */
    static final String WORKSPACE = Path.of("src/test/resources/talend/workspace").toAbsolutePath().toString();

    /**
     * Wraps a graph pattern in a SELECT COUNT(*) query with the kos, prov, s3 and Talend prefixes.
     * COUNT(*) counts each solution, so a pattern with a free variable counts every binding. For
     * example, "?t kos:localId 'orders' ; kos:hasColumn ?c" gives 4 when the table has four
     * columns. An aggregate query without GROUP BY yields exactly one row, which is why next() is
     * read without a check.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                PREFIX s3: <https://open-kos.org/ext/kos-aws-s3/>
                PREFIX t: <https://open-kos.org/ext/kos-talend-local/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /**
     * Puts the fixed arguments (command name, -a acme, -n talend) in the first five slots and the
     * caller's options after them. It then asserts exit code 0 and reads talend.ttl from dir, so
     * callers must pass "-o" with that same dir.
     */
    static Model command(Path dir, String... options) {
        String[] args = new String[options.length + 5];
        System.arraycopy(new String[] {"catalog-talend", "-a", "acme", "-n", "talend"}, 0, args, 0, 5);
        System.arraycopy(options, 0, args, 5, options.length);
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args));
        return RDFParser.source(dir.resolve("talend.ttl")).lang(Lang.TURTLE).toModel();
    }

    /**
     * Looks up the provider registered under the name catalog-talend; orElseThrow fails the test
     * if none is on the classpath. The JSON config is passed as the first argument of collect
     * together with "{}", and the Turtle written to the in-memory stream is parsed back.
     */
    static Model provider(String config) throws Exception {
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-talend"))
                .findFirst().orElseThrow();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.createCollector(out, KosRdfFormat.TURTLE).collect(config, "{}");
        return RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsJobsTablesFilesAndLineage(@TempDir Path dir) {
        Model model = command(dir, "--workspace-location", WORKSPACE, "-o", dir.toString());

        // The shared workspace holds two jobs: load_orders and export_orders.
        assertEquals(2, count(model, "?j a t:Job"));
        // Both dates must be present for load_orders, and its localId comes from the property id,
        // which carries a leading underscore.
        assertEquals(1, count(model, "?j a t:Job ; kos:title 'load_orders' ; kos:localId '_loadOrdersJob' ; kos:created ?c ; kos:lastModified ?m"));
        assertEquals(1, count(model, """
                ?d a kos:Database ; kos:title 'shop' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ;
                   kos:hasDatabaseConnectionInfo [ kos:databaseServer 'localhost' ; kos:databasePort 5432 ; kos:databaseName 'shop' ] ;
                   kos:hasSchema ?s . ?s kos:localId 'public' ; kos:hasTable ?t . ?t a kos:DatabaseTable ; kos:localId 'orders'"""));
        // Four solutions here means four distinct columns on the orders table.
        assertEquals(4, count(model, "?t kos:localId 'orders' ; kos:hasColumn ?c"));
        assertEquals(1, count(model, "?t kos:localId 'orders' ; kos:hasColumn ?c . ?c kos:localId 'amount' ; kos:columnTypeName 'NUMERIC'"));
        // Lineage crosses databases: the Snowflake ORDERS table is sourced from the Postgres
        // orders table, and the edge is attributed to the load_orders job.
        assertEquals(1, count(model, """
                ?sf kos:localId 'ORDERS' ; kos:sourcedDataFrom ?pg ; prov:wasInfluencedBy ?j .
                ?pg kos:localId 'orders' . ?j kos:title 'load_orders' .
                ?d kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE ; kos:title 'ANALYTICS_DEV' ; kos:hasSchema/kos:hasTable ?sf"""));
        assertEquals(1, count(model, """
                ?out a kos:File ; kos:title '/data/out/totals.csv' ; kos:sourcedDataFrom ?in ; prov:wasInfluencedBy ?j .
                ?in a kos:File ; kos:title '/data/in/orders.csv' . ?j kos:title 'export_orders'"""));
        // The region is matched through a variable predicate, so only the value 'us-east-1' is
        // checked, on both the bucket and the object, whatever property carries it.
        assertEquals(1, count(model, """
                ?b a s3:S3Bucket ; s3:hasObject ?o ; ?region 'us-east-1' ; kos:sourcedDataFrom ?f ; prov:wasInfluencedBy ?j .
                ?o a s3:S3Object ; ?objectRegion 'us-east-1' . ?f kos:title '/data/out/totals.csv' . ?j kos:title 'export_orders'"""));
        // Pins the total number of lineage edges to three, so no edge may come from the connection
        // component and none may point to tMap.
        assertEquals(3, count(model, "?t kos:sourcedDataFrom ?s"), "none from the connection component or to tMap itself");
    }

    @Test
    void providerResolvesTheChosenContextGroup() throws Exception {
        // With context group "prod", context references resolve to that group's values: a
        // different server, port 5433, schema sales, /srv paths and the eu-west-1 region.
        Model model = provider("""
                {"context": "acme", "catalog-name": "talend", "workspace-location": "%s", "context-group": "prod"}""".formatted(WORKSPACE));

        assertEquals(1, count(model, "?d kos:title 'shop' ; kos:hasDatabaseConnectionInfo [ kos:databaseServer 'pg.prod.example' ; kos:databasePort 5433 ] ; kos:hasSchema/kos:localId 'sales'"));
        assertEquals(1, count(model, "?d kos:hasDatabaseType kos:DB_TYPE_SNOWFLAKE ; kos:title 'ANALYTICS'"));
        assertEquals(1, count(model, "?f kos:title '/srv/out/totals.csv' ; kos:sourcedDataFrom/kos:title '/srv/in/orders.csv'"));
        assertEquals(1, count(model, "?b a s3:S3Bucket ; ?region 'eu-west-1'"));
    }

    @Test
    void providerWithMissingWorkspaceCatalogsNoJob() throws Exception {
        // A workspace path that does not exist still yields the catalog node but no job, and the
        // collect call does not throw.
        Model model = provider("""
                {"context": "acme", "catalog-name": "talend", "workspace-location": "/no/such/talend/workspace"}""");

        assertEquals(1, count(model, "?c a kos:Catalog"));
        assertEquals(0, count(model, "?j a t:Job"));
    }

    @Test
    void unknownContextGroupLeavesReferencesUnresolved(@TempDir Path dir) {
        // The group "Staging" is not defined, so values stay as the literal text "context.…", and
        // no port is written when its reference is unresolved.
        Model model = command(dir, "--workspace-location", WORKSPACE, "--context-group", "Staging", "-o", dir.toString());

        assertEquals(1, count(model, "?d kos:title 'context.pg_db' ; kos:hasDatabaseConnectionInfo ?i . ?i kos:databaseServer 'context.pg_host' FILTER NOT EXISTS { ?i kos:databasePort ?p }"));
        assertEquals(1, count(model, "?f a kos:File ; kos:title 'context.out_dir/totals.csv'"));
    }

    /** Writes job {@code name} (its .properties and the given .item) into the workspace {@code dir}. */
    static void job(Path dir, String name, String item) throws Exception {
        // Jobs are read from the P/process folder of the given workspace.
        Path process = Files.createDirectories(dir.resolve("P/process"));
        // %1$s repeats the job name as the id (after an underscore), as the label and in the item
        // href. created_date has a time zone offset while modified_date uses a shorter form; the
        // links test expects kos:created but no kos:lastModified from these two values.
        Files.writeString(process.resolve(name + "_0.1.properties"), """
                <xmi:XMI xmlns:xmi="http://www.omg.org/XMI" xmlns:TalendProperties="http://www.talend.org/properties">
                  <TalendProperties:Property xmi:id="_1" id="_%1$s" label="%1$s">
                    <additionalProperties key="created_date" value="2024-03-01T09:30:00+0100"/>
                    <additionalProperties key="modified_date" value="2024-03-05 17:45"/>
                  </TalendProperties:Property>
                  <TalendProperties:ProcessItem xmi:id="_2"><process href="%1$s_0.1.item#/"/></TalendProperties:ProcessItem>
                </xmi:XMI>""".formatted(name));
        Files.writeString(process.resolve(name + "_0.1.item"), item);
    }

    @Test
    void onlyFlowMainAndComponentOkLinksCountAndOneProcessingStepIsBridged(@TempDir Path dir) throws Exception {
        StringBuilder item = new StringBuilder("<talendfile:ProcessType xmlns:talendfile=\"platform:/resource/org.talend.model/model/TalendFile.xsd\">");
        // Twelve nodes, each with TABLE set to its own unique name in quotes, so each table's
        // localId equals the component name once the quotes are stripped. This lets the assertions
        // below name the tables by component.
        for (String name : new String[] {"tDBInput_1", "tMap_1", "tFilterRow_1", "tDBOutput_1", "tDBInput_2", "tDBOutput_2",
                "tDBInput_3", "tDBOutput_3", "tDBOutput_4", "tDBInput_5", "tJoin_1", "tDBOutput_5"}) {
            item.append("""
                    <node componentName="c"><elementParameter name="UNIQUE_NAME" value="%s"/><elementParameter name="TYPE" value="MYSQL"/>
                    <elementParameter name="DBNAME" value="db"/>
                    <elementParameter name="SCHEMA_DB" value="s"/><elementParameter name="TABLE" value="&quot;%s&quot;"/></node>""".formatted(name, name));
        }
        // Each entry is "connector source target". FLOW passes through two steps (tMap then
        // tFilterRow), REJECT is used once, MAIN and FLOW are used straight between tables, and
        // COMPONENT_OK leads into tJoin, which then uses FLOW.
        for (String link : new String[] {"FLOW tDBInput_1 tMap_1", "FLOW tMap_1 tFilterRow_1", "FLOW tFilterRow_1 tDBOutput_1",
                "REJECT tDBInput_2 tDBOutput_2", "MAIN tDBInput_3 tDBOutput_3", "FLOW tDBInput_3 tDBOutput_4",
                "COMPONENT_OK tDBInput_5 tJoin_1", "FLOW tJoin_1 tDBOutput_5"}) {
            String[] l = link.split(" ");
            item.append("<connection connectorName=\"%s\" source=\"%s\" target=\"%s\"/>".formatted(l[0], l[1], l[2]));
        }
        job(dir, "links", item.append("</talendfile:ProcessType>").toString());

        Model model = command(dir, "--workspace-location", dir.toString(), "-o", dir.toString());

        assertEquals(1, count(model, "?j a t:Job ; kos:title 'links' ; kos:created ?c FILTER NOT EXISTS { ?j kos:lastModified ?m }"));
        // Three edges are expected. tDBOutput_3 and tDBOutput_4 each come from tDBInput_3, one
        // through MAIN and one through FLOW. tDBOutput_5 comes from tDBInput_5, bridged over the
        // single tJoin step. The REJECT link gives no edge, and neither does the route from
        // tDBInput_1 through tMap and tFilterRow.
        assertEquals(3, count(model, "?t kos:sourcedDataFrom ?s"));
        assertEquals(1, count(model, "?t kos:localId 'tDBOutput_3' ; kos:sourcedDataFrom/kos:localId 'tDBInput_3' ; prov:wasInfluencedBy/kos:title 'links'"));
        assertEquals(1, count(model, "?t kos:localId 'tDBOutput_4' ; kos:sourcedDataFrom/kos:localId 'tDBInput_3'"));
        assertEquals(1, count(model, "?t kos:localId 'tDBOutput_5' ; kos:sourcedDataFrom/kos:localId 'tDBInput_5'"));
    }

    @Test
    void jobWithoutNameIsSkippedButItsLineageIsCataloged(@TempDir Path dir) throws Exception {
        // Same node template as above, but with the TABLE value unquoted.
        String table = """
                <node componentName="c"><elementParameter name="UNIQUE_NAME" value="%s"/><elementParameter name="TYPE" value="MYSQL"/>
                <elementParameter name="DBNAME" value="db"/><elementParameter name="SCHEMA_DB" value="s"/><elementParameter name="TABLE" value="%s"/></node>""";
        job(dir, "unnamed", "<talendfile:ProcessType xmlns:talendfile=\"platform:/resource/org.talend.model/model/TalendFile.xsd\">"
                + table.formatted("tDBInput_1", "a") + table.formatted("tDBOutput_1", "b")
                + "<connection connectorName=\"FLOW\" source=\"tDBInput_1\" target=\"tDBOutput_1\"/></talendfile:ProcessType>");
        Path properties = dir.resolve("P/process/unnamed_0.1.properties");
        // Removing the label attribute from the written properties leaves the job with no name.
        Files.writeString(properties, Files.readString(properties).replace(" label=\"unnamed\"", ""));

        Model model = command(dir, "--workspace-location", dir.toString(), "-o", dir.toString());

        // The nameless job gets no Job resource, but the edge from table a to table b is still
        // written.
        assertEquals(0, count(model, "?j a t:Job"));
        assertEquals(1, count(model, "?t kos:localId 'b' ; kos:sourcedDataFrom/kos:localId 'a'"));
    }

    @Test
    void copyJobKeepsEveryTargetAndEachDatabasesColumns(@TempDir Path dir) throws Exception {
        // A PostgreSQL table node with host, database name and one FLOW metadata column id, whose
        // sourceType is filled in per node.
        String table = """
                <node componentName="c"><elementParameter name="UNIQUE_NAME" value="%s"/><elementParameter name="TYPE" value="POSTGRESQL"/>
                <elementParameter name="HOST" value="%s"/><elementParameter name="DBNAME" value="%s"/>
                <elementParameter name="SCHEMA_DB" value="public"/><elementParameter name="TABLE" value="orders"/>
                <metadata connector="FLOW"><column name="id" type="id_Integer" sourceType="%s"/></metadata></node>""";
        // The input reads public.orders on pg-a/shop with type INT4. The output writes
        // public.orders on pg-b/warehouse with type INT8. tMap fans the flow out to the database
        // output and to a delimited file.
        job(dir, "copy", "<talendfile:ProcessType xmlns:talendfile=\"platform:/resource/org.talend.model/model/TalendFile.xsd\">"
                + table.formatted("tDBInput_1", "pg-a", "shop", "INT4") + table.formatted("tDBOutput_1", "pg-b", "warehouse", "INT8") + """
                <node componentName="tMap"><elementParameter name="UNIQUE_NAME" value="tMap_1"/></node>
                <node componentName="f"><elementParameter name="UNIQUE_NAME" value="tFileOutputDelimited_1"/>
                <elementParameter name="FILENAME" value="/data/out/orders.csv"/></node>
                <connection connectorName="FLOW" source="tDBInput_1" target="tMap_1"/>
                <connection connectorName="FLOW" source="tMap_1" target="tDBOutput_1"/>
                <connection connectorName="FLOW" source="tMap_1" target="tFileOutputDelimited_1"/></talendfile:ProcessType>""");

        Model model = command(dir, "--workspace-location", dir.toString(), "-o", dir.toString());

        // Tables with the same schema and table name in different databases stay separate, and the
        // warehouse one is sourced from the shop one.
        assertEquals(1, count(model, "?d kos:title 'warehouse' ; kos:hasSchema/kos:hasTable ?t . ?t kos:sourcedDataFrom ?s . "
                + "?e kos:title 'shop' ; kos:hasSchema/kos:hasTable ?s"));
        // The file output reached through tMap is also sourced from the orders input table.
        assertEquals(1, count(model, "?f a kos:File ; kos:title '/data/out/orders.csv' ; kos:sourcedDataFrom/kos:localId 'orders'"));
        assertEquals(2, count(model, "?c kos:localId 'id'"), "a column per table");
        assertEquals(1, count(model, "?d kos:title 'shop' ; kos:hasSchema/kos:hasTable/kos:hasColumn ?c . ?c kos:columnTypeName 'INT4'"));
        // A single column carrying both types would mean the two tables' columns were merged.
        assertEquals(0, count(model, "?c kos:columnTypeName 'INT4', 'INT8'"), "one type per column");
    }
}
