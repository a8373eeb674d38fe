/*
 * Derives table lineage from a Glue job's script without running it: statements folds the text
 * into logical lines, and fromJobCommandScript walks them in order, mapping each frame variable to
 * the catalog tables behind it and adding those tables as predecessors of each written table. A
 * table is recognised only from keyword arguments given as quoted literals.
 */
package org.garvora.collectors.aws.glue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * The table lineage of a Glue job, read from its PySpark script. Tables are read with
 * {@code glueContext.create_dynamic_frame.from_catalog(database=..., table_name=...)} (or
 * {@code create_data_frame}) and written with {@code write_dynamic_frame.from_catalog(frame=...,
 * database=..., table_name=...)} (or {@code write_data_frame}). A frame variable derives from every
 * frame variable named on the right-hand side of its assignment, so a written table's predecessors
 * are the catalog tables its frame was computed from.
 */
public final class AwsGlueJob {

    /**
     * The (?!=) lookahead rejects comparisons such as `x == y`; targets like `a.b = ...` or `x +=
     * y` do not match.
     */
    private static final Pattern ASSIGNMENT = Pattern.compile("^\\s*([A-Za-z_]\\w*)\\s*=(?!=)(.*)$", Pattern.DOTALL);
    /**
     * Group 1 is "create" or "write", and the match ends just after the opening parenthesis, so
     * call.end() is where the arguments begin.
     */
    private static final Pattern CATALOG_CALL = Pattern.compile("\\b(create|write)_(?:dynamic_frame|data_frame)\\s*\\.\\s*from_catalog\\s*\\(");
    private static final Pattern IDENTIFIER = Pattern.compile("(?<![\\w.\"'])[A-Za-z_]\\w*");

    /**
     * A Glue Data Catalog table named in the script; equal by database and table name.
     */
    @Getter
    @EqualsAndHashCode(of = {"databaseName", "tableName"})
    public static final class GlueTableRef {
        private final String databaseName;
        private final String tableName;
        private final Set<GlueTableRef> predecessors = new LinkedHashSet<>();

        GlueTableRef(String databaseName, String tableName) {
            this.databaseName = databaseName;
            this.tableName = tableName;
        }
    }

    /**
     * Keyed by itself so a table written more than once resolves to the first ref created, and
     * later writes add to its predecessors.
     */
    private final Map<GlueTableRef, GlueTableRef> sinks = new LinkedHashMap<>();

    private AwsGlueJob() {
    }

    public static AwsGlueJob fromJobCommandScript(InputStream script) throws IOException {
        AwsGlueJob job = new AwsGlueJob();
        Map<String, Set<GlueTableRef>> frameSources = new HashMap<>();
        for (String statement : statements(new String(script.readAllBytes(), StandardCharsets.UTF_8))) {
            Matcher call = CATALOG_CALL.matcher(statement);
            // table stays null when there is no catalog call or when database or table_name is
            // missing or not a quoted literal.
            GlueTableRef table = call.find() ? tableArgument(statement.substring(call.end())) : null;
            Matcher assignment = ASSIGNMENT.matcher(statement);
            // A write is checked before assignment, so `x = write_dynamic_frame.from_catalog(...)`
            // records a sink but never defines x; a create call with a table makes the assigned
            // variable's sources exactly that table.
            if (table != null && call.group(1).equals("write")) {
                GlueTableRef sink = job.sinks.computeIfAbsent(table, t -> t);
                sink.predecessors.addAll(sourcesOf(statement.substring(call.end()), frameSources));
            } else if (assignment.matches()) {
                frameSources.put(assignment.group(1), table != null ? Set.of(table) : sourcesOf(assignment.group(2), frameSources));
            }
        }
        return job;
    }

    /**
     * The written tables, each with the tables it was computed from.
     */
    public Collection<GlueTableRef> getDataSinks() {
        return sinks.values();
    }

    private static Set<GlueTableRef> sourcesOf(String expression, Map<String, Set<GlueTableRef>> frameSources) {
        Set<GlueTableRef> sources = new LinkedHashSet<>();
        // Example: with a→{db.t1} and b→{db.t2}, `Join.apply(a, b, 'id', 'id')` yields {db.t1,
        // db.t2}; names with no entry, and string contents blanked here, add nothing.
        Matcher identifier = IDENTIFIER.matcher(withoutStrings(expression));
        while (identifier.find()) {
            sources.addAll(frameSources.getOrDefault(identifier.group(), Set.of()));
        }
        return sources;
    }

    private static GlueTableRef tableArgument(String arguments) {
        String database = keywordArgument(arguments, "database");
        String table = keywordArgument(arguments, "table_name");
        return database == null || table == null ? null : new GlueTableRef(database, table);
    }

    private static String keywordArgument(String arguments, String name) {
        // The closing quote must repeat the opening one through \1, and a value containing either
        // quote character does not match.
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*([\"'])([^\"']*)\\1").matcher(arguments);
        return m.find() ? m.group(2) : null;
    }

    private static String withoutStrings(String text) {
        return text.replaceAll("\"[^\"]*\"|'[^']*'", "\"\"");
    }

    /**
     * Logical lines: comments dropped, lines joined while a bracket is open.
     */
    private static List<String> statements(String script) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int depth = 0;
        char quote = 0;
        // Example: `df = x.from_catalog(\n database='d')  # note` becomes one statement, the
        // newline inside the parentheses turned into a space and the comment dropped; a '#' inside
        // quotes is kept.
        for (int i = 0; i < script.length(); i++) {
            char c = script.charAt(i);
            if (quote != 0) {
                quote = c == quote ? 0 : quote;
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '#') {
                while (i + 1 < script.length() && script.charAt(i + 1) != '\n') {
                    i++;
                }
                continue;
            } else if ("([{".indexOf(c) >= 0) {
                depth++;
            } else if (")]}".indexOf(c) >= 0) {
                // Clamped at zero so a stray closing bracket cannot stop later newlines from
                // ending statements.
                depth = Math.max(0, depth - 1);
            } else if (c == '\n' && depth == 0) {
                statements.add(current.toString());
                current.setLength(0);
                continue;
            }
            current.append(c == '\n' ? ' ' : c);
        }
        statements.add(current.toString());
        return statements;
    }
}
