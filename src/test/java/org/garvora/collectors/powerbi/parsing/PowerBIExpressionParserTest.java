/*
 * Tests PowerBIExpressionParser on Power Query M source expressions and on DAX text.
 * parseSourceExpression returns a DataSourceExpressionInfo holding the source type, database,
 * schema, table, native SQL and a column lineage built from each let step. The tests look up that
 * lineage by column name to follow renamed, added, merged and custom columns. Parameter parsing
 * reads values from meta records marked IsParameterQuery=true, and the DAX helpers list the column
 * and table references they find.
 */
package org.garvora.collectors.powerbi.parsing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.garvora.collectors.powerbi.model.adminapi.DatasetExpression;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.Test;

class PowerBIExpressionParserTest {

    /**
     * One Logback-backed reporter is shared by every parse, so parser events go to the test log.
     */
    private static final EventReporter REPORTER = LogbackEventReporter.forSource(PowerBIExpressionParserTest.class);

    private static DataSourceExpressionInfo parse(String expression) {
        return PowerBIExpressionParser.parseSourceExpression(expression, REPORTER);
    }

    @Test
    void databaseSourceWithNavigationRenamesAndCustomColumns() {
        // Sql.Database names the server and database, and the navigation step picks schema dbo and
        // table budget. Two renames chain plan to planned to Planned Amount, and Table.AddColumn
        // adds Variance computed from two columns.
        DataSourceExpressionInfo info = parse("""
                let
                    Source = Sql.Database("sqlsrv.contoso.example,1433", "finance"),
                    dbo_budget = Source{[Schema="dbo",Item="budget"]}[Data],
                    #"Renamed Columns" = Table.RenameColumns(dbo_budget,{{"plan", "planned"}, {"act", "actual"}}),
                    #"Renamed Again" = Table.RenameColumns(#"Renamed Columns",{{"planned", "Planned Amount"}}),
                    #"Added Custom" = Table.AddColumn(#"Renamed Again", "Variance", each [Planned Amount] - [actual], type number)
                in
                    #"Added Custom"
                """);

        assertEquals("Sql", info.getDataSourceType());
        assertEquals("sqlserver", info.resolveDatabaseType());
        assertEquals("finance", info.getDatabaseName());
        assertEquals("dbo", info.getSchemaName());
        assertEquals("budget", info.getTableName());
        // The key joins database and server as name=value pairs separated by a semicolon.
        assertEquals("database=finance;server=sqlsrv.contoso.example,1433", info.getDataSourceKey());
        assertEquals(List.of("plan"), info.getSourceColumnNames("Planned Amount"), "renames chain back to the source column");
        assertEquals(List.of("act"), info.getSourceColumnNames("actual"));
        // account is never mentioned in the expression, yet it is still returned as its own
        // source.
        assertEquals(List.of("account"), info.getSourceColumnNames("account"), "an untouched column is its own source");
        assertTrue(info.columnWasAdded("Variance"));
        ColumnTransform variance = info.findColumn("Variance");
        assertTrue(variance.isCustom());
        // A custom column's sources are the names in use at the step where it was added, not the
        // original names, so the list holds Planned Amount rather than plan.
        assertEquals(List.of("Planned Amount", "actual"), variance.getSourceColumns());
        assertFalse(info.unsupportedOperationsDetected());
    }

    @Test
    void nativeQueryIsTakenWithItsLineBreaks() {
        // Inside the M string a doubled quote stands for one quote and #(lf) for a line feed. Both
        // are converted in the returned SQL.
        DataSourceExpressionInfo info = parse("""
                let
                    Source = Value.NativeQuery(PostgreSQL.Database("db:5433", "sales"), "select ""id"" from orders#(lf)where x = 1", null, [EnableFolding=true])
                in
                    Source""");

        assertEquals("select \"id\" from orders\nwhere x = 1", info.getSqlExpression());
        assertEquals("postgresql", info.resolveDatabaseType());
        // A native query names no table, so the table name stays null.
        assertNull(info.getTableName());
    }

    @Test
    void dataflowReferenceOtherQueryEnteredDataJoinAndUnsupportedSteps() {
        // Navigation goes by workspaceId, then dataflowId, then entity. That gives the key
        // ws-1/df-1 and the query name Regions.
        DataSourceExpressionInfo dataflow = parse("""
                let
                    Source = PowerPlatform.Dataflows(null),
                    Workspace = Source{[workspaceId="ws-1"]}[Data],
                    Dataflow = Workspace{[dataflowId="df-1"]}[Data],
                    Regions = Dataflow{[entity="Regions",version=""]}[Data]
                in
                    Regions""");
        assertEquals("ws-1/df-1", dataflow.getDataSourceKey(), "the key of the dataflow among the collected ones");
        assertEquals("Regions", dataflow.getQueryName());
        assertTrue(dataflow.isCompleteDataflowSource());

        // A first step that is a bare identifier rather than a function call is read as a
        // reference to another query, here Orders.
        assertEquals("Orders", parse("let\n Source = Orders,\n Filtered = Table.SelectRows(Source, each [amount] > 0)\nin\n Filtered").getOtherSourceToken());
        assertNull(parse("let\n Source = Sql.Database(\"h\", \"d\"),\n Next = Source\nin\n Next").getOtherSourceToken(),
                "a step naming an earlier step is no reference to another query");
        // Table.FromRows over a decompressed binary marks the expression as entered data.
        assertTrue(parse("let Source = Table.FromRows(Json.Document(Binary.Decompress(Binary.FromText(\"i45W\"), Compression.Deflate))) in Source").isEnteredData());

        DataSourceExpressionInfo joined = parse("""
                let
                    Source = Table.NestedJoin(Orders, {"customer_id"}, Customers, {"id"}, "Customers", JoinKind.LeftOuter),
                    Expanded = Table.ExpandTableColumn(Source, "Customers", {"name"}, {"customer_name"}),
                    Grouped = Table.Group(Expanded, {"customer_name"}, {{"n", each Table.RowCount(_)}})
                in
                    Grouped""");
        // Table.NestedJoin makes a new table from Orders and Customers. Expanding the nested
        // Customers column yields customer_name, which is recorded as a merged column with source
        // table Customers.
        assertTrue(joined.isNewTableFromJoin());
        assertTrue(joined.findColumn("customer_name").isMerged());
        assertEquals("Customers", joined.findColumn("customer_name").getSourceTable());
        // Table.Group is not supported, so it is listed by its function name.
        assertEquals(List.of("Table.Group"), joined.getUnsupportedOperations());
    }

    @Test
    void parametersAreReadFromParameterQueriesOnly() {
        // The value before meta is returned as text: EU loses its quotes, and the number 42 comes
        // back as the string 42.
        assertEquals("EU", PowerBIExpressionParser.parseParameter("\"EU\" meta [IsParameterQuery=true, Type=\"Text\", IsParameterQueryRequired=true]"));
        assertEquals("42", PowerBIExpressionParser.parseParameter("42 meta [IsParameterQuery=true, Type=\"Number\"]"));
        // With IsParameterQuery=false the expression is not a parameter, so the result is null.
        assertNull(PowerBIExpressionParser.parseParameter("\"EU\" meta [IsParameterQuery=false]"));

        DatasetExpression region = new DatasetExpression();
        region.setName("Region");
        region.setExpression("\"EU\" meta [IsParameterQuery=true]");
        DatasetExpression query = new DatasetExpression();
        query.setName("Helper");
        query.setExpression("let Source = 1 in Source");
        DatasetExpression tooLong = new DatasetExpression();
        tooLong.setName("Long");
        tooLong.setExpression("\"" + "x".repeat(60) + "\" meta [IsParameterQuery=true]");

        // The last argument is a limit of 40. Region is kept, and Helper is dropped because it is
        // a let query without parameter meta. Long, whose value alone has 60 characters, is
        // dropped for going over the limit.
        Map<String, ParameterDefinition> parameters = PowerBIExpressionParser.parseDatasetParameters("Model",
                List.of(region, query, tooLong), REPORTER, 40);
        assertEquals(Map.of("Region", ParameterDefinition.builder().name("Region").value("EU").build()), parameters);
    }

    @Test
    void daxColumnsAndTables() {
        // Each column reference keeps its table. A quoted name like 'Sales Orders' loses its
        // quotes, a bare name like Orders is taken as is, and [Total Amount] with no table gets a
        // null table. The bracketed text inside the string literal is not counted as a column.
        assertEquals(List.of(new DatasetColumnSourceInfo("Sales Orders", "amount"), new DatasetColumnSourceInfo("Orders", "id"),
                        new DatasetColumnSourceInfo(null, "Total Amount")),
                PowerBIExpressionParser.parsePowerBiColumnExpression(
                        "DIVIDE(SUM('Sales Orders'[amount]), COUNT(Orders[id])) + [Total Amount] & \"[not a column]\""));
        // Table names come back in order of appearance, including Customers, which appears only as
        // a column's table inside RELATED.
        assertEquals(List.of("Orders", "Customers"),
                PowerBIExpressionParser.extractTableNames("FILTER(Orders, RELATED(Customers[region]) = \"EU\")"));
        // A doubled apostrophe inside a quoted table name stands for one apostrophe.
        assertEquals(List.of("It's"), PowerBIExpressionParser.extractTableNames("CALCULATETABLE('It''s')"));
    }
}
