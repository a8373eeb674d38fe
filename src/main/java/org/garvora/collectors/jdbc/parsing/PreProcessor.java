package org.garvora.collectors.jdbc.parsing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.ExpressionVisitor;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.schema.Column;

/**
 * Cleans SQL before it is parsed: comments and trailing semicolons go, which JSqlParser would
 * otherwise reject.
 */
public class PreProcessor {

    private static final Pattern BLOCK_COMMENT = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL);
    private static final Pattern LINE_COMMENT = Pattern.compile("--[^\\r\\n]*");
    private static final Pattern TRAILING_SEMICOLONS = Pattern.compile("[;\\s]+$");
    private static final Pattern SQUARE_BRACKETS = Pattern.compile("\\[([^\\]]+)\\]");
    private static final Pattern LINE_TERMINATORS = Pattern.compile("[\\r\\n]+");
    private static final Pattern DATABASE_LINK_REFERENCE =
            Pattern.compile("([A-Za-z][\\w$#]*|\"[^\"]+\")@([A-Za-z][\\w$#]*(?:\\.[A-Za-z][\\w$#]*)*|\"[^\"]+\")");
    private static final Pattern TOP_CLAUSE = Pattern.compile("(?i)\\bTOP\\s*(\\(\\s*\\d+\\s*\\)|\\d+)(\\s+PERCENT\\b)?");
    private static final Pattern WITH_TIES = Pattern.compile("(?i)\\bWITH\\s+TIES\\b");

    public String preProcessSql(String sql) {
        if (sql == null) {
            return null;
        }
        String ret = LINE_COMMENT.matcher(BLOCK_COMMENT.matcher(sql).replaceAll(" ")).replaceAll("");
        return TRAILING_SEMICOLONS.matcher(ret.trim()).replaceAll("");
    }

    /** Routine bodies hold several statements, so only the comments are removed. */
    public String preProcessDatabaseRoutines(String sql) {
        return sql == null ? null : LINE_COMMENT.matcher(BLOCK_COMMENT.matcher(sql).replaceAll(" ")).replaceAll("");
    }

    /**
     * Turns column names quoted with backticks into double-quoted names, the quoting the literal
     * identifier converters understand.
     */
    public ExpressionVisitor getUnquoteMarkExpressionVisitor() {
        return new ExpressionVisitorAdapter() {
            @Override
            public void visit(Column column) {
                String name = column.getColumnName();
                if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
                    column.setColumnName("\"" + name.substring(1, name.length() - 1) + "\"");
                }
            }
        };
    }

    /** Removes one pair of enclosing double quotes, backticks or square brackets. */
    public static String removeQuotes(String identifier) {
        if (identifier != null && identifier.length() > 1
                && ((identifier.startsWith("\"") && identifier.endsWith("\""))
                || (identifier.startsWith("`") && identifier.endsWith("`"))
                || (identifier.startsWith("[") && identifier.endsWith("]")))) {
            return identifier.substring(1, identifier.length() - 1);
        }
        return identifier;
    }

    /** [name] becomes name, or "name" when the name holds characters other than letters, digits and _. */
    public static String removeSquareBracketsFromTableAndColumnNames(String sql) {
        return sql == null ? null : SQUARE_BRACKETS.matcher(sql).replaceAll(m -> Matcher.quoteReplacement(m.group(1).matches("\\w+")
                ? m.group(1) : "\"" + m.group(1) + "\""));
    }

    /** Removes block and line comments. */
    public static String removeSqlComments(String sql) {
        return sql == null ? null : LINE_COMMENT.matcher(BLOCK_COMMENT.matcher(sql).replaceAll(" ")).replaceAll("");
    }

    /** Replaces line breaks by a space. */
    public static String removeLineTerminators(String sql) {
        return sql == null ? null : LINE_TERMINATORS.matcher(sql).replaceAll(" ");
    }

    /** An Oracle database link reference emp@lnk (either part may be quoted) becomes one identifier "emp@lnk". */
    public static String quoteOracleDatabaseLinkReference(String sql) {
        return sql == null ? null : DATABASE_LINK_REFERENCE.matcher(sql).replaceAll(m -> Matcher.quoteReplacement(
                "\"" + m.group(1).replace("\"", "") + "@" + m.group(2).replace("\"", "") + "\""));
    }

    /** SELECT TOP 10 [PERCENT] or TOP (10) loses its TOP clause, which JSqlParser does not read. */
    public static String removeSqlServerTopClauses(String sql) {
        return sql == null ? null : TOP_CLAUSE.matcher(sql).replaceAll("");
    }

    /** Drops the WITH TIES that may follow a TOP clause. */
    public static String removeSqlServerWithTiesStatement(String sql) {
        return sql == null ? null : WITH_TIES.matcher(sql).replaceAll("");
    }
}
