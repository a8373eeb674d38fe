/*
 * Resolves a "*" select item by clearing its result columns and then, for each distinct key in the
 * parent select's FROM order, adding every column of that FROM item through the inherited
 * addAllColumnsOf.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.Map;

import org.garvora.events.EventReporter;

/**
 * The select item "*": every column of every FROM item, in order.
 */
public class AllColumnsSelectExpression extends AbstractSelectExpression {

    public AllColumnsSelectExpression(ParsedSelect parentParsedSelect, EventReporter eventReporter) {
        super(parentParsedSelect, "*", eventReporter);
    }

    @Override
    public void resolve(SelectResolutionContext selectResolutionContext, Map<String, ParsedSelect> namedSubSelects) {
        // Clearing first lets resolve run again without doubling the columns.
        resultColumns.clear();
        parentParsedSelect.getFromTablesOrder().stream().distinct()
                .forEach(ref -> addAllColumnsOf(selectResolutionContext, namedSubSelects, parentParsedSelect.getFromTables().get(ref)));
    }
}
