/*
 * Adapts Spark's SQL grammar to the shared ANTLR parsing base. Every parse hook builds a fresh
 * lexer and parser over the SQL and parses one grammar rule. The statement hooks return the tree
 * only when it is the expected kind, and null otherwise. The extract hooks pull the inner query
 * out of CREATE VIEW or CREATE TABLE trees. The visit hooks walk a tree into a ParsedSelect or
 * ParsedInsertUpdate using the Databricks visitors, with syntax errors routed to the supplied
 * listener.
 */
package org.garvora.collectors.databricks.parsing.antlr;

import lombok.extern.slf4j.Slf4j;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.tree.ParseTree;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.antlr.AbstractAntlrSqlParser;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrSyntaxErrorListener;
import org.garvora.collectors.jdbc.parsing.antlr.InterruptibleTokenStream;
import org.garvora.events.EventReporter;
import org.apache.spark.sql.catalyst.parser.SqlBaseLexer;
import org.apache.spark.sql.catalyst.parser.SqlBaseParser;
import org.apache.spark.sql.catalyst.parser.UpperCaseCharStream;

/**
 * ANTLR4-based Databricks SQL parser.
 *
 * <p>Uses the ANTLR4 generated {@code SqlBaseParser} to parse SQL into parse trees
 * and produces {@link ParsedSelect} and {@link ParsedInsertUpdate} results.
 */
@Slf4j
public class DatabricksAntlrParser extends AbstractAntlrSqlParser {

  /**
   * Delegates with a timeout of 60 seconds.
   */
  public DatabricksAntlrParser(EventReporter eventReporter) {
    this(eventReporter, 60);
  }

  public DatabricksAntlrParser(EventReporter eventReporter, int timeoutSeconds) {
    super(eventReporter, timeoutSeconds);
  }

  @Override
  protected ParseTree parseSelectTree(String sql, AntlrSyntaxErrorListener errorListener) {
    // Parsing starts at the query rule, so no statement wrapper is expected and no kind check is
    // made.
    SqlBaseParser parser = createParser(sql, errorListener);
    return parser.query();
  }

  /**
   * Returns the statement tree only if it is a CREATE VIEW statement, otherwise null.
   */
  @Override
  protected ParseTree parseCreateViewTree(String sql, AntlrSyntaxErrorListener errorListener) {
    SqlBaseParser parser = createParser(sql, errorListener);
    // statement() parses one top-level statement. Any result other than CREATE VIEW, such as a
    // plain SELECT, yields null.
    ParseTree stmt = parser.statement();
    if (stmt instanceof SqlBaseParser.CreateViewContext) {
      return stmt;
    }
    return null;
  }

  @Override
  protected ParseTree extractQueryFromCreateView(ParseTree createViewTree) {
    ParseTree result = null;
    // The pattern match returns null for a tree of any other type rather than throwing.
    if (createViewTree instanceof SqlBaseParser.CreateViewContext ctx) {
      result = ctx.query();
    }
    return result;
  }

  @Override
  protected ParseTree parseCreateTableTree(String sql, AntlrSyntaxErrorListener errorListener) {
    SqlBaseParser parser = createParser(sql, errorListener);
    ParseTree stmt = parser.statement();
    // Same shape as parseCreateViewTree, keeping only CREATE TABLE statements.
    if (stmt instanceof SqlBaseParser.CreateTableContext) {
      return stmt;
    }
    return null;
  }

  @Override
  protected ParseTree extractQueryFromCreateTable(ParseTree createTableTree) {
    ParseTree result = null;
    if (createTableTree instanceof SqlBaseParser.CreateTableContext ctx) {
      // query() is null when the table is created without an AS query clause, so callers receive
      // null in that case.
      result = ctx.query();
    }
    return result;
  }

  @Override
  protected ParseTree parseInsertTree(String sql, AntlrSyntaxErrorListener errorListener) {
    SqlBaseParser parser = createParser(sql, errorListener);
    // dmlStatementNoWith has several alternatives. Only the single-insert-with-query form is kept:
    // INSERT INTO t SELECT ... returns the tree, while other DML returns null.
    SqlBaseParser.DmlStatementNoWithContext dmlContext = parser.dmlStatementNoWith();
    if (dmlContext instanceof SqlBaseParser.SingleInsertQueryContext) {
      return dmlContext;
    }
    return null;
  }

  @Override
  protected ParseTree parseUpdateTree(String sql, AntlrSyntaxErrorListener errorListener) {
    SqlBaseParser parser = createParser(sql, errorListener);
    SqlBaseParser.DmlStatementNoWithContext dmlContext = parser.dmlStatementNoWith();
    // Same rule as parseInsertTree, but keeping only the UPDATE alternative.
    if (dmlContext instanceof SqlBaseParser.UpdateTableContext) {
      return dmlContext;
    }
    return null;
  }

  @Override
  protected ParsedSelect visitSelectTree(String sql, ParseTree tree) {
    ParsedSelect result = new ParsedSelect(sql);
    // The visitor writes its findings into result, which is returned once the walk ends.
    DatabricksParseTreeVisitor visitor = new DatabricksParseTreeVisitor(result, eventReporter);
    visitor.visit(tree);
    return result;
  }

  @Override
  protected ParsedInsertUpdate visitInsertTree(String sql, ParseTree context) {
    ParsedInsertUpdate result =
        new ParsedInsertUpdate(sql, eventReporter);
    // Insert and update share one visitor type, which also receives this parser instance.
    DatabricksInsertUpdateVisitor visitor = new DatabricksInsertUpdateVisitor(result, eventReporter, this);
    visitor.visit(context);
    return result;
  }

  @Override
  protected ParsedInsertUpdate visitUpdateTree(String sql, ParseTree context) {
    ParsedInsertUpdate result =
        new ParsedInsertUpdate(sql, eventReporter);
    DatabricksInsertUpdateVisitor visitor = new DatabricksInsertUpdateVisitor(result, eventReporter, this);
    visitor.visit(context);
    return result;
  }

  @Override
  protected String dialectSpecificPreprocessing(String sql) {
    // No Databricks-specific preprocessing needed
    return sql;
  }

  @Override
  protected String dialectSpecificRoutinePreprocessing(String sql) {
    // No Databricks-specific routine preprocessing needed
    return sql;
  }

  @Override
  protected Class<?> getParserClass() {
    return DatabricksAntlrParser.class;
  }

  private SqlBaseParser createParser(String sql, AntlrSyntaxErrorListener errorListener) {
    // Spark's grammar matches keywords in upper case; the text of tokens stays as written.
    SqlBaseLexer lexer = new SqlBaseLexer(new UpperCaseCharStream(CharStreams.fromString(sql)));
    InterruptibleTokenStream tokens = new InterruptibleTokenStream(lexer);
    // A new parser is built per call because an ANTLR parser consumes its token stream, so each
    // hook starts from the beginning of the SQL.
    SqlBaseParser parser = new SqlBaseParser(tokens);

    // The default listeners are removed first so errors reach only the supplied listener and are
    // not also printed to the console.
    lexer.removeErrorListeners();
    lexer.addErrorListener(errorListener);
    parser.removeErrorListeners();
    parser.addErrorListener(errorListener);

    return parser;
  }
}
