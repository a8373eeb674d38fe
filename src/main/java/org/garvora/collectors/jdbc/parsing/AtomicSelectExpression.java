package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.garvora.events.EventReporter;

/**
 * A select item that is one column reference or one expression; it gives one result column.
 */
public class AtomicSelectExpression extends AbstractSelectExpression {

    private final String alias;
    private final ParsedColumn column;
    private final List<ParsedColumn> expressionColumns;
    private final String expression;

    private AtomicSelectExpression(ParsedSelect parentParsedSelect, String expressionString, String alias, ParsedColumn column,
                                   List<ParsedColumn> expressionColumns, String expression, EventReporter eventReporter) {
        super(parentParsedSelect, expressionString, eventReporter);
        this.alias = alias;
        this.column = column;
        this.expressionColumns = expressionColumns;
        this.expression = expression;
    }

    public static AtomicSelectExpression fromColumn(ParsedSelect parentParsedSelect, String expressionString, String alias,
                                                    ParsedColumn column, EventReporter eventReporter) {
        return new AtomicSelectExpression(parentParsedSelect, expressionString, alias, column, null, null, eventReporter);
    }

    public static AtomicSelectExpression fromExpression(ParsedSelect parentParsedSelect, String expressionString, String alias,
                                                        List<ParsedColumn> expressionColumns, String expression, EventReporter eventReporter) {
        return new AtomicSelectExpression(parentParsedSelect, expressionString, alias, null, expressionColumns, expression, eventReporter);
    }

    @Override
    public void resolve(SelectResolutionContext selectResolutionContext, Map<String, ParsedSelect> namedSubSelects) throws SQLException {
        resultColumns.clear();
        if (column != null) {
            Set<SourceColumn> sources = findSourceColumns(selectResolutionContext, namedSubSelects, column);
            resultColumns.add(SelectResultColumn.builder()
                    .name(convertColumnName(selectResolutionContext, alias != null ? alias : column.getColumnName()))
                    .sourceColumns(sources == null ? Set.of() : sources).build());
        } else {
            Set<SourceColumn> sources = new LinkedHashSet<>();
            for (ParsedColumn expressionColumn : expressionColumns) {
                Set<SourceColumn> found = expressionColumn.isAllColumns() ? null
                        : findSourceColumns(selectResolutionContext, namedSubSelects, expressionColumn);
                if (found != null) {
                    sources.addAll(found);
                }
            }
            String name = alias != null ? convertColumnName(selectResolutionContext, alias)
                    : selectResolutionContext.getUnaliasedExpressionNameConverter()
                    .convert(expression, parentParsedSelect.getSelectItems().indexOf(this) + 1);
            resultColumns.add(SelectResultColumn.builder().name(name).sourceColumns(sources)
                    .expressionColumn(true).expressionFormula(expression).build());
        }
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The column of a plain column reference, null for an expression.
     */
    public ParsedColumn getColumn() {
        return column;
    }

    /**
     * The text of an expression item without its alias, null for a plain column reference.
     */
    public String getExpressionWithoutAlias() {
        return expression;
    }
}
