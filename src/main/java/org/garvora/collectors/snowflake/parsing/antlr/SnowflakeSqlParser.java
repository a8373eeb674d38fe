/*
 * Parses Snowflake SQL for lineage. SELECT and CREATE VIEW text is preprocessed, lexed and parsed
 * with the generated Snowflake grammar, then walked by a visitor that fills a ParsedSelect. CREATE
 * TABLE, INSERT, UPDATE, routine bodies and schema-table lookups go to a JSqlParser built with the
 * same reporter, preprocessor and timeout. Each grammar parse runs inside executeWithTimeout.
 */
package org.garvora.collectors.snowflake.parsing.antlr;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.apache.commons.lang3.tuple.Pair;
import org.garvora.collectors.jdbc.parsing.AbstractTimeoutSqlParser;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlStatementType;
import org.garvora.collectors.jdbc.parsing.antlr.AntlrParserUtil;
import org.garvora.events.EventReporter;

/**
 * Reads Snowflake queries and CREATE VIEW statements with the Snowflake grammar
 * (src/main/antlr4) and SnowflakeParseTreeVisitor; the other statements go to JSqlParser.
 * SQL that does not parse gives null, with an error reported.
 */
public class SnowflakeSqlParser extends AbstractTimeoutSqlParser {

    private final Function<String, String> sqlPreprocessor;
    private final JSqlParser jSqlParser;

    public SnowflakeSqlParser(EventReporter eventReporter, Function<String, String> sqlPreprocessor, int timeoutSeconds) {
        super(eventReporter, timeoutSeconds);
        this.sqlPreprocessor = sqlPreprocessor;
        this.jSqlParser = new JSqlParser(eventReporter, sqlPreprocessor, timeoutSeconds);
    }

    @Override
    public ParsedSelect parseSelectStatement(String sql) {
        // The parser is built inside the lambda, so lexing, parsing and visiting all run under the
        // timeout.
        return executeWithTimeout(sql, () -> visit(sql, createParser(sql).select_only().query_statement()));
    }

    @Override
    public ParsedSelect parseCreateViewStatement(String sql) {
        // Only the query subtree of the view is visited, so the view's own name is not read here.
        return executeWithTimeout(sql, () -> visit(sql, createParser(sql).create_view_only().create_view().query_statement()));
    }

    private ParsedSelect visit(String sql, ParseTree query) {
        // The result keeps the raw SQL it was called with, while the parse runs on the
        // preprocessed text.
        ParsedSelect result = new ParsedSelect(sql);
        new SnowflakeParseTreeVisitor(result, eventReporter).visit(query);
        return result;
    }

    private SnowflakeParser createParser(String sql) {
        SnowflakeLexer lexer = new SnowflakeLexer(CharStreams.fromString(sqlPreprocessor.apply(sql)));
        SnowflakeParser parser = new SnowflakeParser(new CommonTokenStream(lexer));
        // The default console listeners are replaced on both lexer and parser, so every lexing or
        // syntax error goes to FAILING_ERROR_LISTENER alone and is not printed to the console.
        lexer.removeErrorListeners();
        lexer.addErrorListener(AntlrParserUtil.FAILING_ERROR_LISTENER);
        parser.removeErrorListeners();
        parser.addErrorListener(AntlrParserUtil.FAILING_ERROR_LISTENER);
        return parser;
    }

    @Override
    public ParsedSelect parseCreateTableStatement(String sql) {
        return jSqlParser.parseCreateTableStatement(sql);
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
        jSqlParser.close();
        super.close();
    }
}
