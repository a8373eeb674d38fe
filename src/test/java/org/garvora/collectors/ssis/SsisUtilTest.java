/*
 * Unit checks of SsisUtil's string parsing. A data flow column refId is split into its output
 * refId and column name and rebuilt under another input, and table names and EXEC statements are
 * split into maps of their named parts.
 */
package org.garvora.collectors.ssis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The rules that read data flow refIds, table names and procedure calls out of .dtsx text. */
class SsisUtilTest {

    /**
     * A column refId: the component path, then .Outputs[...], then .Columns[name].
     */
    private static final String COLUMN = "Package\\Copy\\Source.Outputs[OLE DB Source Output].Columns[amount]";

    @Test
    void aColumnRefIdSplitsIntoItsOutputAndName() {
        assertEquals("Package\\Copy\\Source.Outputs[OLE DB Source Output]", SsisUtil.getDataflowRefId(COLUMN));
        assertEquals("amount", SsisUtil.getColumnName(COLUMN));
        assertEquals("Package\\Copy\\Dest.Inputs[In].Columns[amount]", SsisUtil.updateColumnRef(COLUMN, "Package\\Copy\\Dest.Inputs[In]"));
        // A refId with no Columns part gives null rather than an empty string.
        assertNull(SsisUtil.getDataflowRefId("Package\\Copy\\Source"), "a component refId names no column");
    }

    @Test
    void tableNamesAndProcedureCallsAreSplitIntoTheirParts() {
        // A bracketed two-part name gives schema and table with the brackets removed; a three-part
        // name adds database.
        assertEquals(Map.of("schema", "dbo", "table", "orders"), SsisUtil.getDatabaseObjects("[dbo].[orders]"));
        assertEquals(Map.of("database", "Sales", "schema", "dbo", "table", "orders"), SsisUtil.getDatabaseObjects("Sales.dbo.orders"));
        assertEquals(Map.of("schema", "etl", "procedureName", "refresh"), SsisUtil.extractStoredProcedureDetails("EXEC [etl].[refresh] @days = 7"));
        // Lower-case exec is recognised, and the empty schema between the two dots leaves out the
        // schema key entirely.
        assertEquals(Map.of("database", "Sales", "procedureName", "refresh"), SsisUtil.extractStoredProcedureDetails("exec Sales..refresh"));
        // A statement that is not EXEC gives an empty map, not null.
        assertTrue(SsisUtil.extractStoredProcedureDetails("TRUNCATE TABLE dbo.orders").isEmpty());
    }
}
