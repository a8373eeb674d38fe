/*
 * Tests the Athena collector against the servers of AwsStandIns, started once for the class. It
 * checks the command output, a provider run limited to one database, a catalog name that does not
 * exist, and the database filter of AthenaCollectorConfig called directly.
 */
package org.garvora.collectors.aws.athena;

import static org.garvora.collectors.aws.AwsStandIns.count;
import static org.garvora.collectors.aws.AwsStandIns.runCommand;
import static org.garvora.collectors.aws.AwsStandIns.runProvider;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AwsStandIns;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AthenaCollectorTest {

    @BeforeAll
    static void startStandIns() throws Exception {
        AwsStandIns.start();
    }

    @AfterAll
    static void stopStandIns() {
        AwsStandIns.stop();
    }

    @Test
    void commandCatalogsDatabaseSchemasTablesColumnsLocationsAndTags(@TempDir Path dir) {
        Model model = runCommand(dir, "catalog-athena", "--aws-region", "us-east-1");

        assertEquals(1, count(model, "?d a kos:Database ; kos:title 'AwsDataCatalog' ; kos:hasDatabaseType kos:DB_TYPE_ATHENA ; aws:region 'us-east-1'"));
        assertEquals(2, count(model, "?d a kos:Database ; kos:hasSchema ?s . ?s a kos:DatabaseSchema"));
        assertEquals(4, count(model, "?s kos:hasTable ?t . ?t a kos:DatabaseTable"));
        // Ten columns across the four tables of both schemas.
        assertEquals(10, count(model, "?t kos:hasColumn ?c . ?c a kos:DatabaseColumn"));
        // The FILTER compares numerically, so any numeric literal equal to 2 matches.
        assertEquals(1, count(model, "?c kos:title 'note' ; kos:columnTypeName 'varchar(255)' ; kos:description 'free text' ; kos:columnIndex ?i FILTER(?i = 2)"));
        // Every one of the four tables is linked to an S3 object as its data source.
        assertEquals(4, count(model, "?t a kos:DatabaseTable ; kos:sourcedDataFrom ?o . ?o a s3:S3Object"));
        assertEquals(1, count(model, "?s a kos:DatabaseSchema ; kos:title 'sales' ; kos:hasTag [ a kos:KeyValuePair ; kos:keyValuePairKey 'owner' ; kos:keyValuePairValue 'team-a' ]"));
        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:title 'orders' ; kos:hasTag [ kos:keyValuePairKey 'quality' ]"));
    }

    @Test
    void providerHarvestsTheIncludedDatabasesOnly() {
        // include-database hr leaves one schema; its table staff is the only one checked by title.
        Model model = runProvider("catalog-athena", """
                {"context": "acme", "catalog-name": "athena", "aws-region": "us-east-1", "include-database": "hr"}""", """
                {"username": "test", "password": "test"}""");
        assertEquals(1, count(model, "?s a kos:DatabaseSchema"));
        assertEquals(1, count(model, "?t a kos:DatabaseTable ; kos:title 'staff'"));
    }

    @Test
    void unknownDataCatalogIsReportedAndCatalogsNoSchemas(@TempDir Path dir) {
        // An unknown data catalog still yields the database node, with no schemas under it.
        Model model = runCommand(dir, "catalog-athena", "--aws-region", "us-east-1", "--athena-catalog-name", "NoSuchCatalog");
        assertEquals(1, count(model, "?d a kos:Database"));
        assertEquals(0, count(model, "?s a kos:DatabaseSchema"));
    }

    @Test
    void excludePatternsApplyAfterIncludePatterns() {
        // Includes are matched before excludes: sales matches s.* and not staging, so it is
        // harvested; staging matches s.* but is excluded; hr fails the include.
        AthenaCollectorConfig config = AthenaCollectorConfig.builder()
                .includedDatabases(List.of("s.*")).excludedDatabases(List.of("staging")).build();
        assertTrue(config.shouldHarvestDatabase("sales"));
        assertFalse(config.shouldHarvestDatabase("staging"));
        assertFalse(config.shouldHarvestDatabase("hr"));
    }
}
