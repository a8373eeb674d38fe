/*
 * Builds each lineage check from a fixed table-to-columns map keyed by schema.table and a Postgres
 * collector context whose column finder reads that map. The parsed select is resolved in database
 * shop and schema sales, and its result columns are compared by name. Events reported during
 * parsing and resolution are gathered in a list the tests inspect. The remaining tests drive the
 * PostgresCommand argument parser, JdbcUtil connection properties and JdbcConfig filters directly.
 */
package org.garvora.collectors.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SelectResultColumn;
import org.garvora.collectors.jdbc.postgres.PostgresCollectorContext;
import org.garvora.collectors.postgres.PostgresCommand;
import org.garvora.events.KosCollectorEvent;
import org.junit.jupiter.api.Test;

import picocli.CommandLine;

/**
 * Rules of the JDBC base: database and schema filters, driver property parsing, and view SQL
 * lineage through JSqlParser, resolved against table columns given here instead of a database.
 */
class JdbcBaseRulesTest {

    /**
     * sales.orders and sales.Orders are separate keys, so the lookup shows whether a name was
     * folded to lower case or kept as quoted.
     */
    private static final Map<String, List<String>> COLUMNS = Map.of(
            "sales.customers", List.of("id", "name", "city"),
            "sales.orders", List.of("id", "customer_id", "amount"),
            "sales.Orders", List.of("Total"));

    /**
     * JUnit creates a new instance per test method by default, so events do not carry over between
     * tests.
     */
    private final List<KosCollectorEvent> events = new ArrayList<>();

    /**
     * Returns null when the SQL does not parse, otherwise the result columns keyed by name after
     * asserting that resolution succeeds; toMap would throw on two result columns with the same
     * name.
     */
    private Map<String, SelectResultColumn> lineage(String sql) throws Exception {
        PostgresCollectorContext context = new PostgresCollectorContext() {
            @Override
            public ColumnFinder getColumnFinder() {
                // Ignores everything but schema and table; an unknown table gives an empty list
                // rather than null.
                return (connections, reporter, database, schema, table, hostResolver) -> COLUMNS.getOrDefault(schema + "." + table, List.of());
            }
        };
        SelectResolutionContext resolution = new SelectResolutionContext.Factory().builder()
                .databaseName("shop").schemaName("sales").collectorContext(context).eventReporter(events::add).build();
        try (JSqlParser parser = new JSqlParser(events::add, JSqlParser.DEFAULT_PREPROCESSOR)) {
            ParsedSelect select = parser.parseSelectStatement(sql);
            if (select == null) {
                return null;
            }
            assertTrue(select.resolve(resolution));
            return select.getResultColumns().stream().collect(Collectors.toMap(SelectResultColumn::getName, c -> c));
        }
    }

    private static List<String> sources(SelectResultColumn column) {
        // Each source is formatted as schema.table.column and sorted, so the order in which
        // sources were found does not matter.
        return column.getSourceColumns().stream().map(s -> s.getSchemaName() + "." + s.getTableName() + "." + s.getName()).sorted().toList();
    }

    @Test
    void lineageFollowsWithItemsJoinsAndExpressions() throws Exception {
        // orders is unqualified inside the WITH item and resolves in the default schema sales; the
        // trailing comment and semicolon are part of the text parsed.
        Map<String, SelectResultColumn> columns = lineage("""
                with big as (select customer_id, amount from orders where amount > 10) -- orders over 10
                select c.name, b.amount * 2 as doubled, upper(city)
                from big b join sales.customers c on c.id = b.customer_id;""");

        assertEquals(List.of("sales.customers.name"), sources(columns.get("name")));
        assertFalse(columns.get("name").isExpressionColumn());
        assertEquals(List.of("sales.orders.amount"), sources(columns.get("doubled")));
        assertTrue(columns.get("doubled").isExpressionColumn());
        assertEquals("b.amount * 2", columns.get("doubled").getExpressionFormula());
        assertEquals(List.of("sales.customers.city"), sources(columns.get("upper")), "an unaliased call is named after the function");
    }

    @Test
    void lineageMergesUnionMembersAndExpandsStarOverSubSelects() throws Exception {
        Map<String, SelectResultColumn> columns = lineage(
                "select * from (select id, name from customers) s union select id, city from customers");

        assertEquals(List.of("sales.customers.id"), sources(columns.get("id")));
        // The union merges by position, so the second member's city joins the first member's name
        // column.
        assertEquals(List.of("sales.customers.city", "sales.customers.name"), sources(columns.get("name")));
    }

    @Test
    void quotedIdentifiersKeepTheirCaseAndOthersAreFolded() throws Exception {
        // Quoted "Orders" keeps its case and finds sales.Orders; unquoted ID and ORDERS fold to id
        // and orders.
        Map<String, SelectResultColumn> columns = lineage("select o.\"Total\", ID from \"Orders\" o, ORDERS");

        assertEquals(List.of("sales.Orders.Total"), sources(columns.get("Total")));
        assertEquals(List.of("sales.orders.id"), sources(columns.get("id")));
    }

    @Test
    void unknownColumnsAreReportedAndUnparseableSqlGivesNoSelect() throws Exception {
        Map<String, SelectResultColumn> columns = lineage("select nope from customers");
        assertTrue(columns.get("nope").getSourceColumns().isEmpty());
        assertTrue(events.stream().anyMatch(e -> e.getMessage().contains("Unable to resolve column nope")));

        // SQL that does not parse yields null from lineage before resolution is reached.
        assertNull(lineage("select from where"));
    }

    @Test
    void driverPropertiesAreNameValuePairsAndCredentialsComeLast() {
        PostgresCommand command = new PostgresCommand();
        // a=b=c splits at the first '=', keeping b=c as the value; malformed has no '=' and is
        // dropped.
        new CommandLine(command).parseArgs("-a", "acme", "-n", "pg", "--server", "db",
                "--jdbc-property", "ssl=true", "--jdbc-property", "a=b=c", "--jdbc-property", "malformed", "--jdbc-property", "user=other");
        Map<String, String> properties = command.getConfig().getJdbcProperties();
        assertEquals(Map.of("ssl", "true", "a", "b=c", "user", "other"), properties);

        // The user=other property is overridden by reader, since the credentials are set after the
        // driver properties.
        Properties connection = JdbcUtil.getConnectionProperties("reader", "secret", properties);
        assertEquals("reader", connection.getProperty("user"));
        assertEquals("secret", connection.getProperty("password"));
        assertEquals("true", connection.getProperty("ssl"));
    }

    @Test
    void excludePatternsMustMatchTheWholeName() {
        // Patterns match whole names: sal.* excludes sales but not presales, and tmp excludes only
        // tmp, not tmp2.
        JdbcConfig config = JdbcConfig.builder().excludedDatabaseRegexes(List.of("test_.*")).excludeSchema(List.of("sal.*", "tmp")).build();

        assertFalse(config.shouldHarvestDatabase("test_1"));
        assertTrue(config.shouldHarvestDatabase("shop_test_1"));
        assertFalse(config.shouldHarvestSchema("sales"));
        assertTrue(config.shouldHarvestSchema("presales"));
        assertTrue(config.shouldHarvestSchema("tmp2"));
        assertTrue(JdbcConfig.builder().build().shouldHarvestSchema("sales"), "nothing is excluded by default");
    }
}
