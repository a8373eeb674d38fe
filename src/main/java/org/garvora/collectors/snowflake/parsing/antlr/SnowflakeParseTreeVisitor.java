/*
 * Walks a Snowflake ANTLR parse tree and records what it finds in the single ParsedSelect given to
 * the constructor: select items, FROM tables keyed by alias or name, join conditions and USING
 * columns, WHERE, GROUP BY, HAVING, QUALIFY and ORDER BY constraints, CTEs, set-operation members
 * and expression subqueries. Each nested query (derived table, CTE body, set member or subquery
 * inside an expression) is parsed by a fresh visitor over its own ParsedSelect, which is then
 * stored in the matching collection of the parent. Column references come from a recursive walk
 * over expression nodes and are passed, with the expression text, to AtomicSelectExpression or
 * ConstraintBuilder along with the shared EventReporter. Every descent through visit or
 * visitChildren first runs the interruption check.
 */
package org.garvora.collectors.snowflake.parsing.antlr;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;
import org.garvora.collectors.jdbc.parsing.AllColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AllTableColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.ConstraintClauseExpression;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;
import org.garvora.collectors.jdbc.parsing.SelectResultColumn;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.garvora.collectors.jdbc.parsing.antlr.ConstraintBuilder;
import org.garvora.events.EventReporter;

/**
 * Visitor that returns nothing useful from its visit methods; all results are side effects on
 * parsedSelect. Rule methods that are not overridden fall through to the base visitor and reach
 * the overridden ones via visitChildren, while overridden rules decide for themselves which
 * children to descend into, so a clause subtree is only seen by the method handling it.
 */
@Slf4j
public class SnowflakeParseTreeVisitor extends SnowflakeParserBaseVisitor<Void> {

    /**
     * The output object this visitor fills in; every handler appends to or sets fields on it, and
     * child visitors receive their own instance, never this one.
     */
    private final ParsedSelect parsedSelect;
    /**
     * Passed unchanged to every select expression, constraint and child visitor created here.
     */
    private final EventReporter eventReporter;

    public SnowflakeParseTreeVisitor(ParsedSelect parsedSelect, EventReporter eventReporter) {
        this.parsedSelect = parsedSelect;
        this.eventReporter = eventReporter;
    }

    /**
     * Both traversal entry points run AntlrParserUtil.checkInterrupted before descending, so a
     * long walk over a deep tree reaches a check at each node visited through them; handlers that
     * call another handler directly, such as visitObject_ref from the join handler, bypass this
     * check for that node.
     */
    @Override
    public Void visit(ParseTree tree) {
        AntlrParserUtil.checkInterrupted();
        return super.visit(tree);
    }

    /**
     * Same check as in visit, covering the default descent used by rules without their own
     * handler.
     */
    @Override
    public Void visitChildren(RuleNode node) {
        AntlrParserUtil.checkInterrupted();
        return super.visitChildren(node);
    }

    /**
     * Handles individual SELECT list items like: column, alias.*, expression AS alias
     */
    @Override
    public Void visitSelect_list_elem(SnowflakeParser.Select_list_elemContext ctx) {
        // The three branches are exclusive and tried in this order; an element matching none of
        // them adds no select item, so the select list can be shorter than the SQL list.
        if (ctx.column_elem_star() != null) {
            addStarSelectItem(ctx.column_elem_star());
        } else if (ctx.column_elem() != null) {
            addColumnSelectItem(ctx, ctx.column_elem(), extractAlias(ctx));
        } else if (ctx.expression_elem() != null) {
            addExpressionSelectItem(ctx, ctx.expression_elem(), extractAlias(ctx));
        }
        return null;
    }

    /**
     * Returns the alias text from AS alias, or null when absent; getText keeps any quotes around a
     * quoted alias.
     */
    private String extractAlias(SnowflakeParser.Select_list_elemContext ctx) {
        return ctx.as_alias() != null && ctx.as_alias().alias() != null ? ctx.as_alias().alias().getText() : null;
    }

    /**
     * Three shapes become two item types: a qualified name or a bare alias before .* gives an
     * AllTableColumnsSelectExpression bound to that table reference, and a plain * gives
     * AllColumnsSelectExpression, which is resolved against the whole FROM list.
     */
    private void addStarSelectItem(SnowflakeParser.Column_elem_starContext starCtx) {
        if (starCtx.object_name() != null) {
            // SELECT t.* or SELECT db.schema.table.*
            var tableReference = parseQualifiedTableName(starCtx.object_name().getText());
            // parseQualifiedTableName splits the dotted text, so db.schema.t.* yields database db,
            // schema schema and table t.
            parsedSelect.getSelectItems().add(new AllTableColumnsSelectExpression(parsedSelect, tableReference, eventReporter));
        } else if (starCtx.alias() != null) {
            // SELECT t.* where t is an alias - treat as all table columns
            var tableReference = ParsedTableReference.builder()
                    .tableName(starCtx.alias().getText())
                    .schemaName(null)
                    .databaseName(null)
                    .alias(null)
                    .fullyQualifiedName(starCtx.alias().getText())
                    .build();
            // The alias text is stored as the table name and the fully qualified name, with no
            // schema or database, so later resolution has to match it against the fromTables keys,
            // which use aliases when present.
            parsedSelect.getSelectItems().add(new AllTableColumnsSelectExpression(parsedSelect, tableReference, eventReporter));
        } else {
            // SELECT *
            parsedSelect.getSelectItems().add(new AllColumnsSelectExpression(parsedSelect, eventReporter));
        }
    }

    /**
     * Builds one AtomicSelectExpression for a plain column element; the parsed column comes from
     * the column element only, while the stored expression text is the whole select element
     * including any AS alias.
     */
    private void addColumnSelectItem(SnowflakeParser.Select_list_elemContext selectListElem, SnowflakeParser.Column_elemContext columnElem, String alias) {
        String columnText = columnElem.getText();
        // Use the full original text from the select_list_elem to preserve the expression
        String expressionText = SnowflakeAntlrParserUtil.getOriginalText(selectListElem);
        // ColumnParseResult simply carries the alias back unchanged, so result.alias equals the
        // alias argument.
        ColumnParseResult result = parseColumnFromColumnElem(columnElem, columnText, alias);
        parsedSelect.getSelectItems().add(AtomicSelectExpression.fromColumn(parsedSelect, expressionText, result.alias, result.parsedColumn, eventReporter));
    }

    /**
     * Chooses between a column-backed and an expression-backed item: a bare identifier path such
     * as t.col becomes fromColumn, anything else, such as t.a + t.b, becomes fromExpression with
     * every column found inside it and the compact getText form of the expression.
     */
    private void addExpressionSelectItem(SnowflakeParser.Select_list_elemContext selectListElem, SnowflakeParser.Expression_elemContext exprElem, String alias) {
        String expressionText = exprElem.getText();
        ParsedColumn parsedColumn = null;
        List<ParsedColumn> extractedColumns = null;

        // Check if this is a simple column expression (just a column reference)
        if (isSimpleColumnExpr(exprElem.expr())) {
            parsedColumn = parseSimpleColumnFromExpr(exprElem.expr());
        } else {
            // Extract all columns from the expression
            extractedColumns = extractColumnsFromExpression(exprElem);
        }

        // Use the full original text from the select_list_elem to preserve the expression
        String expressionString = SnowflakeAntlrParserUtil.getOriginalText(selectListElem);

        // If the simple-column path returned null from the identifier list, extractedColumns is
        // still null here, so the expression branch receives a null column list rather than an
        // empty one.
        if (parsedColumn != null) {
            // This is a simple column case
            parsedSelect.getSelectItems().add(AtomicSelectExpression.fromColumn(parsedSelect, expressionString, alias, parsedColumn, eventReporter));
        } else {
            // This is a complex expression case
            parsedSelect.getSelectItems().add(AtomicSelectExpression.fromExpression(parsedSelect, expressionString, alias, extractedColumns, expressionText, eventReporter));
        }
    }

    /**
     * Precondition: isSimpleColumnExpr returned true, so primitive_expression and a non-empty id
     * list are present; calling it on other expressions would dereference a null
     * primitive_expression.
     */
    private ParsedColumn parseSimpleColumnFromExpr(SnowflakeParser.ExprContext expr) {
        var idList = expr.primitive_expression().id_();
        return SnowflakeAntlrParserUtil.createParsedColumnFromIdList(idList);
    }

    /**
     * True only for a bare identifier path with no function call, window, CASE or sub-expressions;
     * for example a.b.c passes, while UPPER(c), c + 1 or c OVER (...) fail because one of those
     * parts is present.
     */
    private boolean isSimpleColumnExpr(SnowflakeParser.ExprContext expr) {
        return expr != null &&
                expr.primitive_expression() != null &&
                expr.primitive_expression().id_() != null &&
                !expr.primitive_expression().id_().isEmpty() &&
                expr.function_call() == null &&
                expr.over_clause() == null &&
                expr.case_expression() == null &&
                (expr.expr() == null || expr.expr().isEmpty());
    }

    /**
     * Encapsulates the result of parsing a column element.
     */
    private static class ColumnParseResult {
        final ParsedColumn parsedColumn;
        final String alias;

        ColumnParseResult(ParsedColumn parsedColumn, String alias) {
            this.parsedColumn = parsedColumn;
            this.alias = alias;
        }
    }

    /**
     * Splits the column element into database, schema, table and column parts via
     * SnowflakeAntlrParserUtil; when no column part is found the whole element text is used as the
     * column name, so a column is always produced, never null.
     */
    private ColumnParseResult parseColumnFromColumnElem(SnowflakeParser.Column_elemContext columnElem, String columnText, String alias) {
        var parts = SnowflakeAntlrParserUtil.parseColumnParts(columnElem);

        String databaseName = parts.getDatabaseName();
        String schemaName = parts.getSchemaName();
        String tableName = parts.getTableName();
        String columnName = parts.getColumnName();

        if (columnName == null) {
            columnName = columnText;
        }

        ParsedColumn parsedColumn = ParsedColumn.builder()
                .columnName(columnName)
                .tableName(tableName)
                .schemaName(schemaName)
                .databaseName(databaseName)
                .build();

        return new ColumnParseResult(parsedColumn, alias);
    }

    /**
     * Returns null, not an empty list, when the element has no expr node; callers pass that null
     * straight on.
     */
    private List<ParsedColumn> extractColumnsFromExpression(SnowflakeParser.Expression_elemContext exprElem) {
        List<ParsedColumn> result = null;

        if (exprElem.expr() != null) {
            result = extractAllColumnsFromExpr(exprElem.expr());
        }

        return result;
    }

    /**
     * Records each table of a join chain through visitObject_ref, in source order, so fromTables
     * and fromTablesOrder follow the written order; then tracks the left and right table refs of
     * each adjacent pair so USING columns can be attached to both sides, while ON conditions
     * become join constraints.
     */
    @Override
    public Void visitTable_source_item_joined(SnowflakeParser.Table_source_item_joinedContext ctx) {
        // This rule handles the joins.
        String leftTableRef = null;
        // The left ref is only known for a base object_ref; a nested chain is visited for its
        // tables but leaves leftTableRef null.
        if (ctx.object_ref() != null) {
            // This is the base table of this join chain
            visitObject_ref(ctx.object_ref());
            leftTableRef = getTableRefFromObjectRef(ctx.object_ref());
        } else if (ctx.table_source_item_joined() != null) {
            // This is a nested join chain, so visit it first.
            // The visitor for the nested rule will populate the fromTables map.
            visit(ctx.table_source_item_joined());
        }

        // Example: FROM a JOIN b USING (id) JOIN c USING (k) gives left a, right b on the first
        // join, then left b, right c on the second; joinUsings ends with a and b from the first
        // put, then b replaced by {k} and c added.
        if (ctx.join_clause() != null && !ctx.join_clause().isEmpty()) {
            for (var joinClause : ctx.join_clause()) {
                String rightTableRef = null;
                if (joinClause.object_ref() != null) {
                    visitObject_ref(joinClause.object_ref());
                    rightTableRef = getTableRefFromObjectRef(joinClause.object_ref());
                }

                // USING needs both neighbour refs. A nested chain at the base leaves the left ref
                // null, and a right side with no nameable ref (such as an unaliased subquery)
                // nulls the left ref of the next join too, so those USING lists are not recorded.
                // ON needs no refs, so it is always passed on.
                if (joinClause.on_using_clause() != null
                        && (joinClause.on_using_clause().ON() != null || (leftTableRef != null && rightTableRef != null))) {
                    // For ON the refs may be null; handleJoinUsing only uses them for USING lists.
                    handleJoinUsing(joinClause.on_using_clause(), leftTableRef, rightTableRef);
                }

                // The right table of this join becomes the left table of the next one.
                leftTableRef = rightTableRef;
            }
        }
        return null;
    }

    /**
     * Only the plain table branch visits children; subqueries and FLATTEN are handled by dedicated
     * code, and descending into a subquery here would add its select items and tables to this
     * visitor's parsedSelect instead of the child's.
     */
    @Override
    public Void visitObject_ref(SnowflakeParser.Object_refContext ctx) {
        Void result = null;

        if (ctx.subquery() != null) {
            handleSubqueryObjectRef(ctx);
        } else if (ctx.flatten_table() != null) {
            handleLateralFlattenObjectRef(ctx);
        } else if (ctx.object_name_or_identifier() != null) {
            handleTableObjectRef(ctx);
            // The table entry is recorded before the children are walked, and the return value is
            // whatever visitChildren yields, which is null for this visitor.
            result = visitChildren(ctx);
        }

        return result;
    }

    /**
     * Collects all columns referenced anywhere in the condition, including those from subqueries,
     * and replaces any previously set WHERE expression.
     */
    @Override
    public Void visitWhere_clause(SnowflakeParser.Where_clauseContext ctx) {
        if (ctx.search_condition() != null) {
            var constraintClause = createConstraintFromSearchCondition(ctx.search_condition());
            parsedSelect.setWhereExpression(constraintClause);
        }
        return null;
    }

    /**
     * Adds one constraint per GROUP BY element in source order.
     */
    @Override
    public Void visitGroup_by_clause(SnowflakeParser.Group_by_clauseContext ctx) {
        if (ctx.group_by_list() != null && ctx.group_by_list().group_by_elem() != null) {
            ctx.group_by_list().group_by_elem().forEach(elem -> {
                var constraint = createGroupByConstraint(elem);
                parsedSelect.getGroupByExpressions().add(constraint);
            });
        }
        // Also process the HAVING clause, which is a child of GROUP BY
        if (ctx.having_clause() != null) {
            // HAVING sits under the GROUP BY node, and this handler does not call visitChildren,
            // so without this explicit visit the HAVING clause would never be recorded.
            visit(ctx.having_clause());
        }
        return null;
    }

    /**
     * Items for which createOrderByConstraint returns null are skipped and only logged, so the
     * ORDER BY list can be shorter than the SQL list.
     */
    @Override
    public Void visitOrder_by_clause(SnowflakeParser.Order_by_clauseContext ctx) {
        if (ctx.order_item() != null && !ctx.order_item().isEmpty()) {
            ctx.order_item().forEach(orderItem -> {
                var constraint = createOrderByConstraint(orderItem);
                if (constraint != null) {
                    parsedSelect.getOrderByExpressions().add(constraint);
                } else {
                    log.debug("Order item has no expression: {}", orderItem.getText());
                }
            });
        }
        return null;
    }

    /**
     * Reached through the explicit visit in visitGroup_by_clause or by default descent wherever
     * the grammar places HAVING; a later HAVING replaces an earlier one.
     */
    @Override
    public Void visitHaving_clause(SnowflakeParser.Having_clauseContext ctx) {
        if (ctx.search_condition() != null) {
            var constraintClause = createConstraintFromSearchCondition(ctx.search_condition());
            parsedSelect.setHavingExpression(constraintClause);
        }
        return null;
    }

    /**
     * QUALIFY holds a plain expr rather than a search condition, so columns come from the
     * expression walk directly.
     */
    @Override
    public Void visitQualify_clause(SnowflakeParser.Qualify_clauseContext ctx) {
        if (ctx.expr() != null) {
            var constraintClause = createConstraintFromExpr(ctx.expr());
            parsedSelect.setQualifyExpression(constraintClause);
        }
        return null;
    }

    /**
     * Parses each CTE body with a child visitor and stores it under the CTE name; named CTEs also
     * get appended to namedSubSelectOrder, keeping definition order for resolution of later CTEs
     * that refer to earlier ones.
     */
    @Override
    public Void visitCommon_table_expression(SnowflakeParser.Common_table_expressionContext ctx) {
        if (ctx.id_() != null && ctx.select_statement_in_parentheses() != null) {
            String cteName = ctx.id_().getText();
            var cteQueryCtx = ctx.select_statement_in_parentheses();
            String cteQuery;
            SnowflakeParser.Set_operatorsContext mainQuerySetOps = null;

            // Check if this is actually a set operation (UNION/INTERSECT/etc.) at the CTE level
            SnowflakeParser.Select_statement_in_parenthesesContext actualCteQueryCtx;
            // When the grammar attaches a set operator to the CTE's parenthesized query, only the
            // first parenthesized part becomes the CTE body; the select after the operator is
            // visited by this visitor, so its items and tables land in the current parsedSelect.
            if (cteQueryCtx.set_operators() != null && cteQueryCtx.select_statement_in_parentheses() != null) {
                // This is a set operation at CTE level
                // The first part is for the CTE definition, the set_operators is for the main query
                actualCteQueryCtx = cteQueryCtx.select_statement_in_parentheses();
                cteQuery = actualCteQueryCtx.getText();
                mainQuerySetOps = cteQueryCtx.set_operators();
            } else {
                actualCteQueryCtx = cteQueryCtx;
                cteQuery = cteQueryCtx.getText();
            }

            // The raw SQL stored for the CTE is the getText form of the chosen body, matching what
            // the child visitor parsed.
            ParsedSelect cteSelect = new ParsedSelect(cteQuery);
            SnowflakeParseTreeVisitor cteVisitor = createVisitorForSubquery(cteSelect);
            cteVisitor.visit(actualCteQueryCtx);

            // A repeated CTE name replaces the earlier map entry but is appended to the order list
            // again.
            parsedSelect.getNamedSubSelects().put(cteName, cteSelect);
            parsedSelect.getNamedSubSelectOrder().add(cteName);

            // If there are set operations, visit them for the main query
            if (mainQuerySetOps != null && mainQuerySetOps.select_statement_in_parentheses() != null) {
                // Visit the main query after the set operation
                visit(mainQuerySetOps.select_statement_in_parentheses());
            }
        }
        return null;
    }

    /**
     * Queries joined by UNION, INTERSECT and similar operators are split into members; other
     * queries are walked normally so their clause handlers fill this parsedSelect.
     */
    @Override
    public Void visitQuery_statement(SnowflakeParser.Query_statementContext ctx) {
        Void result = null;

        if (hasSetOperations(ctx)) {
            handleQueryWithSetOperations(ctx);
        } else {
            result = visitChildren(ctx);
        }

        return result;
    }

    /**
     * True when at least one set_operators node follows the first select.
     */
    private boolean hasSetOperations(SnowflakeParser.Query_statementContext ctx) {
        return ctx.set_operators() != null && !ctx.set_operators().isEmpty();
    }

    /**
     * Order matters: the WITH clause is visited first so its CTEs are registered before any
     * member, then the first member, then each operator's right-hand member, so setOperationList
     * follows source order; A UNION B UNION C yields [A, B, C].
     */
    private void handleQueryWithSetOperations(SnowflakeParser.Query_statementContext ctx) {
        if (ctx.with_expression() != null) {
            visit(ctx.with_expression());
        }

        if (ctx.select_statement_in_parentheses() != null) {
            handleSetOperation(ctx.select_statement_in_parentheses());
        }

        // Each call lands in visitSet_operators, which adds that operator's member.
        ctx.set_operators().forEach(this::visit);

        // Check if the last set member has ORDER BY and promote it to the main query
        promoteOrderByFromLastSetMember();
    }

    /**
     * Handles a parenthesized query; with a set operator it flattens the members into
     * setOperationList, otherwise the contents are walked as part of the current query.
     */
    @Override
    public Void visitSelect_statement_in_parentheses(SnowflakeParser.Select_statement_in_parenthesesContext ctx) {
        Void result = null;

        // Handle nested parentheses with set operations:
        // treat the whole thing as a set operation
        if (ctx.set_operators() != null) {
            // Nested groupings such as ((A UNION B) UNION C) are flattened by handleSetOperation
            // into [A, B, C].
            handleSetOperation(ctx);
            // Check if the last set member has ORDER BY and promote it to the main query
            promoteOrderByFromLastSetMember();
        } else {
            // Normal case: just process children
            result = visitChildren(ctx);
        }

        return result;
    }

    /**
     * In SQL, when a set operation (UNION/INTERSECT/EXCEPT) has an ORDER BY clause,
     * the ORDER BY applies to the entire set operation result, not just the last member.
     * However, the ANTLR grammar attaches ORDER BY to the last SELECT statement.
     * This method moves ORDER BY from the last set member to the main query level.
     */
    private void promoteOrderByFromLastSetMember() {
        // The last member's list is cleared after copying, so calling this again, as both
        // set-operation paths may, adds nothing twice; with no members it does nothing.
        if (!parsedSelect.getSetOperationList().isEmpty()) {
            var lastSetMember = parsedSelect.getSetOperationList().get(parsedSelect.getSetOperationList().size() - 1);
            if (!lastSetMember.getOrderByExpressions().isEmpty()) {
                parsedSelect.getOrderByExpressions().addAll(lastSetMember.getOrderByExpressions());
                lastSetMember.getOrderByExpressions().clear();
            }
        }
    }

    /**
     * Adds the member that follows this operator; the operator keyword itself is not recorded
     * here.
     */
    @Override
    public Void visitSet_operators(SnowflakeParser.Set_operatorsContext ctx) {
        if (ctx.select_statement_in_parentheses() != null) {
            handleSetOperation(ctx.select_statement_in_parentheses());
        }
        return null;
    }

    private ParsedTableReference parseQualifiedTableName(String fullyQualifiedName) {
        return AntlrParserUtil.parseQualifiedTableName(fullyQualifiedName);
    }

    /**
     * Child visitors share the event reporter but write only into the ParsedSelect given here.
     */
    private SnowflakeParseTreeVisitor createVisitorForSubquery(ParsedSelect subquerySelect) {
        return new SnowflakeParseTreeVisitor(subquerySelect, eventReporter);
    }

    /**
     * Builds a table reference with no alias whose fully qualified name is the object name text as
     * written.
     */
    private ParsedTableReference parseTableReferenceFromObjectName(SnowflakeParser.Object_nameContext objectName) {
        var table = SnowflakeAntlrParserUtil.extractTableFromObjectName(objectName);
        return ParsedTableReference.builder()
                .tableName(table.getName())
                .schemaName(table.getSchemaName())
                .databaseName(table.getDatabaseName())
                .alias(null)
                .fullyQualifiedName(objectName.getText())
                .build();
    }

    /**
     * A derived table is keyed by its alias, or by its whole getText form when unaliased, and that
     * key is used both for innerSubSelects and for fromTables so the two can be joined up later.
     */
    private void handleSubqueryObjectRef(SnowflakeParser.Object_refContext ctx) {
        String alias = extractObjectRefAlias(ctx);
        String subqueryText = ctx.subquery().getText();
        String tableRef = alias != null ? alias : subqueryText;

        ParsedSelect subParsedSelect = new ParsedSelect(subqueryText);
        SnowflakeParseTreeVisitor subVisitor = createVisitorForSubquery(subParsedSelect);
        // The child visitor starts at the subquery node, so every clause inside it is recorded in
        // subParsedSelect and not here.
        subVisitor.visit(ctx.subquery());

        addInnerSubSelect(tableRef, subParsedSelect);
        // The placeholder table has no database or schema and populateColumns false, since its
        // columns come from the stored inner select rather than from a catalog table.
        addTableReference(tableRef, ParsedTable.builder()
                .databaseName(null)
                .schemaName(null)
                .name(tableRef)
                .populateColumns(false)
                .build());
    }

    /**
     * Models LATERAL FLATTEN as an inner select whose result columns all trace back to the
     * flattened input column, and registers it like a derived table under its alias or a
     * FLATTEN(...) key.
     */
    private void handleLateralFlattenObjectRef(SnowflakeParser.Object_refContext ctx) {
        String alias = extractObjectRefAlias(ctx);
        var flattenCtx = ctx.flatten_table();
        String flattenInputExpr = flattenCtx != null && flattenCtx.expr() != null ? flattenCtx.expr().getText() : "";
        // Example: FLATTEN(INPUT => t.items) with no alias and an expr of t.items is keyed as
        // FLATTEN(t.items) built from getText, not from the original spacing.
        String tableRef = alias != null ? alias : "FLATTEN(" + flattenInputExpr + ")";

        var inputColumn = flattenCtx != null && flattenCtx.expr() != null ?
                extractColumnFromFlattenInput(flattenCtx.expr()) : null;

        // Resolve the table name from alias to actual table name
        if (inputColumn != null && inputColumn.getTableName() != null) {
            // Only refs already in fromTables are found, so the alias must belong to a table
            // recorded before the FLATTEN is reached; otherwise the column keeps the table name as
            // written.
            var referencedTable = parsedSelect.getFromTables().get(inputColumn.getTableName());
            if (referencedTable != null) {
                // Replace alias with actual table name
                inputColumn = ParsedColumn.builder()
                        .columnName(inputColumn.getColumnName())
                        .tableName(referencedTable.getName())
                        .schemaName(referencedTable.getSchemaName())
                        .databaseName(referencedTable.getDatabaseName())
                        .build();
            }
        }

        // A null input column, for example when the input is a function call rather than a column
        // path, yields an inner select with no overridden result columns.
        ParsedSelect flattenParsedSelect = createFlattenResultSet(inputColumn);
        addInnerSubSelect(tableRef, flattenParsedSelect);
        addTableReference(tableRef, ParsedTable.builder()
                .databaseName(null)
                .schemaName(null)
                .name(tableRef)
                .populateColumns(false)
                .build());
    }

    private ParsedColumn extractColumnFromFlattenInput(SnowflakeParser.ExprContext expr) {
        ParsedColumn result = null;

        if (expr != null &&
                expr.primitive_expression() != null &&
                expr.primitive_expression().id_() != null &&
                !expr.primitive_expression().id_().isEmpty()) {

            var idList = expr.primitive_expression().id_();
            result = SnowflakeAntlrParserUtil.createParsedColumnFromIdList(idList);
        }

        return result;
    }

    /**
     * Both variants are marked resolved so later resolution does not try to parse their empty SQL
     * text.
     */
    private ParsedSelect createFlattenResultSet(ParsedColumn inputColumn) {
        ParsedSelect flattenResult = new ParsedSelect("");
        if (inputColumn != null) {
            // The anonymous subclass builds a new list on each call with six columns, VALUE, SEQ,
            // KEY, PATH, INDEX and THIS, each having the same single source column, so lineage
            // from any FLATTEN output leads back to the input column.
            flattenResult = new ParsedSelect("") {
                @Override
                public List<SelectResultColumn> getResultColumns() {
                    List<SelectResultColumn> columns = new ArrayList<>();
                    var sourceCol = SourceColumn.builder()
                            .name(inputColumn.getColumnName())
                            .tableName(inputColumn.getTableName())
                            .schemaName(inputColumn.getSchemaName())
                            .databaseName(inputColumn.getDatabaseName())
                            .build();

                    SelectResultColumn valueColumn = SelectResultColumn.builder().name("VALUE").build();
                    valueColumn.getSourceColumns().add(sourceCol);
                    columns.add(valueColumn);

                    SelectResultColumn seqColumn = SelectResultColumn.builder().name("SEQ").build();
                    seqColumn.getSourceColumns().add(sourceCol);
                    columns.add(seqColumn);

                    SelectResultColumn keyColumn = SelectResultColumn.builder().name("KEY").build();
                    keyColumn.getSourceColumns().add(sourceCol);
                    columns.add(keyColumn);

                    SelectResultColumn pathColumn = SelectResultColumn.builder().name("PATH").build();
                    pathColumn.getSourceColumns().add(sourceCol);
                    columns.add(pathColumn);

                    SelectResultColumn indexColumn = SelectResultColumn.builder().name("INDEX").build();
                    indexColumn.getSourceColumns().add(sourceCol);
                    columns.add(indexColumn);

                    SelectResultColumn thisColumn = SelectResultColumn.builder().name("THIS").build();
                    thisColumn.getSourceColumns().add(sourceCol);
                    columns.add(thisColumn);

                    return columns;
                }
            };
        }
        flattenResult.setResolved(true);
        return flattenResult;
    }

    /**
     * Distinguishes IDENTIFIER('...') from a normal, possibly dotted, object name; a node with
     * neither shape records no table.
     */
    private void handleTableObjectRef(SnowflakeParser.Object_refContext ctx) {
        var objectNameOrId = ctx.object_name_or_identifier();
        String alias = extractObjectRefAlias(ctx);

        if (objectNameOrId.IDENTIFIER() != null && objectNameOrId.string() != null) {
            handleIdentifierFunction(objectNameOrId, alias);
        } else if (objectNameOrId.object_name() != null) {
            handleQualifiedObjectName(objectNameOrId.object_name(), alias);
        }
    }

    /**
     * Strips one leading and one trailing single quote, so IDENTIFIER('db.sch.t') is parsed as
     * db.sch.t and keyed by that text unless an alias is given.
     */
    private void handleIdentifierFunction(SnowflakeParser.Object_name_or_identifierContext objectNameOrId, String alias) {
        String identifierString = objectNameOrId.string().getText().replaceAll("^'|'$", "");
        var tableReference = parseQualifiedTableName(identifierString);

        String tableRef = alias != null ? alias : identifierString;
        var parsedTable = ParsedTable.builder()
                .databaseName(tableReference.getDatabaseName())
                .schemaName(tableReference.getSchemaName())
                .name(tableReference.getTableName())
                .build();

        addTableReference(tableRef, parsedTable);
    }

    /**
     * An object name whose table part cannot be extracted is ignored, leaving no fromTables entry
     * for it.
     */
    private void handleQualifiedObjectName(SnowflakeParser.Object_nameContext objectName, String alias) {
        var tableReference = parseTableReferenceFromObjectName(objectName);
        if (tableReference.getTableName() != null) {
            // The key is the alias when present, else the name as written such as sch.t, the same
            // text getTableRefFromObjectRef produces for joins.
            String tableRef = alias != null ? alias : objectName.getText();
            var parsedTable = ParsedTable.builder()
                    .databaseName(tableReference.getDatabaseName())
                    .schemaName(tableReference.getSchemaName())
                    .name(tableReference.getTableName())
                    .build();

            addTableReference(tableRef, parsedTable);
        }
    }

    private String extractObjectRefAlias(SnowflakeParser.Object_refContext ctx) {
        return ctx.as_alias() != null && ctx.as_alias().alias() != null ? ctx.as_alias().alias().getText() : null;
    }

    /**
     * The map holds the latest select per key, while the order list records every insertion.
     */
    private void addInnerSubSelect(String tableRef, ParsedSelect subSelect) {
        parsedSelect.getInnerSubSelects().put(tableRef, subSelect);
        parsedSelect.getInnerSubSelectsOrder().add(tableRef);
    }

    /**
     * Same map-plus-order pattern as addInnerSubSelect; a repeated key replaces the table but is
     * appended to the order again.
     */
    private void addTableReference(String tableRef, ParsedTable parsedTable) {
        parsedSelect.getFromTables().put(tableRef, parsedTable);
        parsedSelect.getFromTablesOrder().add(tableRef);
    }

    /**
     * A plain column element becomes a single-column constraint; an expression goes through
     * ConstraintBuilder with two suppliers, one for the simple-column case and one for all columns
     * inside it; anything else, such as a positional number, becomes a constraint with a null
     * column list.
     */
    private ConstraintClauseExpression createGroupByConstraint(SnowflakeParser.Group_by_elemContext elem) {
        String expressionText = elem.getText();
        ConstraintClauseExpression result;

        if (elem.column_elem() != null) {
            ParsedColumn parsedColumn = parseColumnFromGroupByElem(elem, expressionText);
            result = ConstraintBuilder.buildConstraintFromSingleColumn(parsedSelect, expressionText, parsedColumn, eventReporter);
        } else if (elem.expression_elem() != null && elem.expression_elem().expr() != null) {
            result = ConstraintBuilder.buildConstraint(
                    parsedSelect,
                    expressionText,
                    () -> isSimpleColumnExpr(elem.expression_elem().expr()) ? parseSimpleColumnFromExpr(elem.expression_elem().expr()) : null,
                    () -> extractAllColumnsFromExpr(elem.expression_elem().expr()),
                    eventReporter
            );
        } else {
            result = ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, null, eventReporter);
        }

        return result;
    }

    /**
     * Same fallback as parseColumnFromColumnElem: when no column part is parsed, the whole element
     * text is the column name.
     */
    private ParsedColumn parseColumnFromGroupByElem(SnowflakeParser.Group_by_elemContext elem, String expressionText) {
        var parts = SnowflakeAntlrParserUtil.parseColumnParts(elem.column_elem());
        String columnName = parts.getColumnName() != null ? parts.getColumnName() : expressionText;

        return ParsedColumn.builder()
                .columnName(columnName)
                .tableName(parts.getTableName())
                .schemaName(parts.getSchemaName())
                .databaseName(parts.getDatabaseName())
                .build();
    }

    /**
     * Returns null when the item has no identifier, number or expression; the caller logs and
     * skips it.
     */
    private ConstraintClauseExpression createOrderByConstraint(SnowflakeParser.Order_itemContext orderItem) {
        ConstraintClauseExpression result = null;

        // A bare identifier becomes a column with only a name and no table, for example ORDER BY
        // total.
        if (orderItem.id_() != null) {
            String expressionText = orderItem.id_().getText();
            ParsedColumn parsedColumn = ParsedColumn.builder().columnName(expressionText).build();
            result = ConstraintBuilder.buildConstraintFromSingleColumn(parsedSelect, expressionText, parsedColumn, eventReporter);
        } else if (orderItem.num() != null) {
            String expressionText = orderItem.num().getText();
            result = ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, null, eventReporter);
        } else if (orderItem.expr() != null) {
            String expressionText = orderItem.expr().getText();
            result = ConstraintBuilder.buildConstraint(
                    parsedSelect,
                    expressionText,
                    () -> isSimpleColumnExpr(orderItem.expr()) ? parseSimpleColumnFromExpr(orderItem.expr()) : null,
                    () -> extractAllColumnsFromExpr(orderItem.expr()),
                    eventReporter
            );
        }

        return result;
    }

    /**
     * Pairs the condition's getText form with every column found in it, subquery columns included.
     */
    private ConstraintClauseExpression createConstraintFromSearchCondition(SnowflakeParser.Search_conditionContext searchCondition) {
        String expression = searchCondition.getText();
        List<ParsedColumn> extractedColumns = extractColumnsFromSearchCondition(searchCondition);
        return ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expression, extractedColumns, eventReporter);
    }

    private ConstraintClauseExpression createConstraintFromExpr(SnowflakeParser.ExprContext expr) {
        String expression = expr.getText();
        List<ParsedColumn> extractedColumns = extractAllColumnsFromExpr(expr);
        return ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expression, extractedColumns, eventReporter);
    }

    /**
     * Yields the alias if present, else the unquoted IDENTIFIER string or the object name text,
     * mirroring the fromTables keys; subqueries and FLATTEN without an alias yield null.
     */
    private String getTableRefFromObjectRef(SnowflakeParser.Object_refContext ctx) {
        String result = null;
        if (ctx.as_alias() != null && ctx.as_alias().alias() != null) {
            result = ctx.as_alias().alias().getText();
        } else if (ctx.object_name_or_identifier() != null) {
            if (ctx.object_name_or_identifier().IDENTIFIER() != null && ctx.object_name_or_identifier().string() != null) {
                result = ctx.object_name_or_identifier().string().getText().replaceAll("^'|'$", "");
            } else if (ctx.object_name_or_identifier().object_name() != null) {
                result = ctx.object_name_or_identifier().object_name().getText();
            }
        }
        return result;
    }

    /**
     * USING maps each side's table ref to the same set of column names, with duplicates in the
     * list collapsed by the Set; ON adds one join constraint built from the full condition.
     */
    private void handleJoinUsing(SnowflakeParser.On_using_clauseContext ctx, String leftTableRef, String rightTableRef) {
        if (ctx.USING() != null && ctx.column_list_in_parentheses() != null && ctx.column_list_in_parentheses().column_list() != null) {
            var usingColumns = ctx.column_list_in_parentheses().column_list().column_name().stream()
                    .map(SnowflakeParser.Column_nameContext::getText)
                    .collect(Collectors.toSet());
            if (!usingColumns.isEmpty()) {
                parsedSelect.getJoinUsings().put(leftTableRef, usingColumns);
                parsedSelect.getJoinUsings().put(rightTableRef, usingColumns);
            }
        } else if (ctx.ON() != null && ctx.search_condition() != null) {
            // The null check only guards the list; the constraint comes from ConstraintBuilder.
            var joinConstraint = createConstraintFromSearchCondition(ctx.search_condition());
            if (joinConstraint != null) {
                parsedSelect.getJoinExpressions().add(joinConstraint);
            }
        }
    }

    /**
     * Gathers columns from the predicate's expressions and subquery, then recurses into nested
     * search conditions; the list keeps duplicates, so a = 1 OR a = 2 contributes a twice.
     */
    private List<ParsedColumn> extractColumnsFromSearchCondition(SnowflakeParser.Search_conditionContext ctx) {
        List<ParsedColumn> columns = new ArrayList<>();

        // Process the predicate if it exists
        if (ctx.predicate() != null) {
            var predicate = ctx.predicate();
            if (predicate.expr() != null && !predicate.expr().isEmpty()) {
                predicate.expr().stream()
                        .map(this::extractAllColumnsFromExpr)
                        .forEach(columns::addAll);
            }
            if (predicate.subquery() != null) {
                extractColumnsFromSubquery(predicate.subquery(), columns);
            }
        }

        // Recursively process nested search_conditions
        if (ctx.search_condition() != null && !ctx.search_condition().isEmpty()) {
            ctx.search_condition().stream()
                    .map(this::extractColumnsFromSearchCondition)
                    .forEach(columns::addAll);
        }

        return columns;
    }

    /**
     * Starts a fresh list for one expression and lets the recursive walk append to it.
     */
    private List<ParsedColumn> extractAllColumnsFromExpr(SnowflakeParser.ExprContext expr) {
        List<ParsedColumn> columns = new ArrayList<>();
        extractAllColumnsFromExprRecursive(expr, columns);
        return columns;
    }

    /**
     * Each kind of child is checked on its own rather than as alternatives, so an expression node
     * carrying several parts contributes columns from all of them, in the order of the checks
     * below.
     */
    private void extractAllColumnsFromExprRecursive(SnowflakeParser.ExprContext expr, List<ParsedColumn> columns) {
        if (expr != null) {
            // An identifier path is one column reference, for example s.t.c; a null result from
            // the parser helper is skipped.
            if (expr.primitive_expression() != null &&
                    expr.primitive_expression().id_() != null &&
                    !expr.primitive_expression().id_().isEmpty()) {

                var idList = expr.primitive_expression().id_();
                var parsedColumn = SnowflakeAntlrParserUtil.createParsedColumnFromIdList(idList);
                if (parsedColumn != null) {
                    columns.add(parsedColumn);
                }
            }

            // Function arguments, aggregates and ranking functions are handled in
            // extractColumnsFromFunctionCall.
            if (expr.function_call() != null) {
                extractColumnsFromFunctionCall(expr.function_call(), columns);
            }

            // Operands of operators, such as both sides of a + b, are child exprs and are walked
            // recursively.
            if (expr.expr() != null && !expr.expr().isEmpty()) {
                expr.expr().forEach(childExpr -> extractAllColumnsFromExprRecursive(childExpr, columns));
            }

            if (expr.over_clause() != null) {
                extractColumnsFromOverClause(expr.over_clause(), columns);
            }

            if (expr.case_expression() != null) {
                extractColumnsFromCaseExpression(expr.case_expression(), columns);
            }

            if (expr.bracket_expression() != null) {
                var bracketExpr = expr.bracket_expression();
                if (bracketExpr.expr_list() != null && bracketExpr.expr_list().expr() != null) {
                    bracketExpr.expr_list().expr().forEach(nestedExpr ->
                            extractAllColumnsFromExprRecursive(nestedExpr, columns));
                }
            }

            if (expr.iff_expr() != null) {
                var iffExpr = expr.iff_expr();
                if (iffExpr.search_condition() != null) {
                    columns.addAll(extractColumnsFromSearchCondition(iffExpr.search_condition()));
                }
                if (iffExpr.expr() != null && !iffExpr.expr().isEmpty()) {
                    iffExpr.expr().forEach(iffArgExpr -> extractAllColumnsFromExprRecursive(iffArgExpr, columns));
                }
            }

            if (expr.cast_expr() != null && expr.cast_expr().expr() != null) {
                extractAllColumnsFromExprRecursive(expr.cast_expr().expr(), columns);
            }

            if (expr.try_cast_expr() != null && expr.try_cast_expr().expr() != null) {
                extractAllColumnsFromExprRecursive(expr.try_cast_expr().expr(), columns);
            }

            if (expr.trim_expression() != null && expr.trim_expression().expr() != null) {
                extractAllColumnsFromExprRecursive(expr.trim_expression().expr(), columns);
            }

            // A scalar or IN subquery is parsed separately and contributes the columns its select
            // list reads.
            if (expr.subquery() != null) {
                extractColumnsFromSubquery(expr.subquery(), columns);
            }
        }
    }

    /**
     * Walks the CASE operand and ELSE value, the WHEN/THEN values of a simple CASE, and the
     * conditions and results of a searched CASE.
     */
    private void extractColumnsFromCaseExpression(SnowflakeParser.Case_expressionContext caseExpr, List<ParsedColumn> columns) {
        if (caseExpr != null) {
            if (caseExpr.expr() != null && !caseExpr.expr().isEmpty()) {
                caseExpr.expr().forEach(expr -> extractAllColumnsFromExprRecursive(expr, columns));
            }

            if (caseExpr.switch_section() != null && !caseExpr.switch_section().isEmpty()) {
                caseExpr.switch_section().stream()
                        .filter(switchSection -> switchSection.expr() != null && !switchSection.expr().isEmpty())
                        .forEach(switchSection -> switchSection.expr().forEach(
                                expr -> extractAllColumnsFromExprRecursive(expr, columns)));
            }

            if (caseExpr.switch_search_condition_section() != null && !caseExpr.switch_search_condition_section().isEmpty()) {
                caseExpr.switch_search_condition_section().forEach(switchSearchSection -> {
                    if (switchSearchSection.search_condition() != null) {
                        columns.addAll(extractColumnsFromSearchCondition(switchSearchSection.search_condition()));
                    }
                    if (switchSearchSection.expr() != null) {
                        extractAllColumnsFromExprRecursive(switchSearchSection.expr(), columns);
                    }
                });
            }
        }
    }

    /**
     * Parses the subquery with its own visitor, records it in expressionSubqueries of the current
     * select, then copies the columns from its select items into columns; a subquery node without
     * query_statement is ignored.
     */
    private void extractColumnsFromSubquery(SnowflakeParser.SubqueryContext subquery, List<ParsedColumn> columns) {
        if (subquery.query_statement() != null) {
            String subqueryText = subquery.getText();
            ParsedSelect subParsedSelect = new ParsedSelect(subqueryText);
            SnowflakeParseTreeVisitor subVisitor = createVisitorForSubquery(subParsedSelect);
            subVisitor.visit(subquery.query_statement());

            parsedSelect.getExpressionSubqueries().add(subParsedSelect);

            extractColumnsFromParsedSelect(subParsedSelect, columns);
        }
    }

    /**
     * The parsedSelect parameter shadows the field: here it is the subquery's select, so table
     * association uses the subquery's FROM tables.
     */
    private void extractColumnsFromParsedSelect(ParsedSelect parsedSelect, List<ParsedColumn> columns) {
        parsedSelect.getSelectItems().forEach(selectItem -> {
            if (selectItem instanceof AtomicSelectExpression atomic) {
                addColumnsWithTableAssociation(
                        atomic.getColumn(),
                        atomic.getExtractedColumns(),
                        parsedSelect,
                        columns
                );
            }
        });
    }

    /**
     * Adds the single column and then each extracted column of one select item, skipping whichever
     * is null.
     */
    private void addColumnsWithTableAssociation(ParsedColumn singleColumn, List<ParsedColumn> extractedColumns,
                                                ParsedSelect parsedSelect, List<ParsedColumn> columns) {
        if (singleColumn != null) {
            addColumnWithTableAssociation(singleColumn, parsedSelect, columns);
        }
        if (extractedColumns != null) {
            extractedColumns.forEach(col -> addColumnWithTableAssociation(col, parsedSelect, columns));
        }
    }

    /**
     * An unqualified column is repeated once per FROM table of the given select, since any of them
     * may own it; for (SELECT id FROM a, b) the result holds id on a and id on b, and with no FROM
     * tables it is dropped.
     */
    private void addColumnWithTableAssociation(ParsedColumn col, ParsedSelect parsedSelect, List<ParsedColumn> columns) {
        if (col.getTableName() == null && parsedSelect != null) {
            parsedSelect.getFromTables().values().forEach(fromTable ->
                    columns.add(ParsedColumn.builder()
                            .columnName(col.getColumnName())
                            .tableName(fromTable.getName())
                            .schemaName(fromTable.getSchemaName())
                            .databaseName(fromTable.getDatabaseName())
                            .isAllColumns(col.isAllColumns())
                            .build()));
        } else {
            columns.add(col);
        }
    }

    /**
     * Collects columns from every argument shape a function call node can carry: aggregate
     * arguments, general argument lists, direct exprs and ranking functions with their OVER
     * clause.
     */
    private void extractColumnsFromFunctionCall(SnowflakeParser.Function_callContext funcCall, List<ParsedColumn> columns) {
        if (funcCall != null) {
            if (funcCall.aggregate_function() != null) {
                // COUNT(*) becomes one all-columns marker with no name or table; in a subquery it
                // is then expanded per FROM table with isAllColumns kept.
                if (funcCall.aggregate_function().STAR() != null) {
                    // COUNT(*)
                    columns.add(ParsedColumn.builder()
                            .columnName(null)
                            .tableName(null)
                            .isAllColumns(true)
                            .build());
                } else if (funcCall.aggregate_function().expr_list() != null) {
                    funcCall.aggregate_function().expr_list().expr().forEach(argExpr ->
                            extractAllColumnsFromExprRecursive(argExpr, columns));
                }
            }

            if (funcCall.expr_list() != null) {
                funcCall.expr_list().expr().forEach(argExpr -> extractAllColumnsFromExprRecursive(argExpr, columns));
            }

            if (funcCall.expr() != null && !funcCall.expr().isEmpty()) {
                funcCall.expr().forEach(argExpr -> extractAllColumnsFromExprRecursive(argExpr, columns));
            }

            if (funcCall.ranking_windowed_function() != null) {
                var rankFunc = funcCall.ranking_windowed_function();
                if (rankFunc.expr() != null && !rankFunc.expr().isEmpty()) {
                    rankFunc.expr().forEach(argExpr -> extractAllColumnsFromExprRecursive(argExpr, columns));
                }
                if (rankFunc.over_clause() != null) {
                    extractColumnsFromOverClause(rankFunc.over_clause(), columns);
                }
            }
        }
    }

    /**
     * Only PARTITION BY and ORDER BY expressions of a window carry column references here.
     */
    private void extractColumnsFromOverClause(SnowflakeParser.Over_clauseContext overClause, List<ParsedColumn> columns) {
        if (overClause != null) {
            if (overClause.partition_by() != null && overClause.partition_by().expr_list() != null) {
                overClause.partition_by().expr_list().expr().forEach(partitionExpr ->
                        extractAllColumnsFromExprRecursive(partitionExpr, columns));
            }
            if (overClause.order_by_expr() != null && overClause.order_by_expr().expr_list_sorted() != null) {
                overClause.order_by_expr().expr_list_sorted().expr().forEach(orderExpr ->
                        extractAllColumnsFromExprRecursive(orderExpr, columns));
            }
        }
    }

    /**
     * A parenthesized query with its own set operator is split further; otherwise its select
     * becomes one member.
     */
    private void handleSetOperation(SnowflakeParser.Select_statement_in_parenthesesContext ctx) {
        if (ctx.set_operators() != null) {
            processSetOperationMembers(ctx);
        } else if (ctx.select_statement() != null) {
            addSetMember(ctx.select_statement());
        }
    }

    /**
     * Handles the left side first, recursing into nested parentheses, then the operator, so
     * members keep left-to-right order across any nesting depth.
     */
    private void processSetOperationMembers(SnowflakeParser.Select_statement_in_parenthesesContext ctx) {
        if (ctx.select_statement_in_parentheses() != null) {
            handleSetOperation(ctx.select_statement_in_parentheses());
        } else if (ctx.select_statement() != null) {
            addSetMember(ctx.select_statement());
        }

        // Goes through visit, which dispatches to visitSet_operators and adds the right-hand
        // member.
        visit(ctx.set_operators());
    }

    /**
     * Each member gets its own ParsedSelect with the member's getText as raw SQL and is parsed by
     * a child visitor before being appended, so the list only holds fully visited members.
     */
    private void addSetMember(SnowflakeParser.Select_statementContext ctx) {
        String memberText = ctx.getText();
        ParsedSelect member = ParsedSelect.builder()
                .rawSql(memberText)
                .build();

        SnowflakeParseTreeVisitor memberVisitor = createVisitorForSubquery(member);
        memberVisitor.visit(ctx);

        // Appending after the visit keeps the last element equal to the rightmost member, which
        // promoteOrderByFromLastSetMember relies on.
        parsedSelect.getSetOperationList().add(member);
    }
}
