/*
 * Turns SQL text into the lineage models ParsedSelect and ParsedInsertUpdate using the JSqlParser
 * library. Each public parse method rejects null or empty input, optionally runs the configured
 * preprocessing function, parses with CCJSqlParserUtil and hands the statement to a
 * StatementVisitorAdapter. That adapter forwards to SelectVisitor or InsertUpdateVisitor, which
 * fill a result object created by the caller. Only parseSelectStatement runs under the timeout
 * from AbstractTimeoutSqlParser. Parse failures are reported through eventReporter and produce a
 * null result. Routine bodies are split by RoutineBodyExtractor, and
 * extractSchemaAndTableFromSelect pulls the schema and table of a simple single-table SELECT.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.StatementVisitorAdapter;
import net.sf.jsqlparser.statement.create.table.CreateTable;
import net.sf.jsqlparser.statement.create.view.CreateView;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.GroupByElement;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectBody;
import net.sf.jsqlparser.statement.select.SelectExpressionItem;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SelectItemVisitorAdapter;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.SubJoin;
import net.sf.jsqlparser.statement.select.SubSelect;
import net.sf.jsqlparser.statement.select.TableFunction;
import net.sf.jsqlparser.statement.select.WithItem;
import net.sf.jsqlparser.statement.update.Update;
import net.sf.jsqlparser.statement.update.UpdateSet;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * eventReporter and executeWithTimeout are not declared here, so they are inherited from
 * AbstractTimeoutSqlParser; the inner visitor classes are non-static so they can reach both, as
 * well as parseSelectStatement.
 */
@Slf4j
public final class JSqlParser extends AbstractTimeoutSqlParser {

    /**
     * One shared PreProcessor backs both default functions below and also supplies the
     * unquote-mark visitor that handleSelectItems applies to every select expression.
     */
    public static final PreProcessor PRE_PROCESSOR = new PreProcessor();
    /**
     * Pass this function to a constructor to get the standard cleanup that preProcessSql then
     * applies before each select, create-view, create-table and routine parse.
     */
    public static final Function<String, String> DEFAULT_PREPROCESSOR =
            PRE_PROCESSOR::preProcessSql;
    /**
     * Alternative function for routine definitions; nothing in this class chooses it, so it only
     * takes effect when a caller passes it to a constructor as sqlPreprocessor.
     */
    public static final Function<String, String> DEFAULT_ROUTINE_PREPROCESSOR =
            PRE_PROCESSOR::preProcessDatabaseRoutines;

    /**
     * Applied to SQL before parsing in parseSelectStatement, parseCreateViewStatement,
     * parseCreateTableStatement and extractStatementsFromRoutineBody. The insert and update
     * parsers parse the raw text without it, and extractSchemaAndTableFromSelect does only its own
     * bracket removal.
     */
    private final Function<String, String> sqlPreprocessor;

    /**
     * Convenience constructor that fixes the parse timeout at 60 seconds.
     */
    public JSqlParser(EventReporter eventReporter, Function<String, String> sqlPreprocessor) {
        this(eventReporter, sqlPreprocessor, 60);
    }

    /**
     * timeoutSeconds goes to the superclass and bounds only parseSelectStatement, which is the
     * only method that calls executeWithTimeout.
     */
    public JSqlParser(
            EventReporter eventReporter,
            Function<String, String> sqlPreprocessor,
            int timeoutSeconds) {
        super(eventReporter, timeoutSeconds);
        this.sqlPreprocessor = sqlPreprocessor;
    }

    /**
     * Delegates to the configured function, so how null or unusual input is handled depends on
     * that function; the parse methods call it only after their own empty check.
     */
    public String preProcessSql(String sql) {
        return sqlPreprocessor.apply(sql);
    }

    /*
     * Returns null if the SQL statement cannot be parsed.
     */
    @Override
    public ParsedSelect parseSelectStatement(String sql) {
        // StringUtils.isEmpty treats both null and "" as empty, so either returns null without
        // parsing. Whitespace-only text is not empty and goes on to the parser.
        ParsedSelect ret = null;
        if (!StringUtils.isEmpty(sql)) {
            // The cleaned text is what gets parsed, while the original sql is stored in
            // ParsedSelect and used in error messages, so callers always see the SQL they passed
            // in.
            String cleanSql = preProcessSql(sql);
            ret =
                    executeWithTimeout(
                            sql,
                            () -> {
                                // A fresh ParsedSelect is filled by the visitor.
                                // StatementVisitorAdapter ignores statement kinds it does not
                                // override, so a parseable non-SELECT such as "DELETE FROM t"
                                // returns an empty ParsedSelect rather than null.
                                final var parsedSelect = new ParsedSelect(sql);
                                try {
                                    CCJSqlParserUtil.parse(cleanSql)
                                            .accept(new SelectVisitor(parsedSelect));
                                    return parsedSelect;
                                } catch (JSQLParserException e) {
                                    // The error carries a remediation hint, and the lambda returns
                                    // null, so a syntax error and an empty input look the same to
                                    // the caller.
                                    eventReporter.reportError(
                                            CollectorExecutionMessageTypeEnum.Other,
                                            "Unable to parse select statement: %s"
                                                    .formatted(sql),
                                            "Review the SQL query for invalid or unsupported syntax",
                                            e,
                                            getClass());
                                    return null;
                                }
                            });
        }
        return ret;
    }

    /*
     * Returns null if the SQL statement cannot be parsed.
     */
    @Override
    public ParsedSelect parseCreateViewStatement(String sql) {
        // Unlike parseSelectStatement, this runs without a timeout. For "CREATE VIEW v AS SELECT a
        // FROM t", only the view's query is walked, so fromTables gets t while the view name v is
        // not recorded.
        ParsedSelect ret = null;
        if (!StringUtils.isEmpty(sql)) {
            String cleanSql = preProcessSql(sql);
            final var parsedSelect = new ParsedSelect(sql);
            try {
                CCJSqlParserUtil.parse(cleanSql)
                        .accept(
                                new StatementVisitorAdapter() {
                                    @Override
                                    public void visit(CreateView createView) {
                                        // The visitor's visit(Select) is called directly on the
                                        // view's query, so its WITH items and body are processed
                                        // exactly as for a standalone SELECT.
                                        new SelectVisitor(parsedSelect).visit(createView.getSelect());
                                    }
                                });
                ret = parsedSelect;
            } catch (JSQLParserException e) {
                eventReporter.reportError(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Unable to parse create-view statement: %s".formatted(sql),
                        null,
                        e,
                        getClass());
            }
        }
        return ret;
    }

    /*
     * Returns null if the SQL statement cannot be parsed.
     */
    @Override
    public ParsedSelect parseCreateTableStatement(String sql) {
        // Only CREATE TABLE ... AS SELECT adds anything. A plain column-definition CREATE TABLE,
        // or any other statement kind, still returns a non-null but empty ParsedSelect.
        ParsedSelect ret = null;
        if (!StringUtils.isEmpty(sql)) {
            String cleanSql = preProcessSql(sql);
            final var parsedSelect = new ParsedSelect(sql);
            try {
                CCJSqlParserUtil.parse(cleanSql)
                        .accept(
                                new StatementVisitorAdapter() {
                                    @Override
                                    public void visit(CreateTable createTable) {
                                        // getSelect is null for the column-definition form, and
                                        // SelectVisitor.visit would fail on it, so the null check
                                        // keeps that form quiet.
                                        if (createTable.getSelect() != null) {
                                            new SelectVisitor(parsedSelect).visit(createTable.getSelect());
                                        }
                                    }
                                });
                ret = parsedSelect;
            } catch (JSQLParserException e) {
                eventReporter.reportError(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Unable to parse create-table statement: %s".formatted(sql),
                        null,
                        e,
                        getClass());
            }
        }
        return ret;
    }

    /*
     * Returns null if the SQL statement cannot be parsed.
     */
    @Override
    public ParsedInsertUpdate parseInsertStatements(String sql) {
        // Parses the raw sql with no preprocessing. A parseable statement that is not an INSERT
        // returns an empty ParsedInsertUpdate rather than null.
        ParsedInsertUpdate ret = null;
        if (!StringUtils.isEmpty(sql)) {
            // The reporter is handed to the result object, so later processing of it can report
            // problems too.
            final var parsedInsertUpdate = new ParsedInsertUpdate(sql, eventReporter);
            try {
                CCJSqlParserUtil.parse(sql)
                        .accept(
                                new StatementVisitorAdapter() {
                                    @Override
                                    public void visit(Insert insert) {
                                        new InsertUpdateVisitor(parsedInsertUpdate).visit(insert);
                                    }
                                });
                ret = parsedInsertUpdate;
            } catch (JSQLParserException e) {
                eventReporter.reportError(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Unable to parse insert statement: %s".formatted(sql),
                        null,
                        e,
                        getClass());
            }
        }
        return ret;
    }

    /*
     * Returns null if the SQL statement cannot be parsed.
     */
    @Override
    public ParsedInsertUpdate parseUpdateStatements(String sql) {
        // Same flow as parseInsertStatements but reacting only to UPDATE; the text is parsed
        // unpreprocessed, and other statement kinds leave the result empty.
        ParsedInsertUpdate ret = null;
        if (!StringUtils.isEmpty(sql)) {
            final var parsedInsertUpdate = new ParsedInsertUpdate(sql, eventReporter);
            try {
                CCJSqlParserUtil.parse(sql)
                        .accept(
                                new StatementVisitorAdapter() {
                                    @Override
                                    public void visit(Update update) {
                                        new InsertUpdateVisitor(parsedInsertUpdate).visit(update);
                                    }
                                });
                ret = parsedInsertUpdate;
            } catch (JSQLParserException e) {
                eventReporter.reportError(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Unable to parse update statement: %s".formatted(sql),
                        null,
                        e,
                        getClass());
            }
        }
        return ret;
    }

    /**
     * Fills one ParsedInsertUpdate: the target table, the result columns and, for INSERT ...
     * SELECT, the nested ParsedSelect or, for UPDATE, per-column source columns.
     */
    private class InsertUpdateVisitor extends StatementVisitorAdapter {

        private final ParsedInsertUpdate parsedInsertUpdate;

        public InsertUpdateVisitor(ParsedInsertUpdate parsedInsertUpdate) {
            this.parsedInsertUpdate = parsedInsertUpdate;
        }

        @Override
        public void visit(net.sf.jsqlparser.statement.insert.Insert insert) {
            // The target table is recorded first, so even an insert with neither a column list nor
            // a select yields a result with updatedTable set.
            handleTable(parsedInsertUpdate, insert.getTable());

            // Columns are added only when an explicit column list is written; "INSERT INTO t
            // VALUES (1, 2)" adds none. These names are stored as parsed, without the removeQuotes
            // call used on the update path.
            if (insert.getColumns() != null) {
                insert.getColumns()
                        .forEach(
                                column ->
                                        parsedInsertUpdate
                                                .getColumns()
                                                .add(
                                                        InsertUpdateResultColumn.builder()
                                                                .name(column.getColumnName())
                                                                .tableName(
                                                                        column.getTable() != null
                                                                                ? column.getTable().getName()
                                                                                : null)
                                                                .schemaName(
                                                                        column.getTable() != null
                                                                                ? column.getTable().getSchemaName()
                                                                                : null)
                                                                .databaseName(
                                                                        column.getTable() != null
                                                                                        && column
                                                                                                        .getTable()
                                                                                                        .getDatabase()
                                                                                        != null
                                                                                ? column
                                                                                        .getTable()
                                                                                        .getDatabase()
                                                                                        .getDatabaseName()
                                                                                : null)
                                                                .build()));
            }

            // The select part is turned back into text and sent through parseSelectStatement, so
            // it gets preprocessing and the timeout. If that parse fails, setParsedSelect receives
            // null and the failure is reported there.
            if (insert.getSelect() != null) {
                ParsedSelect parsedSelect = parseSelectStatement(insert.getSelect().toString());
                parsedInsertUpdate.setParsedSelect(parsedSelect);
            }
        }

        @Override
        public void visit(Update update) {
            // The target table first, then the column assignments; WHERE, FROM and JOIN parts of
            // the UPDATE are not examined.
            handleTable(parsedInsertUpdate, update.getTable());
            handleUpdateSets(parsedInsertUpdate, update.getUpdateSets());
        }

        /**
         * Builds the target ParsedTable from the table's database, schema and name parts; catalog
         * parts that were not written in the SQL come through as whatever JSqlParser returns for
         * them.
         */
        private void handleTable(ParsedInsertUpdate parsedInsertUpdate, Table table) {
            parsedInsertUpdate.setUpdatedTable(
                    ParsedTable.builder()
                            .databaseName(table.getDatabase().getDatabaseName())
                            .schemaName(table.getSchemaName())
                            .name(table.getName())
                            .build());
        }

        /**
         * Each UpdateSet pairs columns with expressions by position. When the counts differ, for
         * example two columns assigned from one expression, a lineage warning is reported and that
         * whole set is skipped, while the other sets are still processed.
         */
        private void handleUpdateSets(
                ParsedInsertUpdate parsedInsertUpdate, List<UpdateSet> updateSets) {
            if (updateSets != null) {
                updateSets.forEach(
                        updateSet -> {
                            if (updateSet.getColumns().size() != updateSet.getExpressions().size()) {
                                eventReporter.reportWarning(
                                        CollectorExecutionMessageTypeEnum.Lineage,
                                        "Number of columns and expressions in update statement do not match."
                                                + " Column lineage for this statement may be incomplete.",
                                        JSqlParser.class);
                            } else {
                                // Index i links the i-th target column to the i-th expression;
                                // equal list sizes were checked just above, so get(i) stays in
                                // range.
                                for (int i = 0; i < updateSet.getColumns().size(); i++) {
                                    net.sf.jsqlparser.schema.Column column = updateSet.getColumns().get(i);
                                    Expression expression = updateSet.getExpressions().get(i);
                                    parseUpdateColumnSet(parsedInsertUpdate, column, expression);
                                }
                            }
                        });
            }
        }

        /**
         * Creates one result column per assignment with quotes removed from its name and table;
         * the four remaining constructor arguments are null because the SET target holds no
         * schema, database or other parts here.
         */
        private void parseUpdateColumnSet(
                ParsedInsertUpdate parsedInsertUpdate,
                net.sf.jsqlparser.schema.Column resultColumn,
                Expression expression) {
            InsertUpdateResultColumn insertUpdateResultColumn =
                    new InsertUpdateResultColumn(
                            PreProcessor.removeQuotes(resultColumn.getColumnName()),
                            resultColumn.getTable() != null
                                    ? PreProcessor.removeQuotes(resultColumn.getTable().getName())
                                    : null,
                            null,
                            null,
                            null,
                            null);
            // The column is added before its sources are filled in, and the same object is mutated
            // afterwards, so the sources added below show up in the stored list.
            parsedInsertUpdate.getColumns().add(insertUpdateResultColumn);

            // A bare column on the right, as in "SET total = price", becomes a single unquoted
            // source column. Any other expression, such as "price * qty" or a subquery, goes to
            // the extractor instead.
            if (expression instanceof net.sf.jsqlparser.schema.Column column) {
                insertUpdateResultColumn
                        .getSourceColumns()
                        .add(
                                new SourceColumn(
                                        PreProcessor.removeQuotes(column.getColumnName()),
                                        column.getTable() != null
                                                ? PreProcessor.removeQuotes(column.getTable().getName())
                                                : null,
                                        null,
                                        null,
                                        null));
            } else {
                // A new extractor is used for each expression because it keeps state between
                // extractFromExpression and its getters; a shared one would carry columns from one
                // assignment into the next.
                UpdateExpressionColumnExtractor extractor = new UpdateExpressionColumnExtractor();
                extractor.extractFromExpression(expression);
                insertUpdateResultColumn.getSourceColumns().addAll(extractor.getSourceColumns());
                // The SQL is set only when the extractor found a subquery, so plain arithmetic or
                // function assignments leave the column's SQL unchanged.
                if (extractor.getSubSelectSql() != null) {
                    insertUpdateResultColumn.setSql(extractor.getSubSelectSql());
                }
            }
        }
    }

    /**
     * Walks a SELECT into a ParsedSelect. Nested queries, including WITH items, set-operation
     * members and subqueries, each get their own ParsedSelect that is stored in the parent's maps
     * or lists and filled by the same recursive handlers.
     */
    private class SelectVisitor extends StatementVisitorAdapter {

        private final ParsedSelect parsedSelect;

        public SelectVisitor(ParsedSelect parsedSelect) {
            this.parsedSelect = parsedSelect;
        }

        @Override
        public void visit(Select select) {
            // WITH items are stored as named sub-selects before the main body is walked. The body
            // still records references to those names in fromTables through handleTable, like any
            // other table.
            handleWithItems(parsedSelect, select.getWithItemsList());
            handleSelectBody(parsedSelect, select.getSelectBody());
        }

        /**
         * Each CTE's query is parsed into its own ParsedSelect, including its nested WITH items,
         * and keyed by CTE name. For "WITH a AS (...), b AS (...)", namedSubSelectOrder becomes
         * [a, b]. A repeated name replaces the map entry but is added to the order list twice.
         */
        private void handleWithItems(ParsedSelect parsedSelect, List<WithItem> withItemsList) {
            if (withItemsList != null) {
                withItemsList.forEach(
                        withItem -> {
                            final var subSelect = withItem.getSubSelect();
                            final var namedSubParsedSelect = new ParsedSelect(subSelect.toString());
                            handleWithItems(namedSubParsedSelect, subSelect.getWithItemsList());
                            handleSelectBody(namedSubParsedSelect, subSelect.getSelectBody());
                            parsedSelect
                                    .getNamedSubSelects()
                                    .put(withItem.getName(), namedSubParsedSelect);
                            parsedSelect.getNamedSubSelectOrder().add(withItem.getName());
                        });
            }
        }

        /**
         * For a plain SELECT, the FROM item is registered before the joins, so "FROM t1 JOIN t2"
         * gives fromTablesOrder [t1, t2]. Select items and clauses are handled after the tables,
         * and every handler writes into the same ParsedSelect.
         */
        private void handleSelectBody(ParsedSelect parsedSelect, SelectBody selectBody) {
            if (selectBody instanceof PlainSelect plainSelect) {
                handleFromItem(parsedSelect, plainSelect.getFromItem());
                handleJoins(parsedSelect, plainSelect);
                handleSelectItems(parsedSelect, plainSelect.getSelectItems());
                handleGroupBy(parsedSelect, plainSelect.getGroupBy());
                handleOrderBy(parsedSelect, plainSelect.getOrderByElements());
                handleHaving(parsedSelect, plainSelect.getHaving());
                handleWhere(parsedSelect, plainSelect.getWhere());
            } else if (selectBody instanceof SetOperationList sol) {
                // For UNION and similar operations, each member becomes its own ParsedSelect built
                // with rawSql set to the member's text. The parent keeps only the list of members,
                // so its own fromTables and select items stay empty.
                sol.getSelects()
                        .forEach(
                                setMember -> {
                                    ParsedSelect setParsedSelect =
                                            ParsedSelect.builder().rawSql(setMember.toString()).build();
                                    handleSelectBody(setParsedSelect, setMember);
                                    parsedSelect.getSetOperationList().add(setParsedSelect);
                                });
            } else {
                // Any other select body kind, for example VALUES, is reported as an error and
                // leaves this ParsedSelect without tables or items.
                eventReporter.reportError(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Cannot currently handle select body objects of type "
                                + selectBody.getClass().getName(),
                        getClass());
            }
        }

        /**
         * The whole WHERE condition becomes a single ConstraintClauseExpression whose columns are
         * extracted from the full expression tree, not one entry per predicate.
         */
        private void handleWhere(ParsedSelect parsedSelect, Expression whereExpression) {
            if (whereExpression != null) {
                parsedSelect.setWhereExpression(
                        createConstraintClauseExpression(parsedSelect, whereExpression));
            }
        }

        /**
         * HAVING is treated the same way as WHERE: one expression holding every column it
         * references.
         */
        private void handleHaving(ParsedSelect parsedSelect, Expression havingExpression) {
            if (havingExpression != null) {
                parsedSelect.setHavingExpression(
                        createConstraintClauseExpression(parsedSelect, havingExpression));
            }
        }

        /**
         * Only the sort expression is kept; ASC, DESC and NULLS ordering are not recorded.
         */
        private void handleOrderBy(ParsedSelect parsedSelect, List<OrderByElement> orderByElements) {
            if (orderByElements != null) {
                orderByElements.forEach(
                        orderByElement ->
                                parsedSelect
                                        .getOrderByExpressions()
                                        .add(
                                                createConstraintClauseExpression(
                                                        parsedSelect, orderByElement.getExpression())));
            }
        }

        /**
         * One entry per GROUP BY expression, kept in the written order. A GROUP BY with no plain
         * expression list is not handled separately here.
         */
        private void handleGroupBy(ParsedSelect parsedSelect, GroupByElement groupBy) {
            if (groupBy != null) {
                ExpressionList expressionList = groupBy.getGroupByExpressionList();
                expressionList
                        .getExpressions()
                        .forEach(
                                expression ->
                                        parsedSelect
                                                .getGroupByExpressions()
                                                .add(
                                                        createConstraintClauseExpression(parsedSelect, expression)));
            }
        }

        /**
         * Builds the clause model for a single expression. A bare column is described directly:
         * "o.id" has table part o, so tableName is o, which matches the alias key handleTable uses
         * for "orders o". Any other expression gets the list of columns found by
         * extractColumnsFromExpression.
         */
        private ConstraintClauseExpression createConstraintClauseExpression(ParsedSelect parsedSelect, Expression expression) {
            String expressionString = expression.toString();
            if (expression instanceof net.sf.jsqlparser.schema.Column column) {
                ParsedColumn parsedColumn =
                        ParsedColumn.builder()
                                .columnName(column.getColumnName())
                                .tableName(
                                        column.getTable() != null
                                                ? (column.getTable().getAlias() != null
                                                ? column.getTable().getAlias().getName()
                                                : column.getTable().getName())
                                                : null)
                                .schemaName(
                                        column.getTable() != null ? column.getTable().getSchemaName() : null)
                                .databaseName(
                                        column.getTable() != null && column.getTable().getDatabase() != null
                                                ? column.getTable().getDatabase().getDatabaseName()
                                                : null)
                                .build();
                // The direct-column form passes the ParsedColumn and a null list; the other form
                // below passes null and the extracted list, so exactly one of the two is set.
                return new ConstraintClauseExpression(parsedSelect, expressionString, parsedColumn, null, eventReporter);
            } else {
                List<ParsedColumn> extractedColumns = extractColumnsFromExpression(expression);
                return new ConstraintClauseExpression(parsedSelect, expressionString, null, extractedColumns, eventReporter);
            }
        }

        /**
         * Sorts each select item into one of three models: an expression or column, a bare *, or
         * qualified t.*. The last branch assumes that any item that is neither of the first two is
         * an AllTableColumns.
         */
        private void handleSelectItems(ParsedSelect parsedSelect, List<SelectItem> selectItems) {
            selectItems.forEach(
                    selectItem -> {
                        if (selectItem instanceof SelectExpressionItem selectExpressionItem) {
                            // The unquote-mark visitor runs before the expression and its text are
                            // read below, so any change it makes to the expression tree is
                            // reflected in both.
                            selectItem.accept(
                                    new SelectItemVisitorAdapter() {

                                        @Override
                                        public void visit(SelectExpressionItem item) {
                                            item.getExpression().accept(PRE_PROCESSOR.getUnquoteMarkExpressionVisitor());
                                        }
                                    });
                            Expression expression = selectExpressionItem.getExpression();
                            // alias stays null when the item has no AS name; downstream models
                            // receive it as given.
                            String alias =
                                    selectExpressionItem.getAlias() != null
                                            ? selectExpressionItem.getAlias().getName()
                                            : null;
                            // SelectExpressionItem.toString includes the alias, so for "price *
                            // qty AS total" this string is the whole item, while
                            // expression.toString() passed below is just "price * qty".
                            final var expressionString = selectExpressionItem.toString();
                            if (expression instanceof net.sf.jsqlparser.schema.Column column) {
                                // Same column description as in createConstraintClauseExpression:
                                // the table qualifier written in the SQL is used as tableName, and
                                // schema and database are read only when a table part exists.
                                ParsedColumn parsedColumn =
                                        ParsedColumn.builder()
                                                .columnName(column.getColumnName())
                                                .tableName(
                                                        column.getTable() != null
                                                                ? (column.getTable().getAlias() != null
                                                                ? column.getTable().getAlias().getName()
                                                                : column.getTable().getName())
                                                                : null)
                                                .schemaName(
                                                        column.getTable() != null ? column.getTable().getSchemaName() : null)
                                                .databaseName(
                                                        column.getTable() != null
                                                                        && column.getTable().getDatabase() != null
                                                                ? column.getTable().getDatabase().getDatabaseName()
                                                                : null)
                                                .build();
                                parsedSelect
                                        .getSelectItems()
                                        .add(AtomicSelectExpression.fromColumn(parsedSelect, expressionString, alias, parsedColumn, eventReporter));
                            } else {
                                final List<ParsedColumn> extractedColumns =
                                        extractColumnsFromExpression(expression);
                                parsedSelect
                                        .getSelectItems()
                                        .add(
                                                AtomicSelectExpression.fromExpression(
                                                        parsedSelect,
                                                        expressionString,
                                                        alias,
                                                        extractedColumns,
                                                        expression.toString(),
                                                        eventReporter));
                            }
                        } else if (selectItem instanceof AllColumns) {
                            // A bare * keeps no table reference, so which tables it covers has to
                            // be worked out from this ParsedSelect's fromTables.
                            parsedSelect
                                    .getSelectItems()
                                    .add(new AllColumnsSelectExpression(parsedSelect, eventReporter));
                        } else {
                            // For "o.*" the table part is o. Name, schema, database, alias and
                            // fully qualified name are all kept, so the reference can be matched
                            // against fromTables entries keyed by either alias or full name.
                            final var allTableColumns = (AllTableColumns) selectItem;
                            final var table = allTableColumns.getTable();
                            final var tableRef =
                                    ParsedTableReference.builder()
                                            .tableName(table.getName())
                                            .schemaName(table.getSchemaName())
                                            .databaseName(
                                                    table.getDatabase() != null
                                                            ? table.getDatabase().getDatabaseName()
                                                            : null)
                                            .alias(table.getAlias() != null ? table.getAlias().getName() : null)
                                            .fullyQualifiedName(table.getFullyQualifiedName())
                                            .build();
                            parsedSelect
                                    .getSelectItems()
                                    .add(
                                            new AllTableColumnsSelectExpression(parsedSelect, tableRef, eventReporter));
                        }
                    });
        }

        /**
         * Registers joined tables and subqueries. USING columns are recorded for both sides of a
         * table-to-table join: "FROM a JOIN b USING (id)" puts a and b each mapped to the same set
         * {id}. The left side is always the statement's FROM item, not the preceding join.
         */
        private void handleJoins(ParsedSelect parsedSelect, PlainSelect plainSelect) {
            List<Join> joins = plainSelect.getJoins();
            if (joins != null) {
                joins.forEach(
                        join -> {
                            FromItem rightItem = join.getRightItem();
                            if (rightItem instanceof Table rightItemTable) {
                                handleTable(parsedSelect, rightItemTable);
                                // Joins written with ON have no USING columns and are registered
                                // only as tables; their conditions are not recorded.
                                if (join.getUsingColumns() != null && !join.getUsingColumns().isEmpty()) {
                                    // get the other table name
                                    FromItem leftItem = plainSelect.getFromItem();
                                    // When the FROM item is a subquery or parenthesized join, no
                                    // USING entry is made and an error is reported, although the
                                    // right-hand table is already registered by the call above.
                                    if (leftItem instanceof Table leftItemTable) {
                                        final var leftItemName =
                                                leftItemTable.getAlias() == null
                                                        ? leftItemTable.getName()
                                                        : leftItemTable.getAlias().getName();
                                        final var rightItemName =
                                                rightItemTable.getAlias() == null
                                                        ? rightItemTable.getName()
                                                        : rightItemTable.getAlias().getName();
                                        // Names are collected into a Set, so a column repeated in
                                        // the USING list is kept once.
                                        final Set<String> usingColumnNames =
                                                join.getUsingColumns().stream()
                                                        .map(net.sf.jsqlparser.schema.Column::getColumnName)
                                                        .collect(Collectors.toSet());
                                        parsedSelect.getJoinUsings().put(leftItemName, usingColumnNames);
                                        parsedSelect.getJoinUsings().put(rightItemName, usingColumnNames);
                                    } else {
                                        eventReporter.reportError(CollectorExecutionMessageTypeEnum.Other, "Cannot currently handle nested joins with USING clause", getClass());
                                    }
                                }
                            } else if (rightItem instanceof SubSelect rightItemSubSelect) {
                                // A joined subquery is treated like a FROM subquery: parsed into
                                // an inner ParsedSelect and registered as a placeholder table.
                                handleSubSelect(parsedSelect, rightItemSubSelect);
                            } else {
                                // Other right-hand kinds, such as table functions or lateral
                                // items, are reported and skipped while the remaining joins
                                // continue.
                                eventReporter.reportError(
                                        CollectorExecutionMessageTypeEnum.Other,
                                        "Cannot currently handle joined from-items of type %s".formatted(rightItem.getClass().getName()),
                                        getClass());
                            }
                        });
            }
        }

        /**
         * Registers whatever sits in FROM. A parenthesized join is flattened by recursing into its
         * left item and each right item, so all of its tables land in this ParsedSelect, while its
         * join conditions are dropped.
         */
        private void handleFromItem(ParsedSelect parsedSelect, FromItem fromItem) {
            if (fromItem != null) {
                if (fromItem instanceof Table) {
                    handleTable(parsedSelect, (Table) fromItem);
                } else if (fromItem instanceof SubJoin subJoin) {
                    handleFromItem(parsedSelect, subJoin.getLeft());
                    subJoin.getJoinList()
                            .forEach(join -> handleFromItem(parsedSelect, join.getRightItem()));
                } else if (fromItem instanceof SubSelect subSelect) {
                    handleSubSelect(parsedSelect, subSelect);
                } else if (fromItem instanceof TableFunction tableFunction) {
                    // A table function is only logged; no table is registered, so columns coming
                    // from it have no source table here.
                    log.info(
                            "Table function '"
                                    + tableFunction.getFunction().getName()
                                    + "' encountered; harvesting of lineage inside table functions is not currently supported.");
                } else {
                    eventReporter.reportError(
                            CollectorExecutionMessageTypeEnum.Other,
                            "Cannot currently handle from-items of type %s".formatted(fromItem.getClass().getName()),
                            getClass());
                }
            } else {
                // Reached for FROM-less queries such as "SELECT 1"; nothing is registered.
                log.info("SQL select statement has no from-items");
            }
        }

        /**
         * Parses a subquery into its own ParsedSelect and links it to the outer query under one
         * key. The key is the alias, or the subquery body's text when there is none; for "(SELECT
         * ...) s" it is s.
         */
        private void handleSubSelect(ParsedSelect parsedSelect, SubSelect subSelect) {
            final var namedSubParsedSelect = new ParsedSelect(subSelect.toString());
            handleWithItems(namedSubParsedSelect, subSelect.getWithItemsList());
            handleSelectBody(namedSubParsedSelect, subSelect.getSelectBody());
            String ref =
                    subSelect.getAlias() != null
                            ? subSelect.getAlias().getName()
                            : subSelect.getSelectBody().toString();
            parsedSelect.getInnerSubSelects().put(ref, namedSubParsedSelect);
            parsedSelect.getInnerSubSelectsOrder().add(ref);
            parsedSelect
                    .getFromTables()
                    .put(
                            ref,
                            ParsedTable.builder()
                                    .databaseName(null)
                                    .schemaName(null)
                                    .name(ref)
                                    .populateColumns(false)
                                    .build());
            parsedSelect.getFromTablesOrder().add(ref);
        }

        /**
         * Keys the table by alias if present, else by fully qualified name. "FROM db.sch.orders o"
         * gives key o with name orders; without an alias the key is "db.sch.orders". A repeated
         * key replaces the map entry but is appended to fromTablesOrder again.
         */
        private void handleTable(ParsedSelect parsedSelect, Table table) {
            String ref =
                    table.getAlias() != null ? table.getAlias().getName() : table.getFullyQualifiedName();
            parsedSelect
                    .getFromTables()
                    .put(
                            ref,
                            ParsedTable.builder()
                                    .databaseName(table.getDatabase().getDatabaseName())
                                    .schemaName(table.getSchemaName())
                                    .name(table.getName())
                                    .build());
            parsedSelect.getFromTablesOrder().add(ref);
        }

        /**
         * A new JSqlExpressionColumnExtractor per call, so column lists from different expressions
         * are never mixed.
         */
        private List<ParsedColumn> extractColumnsFromExpression(Expression expression) {
            JSqlExpressionColumnExtractor extractor = new JSqlExpressionColumnExtractor();
            return extractor.extractColumnsFromExpression(expression);
        }
    }

    /**
     * Splits a routine definition into statements grouped by type without parsing it with
     * JSqlParser. The instance's configured preprocessor runs first, then RoutineBodyExtractor
     * isolates the body and splits it.
     */
    @Override
    public Map<SqlStatementType, List<String>> extractStatementsFromRoutineBody(String routineDefinition) {
        // First, preprocess the routine definition
        String preprocessedSql = preProcessSql(routineDefinition);

        // Extract the body from the routine definition
        String bodyToExtract = RoutineBodyExtractor.extractBodyFromRoutineDefinition(preprocessedSql);

        return RoutineBodyExtractor.extractStatementsBySplitting(bodyToExtract);
    }

    /**
     * Returns (schema, table) only for a plain SELECT whose FROM item is a table with a schema
     * qualifier. "SELECT a FROM sales.orders" gives (sales, orders). "SELECT a FROM orders" has no
     * schema, so it only logs at debug level and returns null, as do joins in subqueries, set
     * operations and empty input.
     */
    @Override
    public Pair<String, String> extractSchemaAndTableFromSelect(String sql) {
        if (StringUtils.isEmpty(sql)) {
            return null;
        }
        Pair<String, String> result = null;
        try {
            // Preprocess to handle square brackets around identifiers
            String preprocessedSql = PreProcessor.removeSquareBracketsFromTableAndColumnNames(sql);
            // One-element arrays let the anonymous visitor write results back, since it may only
            // capture effectively final locals; a null slot after parsing means nothing was
            // extracted.
            final Pair<String, String>[] resultArray = new Pair[1];
            final boolean[] visitedSelect = new boolean[1];
            CCJSqlParserUtil.parse(preprocessedSql).accept(
                new StatementVisitorAdapter() {
                    @Override
                    public void visit(Select select) {
                        visitedSelect[0] = true;
                        if (select.getSelectBody() instanceof PlainSelect plainSelect) {
                            final var fromItem = plainSelect.getFromItem();
                            if (fromItem instanceof Table table) {
                                String schemaName = table.getSchemaName();
                                String tableName = table.getName();
                                // Both parts must be present. Quotes are stripped only after this
                                // check, so a quoted schema still counts as present.
                                if (schemaName != null && tableName != null) {
                                    // Remove quotes from schema and table names
                                    schemaName = PreProcessor.removeQuotes(schemaName);
                                    tableName = PreProcessor.removeQuotes(tableName);
                                    resultArray[0] = Pair.of(schemaName, tableName);
                                } else {
                                    log.debug("Unable to extract schema and table from SQL (missing schema or table name): {}", sql);
                                }
                            } else {
                                log.debug("Unable to extract schema and table from SQL (FromItem is not a Table, it's a {}): {}",
                                    fromItem != null ? fromItem.getClass().getSimpleName() : "null", sql);
                            }
                        } else {
                            log.debug("Unable to extract schema and table from SQL (SelectBody is not PlainSelect, it's a {}): {}",
                                select.getSelectBody() != null ? select.getSelectBody().getClass().getSimpleName() : "null", sql);
                        }
                    }
                });
            // The text parsed but was not a SELECT, for example an UPDATE, so the visitor never
            // ran; a warning is reported and the result stays null.
            if (!visitedSelect[0]) {
                eventReporter.reportWarning(
                    "Unable to extract schema and table from SQL (not a SELECT statement): %s".formatted(sql),
                    getClass());
            }
            result = resultArray[0];
        } catch (JSQLParserException e) {
            // A syntax error here is reported as a warning rather than an error, and the method
            // returns null just as it does for inputs it cannot extract from.
            eventReporter.reportWarning(
                CollectorExecutionMessageTypeEnum.Other,
                "Unable to parse SQL statement with JSqlParser.extractSchemaAndTableFromSelect: %s".formatted(sql),
                "Review the SQL query for invalid or unsupported syntax",
                e,
                getClass());
        }
        return result;
    }
}
