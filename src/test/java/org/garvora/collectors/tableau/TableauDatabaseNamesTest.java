/*
 * Checks how Database.fixSchemaAndTableNames splits the qualified names of its tables, for a
 * Snowflake database and a Postgres database in turn. Each database first gets its tables, then
 * hydrateTableParentage is called, and only then the fix step runs.
 */
package org.garvora.collectors.tableau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.garvora.collectors.tableau.model.Database;
import org.garvora.collectors.tableau.model.DatabaseTable;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.Test;

/**
 * Schema and table names from the qualified names the Metadata API gives for database tables.
 */
class TableauDatabaseNamesTest {

    /**
     * Adds the new table to the database's own table list, so that the parentage and name-fixing
     * calls see it, and returns it so the test can read the fields those calls rewrite.
     */
    private static DatabaseTable table(Database database, String name, String schema) {
        DatabaseTable table = new DatabaseTable();
        table.setName(name);
        table.setSchema(schema);
        database.getTables().add(table);
        return table;
    }

    @Test
    void snowflakeSchemaIsDerivedAndPrefixesStripped() {
        Database snowflake = new Database();
        snowflake.setName("SALES");
        snowflake.setConnectionType("snowflake");
        // The name has three parts and the schema is null, so the middle part is expected to
        // become the schema, the last part the name, and the quoted leading part to be dropped.
        DatabaseTable qualified = table(snowflake, "\"sales\".PUBLIC.ORDERS", null);
        DatabaseTable bare = table(snowflake, "CUSTOMERS", "");
        snowflake.hydrateTableParentage();
        snowflake.fixSchemaAndTableNames(LogbackEventReporter.forSource(getClass()));
        assertEquals("PUBLIC", qualified.getSchema());
        assertEquals("ORDERS", qualified.getName());
        // An empty schema is expected to end up null, and a bare name with no dots stays as it is.
        assertNull(bare.getSchema());
        assertEquals("CUSTOMERS", bare.getName());

        Database postgres = new Database();
        postgres.setName("shop");
        postgres.setConnectionType("postgres");
        // A two-part name whose parts are both in double quotes; the schema already set is kept,
        // and the name loses its schema part and its quotes.
        DatabaseTable kept = table(postgres, "\"public\".\"orders\"", "public");
        postgres.hydrateTableParentage();
        postgres.fixSchemaAndTableNames(LogbackEventReporter.forSource(getClass()));
        assertEquals("public", kept.getSchema());
        assertEquals("orders", kept.getName());
    }
}
