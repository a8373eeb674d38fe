/*
 * Extracts lineage facts from Power Query (M) and DAX text with regular expressions and
 * bracket-aware scanning. For M, steps splits a let-expression into named steps with topLevelIn
 * and splitTopLevel, which track quotes and bracket depth. parseSourceExpression then runs every
 * pattern over every step body and gathers the findings in one DataSourceExpressionInfo, where a
 * later step overwrites what an earlier one set. parseParameter recognises parameter expressions
 * by their meta record, both for semantic models and for DataflowQueryExpressions. For DAX, string
 * literals are blanked first and table and column references are collected in order of appearance.
 */
package org.garvora.collectors.powerbi.parsing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garvora.collectors.powerbi.model.adminapi.DatasetExpression;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.dataflow.DataflowQueryExpressions;
import org.garvora.events.EventReporter;

/**
 * Reads what the collector needs from Power Query (M) source expressions (the source function
 * with its server, database, schema and table or native query, references to other queries and
 * dataflows, column renames and added columns) and from DAX expressions (the tables and columns
 * they read). It reads the steps of a let-expression one by one; it evaluates nothing.
 */
public final class PowerBIExpressionParser {

    /**
     * Group 1 is the connector prefix, group 2 the first string argument and group 3 an optional
     * second one: Sql.Database("srv", "db") gives Sql, srv and db.
     */
    private static final Pattern DATABASE_SOURCE = Pattern.compile(
            "\\b([A-Za-z]+)\\.Databases?\\(\\s*\"((?:[^\"]|\"\")*)\"\\s*(?:,\\s*\"((?:[^\"]|\"\")*)\")?");
    /**
     * Matches the Query = "..." option of a connector's options record; in the same step it wins
     * over Value.NativeQuery.
     */
    private static final Pattern QUERY_OPTION = Pattern.compile("\\bQuery\\s*=\\s*\"((?:[^\"]|\"\")*)\"");
    private static final Pattern STRING_START = Pattern.compile("\\s*\"((?:[^\"]|\"\")*)\"");
    /**
     * Matches a navigation step such as {[Schema="dbo",Item="Orders"]}. Schema and item cannot
     * hold quotes and are used as they stand.
     */
    private static final Pattern NAVIGATION = Pattern.compile(
            "\\{\\[\\s*Schema\\s*=\\s*\"([^\"]*)\"\\s*,\\s*Item\\s*=\\s*\"([^\"]*)\"\\s*\\]\\}");
    /**
     * Only a lower-case dsn= inside the first string argument is matched, and the name runs to the
     * next ';' or quote.
     */
    private static final Pattern ODBC = Pattern.compile("Odbc\\.(?:DataSource|Query)\\(\\s*\"[^\"]*?dsn=([^;\"]+)");
    private static final Pattern DATAFLOW = Pattern.compile("\\{\\[\\s*dataflowId\\s*=\\s*\"([^\"]+)\"\\s*\\]\\}");
    private static final Pattern ENTITY = Pattern.compile("\\{\\[\\s*entity\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern RENAME_PAIR = Pattern.compile("\\{\\s*\"((?:[^\"]|\"\")*)\"\\s*,\\s*\"((?:[^\"]|\"\")*)\"\\s*\\}");
    /**
     * Group 1 is the new column's name. Group 2 is the lazily matched expression, which stops
     * before an optional trailing type argument and the closing parenthesis, because the pattern
     * is anchored to the end of the step.
     */
    private static final Pattern ADD_COLUMN = Pattern.compile(
            "Table\\.AddColumn\\(\\s*[^,]+,\\s*\"((?:[^\"]|\"\")*)\"\\s*,\\s*(?:each\\s+)?(.*?)(?:,\\s*(?:type\\s+)?[A-Za-z.]+\\s*)?\\)\\s*$", Pattern.DOTALL);
    /**
     * Captures the third argument, the table joined in, which follows the first table and the key
     * list.
     */
    private static final Pattern NESTED_JOIN = Pattern.compile(
            "Table\\.NestedJoin\\(\\s*[^,]+,\\s*\\{[^}]*\\}\\s*,\\s*(#\"(?:[^\"]|\"\")*\"|[A-Za-z_][\\w]*)");
    /**
     * Group 1 lists the expanded columns and group 2 the optional new names.
     */
    private static final Pattern EXPAND = Pattern.compile(
            "Table\\.ExpandTableColumn\\(\\s*[^,]+,\\s*\"[^\"]*\"\\s*,\\s*\\{([^}]*)\\}\\s*(?:,\\s*\\{([^}]*)\\})?");
    private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"]|\"\")*)\"");
    private static final Pattern M_COLUMN = Pattern.compile("\\[([^\\]]+)\\]");
    private static final Pattern WORKSPACE = Pattern.compile("\\{\\[\\s*workspaceId\\s*=\\s*\"([^\"]+)\"\\s*\\]\\}");
    private static final Pattern FABRIC_ITEM = Pattern.compile("\\{\\[\\s*(lakehouseId|warehouseId)\\s*=\\s*\"([^\"]+)\"\\s*\\]\\}");
    private static final Pattern LAKEHOUSE_TABLE = Pattern.compile(
            "\\{\\[\\s*Id\\s*=\\s*\"([^\"]*)\"\\s*,\\s*ItemKind\\s*=\\s*\"Table\"\\s*\\]\\}");
    /**
     * A step is a plain or #"quoted" name, then '=', then the rest of the part with newlines
     * included.
     */
    private static final Pattern STEP = Pattern.compile("^\\s*(#\"(?:[^\"]|\"\")*\"|[A-Za-z_][\\w.]*)\\s*=\\s*(.*)$", Pattern.DOTALL);
    /**
     * Matches a body that is nothing but one identifier: a reference to a step or to another
     * query.
     */
    private static final Pattern REFERENCE = Pattern.compile("^\\s*(#\"(?:[^\"]|\"\")*\"|[A-Za-z_][\\w]*)\\s*$");
    /**
     * Matches a value, quoted or bare, followed by a meta record that sets IsParameterQuery =
     * true; the record may span lines.
     */
    private static final Pattern PARAMETER = Pattern.compile(
            "^\\s*(?:\"((?:[^\"]|\"\")*)\"|([^\\s\"]+))\\s+meta\\s*\\[.*IsParameterQuery\\s*=\\s*true", Pattern.DOTALL);
    /**
     * Group 1 is a 'quoted' table, group 2 a bare one and group 3 the column. With neither table
     * group, the column belongs to the expression's own table.
     */
    private static final Pattern DAX_COLUMN = Pattern.compile("(?:'((?:[^']|'')+)'|([A-Za-z_][\\w]*))?\\[([^\\]]+)\\]");
    /**
     * Matches a table written as a whole function argument, after '(' or ',' and before ',' or
     * ')', as Dates in CALCULATE(x, Dates).
     */
    private static final Pattern DAX_TABLE_ARGUMENT = Pattern.compile("[(,]\\s*(?:'((?:[^']|'')+)'|([A-Za-z_][\\w]*))\\s*(?=[,)])");
    private static final List<String> JOINS = List.of("Table.NestedJoin", "Table.Join", "Table.Combine");
    /**
     * Each of these that a step calls is recorded as an unsupported operation.
     */
    private static final List<String> UNSUPPORTED = List.of("Table.Group", "Table.Pivot", "Table.Unpivot",
            "Table.UnpivotOtherColumns", "Table.CombineColumns", "Table.SplitColumn");

    private PowerBIExpressionParser() {
    }

    /**
     * The source of a DirectLake table: the Fabric item its expression reads (the database of
     * Sql.Database, a lakehouse or warehouse id) and the table, in defaultSchema unless it names one.
     */
    public static DataSourceExpressionInfo getDirectLakeSourceInfo(EventReporter eventReporter,
            Map<String, ParameterDefinition> parameters, DatasetTable table, String defaultSchema) {
        String expression = table.getSourceExpression();
        DataSourceExpressionInfo info = expression != null ? parseSourceExpression(expression, eventReporter)
                : new DataSourceExpressionInfo();
        // The Fabric item id takes the database of Sql.Database first, then a lakehouse id, then a
        // warehouse id, and replaces any value parseSourceExpression set.
        info.setFabricResourceId(info.getDatabaseName() != null ? info.getDatabaseName()
                : info.getLakehouseId() != null ? info.getLakehouseId() : info.getWarehouseId());
        // When the expression names no table, the model table's own name is used.
        info.setTableName(info.getTableName() != null ? info.getTableName() : table.getName());
        info.setSchemaName(info.getSchemaName() != null ? info.getSchemaName() : defaultSchema);
        return info;
    }

    /**
     * The shared queries of a dataflow's section document.
     */
    public static DataflowQueryExpressions parseDataflowQueryExpression(String document, EventReporter eventReporter) {
        return DataflowQueryExpressions.parse(document, eventReporter);
    }

    /**
     * Reads the source of a table from its M expression.
     */
    public static DataSourceExpressionInfo parseSourceExpression(String expression, EventReporter eventReporter) {
        DataSourceExpressionInfo info = new DataSourceExpressionInfo();
        List<String[]> steps = steps(expression);
        Set<String> stepNames = new LinkedHashSet<>();
        String joinedTable = null;
        String workspaceId = null;
        // Step names are gathered before the loop so that the reference check below can tell
        // another query from a step of this expression.
        steps.forEach(step -> stepNames.add(step[0]));
        for (String[] step : steps) {
            String body = step[1];
            Matcher m = DATABASE_SOURCE.matcher(body);
            if (m.find()) {
                info.setDataSourceType(m.group(1));
                info.setServer(unquote(m.group(2)));
                info.setDatabaseName(unquote(m.group(3)));
                // A Fabric SQL endpoint or warehouse names its item id as the database.
                if ("Sql".equalsIgnoreCase(m.group(1)) && String.valueOf(info.getServer()).endsWith(".fabric.microsoft.com")) {
                    info.setFabricResourceId(info.getDatabaseName());
                }
                // The key a data source of the model gives for the same server and database.
                info.setDataSourceKey((m.group(3) != null ? "database=" + unquote(m.group(3)) + ";" : "") + "server=" + unquote(m.group(2)));
                // For BigQuery the first argument is the project, so the server is cleared.
                if ("GoogleBigQuery".equalsIgnoreCase(m.group(1))) {
                    info.setProject(unquote(m.group(2)));
                    info.setServer(null);
                }
            }
            // The assignment reuses m. A Query option found here wins over a Value.NativeQuery
            // call.
            String query = (m = QUERY_OPTION.matcher(body)).find() ? m.group(1) : nativeQuery(body);
            if (query != null) {
                // Doubled quotes are undone, and the M escapes #(lf) and #(tab) become a newline
                // and a tab, while #(cr) is dropped.
                info.setSqlExpression(unquote(query).replace("#(lf)", "\n").replace("#(cr)", "").replace("#(tab)", "\t"));
            }
            if ((m = NAVIGATION.matcher(body)).find()) {
                info.setSchemaName(m.group(1));
                info.setTableName(m.group(2));
            }
            if ((m = ODBC.matcher(body)).find()) {
                info.setDataSourceType("Odbc");
                info.setDsn(m.group(1).trim());
            }
            // workspaceId is kept across steps, so a dataflow named in the same or a later step is
            // keyed as workspace/dataflow.
            if ((m = WORKSPACE.matcher(body)).find()) {
                workspaceId = m.group(1);
                info.setWorkspaceId(workspaceId);
            }
            if ((m = FABRIC_ITEM.matcher(body)).find()) {
                if (m.group(1).equals("lakehouseId")) {
                    info.setLakehouseId(m.group(2));
                } else {
                    info.setWarehouseId(m.group(2));
                }
            }
            if ((m = LAKEHOUSE_TABLE.matcher(body)).find()) {
                info.setTableName(m.group(1));
            }
            // This check runs after the database source, so in the same step the dataflow key
            // replaces the server key: workspace ws1 and dataflow df2 give "ws1/df2".
            if ((m = DATAFLOW.matcher(body)).find()) {
                info.setDataflowId(m.group(1));
                info.setDataSourceKey(workspaceId != null ? workspaceId + "/" + m.group(1) : m.group(1));
            }
            if ((m = ENTITY.matcher(body)).find()) {
                info.setQueryName(m.group(1));
            }
            if (body.contains("Table.FromRows(Json.Document(Binary.Decompress")) {
                info.setEnteredData(true);
            }
            // Renames chain: a rename from a to b maps b to [a], and a later rename from b to c
            // moves that list to c, so c still points at a. Every {"x", "y"} pair in such a body
            // is read as a rename.
            if (body.contains("Table.RenameColumns(")) {
                Matcher pair = RENAME_PAIR.matcher(body);
                while (pair.find()) {
                    String from = unquote(pair.group(1));
                    List<String> sources = info.getRenamedColumns().getOrDefault(from, List.of(from));
                    info.getRenamedColumns().remove(from);
                    info.getRenamedColumns().put(unquote(pair.group(2)), sources);
                }
            }
            // Only the first AddColumn of a step is read. Table.AddColumn(Prev, "Total", each
            // [Price] * [Qty], type number) records Total as added and custom, with expression
            // [Price] * [Qty] and source columns Price and Qty.
            if ((m = ADD_COLUMN.matcher(body)).find()) {
                String column = unquote(m.group(1));
                List<String> sources = new ArrayList<>();
                Matcher ref = M_COLUMN.matcher(m.group(2));
                while (ref.find()) {
                    sources.add(ref.group(1));
                }
                info.getAddedColumns().add(column);
                info.getColumnTransforms().put(column, ColumnTransform.builder().name(column).custom(true)
                        .expression(m.group(2).trim()).sourceColumns(sources).build());
            }
            // joinedTable outlives the step so that a later ExpandTableColumn can name its source
            // table. The table name is filled only while still empty.
            if ((m = NESTED_JOIN.matcher(body)).find()) {
                joinedTable = name(m.group(1));
                info.setTableName(info.getTableName() != null ? info.getTableName() : joinedTable);
            }
            // Old and new names pair by index, and the shorter list sets the count; without new
            // names each column keeps its own. sourceTable is the table of the latest join so far,
            // or null.
            if ((m = EXPAND.matcher(body)).find()) {
                List<String> from = quoted(m.group(1));
                List<String> to = m.group(2) != null ? quoted(m.group(2)) : from;
                for (int i = 0; i < from.size() && i < to.size(); i++) {
                    info.getColumnTransforms().put(to.get(i), ColumnTransform.builder().name(to.get(i)).merged(true)
                            .sourceTable(joinedTable).sourceColumns(List.of(from.get(i))).build());
                }
            }
            JOINS.stream().filter(j -> body.contains(j + "(")).findFirst().ifPresent(j -> info.setNewTableFromJoin(true));
            UNSUPPORTED.stream().filter(u -> body.contains(u + "(")).forEach(u -> info.getUnsupportedOperations().add(u));
            // Only the first step can point at another query, and only when it is a lone
            // identifier that names no step of this expression. "let Source = Customers, ..." sets
            // otherSourceToken to Customers, and a whole expression #"Sales Q1" gives Sales Q1.
            if ((m = REFERENCE.matcher(body)).matches() && !stepNames.contains(m.group(1)) && step == steps.get(0)) {
                info.setOtherSourceToken(name(m.group(1)));
            }
        }
        // This is reached for a blank expression, or for a let whose parts all fail the step
        // pattern.
        if (steps.isEmpty()) {
            info.getParserWarnings().add("The expression has no steps: " + expression);
        }
        return info;
    }

    /**
     * The parameters among the expressions of a semantic model, by name. Expressions longer than
     * maxExpressionLength are skipped with a warning.
     */
    public static Map<String, ParameterDefinition> parseDatasetParameters(String datasetName,
            List<DatasetExpression> expressions, EventReporter eventReporter, int maxExpressionLength) {
        Map<String, ParameterDefinition> parameters = new HashMap<>();
        for (DatasetExpression expression : expressions) {
            String text = expression.getExpression();
            // Null expressions and those strictly longer than the limit are skipped. Only
            // parameters are kept, and a repeated name keeps the last one.
            if (text == null) {
                continue;
            }
            if (text.length() > maxExpressionLength) {
                eventReporter.reportWarning("The expression " + expression.getName() + " of semantic model " + datasetName
                        + " is longer than " + maxExpressionLength + " characters and is not parsed. Use"
                        + " --max-parseable-expression-length to raise the limit.");
                continue;
            }
            String value = parseParameter(text);
            if (value != null) {
                parameters.put(expression.getName(), ParameterDefinition.builder().name(expression.getName()).value(value).build());
            }
        }
        return parameters;
    }

    /**
     * The value of a parameter expression ("value" meta [IsParameterQuery=true, ...]), else null.
     */
    public static String parseParameter(String expression) {
        Matcher m = PARAMETER.matcher(expression);
        // The pattern is anchored at the start, so find succeeds only there. "srv01" meta
        // [IsParameterQuery=true] gives srv01, and 42 meta [IsParameterQuery=true] gives 42.
        return !m.find() ? null : m.group(1) != null ? unquote(m.group(1)) : m.group(2);
    }

    /**
     * The columns a DAX expression reads, in order: 'Table'[Column], Table[Column] and [Column]
     * (null table). Text in string literals is skipped.
     */
    public static List<DatasetColumnSourceInfo> parsePowerBiColumnExpression(String expression) {
        List<DatasetColumnSourceInfo> columns = new ArrayList<>();
        if (expression != null) {
            // Literals are blanked first so that brackets inside them are not read. 'Sales
            // Data'[Amount] + [Tax] gives (Sales Data, Amount) then (null, Tax), and a repeat of
            // the same pair is dropped.
            Matcher m = DAX_COLUMN.matcher(withoutStrings(expression));
            while (m.find()) {
                String table = m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2);
                DatasetColumnSourceInfo column = new DatasetColumnSourceInfo(table, m.group(3).replace("]]", "]"));
                if (!columns.contains(column)) {
                    columns.add(column);
                }
            }
        }
        return columns;
    }

    /**
     * The tables a DAX expression names: before a column reference, or as a function argument.
     */
    public static List<String> extractTableNames(String expression) {
        Set<String> tables = new LinkedHashSet<>();
        if (expression != null) {
            String text = withoutStrings(expression);
            // Tables in order of appearance: before a column reference, or as a function argument.
            java.util.TreeMap<Integer, String> byPosition = new java.util.TreeMap<>();
            Matcher m = DAX_COLUMN.matcher(text);
            while (m.find()) {
                if (m.group(1) != null || m.group(2) != null) {
                    byPosition.put(m.start(), m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2));
                }
            }
            m = DAX_TABLE_ARGUMENT.matcher(text);
            while (m.find()) {
                byPosition.put(m.start(), m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2));
            }
            // Both patterns run on the same blanked text, so their start positions are comparable.
            // The TreeMap orders the names by position and the set keeps each name's first
            // appearance: CALCULATE(SUM(Sales[Amount]), Dates) gives Sales, then Dates.
            tables.addAll(byPosition.values());
        }
        return new ArrayList<>(tables);
    }

    /**
     * The steps of a let-expression as {name, expression}; an expression without let is one
     * step named "".
     */
    private static List<String[]> steps(String expression) {
        List<String[]> steps = new ArrayList<>();
        if (expression == null || expression.isBlank()) {
            return steps;
        }
        String text = expression.trim();
        if (!text.startsWith("let")) {
            steps.add(new String[] {"", text});
            return steps;
        }
        int in = topLevelIn(text);
        // The 3 skips the let keyword, and without a top-level in, everything after let is split.
        // Parts that do not match STEP are dropped.
        for (String part : splitTopLevel(text.substring(3, in < 0 ? text.length() : in))) {
            Matcher m = STEP.matcher(part);
            if (m.matches()) {
                steps.add(new String[] {m.group(1), m.group(2).trim()});
            }
        }
        return steps;
    }

    /**
     * Returns the index of the first "in" at depth 0 outside quotes that has whitespace before it
     * and whitespace or the end after it, else -1. A doubled quote toggles the flag twice, so
     * escaped quotes leave it unchanged.
     */
    private static int topLevelIn(String text) {
        int depth = 0;
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && "([{".indexOf(c) >= 0) {
                depth++;
            } else if (!quoted && ")]}".indexOf(c) >= 0) {
                depth--;
            } else if (!quoted && depth == 0 && text.startsWith("in", i) && i > 0
                    && Character.isWhitespace(text.charAt(i - 1))
                    && (i + 2 == text.length() || Character.isWhitespace(text.charAt(i + 2)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Splits on commas at depth 0 outside quotes and always returns at least one part. A closer
     * beyond the start drives depth below 0 and stops further splitting: after Value.NativeQuery(,
     * the call's own ')' ends the split, so the last part takes the rest of the step.
     */
    private static List<String> splitTopLevel(String text) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && "([{".indexOf(c) >= 0) {
                depth++;
            } else if (!quoted && ")]}".indexOf(c) >= 0) {
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /**
     * The query text of Value.NativeQuery(source, "query", ...): the string after the first
     * argument, else null.
     */
    private static String nativeQuery(String body) {
        int start = body.indexOf("Value.NativeQuery(");
        if (start < 0) {
            return null;
        }
        List<String> arguments = splitTopLevel(body.substring(start + "Value.NativeQuery(".length()));
        // Index 1 is the second argument, and it must begin with a string literal, so a query held
        // in a variable gives null. The text is returned still escaped.
        Matcher m = arguments.size() > 1 ? STRING_START.matcher(arguments.get(1)) : null;
        return m != null && m.lookingAt() ? m.group(1) : null;
    }

    private static List<String> quoted(String list) {
        List<String> values = new ArrayList<>();
        Matcher m = QUOTED.matcher(list);
        while (m.find()) {
            values.add(unquote(m.group(1)));
        }
        return values;
    }

    /**
     * Every string literal shrinks to "", so match positions refer to this text rather than the
     * original.
     */
    private static String withoutStrings(String dax) {
        return dax.replaceAll("\"(?:[^\"]|\"\")*\"", "\"\"");
    }

    /**
     * #"Sales Q1" becomes Sales Q1, and a plain identifier is returned as it is.
     */
    private static String name(String identifier) {
        return identifier.startsWith("#\"") ? unquote(identifier.substring(2, identifier.length() - 1)) : identifier;
    }

    private static String unquote(String text) {
        return text == null ? null : text.replace("\"\"", "\"");
    }
}
