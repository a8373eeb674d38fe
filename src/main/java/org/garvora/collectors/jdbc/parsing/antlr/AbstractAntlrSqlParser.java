/*
 * Every parse goes through one template. Blank SQL gives null. Otherwise the dialect rewrites the
 * text, and inside the parent's timeout a fresh error listener is handed to the dialect's tree
 * parser. Any syntax error is reported as a lineage error and gives null; a clean tree goes to the
 * dialect visitor together with the original SQL. Create view and create table parse the whole
 * statement and then take its query subtree. A private JSqlParser, built with the same reporter
 * and timeout, handles routine bodies and schema/table extraction, and close shuts it before the
 * parent.
 */
package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.antlr.v4.runtime.tree.ParseTree;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.jdbc.parsing.AbstractTimeoutSqlParser;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlStatementType;
import org.garvora.events.EventReporter;

/**
 * An SQL parser over an ANTLR grammar: the dialect parses a statement into a tree and visits it;
 * a statement with syntax errors, or of another kind than asked for, gives null. Routine bodies
 * and the schema/table of a select go to JSqlParser.
 */
public abstract class AbstractAntlrSqlParser extends AbstractTimeoutSqlParser {

    /**
     * Owned by this parser and closed in close.
     */
    private final JSqlParser jSqlParser;

    protected AbstractAntlrSqlParser(EventReporter eventReporter, int timeoutSeconds) {
        super(eventReporter, timeoutSeconds);
        // Built with JSqlParser's default preprocessor. The dialect's preprocessing is applied
        // before the call instead, and only to routine bodies.
        this.jSqlParser = new JSqlParser(eventReporter, JSqlParser.DEFAULT_PREPROCESSOR, timeoutSeconds);
    }

    /**
     * Errors are caught only if the implementation attaches the given listener. Returning null
     * makes the parse give null without an event.
     */
    protected abstract ParseTree parseSelectTree(String sql, AntlrSyntaxErrorListener errorListener);

    protected abstract ParseTree parseCreateViewTree(String sql, AntlrSyntaxErrorListener errorListener);

    /**
     * Receives a non-null tree. Returning null makes parseCreateViewStatement give null.
     */
    protected abstract ParseTree extractQueryFromCreateView(ParseTree createViewTree);

    protected abstract ParseTree parseCreateTableTree(String sql, AntlrSyntaxErrorListener errorListener);

    protected abstract ParseTree extractQueryFromCreateTable(ParseTree createTableTree);

    protected abstract ParseTree parseInsertTree(String sql, AntlrSyntaxErrorListener errorListener);

    protected abstract ParseTree parseUpdateTree(String sql, AntlrSyntaxErrorListener errorListener);

    /**
     * Gets the original SQL, not the preprocessed text.
     */
    protected abstract ParsedSelect visitSelectTree(String sql, ParseTree tree);

    protected abstract ParsedInsertUpdate visitInsertTree(String sql, ParseTree tree);

    protected abstract ParsedInsertUpdate visitUpdateTree(String sql, ParseTree tree);

    /**
     * Runs before the timeout starts, on every non-blank statement.
     */
    protected abstract String dialectSpecificPreprocessing(String sql);

    protected abstract String dialectSpecificRoutinePreprocessing(String sql);

    /**
     * Named as the source of the syntax-error event.
     */
    protected abstract Class<?> getParserClass();

    @Override
    public ParsedSelect parseSelectStatement(String sql) {
        return parse(sql, this::parseSelectTree, this::visitSelectTree);
    }

    @Override
    public ParsedSelect parseCreateViewStatement(String sql) {
        // The query subtree is taken inside the parser step, so it runs under the timeout and
        // before the error check. A statement with errors still gives null.
        return parse(sql, (text, listener) -> query(parseCreateViewTree(text, listener), true), this::visitSelectTree);
    }

    @Override
    public ParsedSelect parseCreateTableStatement(String sql) {
        return parse(sql, (text, listener) -> query(parseCreateTableTree(text, listener), false), this::visitSelectTree);
    }

    @Override
    public ParsedInsertUpdate parseInsertStatements(String sql) {
        return parse(sql, this::parseInsertTree, this::visitInsertTree);
    }

    @Override
    public ParsedInsertUpdate parseUpdateStatements(String sql) {
        return parse(sql, this::parseUpdateTree, this::visitUpdateTree);
    }

    /**
     * A null statement passes through. The flag picks the view or the table extractor.
     */
    private ParseTree query(ParseTree statement, boolean view) {
        return statement == null ? null : view ? extractQueryFromCreateView(statement) : extractQueryFromCreateTable(statement);
    }

    private <T> T parse(String sql, BiFunction<String, AntlrSyntaxErrorListener, ParseTree> parser,
                        BiFunction<String, ParseTree, T> visitor) {
        // Null, empty and whitespace-only SQL give null without reporting anything.
        if (StringUtils.isBlank(sql)) {
            return null;
        }
        // The original sql stays in use for the timeout call, the error message and the visitor;
        // only the tree parser sees the rewritten text.
        String text = dialectSpecificPreprocessing(sql);
        return executeWithTimeout(sql, () -> {
            // A new listener per call keeps one parse's errors out of the next.
            AntlrSyntaxErrorListener errorListener = new AntlrSyntaxErrorListener();
            ParseTree tree = parser.apply(text, errorListener);
            // A single error discards the tree, even when the parser built one.
            if (errorListener.hasErrors()) {
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to parse SQL: %s (%s)".formatted(sql, String.join("; ", errorListener.getErrors())),
                        "Review the SQL for invalid or unsupported syntax", null, getParserClass());
                return null;
            }
            // A null from the visitor is also returned as is.
            return tree == null ? null : visitor.apply(sql, tree);
        });
    }

    @Override
    public Map<SqlStatementType, List<String>> extractStatementsFromRoutineBody(String routineDefinition) {
        // The dialect rewrites the body first; JSqlParser then splits it by kind.
        return jSqlParser.extractStatementsFromRoutineBody(dialectSpecificRoutinePreprocessing(routineDefinition));
    }

    @Override
    public Pair<String, String> extractSchemaAndTableFromSelect(String sql) {
        // No dialect preprocessing is applied on this path.
        return jSqlParser.extractSchemaAndTableFromSelect(sql);
    }

    @Override
    public void close() {
        // The delegate is closed first, then the parent.
        jSqlParser.close();
        super.close();
    }
}
