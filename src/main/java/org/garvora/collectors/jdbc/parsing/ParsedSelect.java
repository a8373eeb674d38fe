package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.garvora.collectors.jdbc.LiteralIdentifierConverter;

/**
 * A parsed SELECT: its FROM items, sub-selects, select items and clauses. resolve finds the
 * source columns of every result column.
 */
@Getter
public class ParsedSelect {

    private final String rawSql;
    /** FROM items by alias, or by qualified name when there is no alias. */
    private final Map<String, ParsedTable> fromTables = new LinkedHashMap<>();
    private final List<String> fromTablesOrder = new ArrayList<>();
    /** Sub-selects in FROM, by alias. */
    private final Map<String, ParsedSelect> innerSubSelects = new LinkedHashMap<>();
    private final List<String> innerSubSelectsOrder = new ArrayList<>();
    /** WITH items by name. */
    private final Map<String, ParsedSelect> namedSubSelects = new LinkedHashMap<>();
    private final List<String> namedSubSelectOrder = new ArrayList<>();
    /** The members of a UNION or other set operation. */
    private final List<ParsedSelect> setOperationList = new ArrayList<>();
    /** Sub-selects inside expressions, such as EXISTS (SELECT ...). */
    private final List<ParsedSelect> expressionSubqueries = new ArrayList<>();
    private final List<AbstractSelectExpression> selectItems = new ArrayList<>();
    /** The USING columns of joins, by the alias or name of each joined table. */
    private final Map<String, Set<String>> joinUsings = new HashMap<>();
    private final List<ConstraintClauseExpression> groupByExpressions = new ArrayList<>();
    private final List<ConstraintClauseExpression> orderByExpressions = new ArrayList<>();
    @Setter
    private ConstraintClauseExpression whereExpression;
    @Setter
    private ConstraintClauseExpression havingExpression;
    private boolean resolved;
    private final List<SelectResultColumn> resultColumns = new ArrayList<>();

    public ParsedSelect(String rawSql) {
        this.rawSql = rawSql;
    }

    @Builder
    private static ParsedSelect create(String rawSql) {
        return new ParsedSelect(rawSql);
    }

    /**
     * The FROM item a qualifier names: by its key, then by converted key, then by the table name
     * of an item without alias. Null when none matches.
     */
    public ParsedTable getFromTable(SelectResolutionContext selectResolutionContext, String ref) throws SQLException {
        ParsedTable ret = fromTables.get(ref);
        if (ret == null) {
            LiteralIdentifierConverter converter = selectResolutionContext.getLiteralIdentifierConverter();
            String convertedRef = converter.convertLiteralIdentifier(ref);
            for (Map.Entry<String, ParsedTable> entry : fromTables.entrySet()) {
                String name = entry.getValue().getName();
                boolean unaliased = entry.getKey().equals(name) || entry.getKey().endsWith("." + name);
                if (sameName(selectResolutionContext, converter.convertLiteralIdentifier(entry.getKey()), convertedRef)
                        || (unaliased && sameName(selectResolutionContext, converter.convertLiteralIdentifier(name), convertedRef))) {
                    ret = entry.getValue();
                    break;
                }
            }
        }
        return ret;
    }

    private static boolean sameName(SelectResolutionContext selectResolutionContext, String a, String b) {
        return selectResolutionContext.supportsCaseMisMatch() ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * Resolves the WITH items, sub-selects and select items in turn and fills the result columns.
     * False when a sub-select cannot be resolved.
     */
    public boolean resolve(SelectResolutionContext selectResolutionContext) throws SQLException {
        resolved = resolve(selectResolutionContext, Map.of());
        return resolved;
    }

    /**
     * Whether the last resolve(SelectResolutionContext) resolved every part of the select.
     */
    public boolean isResolved() {
        return resolved;
    }

    private boolean resolve(SelectResolutionContext selectResolutionContext, Map<String, ParsedSelect> outerNamedSubSelects) throws SQLException {
        Map<String, ParsedSelect> named = new LinkedHashMap<>(outerNamedSubSelects);
        for (String name : namedSubSelectOrder) {
            ParsedSelect namedSubSelect = namedSubSelects.get(name);
            if (!namedSubSelect.resolve(selectResolutionContext, named)) {
                return false;
            }
            named.put(selectResolutionContext.getLiteralIdentifierConverter().convertLiteralIdentifier(name), namedSubSelect);
        }
        for (String ref : innerSubSelectsOrder) {
            if (!innerSubSelects.get(ref).resolve(selectResolutionContext, named)) {
                return false;
            }
        }
        for (ParsedSelect expressionSubquery : expressionSubqueries) {
            expressionSubquery.resolve(selectResolutionContext, named);
        }
        resultColumns.clear();
        if (!setOperationList.isEmpty()) {
            for (ParsedSelect member : setOperationList) {
                if (!member.resolve(selectResolutionContext, named)) {
                    return false;
                }
            }
            // Result columns are matched by position; the first member names them.
            List<SelectResultColumn> first = setOperationList.get(0).getResultColumns();
            for (int i = 0; i < first.size(); i++) {
                Set<SourceColumn> sources = new LinkedHashSet<>();
                boolean expression = false;
                for (ParsedSelect member : setOperationList) {
                    if (i < member.getResultColumns().size()) {
                        sources.addAll(member.getResultColumns().get(i).getSourceColumns());
                        expression |= member.getResultColumns().get(i).isExpressionColumn();
                    }
                }
                resultColumns.add(SelectResultColumn.builder().name(first.get(i).getName()).sourceColumns(sources)
                        .expressionColumn(expression).expressionFormula(first.get(i).getExpressionFormula()).build());
            }
            return true;
        }
        for (AbstractSelectExpression selectItem : selectItems) {
            selectItem.resolve(selectResolutionContext, named);
            resultColumns.addAll(selectItem.getResultColumns());
        }
        List<ConstraintClauseExpression> clauses = new ArrayList<>(groupByExpressions);
        clauses.addAll(orderByExpressions);
        if (whereExpression != null) {
            clauses.add(whereExpression);
        }
        if (havingExpression != null) {
            clauses.add(havingExpression);
        }
        for (ConstraintClauseExpression clause : clauses) {
            clause.resolve(selectResolutionContext, named);
        }
        return true;
    }
}
