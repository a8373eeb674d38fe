/*
 * Runs the catalog-aws-glue collector through both the picocli command and the provider interface,
 * and checks the database and table filter rules of AwsGlueCollectorConfig. Local AWS servers are
 * started once for the class with AwsStandIns.start and stopped with AwsStandIns.stop. The helpers
 * runCommand(dir, name, options...) and runProvider(name, configJson, credentialsJson) both return
 * the catalog as a Jena model, and count(model, where) counts the matches of a SPARQL pattern
 * using the glue, kos, s3 and prov prefixes. The expected counts describe databases, tables,
 * columns, jobs, job runs, and the lineage read from job scripts.
 */
package org.garvora.collectors.aws.glue;

import static org.garvora.collectors.aws.AwsStandIns.count;
import static org.garvora.collectors.aws.AwsStandIns.runCommand;
import static org.garvora.collectors.aws.AwsStandIns.runProvider;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.garvora.KosCollectorsMain;
import org.garvora.collectors.aws.AwsStandIns;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

class AwsGlueCollectorTest {

    @BeforeAll
    static void startStandIns() throws Exception {
        AwsStandIns.start();
    }

    @AfterAll
    static void stopStandIns() {
        AwsStandIns.stop();
    }

    @Test
    void commandCatalogsDatabasesTablesColumnsJobsRunsAndScriptLineage(@TempDir Path dir) {
        // Repeating --aws-region asks for both regions in a single run.
        Model model = runCommand(dir, "catalog-aws-glue", "--aws-region", "us-east-1", "--aws-region", "eu-west-1");

        assertEquals(3, count(model, "?d a glue:GlueDataCatalogDatabase"));
        // Five tables in total, each reached from one of the three databases through kos:hasTable.
        assertEquals(5, count(model, "?d a glue:GlueDataCatalogDatabase ; kos:hasTable ?t . ?t a glue:GlueDataCatalogTable"));
        // Twelve columns across all catalogued tables.
        assertEquals(12, count(model, "?t kos:hasColumn ?c . ?c a glue:GlueDataCatalogColumn"));
        assertEquals(1, count(model, "?d kos:localId 'sales' ; kos:description 'Sales data' ; kos:created ?c ; kos:hasTable/kos:localId 'orders'"));
        // The index is compared in a FILTER because SPARQL numeric equality ignores the literal's
        // datatype, whereas a plain literal 1 in the pattern would only match xsd:integer.
        assertEquals(1, count(model, "?c kos:localId 'dt' ; glue:isPartitionKey true ; kos:columnIndex ?i FILTER(?i = 1)"));
        // note is the column with size 255 at index 3; both numbers are compared numerically for
        // the same datatype reason.
        assertEquals(1, count(model, "?c kos:localId 'note' ; kos:columnSize ?s ; kos:columnIndex ?i FILTER(?s = 255 && ?i = 3)"));
        // Checks the orders table's CSV properties, status and type, one of its parameters, and
        // the S3 object it reads from, with record count 10 and one header line skipped.
        assertEquals(1, count(model, """
                ?t kos:localId 'orders' ; glue:classification 'csv' ; glue:fieldDelimiter ',' ; glue:recordCount ?n ; glue:skipHeaderLineCount ?h ;
                   glue:hasTableStatus glue:GLUE_TABLE_STATUS_SUCCESS ; glue:hasTableType glue:GLUE_TABLE_TYPE_EXTERNAL_TABLE ;
                   glue:hasTableParameter [ kos:keyValuePairKey 'classification' ; kos:keyValuePairValue 'csv' ] ;
                   kos:sourcedDataFrom [ a s3:S3Object ; kos:title 'orders/data.csv' ] FILTER(?n = 10 && ?h = 1)"""));

        // Three jobs are catalogued, including the one that has no runs.
        assertEquals(3, count(model, "?j a glue:GlueJob"));
        assertEquals(1, count(model, """
                ?j kos:localId 'etl_daily_totals' ; glue:awsRole 'arn:aws:iam::000000000000:role/glue-etl' ; glue:hasJobMode glue:GLUE_JOB_MODE_SCRIPT ;
                   glue:hasArgument [ kos:keyValuePairKey '--env' ; kos:keyValuePairValue 'dev' ] ;
                   glue:specifiedByScript [ a s3:S3Object ; kos:title 'jobs/etl_daily_totals.py' ]"""));
        // only the newest run of each job; the job without runs has none
        assertEquals(2, count(model, "?r a glue:GlueJobRun"));
        // jr_0002 is linked through prov:wasAssociatedWith to the job etl_daily_totals, with both
        // an execution time and a start time.
        assertEquals(1, count(model, "?r kos:localId 'jr_0002' ; glue:executionTime ?t ; prov:startedAtTime ?s ; prov:wasAssociatedWith/kos:localId 'etl_daily_totals'"));

        // the script joins orders and customers into daily_totals
        assertEquals(2, count(model, "?t kos:localId 'daily_totals' ; kos:sourcedDataFrom ?s . ?s a glue:GlueDataCatalogTable"));
        // Each of the two source tables gets its own qualified derivation, and each derivation
        // names run jr_0002 as the activity.
        assertEquals(2, count(model, "?t kos:localId 'daily_totals' ; prov:qualifiedDerivation [ prov:entity ?s ; prov:hadActivity/kos:localId 'jr_0002' ]"));
        // export_staff writes files, not a catalog table
        assertEquals(0, count(model, "?t kos:sourcedDataFrom/kos:localId 'staff'"));
    }

    @Test
    void providerAppliesFiltersAndSwitchesFromJsonConfig() {
        // All option values are JSON strings, including the boolean switch
        // disable-extended-metadata-collection.
        Model model = runProvider("catalog-aws-glue", """
                {"context": "acme", "catalog-name": "glue", "aws-region": "us-east-1", "include-database": "sales",
                 "exclude-table": "daily_.*", "job-name-regex": "etl_.*", "disable-extended-metadata-collection": "true"}""",
                """
                {"username": "test", "password": "test"}""");

        // include-database sales keeps only the sales database.
        assertEquals(1, count(model, "?d a glue:GlueDataCatalogDatabase"));
        // exclude-table daily_.* removes daily_totals from the catalogued tables.
        assertEquals(2, count(model, "?t a glue:GlueDataCatalogTable"));
        // With extended metadata switched off, no table parameters are written.
        assertEquals(0, count(model, "?t glue:hasTableParameter ?p"));
        // job-name-regex etl_.* leaves one of the three jobs.
        assertEquals(1, count(model, "?j a glue:GlueJob"));
        // lineage still names the excluded table by its IRI
        assertEquals(2, count(model, "?t kos:sourcedDataFrom ?s . ?s a glue:GlueDataCatalogTable"));
    }

    @Test
    void databaseNameRegexMustMatchTheWholeName(@TempDir Path dir) {
        // sal matches only the start of sales, so no database is harvested. --no-jobs skips the
        // job pass entirely.
        assertEquals(0, count(runCommand(dir, "catalog-aws-glue", "--aws-region", "us-east-1", "--database-name-regex", "sal", "--no-jobs"),
                "?d a glue:GlueDataCatalogDatabase"));
        // sal.* matches sales as a whole name. hr is also excluded, so only sales can remain.
        Model model = runCommand(dir, "catalog-aws-glue", "--aws-region", "us-east-1", "--database-name-regex", "sal.*", "--exclude-database", "hr", "--no-jobs");
        assertEquals(1, count(model, "?d a glue:GlueDataCatalogDatabase ; kos:localId 'sales'"));
        assertEquals(0, count(model, "?j a glue:GlueJob"));
    }

    @Test
    void includeAndExcludeListsBothApply() {
        AwsGlueCollectorConfig config = AwsGlueCollectorConfig.builder()
                .includedDatabases(List.of("sa.*")).excludedDatabases(List.of("sales_archive"))
                .excludedTables(List.of("tmp_.*")).build();
        // sales matches sa.* and is not excluded.
        assertTrue(config.shouldHarvestDatabase("sales"));
        // An exclusion still applies to a name the include list accepts, so both lists must pass.
        assertFalse(config.shouldHarvestDatabase("sales_archive"), "excluded although included");
        assertFalse(config.shouldHarvestDatabase("hr"), "not included");
        assertTrue(config.shouldHarvestTable("orders"), "no include list takes every table");
        assertFalse(config.shouldHarvestTable("tmp_orders"));
    }

    @Test
    void unknownAccessKeyIsAWarningAtTheAccountLookup(@TempDir Path dir) {
        Path out = dir.resolve("catalog.ttl");
        // The key id wrong is not accepted by the local servers; the secret is the same as in the
        // other runs.
        int exit = new CommandLine(new KosCollectorsMain()).execute("catalog-aws-glue", "-a", "acme", "-n", "glue", "--aws-region", "us-east-1",
                "--aws-access-key-id", "wrong", "--aws-secret-access-key", "test", "-o", out.toString());
        // STS answers 403: a service error, reported as a warning before anything is collected
        assertEquals(0, exit);
        // The output file is still written and parsed even though nothing was collected.
        Model model = RDFParser.source(out).lang(Lang.TURTLE).toModel();
        assertEquals(0, count(model, "?d a glue:GlueDataCatalogDatabase"));
        // The warning appears in the catalog as a message literal starting with the lookup error
        // text.
        assertEquals(1, count(model, "?m <https://schema-host.example/schema/collectors/message> ?t FILTER(STRSTARTS(?t, 'Unable to get AWS account'))"));
    }
}
