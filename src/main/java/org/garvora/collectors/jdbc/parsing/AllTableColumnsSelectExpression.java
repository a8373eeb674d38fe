/*
 * Resolves a "t.*" select item. The qualified name of the stored table reference is looked up
 * among the parent select's FROM items, and the columns of the match become this item's result
 * columns. The expression text given to the parent constructor is that name plus ".*", and the
 * error message repeats it.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.Map;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * The select item "t.*": every column of one FROM item.
 */
public class AllTableColumnsSelectExpression extends AbstractSelectExpression {

    private final ParsedTableReference tableReference;

    public AllTableColumnsSelectExpression(ParsedSelect parentParsedSelect, ParsedTableReference tableReference, EventReporter eventReporter) {
        super(parentParsedSelect, tableReference.getFullyQualifiedName() + ".*", eventReporter);
        this.tableReference = tableReference;
    }

    @Override
    public void resolve(SelectResolutionContext selectResolutionContext, Map<String, ParsedSelect> namedSubSelects) throws SQLException {
        resultColumns.clear();
        // getFromTable tries the exact key first, then converted keys, then the converted table
        // name of an unaliased item. For example, "orders.*" finds a FROM item keyed
        // "sales.orders".
        ParsedTable table = parentParsedSelect.getFromTable(selectResolutionContext, tableReference.getFullyQualifiedName());
        // With no match an error is reported and the result columns stay empty; resolve does not
        // throw in that case.
        if (table == null) {
            selectResolutionContext.getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Lineage,
                    "Table reference %s not mentioned in from clause, unable to resolve %s".formatted(
                            tableReference.getFullyQualifiedName(), expressionString), getClass());
        } else {
            addAllColumnsOf(selectResolutionContext, namedSubSelects, table);
        }
    }

    public ParsedTableReference getTableReference() {
        return tableReference;
    }
}
