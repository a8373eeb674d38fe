package org.garvora.collectors.databricks.parsing.antlr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.antlr.v4.runtime.ParserRuleContext;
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
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.garvora.collectors.jdbc.parsing.antlr.ConstraintBuilder;
import org.garvora.events.EventReporter;
import org.apache.spark.sql.catalyst.parser.SqlBaseParser;
import org.apache.spark.sql.catalyst.parser.SqlBaseParserBaseVisitor;

/**
 * ANTLR4 parse tree visitor for Databricks SQL that populates the existing ParsedSelect contract.
 * 
 * <p>This visitor walks the ANTLR parse tree and populates the shared ParsedSelect structure
 * for Databricks SQL queries. It uses DatabricksAntlrParserUtil to handle Databricks-specific
 * syntax like bare backticked tables and database/schema qualification.
 */
@Slf4j
public class DatabricksParseTreeVisitor extends SqlBaseParserBaseVisitor<Void> {
  private final ParsedSelect parsedSelect;
  private final EventReporter eventReporter;
  /**
   * This stays null until the first relation is registered. visitJoinRelation skips join criteria
   * while either side is still null.
   */
  private String lastTableRef = null; // Track last table for JOIN relationships

  /**
   * Constructs a new visitor for the given ParsedSelect.
   *
   * @param parsedSelect the ParsedSelect to populate
   * @param eventReporter the event reporter for parsing events
   */
  public DatabricksParseTreeVisitor(ParsedSelect parsedSelect, EventReporter eventReporter) {
    this.parsedSelect = parsedSelect;
    this.eventReporter = eventReporter;
  }

  // ============================================================================
  // Interruption Checking
  // ============================================================================

  /**
   * Override base visit method to add interruption checking.
   */
  @Override
  public Void visit(ParseTree tree) {
    // Overrides that return null call visit() themselves on nested queries, so this check covers
    // those calls as well as visitChildren.
    AntlrParserUtil.checkInterrupted();
    return super.visit(tree);
  }

  /**
   * Override visitChildren to add interruption checking.
   * Most recursion flows through this method.
   */
  @Override
  public Void visitChildren(RuleNode node) {
    AntlrParserUtil.checkInterrupted();
    return super.visitChildren(node);
  }

  // ============================================================================
  // FROM CLAUSE - Table Extraction
  // ============================================================================

  /**
   * Visits base table names in the FROM clause, extracting table references.
   * Handles Databricks-specific syntax including bare backticked tables and qualified names.
   *
   * @param ctx the table name context
   * @return the result of visiting the children
   */
  @Override
  public Void visitTableName(SqlBaseParser.TableNameContext ctx) {
    if (ctx.identifierReference() != null) {
      // Extract table alias if present
      String alias = extractTableAlias(ctx.tableAlias());
      ParsedTable parsedTable = DatabricksAntlrParserUtil.extractTableFromIdentifierReference(ctx.identifierReference());
      // The key is the alias when one is given, otherwise the qualified name.
      String tableRef = alias != null ? alias : DatabricksAntlrParserUtil.buildQualifiedTableName(parsedTable);
      
      addTableReference(tableRef, parsedTable);
      // visitJoinRelation reads this to pair the tables on each side of a join.
      lastTableRef = tableRef; // Track for JOIN relationships
    }
    return visitChildren(ctx);
  }

  /**
   * Visits aliased queries (subqueries) in the FROM clause.
   * Handles patterns like: FROM (SELECT ...) AS sq
   *
   * @param ctx the aliased query context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitAliasedQuery(SqlBaseParser.AliasedQueryContext ctx) {
    if (ctx.query() != null) {
      // Extract subquery alias
      String alias = extractTableAlias(ctx.tableAlias());
      
      // Build inner subquery
      String subqueryText = ctx.query().getText();
      ParsedSelect subSelect = new ParsedSelect(subqueryText);
      DatabricksParseTreeVisitor subVisitor = new DatabricksParseTreeVisitor(subSelect, eventReporter);
      // A separate visitor keeps the subquery's tables and lastTableRef out of this select; only
      // the alias or the text is registered here.
      subVisitor.visit(ctx.query());
      
      // Register subquery
      String tableRef = alias != null ? alias : subqueryText;
      addInnerSubSelect(tableRef, subSelect);
      // The subquery is registered in FROM as a table named by its reference, with populateColumns
      // false.
      addTableReference(tableRef, ParsedTable.builder().name(tableRef).populateColumns(false).build());
      lastTableRef = tableRef;
    }
    // Returning null stops default traversal, so the inner query's tables are not also added to
    // this select.
    return null;
  }

  // ============================================================================
  // SELECT CLAUSE - Regular Expressions
  // ============================================================================

  /**
   * Visits named expressions in the SELECT clause.
   * Main entry point for SELECT column processing.
   *
   * @param ctx the named expression context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitNamedExpression(SqlBaseParser.NamedExpressionContext ctx) {
    // Extract column name from identifier context for addressing method
    String alias = null;
    if (ctx.name != null) {
      // Backticks were turned into double quotes by getTextFromOriginalSql, so the double-quote
      // branch strips them. For example, `My Col` becomes "My Col" and then My Col.
      alias = unescapeQuotedIdentifier(getTextFromOriginalSql(ctx.name));
    }
    
    // Handle the expression with column name for designated addressing
    if (ctx.expression() != null) {
      // expressionString spans the whole named expression including any AS alias, while
      // expressionText is the expression alone. For a+b AS total they are a + b as total and a +
      // b.
      String expressionString = getTextFromOriginalSql(ctx);
      String expressionText = getTextFromOriginalSql(ctx.expression());
      handleSelectExpression(ctx.expression(), alias, expressionString, expressionText);
    }
    // Children are not visited. Columns inside the expression are found only by the extraction
    // helpers, which have no subquery branch, so a nested query here registers no tables.
    return null;
  }

  /**
   * Handles different types of select expressions based on the expression context.
   * Dispatches to appropriate helper methods based on expression type.
   *
   * @param expr the expression context
   * @param alias the optional alias for the expression
   * @param expressionString the string representation of the expression
   * @param expressionText the text content of the expression
   */
  private void handleSelectExpression(SqlBaseParser.ExpressionContext expr, String alias, String expressionString, String expressionText) {
    if (expr != null) {
      SqlBaseParser.BooleanExpressionContext boolExpr = expr.booleanExpression();
      // Without a booleanExpression the extraction helpers find nothing, so the item is added with
      // an empty column list.
      if (boolExpr == null) {
        handleGenericExpressionWithContext(expr, expressionString, expressionText, alias);
        return;
      }
      
      // For PredicatedContext, check if it wraps a simple value expression
      if (boolExpr instanceof SqlBaseParser.PredicatedContext) {
        SqlBaseParser.PredicatedContext predicatedCtx = (SqlBaseParser.PredicatedContext) boolExpr;
        SqlBaseParser.ValueExpressionContext valueExpr = predicatedCtx.valueExpression();
        if (valueExpr != null) {
          handleValueExpression(valueExpr, alias, expressionString, expressionText, expr);
          return;
        }
      }
      
      // For other boolean expression types (LogicalNot, LogicalBinary, etc.), use generic handling
      handleGenericExpressionWithContext(expr, expressionString, expressionText, alias);
    }
  }

  /**
   * Handles value expressions, which are typically simple column or literal expressions.
   *
   * @param valueExpr the value expression context
   * @param alias the optional alias for the expression
   * @param expressionString the string representation of the expression
   * @param expressionText the text content of the expression
   * @param fullExpr the full expression context for fallback handling
   */
  private void handleValueExpression(SqlBaseParser.ValueExpressionContext valueExpr, String alias, String expressionString, String expressionText, SqlBaseParser.ExpressionContext fullExpr) {
    if (valueExpr instanceof SqlBaseParser.ValueExpressionDefaultContext) {
      SqlBaseParser.ValueExpressionDefaultContext defaultCtx = (SqlBaseParser.ValueExpressionDefaultContext) valueExpr;
      handlePrimaryExpression(defaultCtx.primaryExpression(), alias, expressionString, expressionText, fullExpr);
    } else {
      // For other value expression types (Comparison, ArithmeticBinary, etc.), use generic handling
      handleGenericExpressionWithContext(fullExpr, expressionString, expressionText, alias);
    }
  }

  /**
   * Handles primary expressions such as columns, function calls, star expressions, etc.
   *
   * @param primaryExpr the primary expression context
   * @param alias the optional alias for the expression
   * @param expressionString the string representation of the expression
   * @param expressionText the text content of the expression
   * @param fullExpr the full expression context for fallback handling
   */
  private void handlePrimaryExpression(SqlBaseParser.PrimaryExpressionContext primaryExpr, String alias, String expressionString, String expressionText, SqlBaseParser.ExpressionContext fullExpr) {
    if (primaryExpr instanceof SqlBaseParser.StarContext) {
      SqlBaseParser.StarContext starCtx = (SqlBaseParser.StarContext) primaryExpr;
      // The alias is not used for star items.
      handleStar(starCtx);
    } else if (primaryExpr instanceof SqlBaseParser.ColumnReferenceContext) {
      SqlBaseParser.ColumnReferenceContext columnRef = (SqlBaseParser.ColumnReferenceContext) primaryExpr;
      // A plain identifier carries no table, schema or database, so the column is added
      // unqualified.
      handleColumnReference(columnRef, alias, expressionString);
    } else if (primaryExpr instanceof SqlBaseParser.DereferenceContext && DatabricksExpressionColumnExtractor.isColumnPath(primaryExpr)) {
      SqlBaseParser.DereferenceContext derefCtx = (SqlBaseParser.DereferenceContext) primaryExpr;
      handleDereference(derefCtx, alias, expressionString);
    } else {
      // For all other primary expressions (FunctionCall, Subscript, Cast, etc.), 
      // use generic handling to extract columns
      handleGenericExpressionWithContext(fullExpr, expressionString, expressionText, alias);
    }
  }

  /**
   * Handles complex expressions by extracting columns and creating AtomicSelectExpression.
   *
   * @param expr the expression context
   * @param expressionString the string representation of the expression
   * @param expressionText the text content of the expression
   * @param alias the optional alias for the expression
   */
  private void handleGenericExpressionWithContext(SqlBaseParser.ExpressionContext expr, String expressionString, String expressionText, String alias) {
    List<ParsedColumn> extractedColumns = extractColumnsFromExpression(expr);
    parsedSelect.getSelectItems().add(
        AtomicSelectExpression.fromExpression(parsedSelect, expressionString, alias, extractedColumns, expressionText, eventReporter));
  }

  /**
   * Handles star (*) expressions, which can be unqualified or qualified with a table name.
   *
   * @param starCtx the star expression context
   */
  private void handleStar(SqlBaseParser.StarContext starCtx) {
    if (starCtx.qualifiedName() != null) {
      // qualified star: table.* or schema.table.*
      String qualifiedName = getTextFromOriginalSql(starCtx.qualifiedName());
      ParsedTableReference tableRef = AntlrParserUtil.parseQualifiedTableName(qualifiedName);
      parsedSelect.getSelectItems().add(
          new AllTableColumnsSelectExpression(parsedSelect, tableRef, eventReporter));
    } else {
      // unqualified star: *
      parsedSelect.getSelectItems().add(
          new AllColumnsSelectExpression(parsedSelect, eventReporter));
    }
  }

  /**
   * Handles column references, which refer directly to columns in tables or aliases.
   *
   * @param columnRef the column reference context
   * @param alias the optional alias for the column reference
   * @param expressionString the string representation of the expression
   */
  private void handleColumnReference(SqlBaseParser.ColumnReferenceContext columnRef, String alias, String expressionString) {
    if (columnRef.identifier() != null) {
      String columnName = unescapeQuotedIdentifier(getTextFromOriginalSql(columnRef.identifier()));
      ParsedColumn parsedColumn = ParsedColumn.builder()
          .columnName(columnName)
          .build();
      parsedSelect.getSelectItems().add(
          AtomicSelectExpression.fromColumn(parsedSelect, expressionString, alias, parsedColumn, eventReporter));
    }
  }

  /**
   * Handles dereference expressions (table.column or alias.column).
   *
   * @param derefCtx the dereference context
   * @param alias the optional alias for the dereference expression
   * @param expressionString the string representation of the expression
   */
  private void handleDereference(SqlBaseParser.DereferenceContext derefCtx, String alias, String expressionString) {
    if (derefCtx.fieldName != null) {
      String rawFieldName = getTextFromOriginalSql(derefCtx.fieldName);
      // A literal * is kept as is; any other field name is unquoted or lowercased.
      String fieldName = "*".equals(rawFieldName) ? rawFieldName : 
                        unescapeQuotedIdentifier(rawFieldName);
      
      if ("*".equals(fieldName) && derefCtx.base != null) {
        // table.*
        String fullQualifier = getTextFromOriginalSql(derefCtx.base);
        ParsedTableReference tableRef = AntlrParserUtil.parseQualifiedTableName(fullQualifier);
        parsedSelect.getSelectItems().add(
            new AllTableColumnsSelectExpression(parsedSelect, tableRef, eventReporter));
      } else {
        // Take the full qualifier text, including nested dereferences
        String fullQualifier = derefCtx.base != null ? getTextFromOriginalSql(derefCtx.base) : null;
        
        // Strip backticks before passing to AntlrParserUtil
        String strippedQualifier = stripBackticksFromQualifiedName(fullQualifier);
        ParsedTableReference tableRef = AntlrParserUtil.parseQualifiedTableName(strippedQualifier);
        
        // The table, schema and database names of the parsed qualifier are copied onto the column.
        ParsedColumn parsedColumn = ParsedColumn.builder()
            .columnName(fieldName)
            .tableName(tableRef.getTableName())
            .schemaName(tableRef.getSchemaName())
            .databaseName(tableRef.getDatabaseName())
            .build();
        parsedSelect.getSelectItems().add(
            AtomicSelectExpression.fromColumn(parsedSelect, expressionString, alias, parsedColumn, eventReporter));
      }
    }
  }

  // ============================================================================
  // WHERE CLAUSE - Column Extraction
  // ============================================================================

  /**
   * Visits WHERE clause, extracting all column references from the boolean expression.
   * Builds a ConstraintClauseExpression for further processing.
   *
   * @param ctx the WHERE clause context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitWhereClause(SqlBaseParser.WhereClauseContext ctx) {
    if (ctx.booleanExpression() != null) {
      String expressionText = getTextFromOriginalSql(ctx.booleanExpression());
      // Only predicated, NOT and logical-binary nodes are descended, so other boolean forms
      // contribute no columns. Children are not visited, so a subquery in the condition registers
      // no tables.
      List<ParsedColumn> columns = extractColumnsFromBooleanExpression(ctx.booleanExpression());
      ConstraintClauseExpression constraintClause = 
          ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
      parsedSelect.setWhereExpression(constraintClause);
    }
    return null;
  }

  /**
   * Visits HAVING clause, extracting all column references from the boolean expression.
   * Builds a ConstraintClauseExpression for further processing.
   *
   * @param ctx the HAVING clause context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitHavingClause(SqlBaseParser.HavingClauseContext ctx) {
    if (ctx.booleanExpression() != null) {
      String expressionText = getTextFromOriginalSql(ctx.booleanExpression());
      // The same extraction rules as WHERE apply here.
      List<ParsedColumn> columns = extractColumnsFromBooleanExpression(ctx.booleanExpression());
      ConstraintClauseExpression constraintClause = 
          ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
      parsedSelect.setHavingExpression(constraintClause);
    }
    return null;
  }

  /**
   * Visits GROUP BY clause, extracting all column references from grouping expressions.
   * Builds ConstraintClauseExpression objects for further processing.
   *
   * @param ctx the GROUP BY clause context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitGroupByClause(SqlBaseParser.GroupByClauseContext ctx) {
    if (ctx.expression() != null) {
      String expressionText = getTextFromOriginalSql(ctx.expression());
      List<ParsedColumn> columns = extractColumnsFromExpression(ctx.expression());
      ConstraintClauseExpression constraintClause = 
          ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
      parsedSelect.getGroupByExpressions().add(constraintClause);
    }
    return null;
  }

  /**
   * Visits named queries, which are used to define common table expressions (CTEs).
   * Stores each CTE as a ParsedSelect in the namedSubSelects map.
   *
   * @param ctx the named query context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitNamedQuery(SqlBaseParser.NamedQueryContext ctx) {
    if (ctx.name != null && ctx.query() != null) {
      // The key is normalized text: lowercased when unquoted, otherwise with backticks turned into
      // double quotes and kept. So `Cte` is stored as "Cte".
      String cteName = getTextFromOriginalSql(ctx.name);
      
      // Extract the CTE SQL string and generate a proper ParsedSelect object for it
      String cteQuery = ctx.query().getText();
      ParsedSelect cteSelect = new ParsedSelect(cteQuery);
      
      // Visit the CTE query to extract FROM clauses and other components
      DatabricksParseTreeVisitor cteVisitor = new DatabricksParseTreeVisitor(cteSelect, eventReporter);
      cteVisitor.visit(ctx.query()); // Visit the CTE's query content to populate the CTE ParsedSelect
      
      // A repeated name replaces the earlier entry in namedSubSelects but is appended again to
      // namedSubSelectOrder.
      parsedSelect.getNamedSubSelects().put(cteName, cteSelect);
      parsedSelect.getNamedSubSelectOrder().add(cteName);
    }
    return null;
  }

  /**
   * Extracts all columns referenced in an expression for processing.
   * This is the main entry point for column extraction from complex expressions.
   *
   * @param expr the expression context
   * @return list of parsed columns found in the expression
   */
  private List<ParsedColumn> extractColumnsFromExpression(SqlBaseParser.ExpressionContext expr) {
    List<ParsedColumn> columns = new ArrayList<>();
    if (expr != null) {
      // Use our comprehensive traversal to find all column references
      extractAllColumnsFromExpressionRecursive(expr, columns);
    }
    return columns;
  }

  /**
   * Recursively extracts all columns from an expression context.
   *
   * @param expr the expression context to extract columns from
   * @param columns the list to accumulate found columns
   */
  private void extractAllColumnsFromExpressionRecursive(SqlBaseParser.ExpressionContext expr, List<ParsedColumn> columns) {
    // An expression without a booleanExpression contributes no columns.
    if (expr != null && expr.booleanExpression() != null) {
      extractColumnsFromBooleanExpressionRecursive(expr.booleanExpression(), columns);
    }
  }

  /**
   * Recursively extracts columns from a boolean expression.
   * Handles different types of boolean expressions (predicated, NOT, binary logical operations).
   *
   * @param boolExpr the boolean expression context
   * @param columns the list to accumulate found columns
   */
  private void extractColumnsFromBooleanExpressionRecursive(SqlBaseParser.BooleanExpressionContext boolExpr, List<ParsedColumn> columns) {
    if (boolExpr != null) {
      if (boolExpr instanceof SqlBaseParser.PredicatedContext) {
        SqlBaseParser.PredicatedContext predicatedCtx = (SqlBaseParser.PredicatedContext) boolExpr;
        if (predicatedCtx.valueExpression() != null) {
          extractColumnsFromValueExpressionRecursive(predicatedCtx.valueExpression(), columns);
        }
        // Predicate operands are added after the columns of the left operand, so list order
        // follows source order.
        if (predicatedCtx.predicate() != null) {
          extractColumnsFromPredicateRecursive(predicatedCtx.predicate(), columns);
        }
      } else if (boolExpr instanceof SqlBaseParser.LogicalNotContext) {
        SqlBaseParser.LogicalNotContext logicalNotCtx = (SqlBaseParser.LogicalNotContext) boolExpr;
        extractColumnsFromBooleanExpressionRecursive(logicalNotCtx.booleanExpression(), columns);
      } else if (boolExpr instanceof SqlBaseParser.LogicalBinaryContext) {
        SqlBaseParser.LogicalBinaryContext logicalBinaryCtx = (SqlBaseParser.LogicalBinaryContext) boolExpr;
        extractColumnsFromBooleanExpressionRecursive(logicalBinaryCtx.left, columns);
        extractColumnsFromBooleanExpressionRecursive(logicalBinaryCtx.right, columns);
      }
    }
  }

  /**
   * Recursively extracts columns from a predicate expression.
   * Handles various predicate types like BETWEEN, LIKE, IN, etc.
   *
   * @param predicate the predicate context
   * @param columns the list to accumulate found columns
   */
  private void extractColumnsFromPredicateRecursive(SqlBaseParser.PredicateContext predicate, List<ParsedColumn> columns) {
    if (predicate != null) {
      // Handle patterns based on the specific predicate type
      if (predicate.kind != null) {
        // Handle different predicate types (BETWEEN, LIKE, IN, etc.)
        if (predicate.lower != null) {
          // lower, upper and pattern are read only when the predicate has a kind; right is read
          // regardless.
          extractColumnsFromValueExpressionRecursive(predicate.lower, columns);
        }
        if (predicate.upper != null) {
          extractColumnsFromValueExpressionRecursive(predicate.upper, columns);
        }
        if (predicate.pattern != null) {
          extractColumnsFromValueExpressionRecursive(predicate.pattern, columns);
        }
      }
      
      // Handle the right-hand expression if present
      if (predicate.right != null) {
        extractColumnsFromValueExpressionRecursive(predicate.right, columns);
      }
    }
  }

  /**
   * Recursively extracts columns from a value expression.
   * Handles various types of value expressions (arithmetic, comparison, etc.).
   *
   * @param valueExpr the value expression context
   * @param columns the list to accumulate found columns
   */
  private void extractColumnsFromValueExpressionRecursive(SqlBaseParser.ValueExpressionContext valueExpr, List<ParsedColumn> columns) {
    if (valueExpr != null) {
      // Value expressions other than these four kinds add no columns.
      if (valueExpr instanceof SqlBaseParser.ValueExpressionDefaultContext) {
        SqlBaseParser.ValueExpressionDefaultContext defaultCtx = (SqlBaseParser.ValueExpressionDefaultContext) valueExpr;
        extractColumnsFromPrimaryExpressionRecursive(defaultCtx.primaryExpression(), columns);
      } else if (valueExpr instanceof SqlBaseParser.ComparisonContext) {
        SqlBaseParser.ComparisonContext comparisonCtx = (SqlBaseParser.ComparisonContext) valueExpr;
        extractColumnsFromValueExpressionRecursive(comparisonCtx.left, columns);
        extractColumnsFromValueExpressionRecursive(comparisonCtx.right, columns);
      } else if (valueExpr instanceof SqlBaseParser.ArithmeticBinaryContext) {
        SqlBaseParser.ArithmeticBinaryContext arithmeticBinaryCtx = (SqlBaseParser.ArithmeticBinaryContext) valueExpr;
        extractColumnsFromValueExpressionRecursive(arithmeticBinaryCtx.left, columns);
        extractColumnsFromValueExpressionRecursive(arithmeticBinaryCtx.right, columns);
      } else if (valueExpr instanceof SqlBaseParser.ArithmeticUnaryContext) {
        SqlBaseParser.ArithmeticUnaryContext arithmeticUnaryCtx = (SqlBaseParser.ArithmeticUnaryContext) valueExpr;
        extractColumnsFromValueExpressionRecursive(arithmeticUnaryCtx.valueExpression(), columns);
      }
    }
  }

  /**
   * Recursively extracts columns from a primary expression.
   * Handles various types of primary expressions (columns, functions, CASE, etc.).
   *
   * @param primaryExpr the primary expression context
   * @param columns the list to accumulate found columns
   */
  private void extractColumnsFromPrimaryExpressionRecursive(SqlBaseParser.PrimaryExpressionContext primaryExpr, List<ParsedColumn> columns) {
    if (primaryExpr != null) {
      if (primaryExpr instanceof SqlBaseParser.ColumnReferenceContext) {
        SqlBaseParser.ColumnReferenceContext columnRef = (SqlBaseParser.ColumnReferenceContext) primaryExpr;
        if (columnRef.identifier() != null) {
          // Unlike handleColumnReference, the name comes from
          // DatabricksAntlrParserUtil.getIdentifierText rather than getTextFromOriginalSql and
          // unescapeQuotedIdentifier.
          String columnName = DatabricksAntlrParserUtil.getIdentifierText(columnRef.identifier());
          columns.add(ParsedColumn.builder()
              .columnName(columnName)
              .build());
        }
      } else if (primaryExpr instanceof SqlBaseParser.DereferenceContext && !DatabricksExpressionColumnExtractor.isColumnPath(primaryExpr)) {
        // A field of a computed value, such as f(x).y, reads the columns of its base.
        extractColumnsFromPrimaryExpressionRecursive(((SqlBaseParser.DereferenceContext) primaryExpr).base, columns);
      } else if (primaryExpr instanceof SqlBaseParser.DereferenceContext) {
        SqlBaseParser.DereferenceContext derefCtx = (SqlBaseParser.DereferenceContext) primaryExpr;
        String fieldName = derefCtx.fieldName != null ? DatabricksAntlrParserUtil.getIdentifierText(derefCtx.fieldName) : null;
        // A table.* inside an expression is skipped here; only a StarContext yields an all-columns
        // entry.
        if (fieldName != null && !"*".equals(fieldName)) {
          // The qualifier is passed on without stripping quotes, unlike in handleDereference.
          String fullQualifier = derefCtx.base != null ? getTextFromOriginalSql(derefCtx.base) : null;
          ParsedTableReference tableRef = AntlrParserUtil.parseQualifiedTableName(fullQualifier);
          columns.add(ParsedColumn.builder()
              .columnName(fieldName)
              .tableName(tableRef.getTableName())
              .schemaName(tableRef.getSchemaName())
              .databaseName(tableRef.getDatabaseName())
              .build());
        }
      } else if (primaryExpr instanceof SqlBaseParser.StarContext) {
        SqlBaseParser.StarContext starCtx = (SqlBaseParser.StarContext) primaryExpr;
        if (starCtx.qualifiedName() != null) {
          String qualifiedName = getTextFromOriginalSql(starCtx.qualifiedName());
          ParsedTableReference tableRef = AntlrParserUtil.parseQualifiedTableName(qualifiedName);
          // All-columns entries carry no column name, only isAllColumns and the qualifier parts.
          columns.add(ParsedColumn.builder()
              .isAllColumns(true)
              .tableName(tableRef.getTableName())
              .schemaName(tableRef.getSchemaName())
              .databaseName(tableRef.getDatabaseName())
              .build());
        } else {
          columns.add(ParsedColumn.builder()
              .isAllColumns(true)
              .build());
        }
      } else if (primaryExpr instanceof SqlBaseParser.ParenthesizedExpressionContext) {
        // Handle parenthesized expressions by recursing into their content
        SqlBaseParser.ParenthesizedExpressionContext parenExprCtx = (SqlBaseParser.ParenthesizedExpressionContext) primaryExpr;
        if (parenExprCtx.expression() != null) {
          extractAllColumnsFromExpressionRecursive(parenExprCtx.expression(), columns);
        }
      } else if (primaryExpr instanceof SqlBaseParser.FunctionCallContext) {
        // Handle function calls by recursing into their arguments
        SqlBaseParser.FunctionCallContext functionCallCtx = (SqlBaseParser.FunctionCallContext) primaryExpr;
        if (functionCallCtx.argument != null) {
          functionCallCtx.argument.stream()
              .filter(funcArg -> funcArg.expression() != null)
              .forEach(funcArg -> extractAllColumnsFromExpressionRecursive(funcArg.expression(), columns));
        }
      } else if (primaryExpr instanceof SqlBaseParser.CastContext) {
        // Handle CAST expressions by recursing into their content
        SqlBaseParser.CastContext castCtx = (SqlBaseParser.CastContext) primaryExpr;
        if (castCtx.expression() != null) {
          extractAllColumnsFromExpressionRecursive(castCtx.expression(), columns);
        }
      } else if (primaryExpr instanceof SqlBaseParser.StructContext) {
        // Handle STRUCT expressions by recursing into their arguments
        SqlBaseParser.StructContext structCtx = (SqlBaseParser.StructContext) primaryExpr;
        if (structCtx.argument != null) {
          structCtx.argument.stream()
              .filter(namedExpr -> namedExpr.expression() != null)
              .forEach(namedExpr -> extractAllColumnsFromExpressionRecursive(namedExpr.expression(), columns));
        }
      } else if (primaryExpr instanceof SqlBaseParser.FirstContext) {
        // Handle FIRST expressions by recursing into their content
        SqlBaseParser.FirstContext firstCtx = (SqlBaseParser.FirstContext) primaryExpr;
        if (firstCtx.expression() != null) {
          extractAllColumnsFromExpressionRecursive(firstCtx.expression(), columns);
        }
      } else if (primaryExpr instanceof SqlBaseParser.LastContext) {
        // Handle LAST expressions by recursing into their content
        SqlBaseParser.LastContext lastCtx = (SqlBaseParser.LastContext) primaryExpr;
        if (lastCtx.expression() != null) {
          extractAllColumnsFromExpressionRecursive(lastCtx.expression(), columns);
        }
      } else if (primaryExpr instanceof SqlBaseParser.SimpleCaseContext) {
        // Handle SIMPLE CASE expressions by recursing into their components
        SqlBaseParser.SimpleCaseContext simpleCaseCtx = (SqlBaseParser.SimpleCaseContext) primaryExpr;
        if (simpleCaseCtx.value != null) {
          extractAllColumnsFromExpressionRecursive(simpleCaseCtx.value, columns);
        }
        if (simpleCaseCtx.elseExpression != null) {
          extractAllColumnsFromExpressionRecursive(simpleCaseCtx.elseExpression, columns);
        }
        if (simpleCaseCtx.whenClause() != null) {
          simpleCaseCtx.whenClause().forEach(whenClause -> {
            if (whenClause.condition != null) {
              extractAllColumnsFromExpressionRecursive(whenClause.condition, columns);
            }
            if (whenClause.result != null) {
              extractAllColumnsFromExpressionRecursive(whenClause.result, columns);
            }
          });
        }
      } else if (primaryExpr instanceof SqlBaseParser.SearchedCaseContext) {
        // Handle SEARCHED CASE expressions by recursing into their components
        SqlBaseParser.SearchedCaseContext searchedCaseCtx = (SqlBaseParser.SearchedCaseContext) primaryExpr;
        if (searchedCaseCtx.elseExpression != null) {
          extractAllColumnsFromExpressionRecursive(searchedCaseCtx.elseExpression, columns);
        }
        if (searchedCaseCtx.whenClause() != null) {
          searchedCaseCtx.whenClause().forEach(whenClause -> {
            if (whenClause.condition != null) {
              extractAllColumnsFromExpressionRecursive(whenClause.condition, columns);
            }
            if (whenClause.result != null) {
              extractAllColumnsFromExpressionRecursive(whenClause.result, columns);
            }
          });
        }
      } else if (primaryExpr instanceof SqlBaseParser.SubscriptContext) {
        // Handle SUBSCRIPT expressions by recursing into their components (array[index])
        SqlBaseParser.SubscriptContext subscriptCtx = (SqlBaseParser.SubscriptContext) primaryExpr;
        if (subscriptCtx.value != null) {
          // The subscripted value is a primary expression and the index a value expression, so
          // each uses its own helper.
          extractColumnsFromPrimaryExpressionRecursive(subscriptCtx.value, columns);
        }
        if (subscriptCtx.index != null) {
          extractColumnsFromValueExpressionRecursive(subscriptCtx.index, columns);
        }
      }
    }
  }

  // ============================================================================
  // JOIN Relationships
  // ============================================================================

  /**
   * Visits join relationships and extracts join conditions.
   * Handles both USING clauses and ON conditions.
   *
   * @param ctx the join relation context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitJoinRelation(SqlBaseParser.JoinRelationContext ctx) {
    if (ctx.right != null) {
      // This is read before the right side is visited, so it holds the most recently registered
      // relation, not the leftmost table. For FROM a JOIN b ON ... JOIN c USING (id), the first
      // join pairs a with b and the second pairs b with c.
      String leftTableRef = lastTableRef;
      // Visiting the right side updates lastTableRef to the right table
      visit(ctx.right);
      // If visiting the right side registers no table, this still equals leftTableRef and both
      // sides of the join resolve to the same key.
      String rightTableRef = lastTableRef;
      
      if (ctx.joinCriteria() != null && leftTableRef != null && rightTableRef != null) {
        handleJoinCriteria(ctx.joinCriteria(), leftTableRef, rightTableRef);
      }
    }
    // Returning null keeps the default traversal away from joinCriteria, so an ON condition is
    // handled only by handleJoinCriteria.
    return null;
  }

  /**
   * Handles join criteria, which can be either a USING clause or an ON condition.
   * For USING clauses, records the columns for both sides of the join.
   * For ON conditions, extracts columns from the boolean expression.
   *
   * @param ctx the join criteria context
   * @param leftTableRef the left table reference
   * @param rightTableRef the right table reference
   */
  private void handleJoinCriteria(SqlBaseParser.JoinCriteriaContext ctx, String leftTableRef, String rightTableRef) {
    // The left and right references are used only by the USING branch. An ON condition is stored
    // as one join expression without them.
    if (ctx.USING() != null && ctx.identifierList() != null) {
      // Handle USING clause - extract column names
      if (ctx.identifierList().identifierSeq() != null) {
        List<String> usingColumns = ctx.identifierList().identifierSeq().ident.stream()
            .map(DatabricksAntlrParserUtil::getIdentifierText)
            .toList();
        
        // Both sides get the same column names. The HashSet drops repeats when a table takes part
        // in several USING joins.
        parsedSelect.getJoinUsings().computeIfAbsent(leftTableRef, k -> new HashSet<>()).addAll(usingColumns);
        parsedSelect.getJoinUsings().computeIfAbsent(rightTableRef, k -> new HashSet<>()).addAll(usingColumns);
      }
    } else if (ctx.ON() != null && ctx.booleanExpression() != null) {
      // Handle ON clause - build expression with columns
      String expressionText = getTextFromOriginalSql(ctx.booleanExpression());
      List<ParsedColumn> columns = extractColumnsFromBooleanExpression(ctx.booleanExpression());
      ConstraintClauseExpression joinConstraint = 
          ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
      parsedSelect.getJoinExpressions().add(joinConstraint);
    }
  }

  // ============================================================================
  // Additional Helper Methods
  // ============================================================================

  /**
   * Handles aggregation clause (GROUP BY) for Databricks SQL.
   * Extracts grouping columns and builds ConstraintClauseExpression objects.
   *
   * @param ctx the aggregation clause context
   * @return the result of visiting the children
   */
  @Override
  public Void visitAggregationClause(SqlBaseParser.AggregationClauseContext ctx) {
    // Handle GROUP BY groupingExpressions to extract columns and build ConstraintClauseExpression
    if (ctx.groupingExpressions != null) {
      // Each grouping expression becomes its own constraint, in source order.
      ctx.groupingExpressions.forEach(groupExpr -> {
        String expressionText = getTextFromOriginalSql(groupExpr);
        List<ParsedColumn> columns = extractColumnsFromExpression(groupExpr);
        ConstraintClauseExpression constraint = 
            ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
        parsedSelect.getGroupByExpressions().add(constraint);
      });
    }
    
    // Also handle any child contexts that might contain GROUP BY information
    return visitChildren(ctx);
  }

  /**
   * Handles query organization clause (ORDER BY) for Databricks SQL.
   * Extracts ordering columns and populates orderByExpressions.
   *
   * @param ctx the query organization context
   * @return the result of visiting the children
   */
  @Override
  public Void visitQueryOrganization(SqlBaseParser.QueryOrganizationContext ctx) {
    // Handle ORDER BY order to extract columns from sort expressions
    if (ctx.order != null && !ctx.order.isEmpty()) {
      // Each sort item becomes its own constraint in orderByExpressions; sort direction is not
      // recorded.
      ctx.order.forEach(sortItem -> {
        String expressionText = getTextFromOriginalSql(sortItem.expression());
        List<ParsedColumn> columns = extractColumnsFromExpression(sortItem.expression());
        ConstraintClauseExpression constraint = 
            ConstraintBuilder.buildConstraintFromColumns(parsedSelect, expressionText, columns, eventReporter);
        parsedSelect.getOrderByExpressions().add(constraint);
      });
    }
    
    // Also handle any child contexts
    return visitChildren(ctx);
  }

  // ============================================================================
  // Set Operations (UNION, INTERSECT, EXCEPT)
  // ============================================================================

  /**
   * Handles set operations (UNION, INTERSECT, EXCEPT) for Databricks SQL
   * by adding each side to the setOperationList.
   * This avoids infinite recursion by processing each side directly rather than
   * recursively calling visit() on the SetOperationContext.
   *
   * @param ctx the set operation context
   * @return null to prevent child traversal
   */
  @Override
  public Void visitSetOperation(SqlBaseParser.SetOperationContext ctx) {
    // Process left side of the set operation
    if (ctx.left != null) {
      // This ParsedSelect receives no FROM tables or select items of its own; everything goes into
      // the member selects.
      processSetOperationSide(ctx.left);
    }
    
    // Process right side of the set operation
    if (ctx.right != null) {
      processSetOperationSide(ctx.right);
    }
    
    return null; // Prevent automatic child traversal
  }
  
  /**
   * Processes one side of a set operation by creating a separate ParsedSelect
   * for that side and adding it to the setOperationList.
   * Handles nested set operations recursively.
   *
   * @param queryTerm the query term on one side of the set operation
   */
  private void processSetOperationSide(SqlBaseParser.QueryTermContext queryTerm) {
    // Nested set operations are flattened into this one list. (A UNION B) EXCEPT C gives members
    // A, B, C in left-to-right order, and the operator kind is not kept.
    if (queryTerm instanceof SqlBaseParser.SetOperationContext) {
      // Handle nested set operation by calling visitSetOperation recursively
      SqlBaseParser.SetOperationContext nestedSetOp = (SqlBaseParser.SetOperationContext) queryTerm;
      visitSetOperation(nestedSetOp);
    } else {
      // Create a separate ParsedSelect for this side of the set operation
      String queryText = getTextFromOriginalSql(queryTerm);
      ParsedSelect memberSelect = new ParsedSelect(queryText);
      
      // Visit the query term to populate the member ParsedSelect
      DatabricksParseTreeVisitor memberVisitor = new DatabricksParseTreeVisitor(memberSelect, eventReporter);
      // A fresh visitor per member keeps each member's tables, joins and lastTableRef apart from
      // the other members and from this select.
      memberVisitor.visit(queryTerm);
      
      // Add this query as a set operation member
      parsedSelect.getSetOperationList().add(memberSelect);
    }
  }

  // ============================================================================
  // Column Extraction from Expressions
  // ============================================================================

  /**
   * Extracts columns from a boolean expression context.
   * This is a wrapper around the recursive extraction method.
   *
   * @param boolExpr the boolean expression context
   * @return list of parsed columns found in the expression
   */
  private List<ParsedColumn> extractColumnsFromBooleanExpression(SqlBaseParser.BooleanExpressionContext boolExpr) {
    List<ParsedColumn> columns = new ArrayList<>();
    extractColumnsFromBooleanExpressionRecursive(boolExpr, columns);
    return columns;
  }

  // ============================================================================
  // Utility Methods
  // ============================================================================

  /**
   * Extracts table alias from ANTLR parse tree.
   * 
   * @param tableAlias the table alias context (can be null)
   * @return the alias string or null if no alias present
   */
  private String extractTableAlias(SqlBaseParser.TableAliasContext tableAlias) {
    // Only a strictIdentifier alias counts; without one, callers fall back to the table name or
    // the subquery text.
    return tableAlias != null && tableAlias.strictIdentifier() != null
        ? DatabricksAntlrParserUtil.getIdentifierText(tableAlias.strictIdentifier()) : null;
  }

  /**
   * Adds a table reference to the parsed select structure.
   * 
   * @param tableRef the table reference (alias or qualified name)
   * @param parsedTable the parsed table object
   */
  private void addTableReference(String tableRef, ParsedTable parsedTable) {
    // A repeated reference replaces the map entry but is appended to the order list again, so the
    // list can hold duplicates.
    parsedSelect.getFromTables().put(tableRef, parsedTable);
    parsedSelect.getFromTablesOrder().add(tableRef);
  }

  /**
   * Checks if an identifier is explicitly backtick-quoted.
   * @param identifier the identifier to check
   * @return true if the identifier starts and ends with backticks
   */
  private boolean isBacktickQuoted(String identifier) {
    // The length check keeps a lone backtick from counting as quoted, since substring(1, 0) on it
    // would throw StringIndexOutOfBoundsException.
    return identifier != null && identifier.startsWith("`") && 
           identifier.endsWith("`") && identifier.length() > 1;
  }
  
  /**
   * Checks if an identifier is explicitly double-quote quoted.
   * @param identifier the identifier to check
   * @return true if the identifier starts and ends with double quotes
   */
  private boolean isDoubleQuoteQuoted(String identifier) {
    // As with backticks, the length check keeps a lone double quote from counting as quoted.
    return identifier != null && identifier.startsWith("\"") && 
           identifier.endsWith("\"") && identifier.length() > 1;
  }

  /**
   * Unescapes quoted identifiers by removing quotes and handling escaped quotes in the table name.
   * Normalizes unquoted identifiers to lowercase.
   * In SQL, double quotes and backticks are used to escape quotes within identifiers.
   * This method handles both double-quote and backtick escaping.
   * @param identifier the identifier to unescape
   * @return the unescaped identifier with quotes removed and escaped quotes converted back to regular quotes, or lowercase for unquoted
   */
  private String unescapeQuotedIdentifier(String identifier) {
    String result = null;

    // For example, `a``b` gives a`b, "a""b" gives a"b and MyCol gives mycol; null stays null.
    if (identifier != null) {
      if (isBacktickQuoted(identifier)) {
        // Remove outer backticks and unescape internal backticks
        result = identifier.substring(1, identifier.length() - 1).replace("``", "`");
      } else if (isDoubleQuoteQuoted(identifier)) {
        // Remove outer double quotes and unescape internal double quotes
        result = identifier.substring(1, identifier.length() - 1).replace("\"\"", "\"");
      } else {
        // For unquoted identifiers, normalize to lowercase
        result = identifier.toLowerCase();
      }
    }
    
    return result;
  }

  /**
   * Strips backticks from each part of a qualified name string.
   * Used to convert backticked table.column to plain table.column for parsing by AntlrParserUtil.
   * 
   * @param qualifiedName the qualified name string with potential backticks
   * @return the qualified name with backticks stripped from each part
   */
  private String stripBackticksFromQualifiedName(String qualifiedName) {
    String result = null;
    
    if (qualifiedName != null) {
      // The split is on every dot, including dots inside backticks. So `a.b`.c yields the parts
      // `a, b` and c, none of which is stripped.
      String[] parts = qualifiedName.split("\\.");
      result = Arrays.stream(parts)
          .map(String::trim)
          .map(part -> {
            if (isBacktickQuoted(part)) {
              // Remove backticks and unescape internal backticks
              return part.substring(1, part.length() - 1).replace("``", "`");
            }
            return part;
          })
          .collect(Collectors.joining("."));
    }
    
    return result;
  }

  /**
   * Gets the original SQL text for an ANTLR parser rule context directly from the source SQL.
   * Text without backticks is lowercased; otherwise backticks are converted to double quotes.
   * 
   * @param ctx the parser rule context
   * @return the normalized original text, or null if context is null
   */
  private String getTextFromOriginalSql(ParserRuleContext ctx) {
    String result = null;
    
    if (ctx != null) {
      String text = DatabricksAntlrParserUtil.getOriginalText(ctx);
      if (text != null) {
        // Put spaces around '+' and '/', consolidate multiple spaces, then trim
        text = text.replaceAll("\\+", " + ").replace("/", " / ").replaceAll("\\s+", " ").trim();
        
        // Lowercase if there are no backticks, otherwise convert backticks to double quotes
        if (!text.contains("`")) {
          result = text.toLowerCase();
        } else {
          result = text.replace('`', '"');
        }
      }
    }
    
    return result;
  }

  /**
   * Adds an inner subquery to this ParsedSelect's innerSubSelects map.
   *
   * @param tableRef the table reference (alias or subquery text)
   * @param subSelect the subquery to add
   */
  private void addInnerSubSelect(String tableRef, ParsedSelect subSelect) {
    // A repeated reference replaces the map entry but is appended to the order list again.
    parsedSelect.getInnerSubSelects().put(tableRef, subSelect);
    parsedSelect.getInnerSubSelectsOrder().add(tableRef);
  }
}
