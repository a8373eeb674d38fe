package org.garvora.collectors.jdbc.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a routine definition into its SELECT, INSERT and UPDATE statements.
 */
final class RoutineBodyExtractor {

    /** A dollar-quoted body ($$ ... $$ or $tag$ ... $tag$), or the part between BEGIN and the last END. */
    private static final Pattern DOLLAR_QUOTED = Pattern.compile("\\$(\\w*)\\$(.*)\\$\\1\\$", Pattern.DOTALL);
    private static final Pattern BEGIN_END = Pattern.compile("\\bBEGIN\\b(.*)\\bEND\\b", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private RoutineBodyExtractor() {
    }

    static String extractBodyFromRoutineDefinition(String routineDefinition) {
        if (routineDefinition == null) {
            return "";
        }
        Matcher dollar = DOLLAR_QUOTED.matcher(routineDefinition);
        String body = dollar.find() ? dollar.group(2) : routineDefinition;
        Matcher beginEnd = BEGIN_END.matcher(body);
        return beginEnd.find() ? beginEnd.group(1) : body;
    }

    /**
     * Statements are split at semicolons and sorted by their first word; WITH counts as SELECT.
     * Empty when there is no such statement, otherwise every kind has a list.
     */
    static Map<SqlStatementType, List<String>> extractStatementsBySplitting(String body) {
        Map<SqlStatementType, List<String>> ret = new EnumMap<>(SqlStatementType.class);
        for (SqlStatementType type : SqlStatementType.values()) {
            ret.put(type, new ArrayList<>());
        }
        boolean found = false;
        for (String statement : body.split(";")) {
            String trimmed = statement.trim();
            String firstWord = trimmed.split("\\s+", 2)[0].toUpperCase(Locale.ROOT);
            SqlStatementType type = switch (firstWord) {
                case "SELECT", "WITH" -> SqlStatementType.SELECT;
                case "INSERT" -> SqlStatementType.INSERT;
                case "UPDATE" -> SqlStatementType.UPDATE;
                default -> null;
            };
            if (type != null) {
                ret.get(type).add(trimmed);
                found = true;
            }
        }
        return found ? ret : Map.of();
    }
}
