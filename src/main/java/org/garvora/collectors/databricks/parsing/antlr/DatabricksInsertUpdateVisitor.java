/*
 * Visitor over Spark SQL parse trees that overrides only visitSingleInsertQuery and
 * visitUpdateTable. Every other node goes through the base visitor's default child traversal until
 * one of these two is reached. Both methods write into the single ParsedInsertUpdate given to the
 * constructor: they set the updated table and append result columns. Visiting a second statement
 * with the same instance would therefore add to the same column list.
 */
package org.garvora.collectors.databricks.parsing.antlr;

import org.garvora.collectors.jdbc.parsing.InsertUpdateResultColumn;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.events.EventReporter;
import org.apache.spark.sql.catalyst.parser.SqlBaseParser;
import org.apache.spark.sql.catalyst.parser.SqlBaseParserBaseVisitor;

/**
 * Fills a {@link ParsedInsertUpdate} from an INSERT INTO / OVERWRITE ... query (the table, the
 * listed columns and the select) or an UPDATE ... SET (the table and, per column set, the columns
 * and the scalar sub-select its value reads). The parser the statement came from is not needed
 * here: the sub-selects are parsed and resolved later, by ParsedInsertUpdate.resolveUpdateSubselects.
 */
public class DatabricksInsertUpdateVisitor extends SqlBaseParserBaseVisitor<Void> {

  private final ParsedInsertUpdate result;
  private final EventReporter eventReporter;

  public DatabricksInsertUpdateVisitor(ParsedInsertUpdate result, EventReporter eventReporter, SqlParser parser) {
    this.result = result;
    this.eventReporter = eventReporter;
  }

  @Override
  public Void visitSingleInsertQuery(SqlBaseParser.SingleInsertQueryContext ctx) {
    SqlBaseParser.IdentifierReferenceContext target = null;
    SqlBaseParser.IdentifierListContext columns = null;
    // Only the INSERT INTO and INSERT OVERWRITE TABLE forms set target. Any other insertInto form
    // leaves it null, and then nothing is recorded, not even the select.
    if (ctx.insertInto() instanceof SqlBaseParser.InsertIntoTableContext into) {
      target = into.identifierReference();
      columns = into.identifierList();
    } else if (ctx.insertInto() instanceof SqlBaseParser.InsertOverwriteTableContext overwrite) {
      target = overwrite.identifierReference();
      columns = overwrite.identifierList();
    }
    if (target != null) {
      ParsedTable table = DatabricksAntlrParserUtil.extractTableFromIdentifierReference(target);
      result.setUpdatedTable(table);
      // Without an explicit column list no columns are added. Each listed column becomes a result
      // column carrying the target table's name, schema and database.
      if (columns != null) {
        columns.identifierSeq().ident.forEach(column -> result.getColumns().add(column(DatabricksAntlrParserUtil.getIdentifierText(column), table)));
      }
      ParsedSelect select = new ParsedSelect(DatabricksAntlrParserUtil.getOriginalText(ctx.query()));
      // The query gets its own DatabricksParseTreeVisitor because this method does not visit its
      // children, so this visitor never descends into the query itself.
      new DatabricksParseTreeVisitor(select, eventReporter).visit(ctx.query());
      result.setParsedSelect(select);
    }
    return null;
  }

  @Override
  public Void visitUpdateTable(SqlBaseParser.UpdateTableContext ctx) {
    ParsedTable table = DatabricksAntlrParserUtil.extractTableFromIdentifierReference(ctx.identifierReference());
    result.setUpdatedTable(table);
    for (SqlBaseParser.AssignmentContext assignment : ctx.setClause().assignmentList().assignment()) {
      // Only the last part of a qualified key counts: SET t.price = ... yields the column price.
      var parts = assignment.key.parts;
      InsertUpdateResultColumn column = column(DatabricksAntlrParserUtil.getIdentifierText(parts.get(parts.size() - 1)), table);
      // A new extractor for each assignment keeps each column's source columns and sub-select SQL
      // separate from the others.
      DatabricksExpressionColumnExtractor extractor = new DatabricksExpressionColumnExtractor();
      extractor.visit(assignment.value);
      column.getSourceColumns().addAll(extractor.getSourceColumns());
      column.setSql(extractor.getSubSelectSql());
      result.getColumns().add(column);
    }
    return null;
  }

  private static InsertUpdateResultColumn column(String name, ParsedTable table) {
    return InsertUpdateResultColumn.builder().name(name).tableName(table.getName())
        .schemaName(table.getSchemaName()).databaseName(table.getDatabaseName()).build();
  }
}
