/*
 * Query, view and CREATE TABLE parsing share one private pipeline: a blank check, preprocessing,
 * then lexing and parsing under the inherited timeout. Syntax errors abort the parse and come back
 * as a reported lineage error. Every other statement kind is handed to a JSqlParser built with the
 * same reporter, preprocessor and timeout, which this parser also closes.
 */
package org.garvora.collectors.oracle.parsing.antlr;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.jdbc.parsing.AbstractTimeoutSqlParser;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlStatementType;
import org.garvora.collectors.oracle.OracleCollectorContext;
import org.garvora.events.EventReporter;

/**
 * Parses Oracle queries, views and CREATE TABLE ... AS with the PL/SQL grammar (PlSqlParser.g4)
 * into ParsedSelect through OracleParseTreeVisitor. Statements the grammar does not cover
 * (INSERT, UPDATE, routine bodies) go to JSqlParser with the Oracle preprocessor.
 */
public class OracleAntlrParser extends AbstractTimeoutSqlParser {

    /**
     * Owned by this parser; it is closed in close.
     */
    private final JSqlParser jSqlParser;

    public OracleAntlrParser(EventReporter eventReporter, int timeoutSeconds) {
        super(eventReporter, timeoutSeconds);
        this.jSqlParser = new JSqlParser(eventReporter, OracleCollectorContext.SQL_PREPROCESSOR, timeoutSeconds);
    }

    @Override
    public ParsedSelect parseSelectStatement(String sql) {
        // Parses the whole input as a select-only script; the visitor then walks that tree.
        return parse(sql, PlSqlParser::select_only_script);
    }

    @Override
    public ParsedSelect parseCreateViewStatement(String sql) {
        // Only the SELECT inside the view definition reaches the visitor, so the view's name and
        // column list are not part of the result.
        return parse(sql, parser -> parser.create_view_script().select_statement());
    }

    @Override
    public ParsedSelect parseCreateTableStatement(String sql) {
        // As with views, only the SELECT after AS is visited; a CREATE TABLE without one gives a
        // tree with no select to walk.
        return parse(sql, parser -> parser.create_table_script().select_statement());
    }

    /**
     * Null for empty SQL or SQL the grammar rejects (reported as a lineage error).
     */
    private ParsedSelect parse(String sql, Function<PlSqlParser, ParserRuleContext> rule) {
        // Blank or null SQL returns null before any timeout task or error report is made.
        if (StringUtils.isBlank(sql)) {
            return null;
        }
        // The preprocessed text is what the grammar sees; the raw sql is kept for ParsedSelect and
        // for the error message, so reports show the statement as written.
        String cleanSql = OracleCollectorContext.SQL_PREPROCESSOR.apply(sql);
        return executeWithTimeout(sql, () -> {
            PlSqlLexer lexer = new PlSqlLexer(CharStreams.fromString(cleanSql));
            PlSqlParser parser = new PlSqlParser(new CommonTokenStream(lexer));
            // The default console listeners would print errors and let ANTLR recover; the failing
            // listeners make any lexer or parser error end the parse, and the catch below expects
            // the resulting ParseCancellationException.
            lexer.removeErrorListeners();
            lexer.addErrorListener(AntlrParserUtil.FAILING_ERROR_LISTENER);
            parser.removeErrorListeners();
            parser.addErrorListener(AntlrParserUtil.FAILING_ERROR_LISTENER);
            ParseTree tree;
            try {
                // Tokens are produced lazily as the parser consumes them, so lexer errors also
                // surface inside this call and reach the same catch.
                tree = rule.apply(parser);
            } catch (ParseCancellationException e) {
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to parse select statement: %s".formatted(sql),
                        "Review the SQL query for invalid or unsupported syntax", e, getClass());
                return null;
            }
            ParsedSelect parsedSelect = new ParsedSelect(sql);
            // The visitor fills parsedSelect as a side effect; its return value is not used.
            new OracleParseTreeVisitor(parsedSelect, eventReporter).visit(tree);
            return parsedSelect;
        });
    }

    @Override
    public ParsedInsertUpdate parseInsertStatements(String sql) {
        return jSqlParser.parseInsertStatements(sql);
    }

    @Override
    public ParsedInsertUpdate parseUpdateStatements(String sql) {
        return jSqlParser.parseUpdateStatements(sql);
    }

    @Override
    public Map<SqlStatementType, List<String>> extractStatementsFromRoutineBody(String routineDefinition) {
        return jSqlParser.extractStatementsFromRoutineBody(routineDefinition);
    }

    @Override
    public Pair<String, String> extractSchemaAndTableFromSelect(String sql) {
        return jSqlParser.extractSchemaAndTableFromSelect(sql);
    }

    @Override
    public void close() {
        // The delegate is closed before the inherited resources.
        jSqlParser.close();
        super.close();
    }
}
