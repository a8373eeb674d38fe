/*
 * Walks an ANTLR parse tree from a PL/SQL grammar and fills one ParsedSelect with its pieces:
 * select items, FROM tables and their order, JOIN USING columns, WHERE, HAVING, GROUP BY and ORDER
 * BY constraints, CTEs, set-operation members and nested subqueries. Each nested query is handled
 * by a fresh visitor writing into its own ParsedSelect, which is then attached to the parent's
 * collections, so per-query state never mixes. Expressions go through two descents: a strict one
 * that yields a column only for a bare reference, and a permissive one that collects every column
 * found anywhere in the expression. FROM handling depends on visit order, because join handling
 * reads the last entry of fromTablesOrder before and after visiting the right side. Both visit and
 * visitChildren run an interruption check at every step.
 */
package org.garvora.collectors.oracle.parsing.antlr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;
import org.garvora.collectors.jdbc.parsing.AllColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AllTableColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.ConstraintClauseExpression;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.garvora.collectors.jdbc.parsing.antlr.ConstraintBuilder;
import org.garvora.events.EventReporter;

/**
 * Visitor for ANTLR parse tree using Oracle-specific grammar.
 * Extracts SELECT statement components into ParsedSelect structure.
 */
@Slf4j
public class OracleParseTreeVisitor extends PlSqlParserBaseVisitor<Void> {

    /**
     * A table alias whose upper-cased text equals one of these join keywords is treated as no
     * alias in extractTableAlias. The comparison upper-cases the alias, so "left" and "Left" are
     * both rejected.
     */
    private static final Set<String> SQL_KEYWORDS_NOT_ALIASES = Set.of(
            "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "OUTER", "JOIN", "NATURAL"
    );

    /**
     * The caller's structure that this visitor fills through its getters and setters. It is never
     * replaced, so everything found for this query level accumulates in the one object.
     */
    private final ParsedSelect parsedSelect;
    /**
     * Passed on unchanged to every select expression, constraint and child visitor this instance
     * creates.
     */
    private final EventReporter eventReporter;
    /**
     * Supplies generated keys for subqueries that have no alias. It is pre-incremented, so the
     * first one is "subquery_1". Each instance, including each child visitor, starts again at 0,
     * so these keys are unique only within one ParsedSelect.
     */
    private int subqueryCounter = 0;

    /**
     * Stores both arguments as given. The caller keeps the ParsedSelect and reads the results from
     * it after visiting.
     */
    public OracleParseTreeVisitor(ParsedSelect parsedSelect, EventReporter eventReporter) {
        this.parsedSelect = parsedSelect;
        this.eventReporter = eventReporter;
    }

    // ==================== Thread Interruption Checks ====================

    /**
     * Check for interruption before visiting nodes.
     * This allows graceful cancellation of long-running parsing operations.
     */
    @Override
    public Void visit(org.antlr.v4.runtime.tree.ParseTree tree) {
        // Any subtree traversal started through visit passes this cancellation point before
        // dispatch, including the visits made into child visitors.
        org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil.checkInterrupted();
        return super.visit(tree);
    }

    /**
     * Check for interruption before visiting children.
     * This provides additional interruption points during tree traversal.
     */
    @Override
    public Void visitChildren(org.antlr.v4.runtime.tree.RuleNode node) {
        // Reached by default rule handling and by the overrides that delegate here (selected_list,
        // query_block, a subquery without set operations), which adds one check per rule node
        // walked.
        org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil.checkInterrupted();
        return super.visitChildren(node);
    }

    // ==================== Helper Methods ====================

    /**
     * Creates a new visitor for a subquery with a fresh ParsedSelect.
     */
    private OracleParseTreeVisitor createVisitorForSubquery(ParsedSelect subquerySelect) {
        // The child shares the event reporter but has its own target and its own subquery counter.
        // Nothing the child collects lands in this visitor's ParsedSelect until the caller
        // attaches the child's result.
        return new OracleParseTreeVisitor(subquerySelect, eventReporter);
    }

    // ==================== SELECT Clause Visitors ====================

    @Override
    public Void visitSelect_list_elements(PlSqlParser.Select_list_elementsContext ctx) {
        // Check for all columns: *
        if (ctx.ASTERISK() != null && ctx.tableview_name() == null) {
            // Bare "*": an asterisk with no tableview_name. Returning here, like the other
            // branches, means the element's children are never visited.
            parsedSelect.getSelectItems().add(new AllColumnsSelectExpression(parsedSelect, eventReporter));
            return null;
        }

        // Check for table.*
        if (ctx.tableview_name() != null && ctx.ASTERISK() != null) {
            // "t.*" or "schema.t.*": the table text is split into its qualified parts and stored
            // as a table-wide star item.
            addTableStarSelectItem(ctx.tableview_name());
            return null;
        }

        // Regular expression or column
        if (ctx.expression() != null) {
            // The alias stays null when the element has no column_alias.
            String alias = extractColumnAlias(ctx.column_alias());
            addExpressionSelectItem(ctx, ctx.expression(), alias);
        }

        // Children are not visited, so subqueries inside select expressions are reached only
        // through the extraction helpers, which file them under expressionSubqueries.
        return null;
    }

    /**
     * Delegating to visitChildren lets each select_list_elements child dispatch to
     * visitSelect_list_elements, with an interruption check per node.
     */
    @Override
    public Void visitSelected_list(PlSqlParser.Selected_listContext ctx) {
        // Visit all child contexts to find select_list_elements
        return visitChildren(ctx);
    }

    /**
     * Uses the raw text of the table name, so a qualified "hr.emp.*" passes "hr.emp" to the shared
     * name splitter.
     */
    private void addTableStarSelectItem(PlSqlParser.Tableview_nameContext tableNameCtx) {
        String tableName = tableNameCtx.getText();
        ParsedTableReference tableReference = parseQualifiedTableName(tableName);
        parsedSelect.getSelectItems().add(
                new AllTableColumnsSelectExpression(parsedSelect, tableReference, eventReporter));
    }

    private void addExpressionSelectItem(PlSqlParser.Select_list_elementsContext selectListElem,
                                         PlSqlParser.ExpressionContext exprCtx, String alias) {
        // The expression's own text, without the alias. The whole element's text, alias included,
        // is taken separately below, and both are passed on for complex expressions.
        String expressionText = AntlrParserUtil.getOriginalText(exprCtx);

        // Try to parse simple column reference first
        ParsedColumn parsedColumn = tryParseSimpleColumn(exprCtx);

        // Use the full select_list_element text for originalText to preserve original formatting
        String expressionString = AntlrParserUtil.getOriginalText(selectListElem);

        // A bare reference such as "e.salary" yields a column and a column item. Anything the
        // strict descent rejects, such as "salary * 12" or "UPPER(name)" when no column comes
        // back, falls through to collecting every column inside the expression.
        if (parsedColumn != null) {
            // Simple column reference
            parsedSelect.getSelectItems().add(AtomicSelectExpression.fromColumn(parsedSelect, expressionString, alias, parsedColumn, eventReporter));
        } else {
            // Complex expression - extract columns
            List<ParsedColumn> extractedColumns = extractColumnsFromExpression(exprCtx);
            parsedSelect.getSelectItems().add(AtomicSelectExpression.fromExpression(parsedSelect, expressionString, alias, extractedColumns, expressionText, eventReporter));
        }
    }

    /**
     * Starts the strict descent. Each step goes one level down only when the node has a single
     * child of the next rule and no operator or extra clause. Any other shape returns null,
     * meaning "not a simple column". A null expression, or one without logical_expression, also
     * returns null.
     */
    private ParsedColumn tryParseSimpleColumn(PlSqlParser.ExpressionContext exprCtx) {
        ParsedColumn result = null;
        if (exprCtx != null && exprCtx.logical_expression() != null) {
            result = tryExtractSimpleColumnFromLogicalExpression(exprCtx.logical_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromLogicalExpression(PlSqlParser.Logical_expressionContext logicalExpr) {
        ParsedColumn result = null;
        // Non-empty nested logical_expression children mean an AND or OR combination, such as "a
        // AND b", which is not a single column.
        boolean hasLogicalOperators = logicalExpr.logical_expression() != null && !logicalExpr.logical_expression().isEmpty();
        if (!hasLogicalOperators && logicalExpr.unary_logical_expression() != null) {
            result = tryExtractSimpleColumnFromUnaryLogical(logicalExpr.unary_logical_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromUnaryLogical(PlSqlParser.Unary_logical_expressionContext unaryLogical) {
        ParsedColumn result = null;
        // A NOT prefix rejects the expression, so "NOT flag" is not treated as a plain column.
        if (unaryLogical.NOT() == null && unaryLogical.multiset_expression() != null) {
            result = tryExtractSimpleColumnFromMultiset(unaryLogical.multiset_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromMultiset(PlSqlParser.Multiset_expressionContext multisetExpr) {
        ParsedColumn result = null;
        // A nested multiset_expression means a multiset operation is present, so the expression is
        // rejected.
        if (multisetExpr.multiset_expression() == null && multisetExpr.relational_expression() != null) {
            result = tryExtractSimpleColumnFromRelational(multisetExpr.relational_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromRelational(PlSqlParser.Relational_expressionContext relExpr) {
        ParsedColumn result = null;
        // A comparison such as "a = b" has nested relational_expression children, and an IN list
        // has in_elements. Either one rejects the expression.
        boolean hasComparison = relExpr.relational_expression() != null && !relExpr.relational_expression().isEmpty();
        boolean hasInClause = relExpr.in_elements() != null;
        if (!hasComparison && !hasInClause && relExpr.compound_expression() != null) {
            result = tryExtractSimpleColumnFromCompound(relExpr.compound_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromCompound(PlSqlParser.Compound_expressionContext compoundExpr) {
        ParsedColumn result = null;
        // IN, BETWEEN and each LIKE variant reject the expression. Exactly one concatenation is
        // also required, so a compound holding two operands never qualifies.
        boolean hasSpecialClauses = compoundExpr.IN() != null || compoundExpr.BETWEEN() != null || compoundExpr.LIKE() != null ||
                compoundExpr.LIKEC() != null || compoundExpr.LIKE2() != null || compoundExpr.LIKE4() != null;
        if (!hasSpecialClauses && compoundExpr.concatenation() != null && compoundExpr.concatenation().size() == 1) {
            result = tryExtractSimpleColumnFromConcatenation(compoundExpr.concatenation().get(0));
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromConcatenation(PlSqlParser.ConcatenationContext concat) {
        ParsedColumn result = null;
        // Nested concatenations mean an operator joins operands, and an interval_expression adds a
        // qualifier. Either one rejects the expression.
        boolean hasOperators = concat.concatenation() != null && !concat.concatenation().isEmpty();
        if (!hasOperators && concat.interval_expression() == null && concat.model_expression() != null) {
            result = tryExtractSimpleColumnFromModelExpression(concat.model_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromModelExpression(PlSqlParser.Model_expressionContext modelExpr) {
        ParsedColumn result = null;
        // A model_expression_element means a bracketed cell reference follows, so the expression
        // is not a plain column.
        if (modelExpr.model_expression_element() == null && modelExpr.unary_expression() != null) {
            result = tryExtractSimpleColumnFromUnaryExpression(modelExpr.unary_expression());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromUnaryExpression(PlSqlParser.Unary_expressionContext unaryExpr) {
        ParsedColumn result = null;
        // A nested unary_expression means a prefix operator, as in "-x". CASE, quantified
        // expressions and standard functions are not plain references either.
        boolean hasUnaryOperator = unaryExpr.unary_expression() != null;
        boolean hasSpecialExpr = unaryExpr.case_expression() != null ||
                unaryExpr.quantified_expression() != null || unaryExpr.standard_function() != null;
        if (!hasUnaryOperator && !hasSpecialExpr && unaryExpr.atom() != null) {
            result = tryExtractSimpleColumnFromAtom(unaryExpr.atom());
        }
        return result;
    }

    private ParsedColumn tryExtractSimpleColumnFromAtom(PlSqlParser.AtomContext atom) {
        ParsedColumn result = null;
        // The atom must consist of general_element alone. A subquery, parenthesized expressions,
        // bind variable, constant, inquiry directive or outer-join sign "(+)" each disqualify it,
        // so "a(+)" is not a simple column.
        boolean hasOtherAtomElements = atom.subquery() != null || atom.expressions_() != null ||
                atom.bind_variable() != null || atom.constant() != null ||
                atom.inquiry_directive() != null || atom.outer_join_sign() != null;
        // The final decision rests on extractColumnFromGeneralElement, which returns null when it
        // finds no name parts.
        if (atom.general_element() != null && !hasOtherAtomElements) {
            result = extractColumnFromGeneralElement(atom.general_element());
        }
        return result;
    }

    /**
     * Permissive pass. It returns a new list, empty for a null expression. Columns are appended in
     * tree order and duplicates are kept, so "a + a" gives two entries for a.
     */
    private List<ParsedColumn> extractColumnsFromExpression(PlSqlParser.ExpressionContext exprCtx) {
        List<ParsedColumn> columns = new ArrayList<>();
        if (exprCtx != null) {
            extractColumnsFromExpressionRecursive(exprCtx, columns);
        }
        return columns;
    }

    private void extractColumnsFromExpressionRecursive(PlSqlParser.ExpressionContext exprCtx, List<ParsedColumn> columns) {
        if (exprCtx == null) {
            return;
        }

        // Order: first cursor_expression, then logical_expression
        if (exprCtx.cursor_expression() != null && exprCtx.cursor_expression().subquery() != null) {
            extractColumnsFromSubqueryExpression(exprCtx.cursor_expression().subquery());
        } else if (exprCtx.logical_expression() != null) {
            extractColumnsFromLogicalExpression(exprCtx.logical_expression(), columns);
        }
    }

    private void extractColumnsFromLogicalExpression(PlSqlParser.Logical_expressionContext logicalExpr, List<ParsedColumn> columns) {
        if (logicalExpr == null) {
            return;
        }

        // Unlike the strict descent, both the nested logical children and the unary part are
        // walked, so "a = 1 AND b = 2" contributes a and b.
        if (logicalExpr.logical_expression() != null && !logicalExpr.logical_expression().isEmpty()) {
            logicalExpr.logical_expression().forEach(childLogical -> extractColumnsFromLogicalExpression(childLogical, columns));
        }

        if (logicalExpr.unary_logical_expression() != null) {
            extractColumnsFromUnaryLogicalExpression(logicalExpr.unary_logical_expression(), columns);
        }
    }

    private void extractColumnsFromUnaryLogicalExpression(PlSqlParser.Unary_logical_expressionContext unaryLogical, List<ParsedColumn> columns) {
        if (unaryLogical == null) {
            return;
        }

        // A NOT prefix is simply ignored here: the multiset part is walked either way.
        if (unaryLogical.multiset_expression() != null) {
            extractColumnsFromMultisetExpression(unaryLogical.multiset_expression(), columns);
        }
    }

    private void extractColumnsFromMultisetExpression(PlSqlParser.Multiset_expressionContext multisetExpr, List<ParsedColumn> columns) {
        if (multisetExpr == null) {
            return;
        }

        // Nested multiset operands and any relational or concatenation parts are all walked, in
        // that order.
        if (multisetExpr.multiset_expression() != null) {
            extractColumnsFromMultisetExpression(multisetExpr.multiset_expression(), columns);
        }

        if (multisetExpr.relational_expression() != null) {
            extractColumnsFromRelationalExpression(multisetExpr.relational_expression(), columns);
        }

        if (multisetExpr.concatenation() != null) {
            extractColumnsFromConcatenation(multisetExpr.concatenation(), columns);
        }
    }

    private void extractColumnsFromRelationalExpression(PlSqlParser.Relational_expressionContext relExpr, List<ParsedColumn> columns) {
        if (relExpr == null) {
            return;
        }

        // Both sides of a comparison are searched recursively, so "a = b" yields a then b.
        if (relExpr.relational_expression() != null && !relExpr.relational_expression().isEmpty()) {
            relExpr.relational_expression().forEach(childRel -> extractColumnsFromRelationalExpression(childRel, columns));
        }

        if (relExpr.compound_expression() != null) {
            extractColumnsFromCompoundExpression(relExpr.compound_expression(), columns);
        }

        // Values in an IN list are searched too, and an IN subquery is parsed as an expression
        // subquery.
        if (relExpr.in_elements() != null) {
            extractColumnsFromInElements(relExpr.in_elements(), columns);
        }
    }

    private void extractColumnsFromCompoundExpression(PlSqlParser.Compound_expressionContext compoundExpr, List<ParsedColumn> columns) {
        if (compoundExpr == null) {
            return;
        }

        // Every concatenation operand is walked, for example both bounds of a BETWEEN as well as
        // the tested value.
        if (compoundExpr.concatenation() != null && !compoundExpr.concatenation().isEmpty()) {
            compoundExpr.concatenation().forEach(concat -> extractColumnsFromConcatenation(concat, columns));
        }
    }

    private void extractColumnsFromConcatenation(PlSqlParser.ConcatenationContext concat, List<ParsedColumn> columns) {
        if (concat == null) {
            return;
        }

        // Operands joined by operators are searched through the nested concatenations before this
        // node's own model and interval parts.
        if (concat.concatenation() != null && !concat.concatenation().isEmpty()) {
            concat.concatenation().forEach(childConcat -> extractColumnsFromConcatenation(childConcat, columns));
        }

        if (concat.model_expression() != null) {
            extractColumnsFromModelExpression(concat.model_expression(), columns);
        }

        // Interval qualifiers can contain expressions, so their concatenations are searched as
        // well.
        if (concat.interval_expression() != null) {
            extractColumnsFromIntervalExpression(concat.interval_expression(), columns);
        }
    }

    private void extractColumnsFromModelExpression(PlSqlParser.Model_expressionContext modelExpr, List<ParsedColumn> columns) {
        if (modelExpr == null) {
            return;
        }

        // Both the base unary expression and any model cell element are searched.
        if (modelExpr.unary_expression() != null) {
            extractColumnsFromUnaryExpression(modelExpr.unary_expression(), columns);
        }

        if (modelExpr.model_expression_element() != null) {
            extractColumnsFromModelExpressionElement(modelExpr.model_expression_element(), columns);
        }
    }

    private void extractColumnsFromUnaryExpression(PlSqlParser.Unary_expressionContext unaryExpr, List<ParsedColumn> columns) {
        if (unaryExpr == null) {
            return;
        }

        // A prefix operator wraps another unary_expression, so "-x" recurses to reach x.
        if (unaryExpr.unary_expression() != null) {
            extractColumnsFromUnaryExpression(unaryExpr.unary_expression(), columns);
        }

        if (unaryExpr.case_expression() != null) {
            extractColumnsFromCaseExpression(unaryExpr.case_expression(), columns);
        }

        if (unaryExpr.quantified_expression() != null) {
            extractColumnsFromQuantifiedExpression(unaryExpr.quantified_expression(), columns);
        }

        if (unaryExpr.standard_function() != null) {
            extractColumnsFromStandardFunction(unaryExpr.standard_function(), columns);
        }

        if (unaryExpr.atom() != null) {
            extractColumnsFromAtom(unaryExpr.atom(), columns);
        }
    }

    private void extractColumnsFromAtom(PlSqlParser.AtomContext atom, List<ParsedColumn> columns) {
        if (atom == null) {
            return;
        }

        // For a general_element both steps run: its name parts may yield a column, and the
        // arguments of any function call in it are searched as well.
        if (atom.general_element() != null) {
            ParsedColumn column = extractColumnFromGeneralElement(atom.general_element());
            if (column != null) {
                columns.add(column);
            }
            extractColumnsFromGeneralElementFunctions(atom.general_element(), columns);
        }

        // A scalar subquery in an expression is parsed on its own and added to
        // expressionSubqueries. Its columns do not join this list.
        if (atom.subquery() != null) {
            extractColumnsFromSubqueryExpression(atom.subquery());
        }

        // A parenthesized expression list, as in "(a, b)", contributes each element's columns.
        if (atom.expressions_() != null) {
            extractColumnsFromExpressions(atom.expressions_(), columns);
        }
    }

    /**
     * The name parts are gathered by OracleAntlrParserUtil and turned into a column by
     * AntlrParserUtil. A null element, or one that yields no parts, gives null rather than an
     * empty column.
     */
    private ParsedColumn extractColumnFromGeneralElement(PlSqlParser.General_elementContext generalElem) {
        ParsedColumn result = null;
        if (generalElem != null) {
            List<String> parts = new ArrayList<>();
            OracleAntlrParserUtil.extractPartsFromGeneralElement(generalElem, parts);
            if (!parts.isEmpty()) {
                result = AntlrParserUtil.buildParsedColumnFromParts(parts);
            }
        }
        return result;
    }

    /**
     * Recurses into the nested general_element first, then searches the arguments of every part
     * that carries a function_argument list. Parts without arguments are skipped.
     */
    private void extractColumnsFromGeneralElementFunctions(PlSqlParser.General_elementContext generalElem, List<ParsedColumn> columns) {
        if (generalElem == null) {
            return;
        }

        if (generalElem.general_element() != null) {
            extractColumnsFromGeneralElementFunctions(generalElem.general_element(), columns);
        }

        if (generalElem.general_element_part() != null && !generalElem.general_element_part().isEmpty()) {
            generalElem.general_element_part().stream()
                    .filter(part -> part.function_argument() != null && !part.function_argument().isEmpty())
                    .flatMap(part -> part.function_argument().stream())
                    .forEach(funcArg -> extractColumnsFromFunctionArgument(funcArg, columns));
        }
    }

    /**
     * Only arguments that carry an expression are searched. Each is walked with the full
     * permissive descent, so nested calls and CASE expressions inside arguments are handled.
     */
    private void extractColumnsFromFunctionArgument(PlSqlParser.Function_argumentContext funcArg, List<ParsedColumn> columns) {
        if (funcArg != null && funcArg.argument() != null && !funcArg.argument().isEmpty()) {
            funcArg.argument().stream()
                    .filter(arg -> arg.expression() != null)
                    .forEach(arg -> extractColumnsFromExpressionRecursive(arg.expression(), columns));
        }
    }

    /**
     * Same logic as the overload above, for the analytic argument list used by other_function.
     */
    private void extractColumnsFromFunctionArgument(PlSqlParser.Function_argument_analyticContext funcArg, List<ParsedColumn> columns) {
        if (funcArg != null && funcArg.argument() != null && !funcArg.argument().isEmpty()) {
            funcArg.argument().stream()
                    .filter(arg -> arg.expression() != null)
                    .forEach(arg -> extractColumnsFromExpressionRecursive(arg.expression(), columns));
        }
    }


    // ==================== FROM Clause Visitors ====================

    @Override
    public Void visitTable_ref(PlSqlParser.Table_refContext ctx) {
        // The first table is visited before any join clause, so it is already last in
        // fromTablesOrder when the first join reads its left side.
        if (ctx.table_ref_aux() != null) {
            visit(ctx.table_ref_aux());
        }

        if (ctx.join_clause() != null && !ctx.join_clause().isEmpty()) {
            // Join clauses are handled in textual order, so each one sees the previous join's
            // right table as its left table.
            ctx.join_clause().forEach(this::visitJoinClause);
        }

        return null;
    }

    /**
     * Finds the two tables of a join from fromTablesOrder: the last entry before visiting the
     * right side, and the last entry after it. For "FROM a JOIN b USING (id)", the order is [a]
     * before, giving left = a, and [a, b] after, giving right = b. Either value is null only while
     * the order list is empty.
     */
    private void visitJoinClause(PlSqlParser.Join_clauseContext ctx) {
        // Get left table name (for JOIN USING)
        String leftTable = parsedSelect.getFromTablesOrder().isEmpty()
                ? null
                : parsedSelect.getFromTablesOrder().get(parsedSelect.getFromTablesOrder().size() - 1);

        // Visit right table
        if (ctx.table_ref_aux() != null) {
            visit(ctx.table_ref_aux());
        }

        String rightTable = parsedSelect.getFromTablesOrder().isEmpty()
                ? null
                : parsedSelect.getFromTablesOrder().get(parsedSelect.getFromTablesOrder().size() - 1);

        // Handle JOIN USING
        if (ctx.join_using_part() != null && !ctx.join_using_part().isEmpty()) {
            // Each USING part records its columns against both tables.
            ctx.join_using_part().forEach(usingPart -> handleJoinUsing(usingPart, leftTable, rightTable));
        }

        // Handle JOIN ON conditions
        if (ctx.join_on_part() != null && !ctx.join_on_part().isEmpty()) {
            // ON parts are dispatched through generic visiting, so what happens inside them
            // depends on which rule overrides in this class they reach.
            ctx.join_on_part().forEach(this::visit);
        }
    }

    /**
     * Column names are kept as raw text. The set removes duplicates within one USING list. The
     * same names are merged into each table's entry of joinUsings through computeIfAbsent, so
     * repeated joins on one table add to its existing set. A null table or an empty name list
     * records nothing.
     */
    private void handleJoinUsing(PlSqlParser.Join_using_partContext ctx, String leftTable, String rightTable) {
        if (ctx.paren_column_list() != null && ctx.paren_column_list().column_list() != null) {
            PlSqlParser.Column_listContext columnList = ctx.paren_column_list().column_list();
            Set<String> columnNames = new HashSet<>();

            if (columnList.column_name() != null) {
                columnList.column_name().stream()
                        .map(ParseTree::getText)
                        .forEach(columnNames::add);
            }

            // Add to both tables
            if (leftTable != null && !columnNames.isEmpty()) {
                parsedSelect.getJoinUsings()
                        .computeIfAbsent(leftTable, k -> new HashSet<>())
                        .addAll(columnNames);
            }

            if (rightTable != null && !columnNames.isEmpty()) {
                parsedSelect.getJoinUsings()
                        .computeIfAbsent(rightTable, k -> new HashSet<>())
                        .addAll(columnNames);
            }
        }
    }

    /**
     * The alias, which may be null, is passed down explicitly. Dispatching the inner node through
     * generic visiting instead would reach the alias-less overrides below.
     */
    @Override
    public Void visitTable_ref_aux(PlSqlParser.Table_ref_auxContext ctx) {
        // Extract alias if present
        String tableAlias = null;
        if (ctx.table_alias() != null) {
            tableAlias = extractTableAlias(ctx.table_alias());
        }

        // Process both variants of table_ref_aux_internal
        if (ctx.table_ref_aux_internal() != null) {
            visitTableRefAuxInternal(ctx.table_ref_aux_internal(), tableAlias);
        }

        return null;
    }

    /**
     * Pattern-matching instanceof picks the concrete variant. A context that matches neither
     * subclass is ignored.
     */
    private void visitTableRefAuxInternal(PlSqlParser.Table_ref_aux_internalContext ctx, String tableAlias) {
        // Dispatch on the concrete variant so the alias can be passed along
        if (ctx instanceof PlSqlParser.Table_ref_aux_internal_oneContext oneContext) {
            visitTableRefAuxInternalOne(oneContext, tableAlias);
        } else if (ctx instanceof PlSqlParser.Table_ref_aux_internal_twoContext twoContext) {
            visitTableRefAuxInternalTwo(twoContext, tableAlias);
        }
    }

    private void visitTableRefAuxInternalOne(PlSqlParser.Table_ref_aux_internal_oneContext ctx, String tableAlias) {
        if (ctx.dml_table_expression_clause() != null) {
            handleTableExpression(ctx.dml_table_expression_clause(), tableAlias);
        }
    }

    /**
     * Used only when this node is reached through generic dispatch rather than from
     * visitTable_ref_aux, and no alias is available on that path.
     */
    @Override
    public Void visitTable_ref_aux_internal_one(PlSqlParser.Table_ref_aux_internal_oneContext ctx) {
        // Variant 1: dml_table_expression_clause (tables, subqueries), visited without an alias
        visitTableRefAuxInternalOne(ctx, null);
        return null;
    }

    /**
     * For a parenthesized table_ref whose direct content is a subquery, the outer alias is
     * attached to that subquery. Otherwise the inner table_ref is visited normally, and any outer
     * alias is not passed on.
     */
    private void visitTableRefAuxInternalTwo(PlSqlParser.Table_ref_aux_internal_twoContext ctx, String tableAlias) {
        // Variant 2: ( table_ref join_clause ) - parentheses (may be subquery)
        // Check if contains subquery
        PlSqlParser.SubqueryContext subquery = findSubqueryInTableRef(ctx.table_ref());
        if (subquery != null) {
            handleSubquery(subquery, tableAlias);
        } else if (ctx.table_ref() != null) {
            visit(ctx.table_ref());
        }
    }

    @Override
    public Void visitTable_ref_aux_internal_two(PlSqlParser.Table_ref_aux_internal_twoContext ctx) {
        // Visited without an alias
        visitTableRefAuxInternalTwo(ctx, null);
        return null;
    }

    /**
     * Looks only one level deep, at a first-variant dml_table_expression_clause. The result is
     * also null when that clause holds a table name instead of a subquery.
     */
    private PlSqlParser.SubqueryContext findSubqueryInTableRef(PlSqlParser.Table_refContext ctx) {
        PlSqlParser.SubqueryContext result = null;
        if (ctx != null && ctx.table_ref_aux() != null) {
            PlSqlParser.Table_ref_auxContext auxCtx = ctx.table_ref_aux();
            if (auxCtx.table_ref_aux_internal() instanceof PlSqlParser.Table_ref_aux_internal_oneContext internalOne &&
                    internalOne.dml_table_expression_clause() != null) {
                result = internalOne.dml_table_expression_clause().subquery();
            }
        }
        return result;
    }

    /**
     * The identifier or quoted string text is kept exactly as written, quotes included, and
     * becomes a map key.
     */
    private String extractTableAlias(PlSqlParser.Table_aliasContext ctx) {
        String alias = null;

        if (ctx.identifier() != null) {
            alias = ctx.identifier().getText();
        } else if (ctx.quoted_string() != null) {
            alias = ctx.quoted_string().getText();
        }

        // Join keywords are not aliases
        if (alias != null && SQL_KEYWORDS_NOT_ALIASES.contains(alias.toUpperCase())) {
            alias = null;
        }

        return alias;
    }

    /**
     * Records a FROM source in one of three ways: a named table, a select_statement, or a
     * subquery. A named table is split into table, schema and database names, and the last two may
     * be null.
     */
    private void handleTableExpression(PlSqlParser.Dml_table_expression_clauseContext ctx, String tableAlias) {
        if (ctx.tableview_name() != null) {
            // Regular table
            String tableName = ctx.tableview_name().getText();
            ParsedTableReference tableRef = parseQualifiedTableName(tableName);

            ParsedTable parsedTable = ParsedTable.builder()
                    .name(tableRef.getTableName())
                    .schemaName(tableRef.getSchemaName())
                    .databaseName(tableRef.getDatabaseName())
                    .build();

            // The alias wins as the key. For "hr.emp e" the key is "e", and without the alias it
            // is the full text "hr.emp". put replaces an existing entry with the same key, but the
            // order list still gains another entry.
            String mapKey = tableAlias != null ? tableAlias : tableName;
            parsedSelect.getFromTables().put(mapKey, parsedTable);
            parsedSelect.getFromTablesOrder().add(mapKey);

        } else if (ctx.select_statement() != null) {
            // Inline subquery with parentheses
            handleSelectStatementAsSubquery(ctx.select_statement(), tableAlias);

        } else if (ctx.subquery() != null) {
            // Regular subquery
            handleSubquery(ctx.subquery(), tableAlias);
        }
    }

    /**
     * A select_statement source is always added to the FROM tables, whether or not it has an
     * alias.
     */
    private void handleSelectStatementAsSubquery(PlSqlParser.Select_statementContext ctx, String tableAlias) {
        processSubquery(ctx, tableAlias, true);
    }

    /**
     * A plain subquery becomes a FROM table only when it has an alias. Without one it is kept only
     * among the inner sub-selects.
     */
    private void handleSubquery(PlSqlParser.SubqueryContext ctx, String tableAlias) {
        processSubquery(ctx, tableAlias, tableAlias != null);
    }

    /**
     * The child visitor walks the whole subquery into its own ParsedSelect, whose text is the
     * subquery's original text. It is stored under the alias, or under a generated key. Two
     * unaliased subqueries in one query become "subquery_1" and "subquery_2". A repeated alias
     * replaces the map entry but is appended to the order list again.
     */
    private void processSubquery(ParserRuleContext ctx, String tableAlias, boolean addToFromTables) {
        String subqueryText = AntlrParserUtil.getOriginalText(ctx);
        ParsedSelect subquerySelect = new ParsedSelect(subqueryText);

        // Create new visitor for subquery
        OracleParseTreeVisitor subqueryVisitor = createVisitorForSubquery(subquerySelect);
        subqueryVisitor.visit(ctx);

        // Generate unique key for subquery
        String alias = tableAlias != null ? tableAlias : "subquery_" + (++subqueryCounter);
        parsedSelect.getInnerSubSelects().put(alias, subquerySelect);
        parsedSelect.getInnerSubSelectsOrder().add(alias);

        // Optionally add subquery to FROM tables
        if (addToFromTables) {
            // The FROM entry for a subquery carries only its key as the name, with no schema or
            // database.
            ParsedTable subqueryTable = ParsedTable.builder()
                    .name(alias)
                    .build();
            parsedSelect.getFromTables().put(alias, subqueryTable);
            parsedSelect.getFromTablesOrder().add(alias);
        }
    }

    // ==================== UNION/INTERSECT/MINUS Visitors ====================

    @Override
    public Void visitSubquery(PlSqlParser.SubqueryContext ctx) {
        // With UNION, INTERSECT or MINUS parts, each member is parsed separately into
        // setOperationList. Children are not visited, so this query level's own select items stay
        // empty.
        if (ctx.subquery_operation_part() != null && !ctx.subquery_operation_part().isEmpty()) {
            // Handle UNION/INTERSECT/MINUS
            handleSetOperations(ctx);
            return null;
        }

        // Without set operations the children are visited directly, so the single query's clauses
        // fill this visitor's ParsedSelect.
        return visitChildren(ctx);
    }

    /**
     * The first member is added before the operation parts, so setOperationList follows textual
     * order. Which operator joined each pair is not recorded here.
     */
    private void handleSetOperations(PlSqlParser.SubqueryContext ctx) {
        // Visit first SELECT
        if (ctx.subquery_basic_elements() != null) {
            String memberText = AntlrParserUtil.getOriginalText(ctx.subquery_basic_elements());
            ParsedSelect firstMember = new ParsedSelect(memberText);

            OracleParseTreeVisitor firstVisitor = createVisitorForSubquery(firstMember);
            firstVisitor.visit(ctx.subquery_basic_elements());

            parsedSelect.getSetOperationList().add(firstMember);
        }

        // Visit subsequent SELECTs in UNION/INTERSECT/MINUS
        ctx.subquery_operation_part().forEach(opPart -> {
            if (opPart.subquery_basic_elements() != null) {
                String memberText = AntlrParserUtil.getOriginalText(opPart.subquery_basic_elements());
                ParsedSelect member = new ParsedSelect(memberText);

                OracleParseTreeVisitor memberVisitor = createVisitorForSubquery(member);
                memberVisitor.visit(opPart.subquery_basic_elements());

                parsedSelect.getSetOperationList().add(member);
            }
        });
    }

    /**
     * Visiting the children lets the select list, FROM, WHERE, GROUP BY and ORDER BY overrides
     * each run on this same ParsedSelect.
     */
    @Override
    public Void visitQuery_block(PlSqlParser.Query_blockContext ctx) {
        // Visit all children (SELECT clause, FROM clause, WHERE clause, etc.)
        return visitChildren(ctx);
    }

    // ==================== WHERE Clause Visitors ====================

    @Override
    public Void visitWhere_clause(PlSqlParser.Where_clauseContext ctx) {
        // getText joins token texts without whitespace, so "a = 1 AND b = 2" is stored as
        // "a=1ANDb=2". Returning without visiting children means subqueries in the condition are
        // reached only through column extraction, which files them under expressionSubqueries. A
        // later WHERE at this level would replace this one.
        if (ctx.condition() != null) {
            ConstraintClauseExpression constraintClause = createConstraintFromCondition(ctx.condition());
            parsedSelect.setWhereExpression(constraintClause);
        }
        return null;
    }

    // ==================== GROUP BY Clause Visitors ====================

    @Override
    public Void visitGroup_by_clause(PlSqlParser.Group_by_clauseContext ctx) {
        // Each element becomes a constraint, and null results are dropped.
        if (ctx.group_by_elements() != null && !ctx.group_by_elements().isEmpty()) {
            ctx.group_by_elements().forEach(elem -> {
                ConstraintClauseExpression constraint = createGroupByConstraint(elem);
                if (constraint != null) {
                    parsedSelect.getGroupByExpressions().add(constraint);
                }
            });
        }

        // Visit HAVING clause
        if (ctx.having_clause() != null) {
            // HAVING sits inside group_by_clause in this grammar, so it is dispatched explicitly
            // here. The children are otherwise not visited.
            visit(ctx.having_clause());
        }

        return null;
    }

    // ==================== HAVING Clause Visitors ====================

    @Override
    public Void visitHaving_clause(PlSqlParser.Having_clauseContext ctx) {
        // Built like WHERE: compact getText text plus the columns from the permissive descent. It
        // replaces any earlier HAVING at this level.
        if (ctx.condition() != null) {
            ConstraintClauseExpression constraint = createConstraintFromCondition(ctx.condition());
            parsedSelect.setHavingExpression(constraint);
        }
        return null;
    }

    // ==================== ORDER BY Clause Visitors ====================

    @Override
    public Void visitOrder_by_clause(PlSqlParser.Order_by_clauseContext ctx) {
        // Elements without an expression give null and are skipped, so the list can be shorter
        // than the number of ORDER BY elements.
        if (ctx.order_by_elements() != null) {
            ctx.order_by_elements().forEach(elem -> {
                ConstraintClauseExpression constraint = createOrderByConstraint(elem);
                if (constraint != null) {
                    parsedSelect.getOrderByExpressions().add(constraint);
                }
            });
        }
        return null;
    }

    // ==================== WITH Clause Visitors (CTE) ====================

    @Override
    public Void visitWith_clause(PlSqlParser.With_clauseContext ctx) {
        // Each WITH entry is handled in textual order, which fixes namedSubSelectOrder.
        if (ctx.with_factoring_clause() != null && !ctx.with_factoring_clause().isEmpty()) {
            ctx.with_factoring_clause().forEach(this::handleCTE);
        }
        return null;
    }

    /**
     * Only subquery_factoring_clause entries that have both a name and a select_only_statement are
     * kept. The name text becomes the key and the query is parsed by a child visitor. A repeated
     * name replaces the map entry but appears twice in the order list.
     */
    private void handleCTE(PlSqlParser.With_factoring_clauseContext cteCtx) {
        if (cteCtx.subquery_factoring_clause() != null) {
            PlSqlParser.Subquery_factoring_clauseContext subqueryCtx = cteCtx.subquery_factoring_clause();

            if (subqueryCtx.query_name() != null && subqueryCtx.select_only_statement() != null) {
                String cteName = subqueryCtx.query_name().getText();
                String cteQuery = AntlrParserUtil.getOriginalText(subqueryCtx.select_only_statement());
                ParsedSelect cteSelect = new ParsedSelect(cteQuery);

                OracleParseTreeVisitor cteVisitor = createVisitorForSubquery(cteSelect);
                cteVisitor.visit(subqueryCtx.select_only_statement());

                parsedSelect.getNamedSubSelects().put(cteName, cteSelect);
                parsedSelect.getNamedSubSelectOrder().add(cteName);
            }
        }
    }

    // ==================== Helper Methods ====================

    private ConstraintClauseExpression createConstraintFromExpression(PlSqlParser.ExpressionContext exprCtx) {
        // Both column lookups are passed as suppliers, so ConstraintBuilder decides whether and
        // when the strict or the permissive descent runs.
        String expressionText = exprCtx.getText();
        return ConstraintBuilder.buildConstraint(
                parsedSelect,
                expressionText,
                () -> tryParseSimpleColumn(exprCtx),
                () -> extractColumnsFromExpression(exprCtx),
                eventReporter
        );
    }

    private ConstraintClauseExpression createConstraintFromCondition(PlSqlParser.ConditionContext conditionCtx) {
        // Conditions use only the permissive descent, so every column referenced anywhere in the
        // condition is passed on.
        String conditionText = conditionCtx.getText();
        List<ParsedColumn> columns = extractColumnsFromCondition(conditionCtx);
        return ConstraintBuilder.buildConstraintFromColumns(parsedSelect, conditionText, columns, eventReporter);
    }

    /**
     * An element with an expression goes through the supplier path. Any other element form is kept
     * as its text with a null column list.
     */
    private ConstraintClauseExpression createGroupByConstraint(PlSqlParser.Group_by_elementsContext groupByElem) {
        ConstraintClauseExpression result;
        if (groupByElem.expression() != null) {
            result = createConstraintFromExpression(groupByElem.expression());
        } else {
            String text = groupByElem.getText();
            result = ConstraintBuilder.buildConstraintFromColumns(parsedSelect, text, null, eventReporter);
        }
        return result;
    }

    /**
     * Returns null when the element has no expression, and the caller then skips it.
     */
    private ConstraintClauseExpression createOrderByConstraint(PlSqlParser.Order_by_elementsContext orderElem) {
        ConstraintClauseExpression result = null;
        if (orderElem.expression() != null) {
            result = createConstraintFromExpression(orderElem.expression());
        }
        return result;
    }

    /**
     * A condition may hold a single expression, an expressions_ list, or both, and columns from
     * both are appended in that order.
     */
    private List<ParsedColumn> extractColumnsFromCondition(PlSqlParser.ConditionContext conditionCtx) {
        List<ParsedColumn> columns = new ArrayList<>();
        if (conditionCtx != null) {
            if (conditionCtx.expression() != null) {
                extractColumnsFromExpressionRecursive(conditionCtx.expression(), columns);
            }
            if (conditionCtx.expressions_() != null) {
                extractColumnsFromExpressions(conditionCtx.expressions_(), columns);
            }
        }
        return columns;
    }

    /**
     * Each expression in the list is walked in order into the shared list.
     */
    private void extractColumnsFromExpressions(PlSqlParser.Expressions_Context expressionsCtx, List<ParsedColumn> columns) {
        if (expressionsCtx != null && expressionsCtx.expression() != null) {
            expressionsCtx.expression().forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
        }
    }

    /**
     * Simple CASE contributes its selector, every WHEN and THEN expression, and ELSE. Searched
     * CASE contributes WHEN, THEN and ELSE. So "CASE WHEN a > 0 THEN b ELSE c END" yields a, b, c.
     */
    private void extractColumnsFromCaseExpression(PlSqlParser.Case_expressionContext caseExpr, List<ParsedColumn> columns) {
        if (caseExpr != null) {
            if (caseExpr.simple_case_expression() != null) {
                PlSqlParser.Simple_case_expressionContext simpleCase = caseExpr.simple_case_expression();
                if (simpleCase.expression() != null) {
                    extractColumnsFromExpressionRecursive(simpleCase.expression(), columns);
                }
                if (simpleCase.case_when_part_expression() != null) {
                    simpleCase.case_when_part_expression().stream()
                            .filter(whenPart -> whenPart.expression() != null && !whenPart.expression().isEmpty())
                            .flatMap(whenPart -> whenPart.expression().stream())
                            .forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
                }
                if (simpleCase.case_else_part_expression() != null && simpleCase.case_else_part_expression().expression() != null) {
                    extractColumnsFromExpressionRecursive(simpleCase.case_else_part_expression().expression(), columns);
                }
            }

            if (caseExpr.searched_case_expression() != null) {
                PlSqlParser.Searched_case_expressionContext searchedCase = caseExpr.searched_case_expression();
                if (searchedCase.case_when_part_expression() != null) {
                    searchedCase.case_when_part_expression().stream()
                            .filter(whenPart -> whenPart.expression() != null && !whenPart.expression().isEmpty())
                            .flatMap(whenPart -> whenPart.expression().stream())
                            .forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
                }
                if (searchedCase.case_else_part_expression() != null && searchedCase.case_else_part_expression().expression() != null) {
                    extractColumnsFromExpressionRecursive(searchedCase.case_else_part_expression().expression(), columns);
                }
            }
        }
    }

    /**
     * A quantified expression's subquery is parsed by a child visitor into expressionSubqueries,
     * and its plain expressions add columns to the list.
     */
    private void extractColumnsFromQuantifiedExpression(PlSqlParser.Quantified_expressionContext quantExpr, List<ParsedColumn> columns) {
        if (quantExpr != null) {
            if (quantExpr.select_only_statement() != null) {
                String subqueryText = AntlrParserUtil.getOriginalText(quantExpr.select_only_statement());
                ParsedSelect subParsedSelect = new ParsedSelect(subqueryText);
                OracleParseTreeVisitor subVisitor = createVisitorForSubquery(subParsedSelect);
                subVisitor.visit(quantExpr.select_only_statement());
                parsedSelect.getExpressionSubqueries().add(subParsedSelect);
            }

            if (quantExpr.expression() != null && !quantExpr.expression().isEmpty()) {
                quantExpr.expression().forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
            }
        }
    }

    /**
     * The numeric wrapper is checked first, and other_function is checked only when the wrapper is
     * absent.
     */
    private void extractColumnsFromStandardFunction(PlSqlParser.Standard_functionContext funcCtx, List<ParsedColumn> columns) {
        if (funcCtx != null) {
            if (funcCtx.numeric_function_wrapper() != null) {
                extractColumnsFromNumericFunctionWrapper(funcCtx.numeric_function_wrapper(), columns);
            } else if (funcCtx.other_function() != null) {
                extractColumnsFromOtherFunction(funcCtx.other_function(), columns);
            }
        }
    }

    private void extractColumnsFromNumericFunctionWrapper(PlSqlParser.Numeric_function_wrapperContext wrapperCtx, List<ParsedColumn> columns) {
        if (wrapperCtx != null && wrapperCtx.numeric_function() != null) {
            PlSqlParser.Numeric_functionContext numFunc = wrapperCtx.numeric_function();

            // COUNT(*) adds one all-columns marker with null table and column names instead of
            // searching any operands.
            if (numFunc.COUNT() != null && numFunc.ASTERISK() != null) {
                columns.add(ParsedColumn.builder().columnName(null).tableName(null).isAllColumns(true).build());
            } else {
                if (numFunc.expression() != null) {
                    extractColumnsFromExpressionRecursive(numFunc.expression(), columns);
                }
                if (numFunc.concatenation() != null) {
                    extractColumnsFromConcatenation(numFunc.concatenation(), columns);
                }
                if (numFunc.expressions_() != null) {
                    extractColumnsFromExpressions(numFunc.expressions_(), columns);
                }
                if (numFunc.over_clause() != null) {
                    extractColumnsFromOverClause(numFunc.over_clause(), columns);
                }
            }
        }
    }

    /**
     * Same COUNT(*) marker as for numeric functions. Otherwise every kind of operand is searched:
     * analytic arguments, the OVER clause, concatenations, expressions, expression lists and a
     * subquery.
     */
    private void extractColumnsFromOtherFunction(PlSqlParser.Other_functionContext otherFunc, List<ParsedColumn> columns) {
        if (otherFunc != null) {
            if (otherFunc.COUNT() != null && otherFunc.ASTERISK() != null) {
                columns.add(ParsedColumn.builder().columnName(null).tableName(null).isAllColumns(true).build());
            } else {
                if (otherFunc.function_argument_analytic() != null) {
                    extractColumnsFromFunctionArgument(otherFunc.function_argument_analytic(), columns);
                }
                if (otherFunc.over_clause() != null) {
                    extractColumnsFromOverClause(otherFunc.over_clause(), columns);
                }
                if (otherFunc.concatenation() != null) {
                    otherFunc.concatenation().forEach(concat -> extractColumnsFromConcatenation(concat, columns));
                }
                if (otherFunc.expression() != null) {
                    otherFunc.expression().forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
                }
                if (otherFunc.expressions_() != null) {
                    extractColumnsFromExpressions(otherFunc.expressions_(), columns);
                }
                if (otherFunc.subquery() != null) {
                    extractColumnsFromSubqueryExpression(otherFunc.subquery());
                }
            }
        }
    }

    /**
     * Columns come from PARTITION BY expressions and from window ORDER BY expressions. A partition
     * subquery is parsed separately into expressionSubqueries.
     */
    private void extractColumnsFromOverClause(PlSqlParser.Over_clauseContext overClause, List<ParsedColumn> columns) {
        if (overClause != null) {
            if (overClause.query_partition_clause() != null) {
                PlSqlParser.Query_partition_clauseContext partitionClause = overClause.query_partition_clause();
                if (partitionClause.expressions_() != null) {
                    extractColumnsFromExpressions(partitionClause.expressions_(), columns);
                }
                if (partitionClause.subquery() != null) {
                    String subqueryText = AntlrParserUtil.getOriginalText(partitionClause.subquery());
                    ParsedSelect subParsedSelect = new ParsedSelect(subqueryText);
                    OracleParseTreeVisitor subVisitor = createVisitorForSubquery(subParsedSelect);
                    subVisitor.visit(partitionClause.subquery());
                    parsedSelect.getExpressionSubqueries().add(subParsedSelect);
                }
            }

            if (overClause.order_by_clause() != null && overClause.order_by_clause().order_by_elements() != null) {
                overClause.order_by_clause().order_by_elements().forEach(orderElem -> {
                    if (orderElem.expression() != null) {
                        extractColumnsFromExpressionRecursive(orderElem.expression(), columns);
                    }
                });
            }
        }
    }

    /**
     * Parses a subquery used inside an expression into its own ParsedSelect and appends it to
     * expressionSubqueries. It takes no column list, so the subquery's columns never reach the
     * caller's list.
     */
    private void extractColumnsFromSubqueryExpression(PlSqlParser.SubqueryContext subquery) {
        if (subquery != null) {
            String subqueryText = AntlrParserUtil.getOriginalText(subquery);
            ParsedSelect subParsedSelect = new ParsedSelect(subqueryText);
            OracleParseTreeVisitor subVisitor = createVisitorForSubquery(subParsedSelect);
            subVisitor.visit(subquery);
            parsedSelect.getExpressionSubqueries().add(subParsedSelect);
        }
    }

    /**
     * An IN subquery is parsed separately, while literal or column values in the list are searched
     * as concatenations.
     */
    private void extractColumnsFromInElements(PlSqlParser.In_elementsContext inElements, List<ParsedColumn> columns) {
        if (inElements != null) {
            if (inElements.subquery() != null) {
                extractColumnsFromSubqueryExpression(inElements.subquery());
            }
            if (inElements.concatenation() != null && !inElements.concatenation().isEmpty()) {
                inElements.concatenation().forEach(concat -> extractColumnsFromConcatenation(concat, columns));
            }
        }
    }

    /**
     * Walks each concatenation in the interval qualifier.
     */
    private void extractColumnsFromIntervalExpression(PlSqlParser.Interval_expressionContext intervalExpr, List<ParsedColumn> columns) {
        if (intervalExpr != null && intervalExpr.concatenation() != null && !intervalExpr.concatenation().isEmpty()) {
            intervalExpr.concatenation().forEach(concat -> extractColumnsFromConcatenation(concat, columns));
        }
    }

    /**
     * A model cell reference contributes its index expressions, the expressions in single-column
     * FOR loops, and a multi-column loop's expressions. A multi-column loop's subquery is parsed
     * separately.
     */
    private void extractColumnsFromModelExpressionElement(PlSqlParser.Model_expression_elementContext modelExprElem, List<ParsedColumn> columns) {
        if (modelExprElem != null) {
            if (modelExprElem.expression() != null && !modelExprElem.expression().isEmpty()) {
                modelExprElem.expression().forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
            }
            if (modelExprElem.single_column_for_loop() != null) {
                modelExprElem.single_column_for_loop().stream()
                        .filter(forLoop -> forLoop.expression() != null && !forLoop.expression().isEmpty())
                        .flatMap(forLoop -> forLoop.expression().stream())
                        .forEach(expr -> extractColumnsFromExpressionRecursive(expr, columns));
            }
            if (modelExprElem.multi_column_for_loop() != null) {
                PlSqlParser.Multi_column_for_loopContext multiLoop = modelExprElem.multi_column_for_loop();
                if (multiLoop.subquery() != null) {
                    extractColumnsFromSubqueryExpression(multiLoop.subquery());
                }
                if (multiLoop.expressions_() != null) {
                    extractColumnsFromExpressions(multiLoop.expressions_(), columns);
                }
            }
        }
    }

    /**
     * Returns the identifier or quoted string text as written, quotes included, or null when no
     * alias is present.
     */
    private String extractColumnAlias(PlSqlParser.Column_aliasContext aliasCtx) {
        String result = null;
        if (aliasCtx != null) {
            if (aliasCtx.identifier() != null) {
                result = aliasCtx.identifier().getText();
            } else if (aliasCtx.quoted_string() != null) {
                result = aliasCtx.quoted_string().getText();
            }
        }
        return result;
    }

    /**
     * Splitting a qualified name is shared with the other parsers through AntlrParserUtil, so
     * table names and table-star items are split the same way.
     */
    private ParsedTableReference parseQualifiedTableName(String qualifiedName) {
        return AntlrParserUtil.parseQualifiedTableName(qualifiedName);
    }
}
