/*
 * Holds the parse of one INSERT or UPDATE statement: the raw SQL, the written table, an optional
 * select and the written columns, with setters so a parser can fill in the table and select.
 * resolveUpdateSubselects needs the columns added first. It parses each column's sub-select SQL,
 * resolves it and appends the sources of all its result columns to that column.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * A parsed INSERT or UPDATE: the table written, its columns and, for INSERT ... SELECT, the select.
 */
@Getter
public class ParsedInsertUpdate {

    private final String rawSql;
    private final EventReporter eventReporter;
    @Setter
    private ParsedTable updatedTable;
    @Setter
    private ParsedSelect parsedSelect;
    private final List<InsertUpdateResultColumn> columns = new ArrayList<>();

    public ParsedInsertUpdate(String rawSql, EventReporter eventReporter) {
        this.rawSql = rawSql;
        this.eventReporter = eventReporter;
    }

    /**
     * Parses and resolves the sub-selects of SET values and adds their source columns to the
     * columns they set.
     */
    public void resolveUpdateSubselects(SqlParser parser, SelectResolutionContext selectResolutionContext) {
        for (InsertUpdateResultColumn column : columns) {
            if (column.getSql() != null) {
                // A null parse result leaves the column as it was.
                ParsedSelect subSelect = parser.parseSelectStatement(column.getSql());
                try {
                    // Only a select that resolves is stored and contributes sources; one that
                    // returns false changes nothing.
                    if (subSelect != null && subSelect.resolve(selectResolutionContext)) {
                        column.setParsedSelect(subSelect);
                        // Sources of every result column are appended. For example, SET x =
                        // (SELECT a + b FROM t) gives x both a and b.
                        subSelect.getResultColumns().forEach(c -> column.getSourceColumns().addAll(c.getSourceColumns()));
                    }
                } catch (SQLException e) {
                    // The failure is reported as a warning for this column only, and the loop goes
                    // on to the next one.
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "Unable to resolve the sub-select of column %s".formatted(column.getName()), null, e, getClass());
                }
            }
        }
    }
}
