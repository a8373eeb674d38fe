/*
 * Checks that DatabricksAntlrParser turns Spark SQL text for views, selects, inserts and updates
 * into ParsedSelect and ParsedInsertUpdate structures. Each test feeds one literal statement and
 * then reads back tables, aliases, clauses and the columns each expression reads. The last test
 * covers the null results for a statement of the wrong kind and for a syntax error. JUnit makes a
 * new test instance, and so a new parser, for each test method, and close() shuts that parser
 * after the test.
 */
package org.garvora.collectors.databricks.parsing.antlr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.InsertUpdateResultColumn;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Spark's SQL grammar (SqlBaseParser of spark-sql-api) and the Databricks visitors on view, insert
 * and update SQL.
 */
class DatabricksAntlrParserTest {

    /**
     * Each test instance gets its own parser, so no parse state carries over between tests. The
     * event reporter is named after this test class.
     */
    private final DatabricksAntlrParser parser = new DatabricksAntlrParser(LogbackEventReporter.forSource(getClass()), 10);

    @AfterEach
    void close() {
        parser.close();
    }

    @Test
    void createViewWithJoinsGivesItsTablesAliasesAndClauses() {
        ParsedSelect select = parser.parseCreateViewStatement("""
                create or replace view main.sales.v_revenue as
                select c.region, sum(o.amount) as revenue
                from main.sales.orders o
                join `Main`.sales.`Customers` c on c.id = o.customer_id
                where o.amount > 0
                group by c.region""");

        // Tables are keyed by alias, and the order list follows the FROM clause and then the JOIN:
        // orders as o, then Customers as c.
        assertEquals(List.of("o", "c"), select.getFromTablesOrder());
        // In the three-part name the first part is read back through getDatabaseName. The
        // backticks keep Main and Customers in their written case.
        assertEquals("Main", select.getFromTables().get("c").getDatabaseName(), "quoted names keep their case");
        assertEquals("Customers", select.getFromTables().get("c").getName());
        assertEquals("orders", select.getFromTables().get("o").getName());
        // The single JOIN ... ON gives one join expression, and GROUP BY c.region gives one
        // grouping expression.
        assertEquals(1, select.getJoinExpressions().size());
        assertEquals(1, select.getGroupByExpressions().size());
        assertNotNull(select.getWhereExpression());
        // Item 1 is sum(o.amount) AS revenue. It is still an AtomicSelectExpression, and its
        // extracted column is the aggregate's argument. The table name stays the alias o and is
        // not turned into orders.
        AtomicSelectExpression revenue = (AtomicSelectExpression) select.getSelectItems().get(1);
        assertEquals("amount", revenue.getExtractedColumns().get(0).getColumnName());
        assertEquals("o", revenue.getExtractedColumns().get(0).getTableName());
    }

    @Test
    void withAndUnionGiveNamedSubSelectsAndSetMembers() {
        ParsedSelect select = parser.parseSelectStatement("""
                WITH recent AS (SELECT id, amount FROM sales.orders WHERE order_date > date_sub(current_date(), 7))
                SELECT id, amount FROM recent
                UNION ALL
                SELECT id, total FROM finance.invoices""");

        // The WITH name recent becomes a named sub-select that holds its own FROM tables. The
        // outer members of the query read from it by name.
        assertEquals(List.of("recent"), select.getNamedSubSelectOrder());
        assertEquals("orders", select.getNamedSubSelects().get("recent").getFromTables().values().iterator().next().getName());
        // UNION ALL gives two set-operation members, one for each SELECT around it.
        assertEquals(2, select.getSetOperationList().size());
    }

    @Test
    void insertSelectGivesTheTargetItsColumnsAndTheSelect() {
        ParsedInsertUpdate insert = parser.parseInsertStatements(
                "INSERT INTO finance.invoices (id, order_id, total) SELECT id, id, amount FROM sales.orders");

        assertEquals("invoices", insert.getUpdatedTable().getName());
        assertEquals("finance", insert.getUpdatedTable().getSchemaName());
        // The insert's result columns come from the explicit column list, in the order written.
        assertEquals(List.of("id", "order_id", "total"), insert.getColumns().stream().map(InsertUpdateResultColumn::getName).toList());
        assertEquals("orders", insert.getParsedSelect().getFromTables().values().iterator().next().getName());
    }

    @Test
    void updateSetGivesTheColumnsItReadsAndItsSubSelect() {
        ParsedInsertUpdate update = parser.parseUpdateStatements(
                "UPDATE finance.invoices SET total = total * 2, order_id = (SELECT max(id) FROM sales.orders) WHERE id = 1");

        assertEquals("invoices", update.getUpdatedTable().getName());
        // In total = total * 2 the right-hand side reads the target's own total column, so that
        // column is its first source.
        assertEquals("total", update.getColumns().get(0).getSourceColumns().get(0).getName());
        // For a scalar sub-select, the column keeps the inner SQL text without the surrounding
        // parentheses.
        assertEquals("SELECT max(id) FROM sales.orders", update.getColumns().get(1).getSql());
    }

    @Test
    void aFieldOfAFunctionResultReadsTheFunctionsArgumentColumns() {
        ParsedInsertUpdate update = parser.parseUpdateStatements(
                "UPDATE finance.invoices SET total = from_json(payload, 'amount DECIMAL(10,2)').amount");
        ParsedSelect select = parser.parseSelectStatement(
                "SELECT from_json(o.payload, 'amount DECIMAL(10,2)').amount AS total FROM sales.orders o");

        // The .amount field access on the from_json result is not a column reference, and the
        // string literal adds no column. This leaves payload as the only source, both in the
        // update and in the select with the alias o.
        assertEquals(List.of("payload"), update.getColumns().get(0).getSourceColumns().stream().map(SourceColumn::getName).toList());
        assertEquals(List.of("payload"), ((AtomicSelectExpression) select.getSelectItems().get(0)).getExtractedColumns().stream()
                .map(ParsedColumn::getColumnName).toList());
    }

    @Test
    void statementsOfAnotherKindOrWithSyntaxErrorsGiveNull() {
        // A CREATE TABLE handed to the view parser, an unclosed parenthesis, and an UPDATE handed
        // to the insert parser all give null instead of throwing.
        assertNull(parser.parseCreateViewStatement("CREATE TABLE t (id INT)"), "not a view");
        assertNull(parser.parseSelectStatement("SELECT id FROM sales.orders WHERE (amount > "), "unbalanced");
        assertNull(parser.parseInsertStatements("UPDATE t SET a = 1"));
    }
}
