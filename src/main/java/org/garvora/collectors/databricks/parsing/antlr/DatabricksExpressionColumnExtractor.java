package org.garvora.collectors.databricks.parsing.antlr;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Getter;

import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.apache.spark.sql.catalyst.parser.SqlBaseParser;
import org.apache.spark.sql.catalyst.parser.SqlBaseParserBaseVisitor;

/**
 * Extracts {@link SourceColumn} references from an expression subtree.
 *
 * <p>Walks the expression tree looking for:
 * <ul>
 *   <li>{@code ColumnReferenceContext} — simple column references</li>
 *   <li>{@code DereferenceContext} — {@code alias.column} patterns</li>
 *   <li>{@code SubqueryExpressionContext} — scalar subqueries (captures raw SQL text)</li>
 * </ul>
 */
public class DatabricksExpressionColumnExtractor extends SqlBaseParserBaseVisitor<Void> {

  @Getter
  private final List<SourceColumn> sourceColumns = new ArrayList<>();

  @Getter
  private String subSelectSql;

  @Override
  public Void visitColumnReference(SqlBaseParser.ColumnReferenceContext ctx) {
    // A reference without an identifier adds nothing, but its children are still visited.
    Optional.ofNullable(ctx.identifier())
        .map(DatabricksAntlrParserUtil::getIdentifierText)
        .map(columnName -> SourceColumn.builder().name(columnName).build())
        .ifPresent(sourceColumns::add);
    // Continue visiting children in case there are sub-expressions
    return super.visitColumnReference(ctx);
  }

  @Override
  public Void visitDereference(SqlBaseParser.DereferenceContext ctx) {
    // dereference: primaryExpression DOT identifier
    // e.g., "t.col1" or "schema.table.col"
    if (ctx.base != null && ctx.fieldName != null) {
      List<String> parts = new ArrayList<>();
      // Recursion into the base comes before the field is added, so parts are in source order.
      collectDereferenceParts(ctx, parts);
      if (!parts.isEmpty() && isColumnPath(ctx)) {
        Optional.ofNullable(AntlrParserUtil.buildSourceColumnFromParts(parts))
            .ifPresent(sourceColumns::add);
        // Returning null skips the children, so the inner base column is not added a second time.
        return null;
      }
    }
    return super.visitDereference(ctx);
  }

  @Override
  public Void visitSubqueryExpression(SqlBaseParser.SubqueryExpressionContext ctx) {
    if (ctx.query() != null) {
      // Only the last subquery is kept; an earlier one in the same expression is overwritten.
      this.subSelectSql = DatabricksAntlrParserUtil.getOriginalText(ctx.query());
    }
    // Don't recurse into subqueries
    return null;
  }

  /**
   * Returns true when the dereference chain starts at a column reference.
   */
  static boolean isColumnPath(SqlBaseParser.PrimaryExpressionContext ctx) {
    SqlBaseParser.PrimaryExpressionContext root = ctx;
    while (root instanceof SqlBaseParser.DereferenceContext deref) {
      root = deref.base;
    }
    return root instanceof SqlBaseParser.ColumnReferenceContext;
  }

  /**
   * Recursively collects parts of a dereference expression.
   * For {@code schema.table.col}: parts = ["schema", "table", "col"]
   */
  private void collectDereferenceParts(SqlBaseParser.PrimaryExpressionContext ctx, List<String> parts) {
    // A base that is neither a dereference nor a column reference adds nothing, so "f(x).y" yields
    // just ["y"].
    if (ctx instanceof SqlBaseParser.DereferenceContext deref) {
      collectDereferenceParts(deref.base, parts);
      if (deref.fieldName != null) {
        parts.add(DatabricksAntlrParserUtil.getIdentifierText(deref.fieldName));
      }
    } else if (ctx instanceof SqlBaseParser.ColumnReferenceContext colRef) {
      if (colRef.identifier() != null) {
        parts.add(DatabricksAntlrParserUtil.getIdentifierText(colRef.identifier()));
      }
    }
  }
}
