/*
 * Runs the catalog-quicksight collector against two local HTTP servers. One is built from
 * stubs/quicksight/data.json and holds an account with data sources, datasets, analyses,
 * dashboards and folders. The other is built from stubs/quicksight/rules.json and exercises the
 * rules for analysis definitions. Each run points the AWS SDK at one server by setting the
 * aws.endpointUrl system property, which is cleared after all tests. Runs go through the picocli
 * command (runCommand) or the ServiceLoader provider, and the output is parsed into a Jena model
 * and checked with SPARQL counts from count. Further tests change the data file to remove a data
 * source, misspell a required option, query another account, and call the term-lookup methods
 * directly.
 */
package org.garvora.collectors.aws.quicksight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.KosCollectorsMain;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.garvora.spi.exceptions.CollectorException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;
import quicksight.QuickSightStandIn;

class QuickSightCollectorTest {

    /**
     * Resource name prefix for the account; the folder path assertion appends folder/finance to
     * it.
     */
    private static final String ARN = "arn:aws:quicksight:us-east-1:000000000000:";

    /**
     * Server for the main account data, used by most tests.
     */
    private static HttpServer account;
    /**
     * Server for the definition rules, used only by the rules test.
     */
    private static HttpServer rules;

    @BeforeAll
    static void startStandIns() throws Exception {
        // Each server starts on port 0, and the tests read the actual port back through
        // getAddress().getPort().
        account = QuickSightStandIn.start(Path.of("stubs/quicksight/data.json"), 0);
        rules = QuickSightStandIn.start(Path.of("stubs/quicksight/rules.json"), 0);
    }

    @AfterAll
    static void stopStandIns() {
        // Cleared so later test classes do not inherit an endpoint that points at a stopped
        // server.
        System.clearProperty("aws.endpointUrl");
        account.stop(0);
        rules.stop(0);
    }

    /**
     * Same counting query as in the other collector tests, with the qs and s3 prefixes added. It
     * returns 0 when nothing matches.
     */
    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX aws: <https://open-kos.org/ext/kos-aws/>
                PREFIX qs: <https://open-kos.org/ext/kos-aws-quicksight/>
                PREFIX s3: <https://open-kos.org/ext/kos-aws-s3/>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    /** Runs catalog-quicksight through the program's start against the stand-in. */
    static Model runCommand(HttpServer standIn, Path dir, String... options) {
        // the SDK's own endpoint setting, read when each client is built
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + standIn.getAddress().getPort());
        // All runs in one test directory write to the same catalog.ttl, so each parse reads only
        // the latest run.
        Path out = dir.resolve("catalog.ttl");
        // The extra options are appended after these fixed arguments. Every test here supplies
        // --aws-account-id this way.
        List<String> args = new ArrayList<>(List.of("catalog-quicksight", "-a", "acme", "-n", "qs", "--aws-region", "us-east-1",
                "--aws-access-key-id", "AKIDQUICKSIGHT", "--aws-secret-access-key", "secret", "-o", out.toString()));
        args.addAll(List.of(options));
        // The exit code is asserted inside the helper, so every caller fails at a nonzero exit
        // before any parse of a possibly incomplete file.
        assertEquals(0, new CommandLine(new KosCollectorsMain()).execute(args.toArray(String[]::new)));
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsTheAccountLinkedToTheDatabaseTables(@TempDir Path dir) {
        // Two of each resource type are expected.
        Model model = runCommand(account, dir, "--aws-account-id", "000000000000");

        assertEquals(2, count(model, "?x a qs:QuickSightDataSource ; kos:title ?t"));
        assertEquals(2, count(model, "?x a qs:QuickSightDataset ; kos:title ?t"));
        assertEquals(2, count(model, "?x a qs:QuickSightAnalysis"));
        assertEquals(2, count(model, "?x a qs:QuickSightDashboard"));
        assertEquals(2, count(model, "?x a qs:QuickSightFolder"));
        // dataset -> data source -> database -> schema -> table -> columns
        assertEquals(1, count(model, """
                ?ds kos:localId 'pg-src' ; qs:hasDataSourceType qs:DATA_SOURCE_TYPE_POSTGRESQL ; kos:sourcedDataFrom ?db .
                ?db a kos:Database ; kos:title 'shop' ; kos:hasDatabaseType kos:DB_TYPE_POSTGRESQL ;
                    kos:hasDatabaseConnectionInfo [ kos:databaseServer 'pg.local' ; kos:databasePort '5432' ]"""));
        // Both datasets read from pg-src.
        assertEquals(2, count(model, "?set a qs:QuickSightDataset ; kos:sourcedDataFrom [ kos:localId 'pg-src' ]"));
        // Counts columns, so 7 is the total column count over all tables in the public schema of
        // shop.
        assertEquals(7, count(model, "?db kos:title 'shop' ; kos:hasSchema [ kos:localId 'public' ; kos:hasTable ?t ] . ?t kos:hasColumn ?c"));
        assertEquals(1, count(model, "?t kos:localId 'orders' ; kos:hasColumn [ kos:localId 'amount' ; kos:columnTypeName 'DECIMAL' ]"));
        // orders-ds is imported into SPICE using 40960 bytes, and its amount output column is
        // decimal with a fixed sub-type.
        assertEquals(1, count(model, """
                ?set kos:localId 'orders-ds' ; qs:importedUsing qs:DATASET_IMPORT_MODE_SPICE ; qs:consumedSpiceCapacityInBytes 40960 ;
                     qs:incorporatesInVisualization [ kos:title 'amount' ; qs:hasColumnDataType qs:DATASET_OUTPUT_COLUMN_DATA_TYPE_DECIMAL ;
                                                      qs:hasColumnSubDataType qs:DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FIXED ]"""));
        // the analysis with its definition, the dashboard published from it, the folders holding them
        assertEquals(2, count(model, "?a kos:localId 'sales-an' ; kos:usesDataFrom ?set . ?set a qs:QuickSightDataset"));
        // Two sheets in sales-an, and two calculated fields on the next line.
        assertEquals(2, count(model, "?a kos:localId 'sales-an' ; qs:visualizationOfDataUsing [ a qs:Sheet ]"));
        assertEquals(2, count(model, "?a kos:localId 'sales-an' ; qs:processingOfDataUsing [ a qs:CalculatedField ]"));
        assertEquals(1, count(model, "?a kos:localId 'sales-an' ; qs:filteredUsing [ kos:title 'region-filter' ; qs:hasFilterType qs:CATEGORY_FILTER ]"));
        assertEquals(1, count(model, "?a kos:localId 'sales-an' ; qs:declaresParameter [ kos:title 'MinAmount' ; qs:hasParameterDeclarationType qs:PARAMETER_DECLARATION_TYPE_INTEGER ]"));
        // sales-db is version 3 and is published from the analysis sales-an.
        assertEquals(1, count(model, "?d kos:localId 'sales-db' ; qs:dashboardVersion 3 ; qs:publishedVersionOf [ a qs:QuickSightAnalysis ; kos:localId 'sales-an' ]"));
        // The shared folder finance holds three resources with titles.
        assertEquals(3, count(model, "?f kos:localId 'finance' ; qs:categorizedAs qs:FOLDER_TYPE_SHARED ; qs:containsQuicksightResource [ kos:title ?t ]"));
        // folderPath holds the full resource name of the folder, not just its id.
        assertEquals(1, count(model, "?f kos:localId 'finance-reports' ; qs:folderPath '" + ARN + "folder/finance'"));
        // The S3 data source links to the bucket landing and the manifest object inside it.
        assertEquals(1, count(model, "?ds kos:localId 's3-src' ; kos:sourcedDataFrom [ kos:title 'landing' ; s3:hasObject [ kos:title 'manifests/clicks.json' ] ]"));
    }

    @Test
    void datasetOnAMissingDataSourceKeepsTheDatasetsAfterIt(@TempDir Path dir) throws Exception {
        // orders-ds, the first dataset, reads a table of a data source that no longer exists
        ObjectNode data = (ObjectNode) new ObjectMapper().readTree(Path.of("stubs/quicksight/data.json").toFile());
        ((ObjectNode) data.at("/Accounts/0/DataSets/0/PhysicalTableMap/orders/RelationalTable")).put("DataSourceId", "gone-src");
        // The changed copy goes to the temporary directory, so the shared data file stays
        // unchanged for the other tests.
        new ObjectMapper().writeValue(dir.resolve("data.json").toFile(), data);
        // A separate server serves the changed copy, leaving the shared account server untouched.
        HttpServer standIn = QuickSightStandIn.start(dir.resolve("data.json"), 0);
        try {
            Model model = runCommand(standIn, dir, "--aws-account-id", "000000000000");
            // Both datasets still appear, so the unresolved data source neither stops the run nor
            // drops the dataset that follows it.
            assertEquals(2, count(model, "?x a qs:QuickSightDataset ; kos:title ?t"));
        } finally {
            // Stopped in finally, so the extra server does not outlive a failed assertion.
            standIn.stop(0);
        }
    }

    @Test
    void providerCatalogsFromJsonConfigAndRejectsAMisspelledOption() throws Exception {
        // Set here directly because the provider path does not go through runCommand, which
        // normally sets the endpoint.
        System.setProperty("aws.endpointUrl", "http://127.0.0.1:" + account.getAddress().getPort());
        KosCollectorProvider provider = ServiceLoader.load(KosCollectorProvider.class).stream()
                .map(ServiceLoader.Provider::get)
                .filter(p -> p.getName().equals("catalog-quicksight"))
                .findFirst().orElseThrow();
        String credentials = """
                {"username": "AKIDQUICKSIGHT", "password": "secret"}""";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The account id comes from the JSON config, not from a command-line option.
        provider.createCollector(out, KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "qs", "aws-region": "us-east-1", "aws-account-id": "000000000000"}""", credentials);
        Model model = RDFParser.fromString(out.toString(), Lang.TURTLE).toModel();

        // ops-db is catalogued with the status update in progress.
        assertEquals(1, count(model, "?d kos:localId 'ops-db' ; qs:hasStatus qs:QUICKSIGHT_RESOURCE_STATUS_UPDATE_IN_PROGRESS"));
        // Two resources are found in finance-reports.
        assertEquals(2, count(model, "?f kos:localId 'finance-reports' ; qs:containsQuicksightResource ?x"));

        // aws-acount-id is misspelled, so the required key aws-account-id counts as missing and
        // collect throws a CollectorException.
        CollectorException misspelled = assertThrows(CollectorException.class, () -> provider.createCollector(new ByteArrayOutputStream(), KosRdfFormat.TURTLE).collect("""
                {"context": "acme", "catalog-name": "qs", "aws-region": "us-east-1", "aws-acount-id": "000000000000"}""", credentials));
        // The full message is passed as the failure text, so a mismatch shows what the collector
        // actually reported.
        assertTrue(misspelled.getMessage().contains("Missing required collector configuration option(s): aws-account-id"), misspelled.getMessage());
    }

    @Test
    void anAccountTheCredentialsCannotReadGivesAnEmptyCatalog(@TempDir Path dir) {
        // The credentials cannot read this account id, yet the run still exits with 0.
        Model model = runCommand(account, dir, "--aws-account-id", "111111111111");

        // No resource with a resource name is written for an account that cannot be read.
        assertEquals(0, count(model, "?x aws:amazonResourceNumber ?arn"));
    }

    @Test
    void definitionRulesForSheetsVisualsCalculatedFieldsParametersAndFilters(@TempDir Path dir) {
        // Runs against the rules server, whose analyses are built to test each definition rule.
        Model model = runCommand(rules, dir, "--aws-account-id", "000000000000");

        // one hasVisualType per visual kind: two bar charts give one, a kind the collector does not know none
        assertEquals(2, count(model, "?s kos:localId 's1' ; qs:hasVisualType ?v"));
        // s1 has no title in the output.
        assertEquals(0, count(model, "?s kos:localId 's1' ; kos:title ?t"));
        assertEquals(0, count(model, "?s kos:localId 's2' ; qs:hasVisualType ?v"));
        assertEquals(0, count(model, "?s kos:localId 's2' ; qs:hasContentType ?v"), "unknown content type");
        // s2, with no visual types or known content type, still gets its title Blank.
        assertEquals(1, count(model, "?s kos:localId 's2' ; kos:title 'Blank'"));
        // every calculated field is its own resource, even two alike; the expression is optional
        assertEquals(3, count(model, "?a kos:localId 'rules-an' ; qs:processingOfDataUsing ?f"));
        // The two identical twin fields stay two separate resources, each with expression 1.
        assertEquals(2, count(model, "?f a qs:CalculatedField ; kos:title 'twin' ; qs:calculatedFieldExpression '1'"));
        assertEquals(0, count(model, "?f kos:title 'no_expression' ; qs:calculatedFieldExpression ?e"));
        // a declaration of no known kind is skipped
        assertEquals(2, count(model, "?a kos:localId 'rules-an' ; qs:declaresParameter ?p"));
        // Since is declared with the datetime type.
        assertEquals(1, count(model, "?p kos:title 'Since' ; qs:hasParameterDeclarationType qs:PARAMETER_DECLARATION_TYPE_DATETIME"));
        // filter types are kept once per group; a nested filter adds none
        assertEquals(2, count(model, "?g kos:localId 'fg' ; qs:hasFilterType ?t"));
        // The group fg gets no status.
        assertEquals(0, count(model, "?g kos:localId 'fg' ; qs:hasFilterGroupStatus ?s"));
        assertEquals(0, count(model, "?a kos:localId 'rules-an' ; qs:hasStatus ?s"), "unknown status");
        // an analysis whose definition cannot be read is still cataloged, with its dataset link
        assertEquals(1, count(model, "?a kos:localId 'no-definition-an' ; qs:hasStatus qs:QUICKSIGHT_RESOURCE_STATUS_CREATION_FAILED ; kos:usesDataFrom ?d"));
        // Without a readable definition, no sheets are written for no-definition-an.
        assertEquals(0, count(model, "?a kos:localId 'no-definition-an' ; qs:visualizationOfDataUsing ?s"));
    }

    @Test
    void columnTypesWithLabelsUnlikeTheServiceValues() {
        // Each lookup takes the service value as its argument, even where the matching term has a
        // different label, as with the disabled filter group status.
        assertEquals(AWSQuickSightKosTerms.DATASET_OUTPUT_COLUMN_DATA_TYPE_DATETIME,
                DatasetOutputColumnDataType.getDatasetOutputColumnDataTypeResource("DATETIME"));
        assertEquals(AWSQuickSightKosTerms.DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FLOAT,
                DatasetOutputColumnSubDataType.getDatasetOutputColumnSubDataTypeResource("FLOAT"));
        assertEquals(AWSQuickSightKosTerms.DISABLED_FILTER_GROUP_STATUS, FilterGroupStatus.getFilterGroupStatusResource("DISABLED"));
        // Lookups return null for an unknown value.
        assertNull(DataSourceType.getDataSourceTypeResource("NO_SUCH_TYPE"));
        // Lookups also return null for a null input, without throwing.
        assertNull(FolderType.getFolderTypeResource(null));
    }
}
