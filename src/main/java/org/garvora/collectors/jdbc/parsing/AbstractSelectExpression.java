package org.garvora.collectors.jdbc.parsing;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.garvora.events.EventReporter;

/**
 * A select item; once resolved it holds the result columns it adds to the select.
 */
@Getter
public abstract class AbstractSelectExpression extends AbstractExpression {

    protected final List<SelectResultColumn> resultColumns = new ArrayList<>();

    protected AbstractSelectExpression(ParsedSelect parentParsedSelect, String expressionString, EventReporter eventReporter) {
        super(parentParsedSelect, expressionString, eventReporter);
    }

    protected final String convertColumnName(SelectResolutionContext selectResolutionContext, String name) {
        return selectResolutionContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(name);
    }

    /**
     * Adds one result column per column of a FROM item: the result columns of a sub-select or
     * WITH item, or the columns of a table.
     */
    protected final void addAllColumnsOf(SelectResolutionContext selectResolutionContext,
                                         java.util.Map<String, ParsedSelect> namedSubSelects, ParsedTable table) {
        ParsedSelect subSelect = getNamedSubselect(table.getName(), namedSubSelects, selectResolutionContext);
        if (subSelect == null) {
            subSelect = parentParsedSelect.getInnerSubSelects().get(table.getName());
        }
        if (subSelect != null) {
            subSelect.getResultColumns().forEach(c -> resultColumns.add(SelectResultColumn.builder()
                    .name(c.getName()).sourceColumns(c.getSourceColumns()).build()));
        } else {
            java.util.Set<SourceColumn> columns = new java.util.LinkedHashSet<>();
            resolveAndAddAllColumnsFromTable(selectResolutionContext, namedSubSelects, columns, table);
            columns.forEach(c -> resultColumns.add(SelectResultColumn.builder()
                    .name(c.getName()).sourceColumns(java.util.Set.of(c)).build()));
        }
    }
}
