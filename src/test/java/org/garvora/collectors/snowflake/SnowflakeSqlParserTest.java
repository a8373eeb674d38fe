/*
 * Feeds Snowflake view and select SQL to SnowflakeSqlParser and inspects the ParsedSelect it
 * returns. The checks cover tables keyed by alias and kept in FROM order, joins and USING columns,
 * WHERE, GROUP BY and QUALIFY, named and inner sub-selects, and set operations with ORDER BY. SQL
 * the grammar rejects gives null.
 */
package org.garvora.collectors.snowflake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.snowflake.parsing.antlr.SnowflakeSqlParser;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Snowflake grammar and SnowflakeParseTreeVisitor on view SQL.
 */
class SnowflakeSqlParserTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own parser, and
     * close() releases it after each one.
     */
    private final SnowflakeSqlParser parser = new SnowflakeSqlParser(LogbackEventReporter.forSource(getClass()), Function.identity(), 10);

    @AfterEach
    void close() {
        parser.close();
    }

    @Test
    void createViewWithJoinsGivesItsTablesAliasesAndJoinConditions() {
        ParsedSelect select = parser.parseCreateViewStatement("""
                create or replace secure view SALES.FINANCE.V_REVENUE (REGION comment 'sales region', REVENUE) copy grants comment = 'revenue' as
                select c.region, sum(i.total) as revenue
                from finance.invoices i
                join crm.orders o on o.id = i.order_id
                left outer join SALES.crm.customers c on c.id = o.customer_id
                where i.total > 0
                group by c.region""");

        // Aliases in the order they appear in FROM and the joins.
        assertEquals(List.of("i", "o", "c"), select.getFromTablesOrder());
        // Keyed by alias. Only c names a database, and names keep the case they were written in.
        assertEquals("SALES", select.getFromTables().get("c").getDatabaseName());
        assertEquals("crm", select.getFromTables().get("c").getSchemaName());
        assertEquals("customers", select.getFromTables().get("c").getName());
        // One entry for each of the two join clauses.
        assertEquals(2, select.getJoinExpressions().size());
        assertEquals(1, select.getGroupByExpressions().size());
        assertNotNull(select.getWhereExpression());
        // Item 1 is sum(i.total) as revenue. Its extracted column keeps the alias i as its table
        // name rather than the table it stands for.
        AtomicSelectExpression revenue = (AtomicSelectExpression) select.getSelectItems().get(1);
        assertEquals("total", revenue.getExtractedColumns().get(0).getColumnName());
        assertEquals("i", revenue.getExtractedColumns().get(0).getTableName());
    }

    @Test
    void withUnionAndOrderByGivesNamedSubSelectsAndSetMembers() {
        ParsedSelect select = parser.parseSelectStatement("""
                with recent as (select id, amount from crm.orders where ordered_on > dateadd(day, -7, current_date()))
                select id, amount from recent
                union all
                select id, total from finance.invoices
                order by 2 desc""");

        assertEquals(List.of("recent"), select.getNamedSubSelectOrder());
        // The CTE's table has no alias, so it is keyed by its qualified name crm.orders.
        assertEquals(Set.of("orders"), Set.of(select.getNamedSubSelects().get("recent").getFromTables().get("crm.orders").getName()));
        // Both members of the union all.
        assertEquals(2, select.getSetOperationList().size());
        assertEquals(1, select.getOrderByExpressions().size(), "ORDER BY of the last member applies to the union");
        // The second member keeps no ORDER BY of its own.
        assertTrue(select.getSetOperationList().get(1).getOrderByExpressions().isEmpty());
    }

    @Test
    void qualifyFlattenIdentifierAndUsingAreRead() {
        ParsedSelect select = parser.parseSelectStatement("""
                select o.id, f.value::string as tag, count(*) over (partition by o.customer_id) as n
                from identifier('SALES.CRM.ORDERS') o
                join crm.customers c using (id)
                , lateral flatten(input => o.tags) f
                qualify row_number() over (partition by o.customer_id order by o.id desc) = 1""");

        // The name and schema come from the string inside identifier(), under the alias o.
        assertEquals("ORDERS", select.getFromTables().get("o").getName());
        assertEquals("CRM", select.getFromTables().get("o").getSchemaName());
        // The USING column is recorded for both sides of the join, o and c.
        assertEquals(Set.of("id"), select.getJoinUsings().get("o"));
        assertEquals(Set.of("id"), select.getJoinUsings().get("c"));
        assertNotNull(select.getQualifyExpression());
        // lateral flatten is kept as an inner sub-select under alias f, and its first result
        // column takes its data from tags through input => o.tags.
        assertEquals(List.of("f"), select.getInnerSubSelectsOrder());
        assertEquals("tags", select.getInnerSubSelects().get("f").getResultColumns().get(0).getSourceColumns().iterator().next().getName());
    }

    @Test
    void sqlOutsideTheGrammarGivesNull() {
        // selec is no keyword, so the view does not parse, and a DROP is not a select. Both give
        // null rather than throwing.
        assertNull(parser.parseCreateViewStatement("create view v as selec 1 from t"));
        assertNull(parser.parseSelectStatement("drop table t"));
    }
}
