/*
 * Tests the YAML file that maps Power BI data source names to database connection settings, along
 * with the credential and host rules of DatasourceMappingValue. load reads a datasources list into
 * values, and generateDatasourceYamlTemplate writes values back as YAML.
 * DataSourceExpressionInfo.resolveHostNameAndPort lets a mapping override the host and port taken
 * from a parsed expression.
 */
package org.garvora.collectors.powerbi.datasource_file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.garvora.CollectorException;
import org.garvora.KosTerms;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatasourceMappingFileTest {

    @Test
    void loadsEntriesAndRejectsAFileWithoutDatasources(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("mapping.yaml"), """
                datasources:
                  - name: SalesDsn
                    host: db.contoso.example
                    port: 5433
                    databaseType: postgresql
                    databaseUsername: reader
                    databasePassword: secret
                    applicableDatabases: [sales]
                  - project: acme-analytics
                    databaseType: bigquery
                """);
        // Entries keep their file order. The second entry has only project and databaseType, so an
        // entry loads without a name or host.
        List<DatasourceMappingValue> values = DatasourceNameMappingConfigFile.load(file);

        assertEquals(2, values.size());
        assertEquals(5433, values.get(0).getPort());
        assertEquals(List.of("sales"), values.get(0).getApplicableDatabases());
        assertEquals("acme-analytics", values.get(1).getProject());

        // A YAML file without a datasources key fails with a CollectorException instead of giving
        // an empty list.
        Path empty = Files.writeString(dir.resolve("empty.yaml"), "other: 1\n");
        CollectorException e = assertThrows(CollectorException.class, () -> DatasourceNameMappingConfigFile.load(empty));
        assertTrue(e.getMessage().contains("no 'datasources' list"), e.getMessage());
    }

    @Test
    void templateListsEachEntryOnceAndReadsBack(@TempDir Path dir) throws Exception {
        DatasourceMappingValue dsn = DatasourceMappingValue.builder().name("SalesDsn").host("<data source host>")
                .databaseType("<database type>").build();
        // Passing the same value twice yields one entry in the template, and fields left unset do
        // not appear as keys. Loading the text back gives a value equal to the original.
        String yaml = DatasourceNameMappingConfigFile.generateDatasourceYamlTemplate(List.of(dsn, dsn));

        List<DatasourceMappingValue> back = DatasourceNameMappingConfigFile.load(Files.writeString(dir.resolve("t.yaml"), yaml));
        assertEquals(List.of(dsn), back);
        assertFalse(yaml.contains("null"), "unset fields are left out");
    }

    @Test
    void credentialsDependOnTheDatabaseType() {
        // Which credentials count depends on the database type. A username and password pair is
        // enough for PostgreSQL but not for BigQuery, which needs the JSON credential string. A
        // username alone is not enough for SQL Server.
        DatasourceMappingValue user = DatasourceMappingValue.builder().databaseUsername("u").databasePassword("p").build();
        DatasourceMappingValue json = DatasourceMappingValue.builder().bigQueryCredentialJsonString("{}").build();

        assertTrue(user.hasDatabaseCredentials(KosTerms.DB_TYPE_POSTGRESQL));
        assertFalse(user.hasDatabaseCredentials(KosTerms.DB_TYPE_BIGQUERY));
        assertTrue(json.hasDatabaseCredentials(KosTerms.DB_TYPE_BIGQUERY));
        assertFalse(DatasourceMappingValue.builder().databaseUsername("u").build().hasDatabaseCredentials(KosTerms.DB_TYPE_SQLSERVER));
    }

    @Test
    void hostAndPortComeFromTheMappingBeforeTheExpression() {
        DataSourceExpressionInfo info = new DataSourceExpressionInfo();
        // For sqlserver the server text is split at the comma into host and port, so host,1444
        // gives port 1444.
        info.setServer("sqlsrv.contoso.example,1444");

        assertEquals(Pair.of("sqlsrv.contoso.example", 1444), info.resolveHostNameAndPort(null, "sqlserver"));
        // A mapping that sets host and port takes precedence over the server named in the
        // expression.
        assertEquals(Pair.of("replica.contoso.example", 1500), info.resolveHostNameAndPort(
                DatasourceMappingValue.builder().host("replica.contoso.example").port(1500).build(), "sqlserver"));
        info.setServer("db.contoso.example");
        // A server with no port and no database type gives a null port rather than a default.
        assertEquals(Pair.of("db.contoso.example", null), info.resolveHostNameAndPort(null, null));
    }
}
