/*
 * Resolves column references in a parsed SELECT to the physical source columns they come from, for
 * lineage harvesting. Subclasses call findSourceColumns, which normalizes the column name through
 * the context's converters and then searches either the single FROM item the reference names or,
 * when it is unqualified, each FROM item in order. A FROM item counts as a physical table only
 * when it is not a named subselect and the context can resolve its columns; otherwise the column
 * is looked up among a subselect's result columns, and their source columns are reused. An
 * unresolved reference yields null, usually with an error sent to the context's event reporter,
 * while a token that looks like a literal yields an empty set.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * Base type for expressions in a parsed SELECT; its only state is the three final fields set at
 * construction, and the shared lookup helpers read the parent select's FROM tables, inner
 * subselects and expression subqueries from it.
 */
@Slf4j
public abstract class AbstractExpression {

    // Common literal patterns that should not be parsed as column refs
    private static final java.util.regex.Pattern TIME_PATTERN = java.util.regex.Pattern.compile("^\\d{1,2}:\\d{2}(:\\d{2}(\\.\\d+)?)?$");
    /**
     * Matches four digits, a dash or slash, then one or two digits twice, with the same or mixed
     * separators; anchored on both ends like the others, so the whole token must match.
     */
    private static final java.util.regex.Pattern DATE_PATTERN = java.util.regex.Pattern.compile("^\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}$");
    /**
     * Same date shape followed by whitespace and an hour:minute time with optional seconds; unlike
     * the time pattern, fractional seconds are not accepted here.
     */
    private static final java.util.regex.Pattern TIMESTAMP_PATTERN = java.util.regex.Pattern.compile("^\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}\\s+\\d{1,2}:\\d{2}(:\\d{2})?$");
    /**
     * Accepts an optional sign, an integer part, an optional fraction and an optional exponent; a
     * bare fraction such as .5 does not match, because at least one digit must precede the point.
     */
    private static final java.util.regex.Pattern NUMERIC_PATTERN = java.util.regex.Pattern.compile("^[+-]?\\d+(\\.\\d+)?([eE][+-]?\\d+)?$");
    private static final java.util.regex.Pattern QUOTED_FRAGMENT_PATTERN = java.util.regex.Pattern.compile("^\"\\d+$"); // e.g., "1900 (leading quote, digits)
    private static final java.util.regex.Pattern PUNCTUATION_FRAGMENT_PATTERN = java.util.regex.Pattern.compile("^[:/\\-]\\d+$"); // e.g., :30, /2024

    /**
     * Select whose FROM tables, FROM order, inner subselects and expression subqueries are
     * searched to resolve columns.
     */
    @Getter
    protected final ParsedSelect parentParsedSelect;

    /**
     * Raw text of the expression as parsed; it is not used by the lookups here.
     */
    @Getter
    protected final String expressionString;

    /**
     * Reporter given at construction; the lookups here report through the context's own reporter
     * instead.
     */
    protected final EventReporter eventReporter;

    protected AbstractExpression(final ParsedSelect parentParsedSelect, final String expressionString,
                                 final EventReporter eventReporter) {
        this.parentParsedSelect = parentParsedSelect;
        this.expressionString = expressionString;
        this.eventReporter = eventReporter;
    }

    /**
     * Subclasses resolve their expression against the context; namedSubSelects maps names to
     * selects defined elsewhere in the query, which take precedence over physical tables of the
     * same name.
     */
    public abstract void resolve(final SelectResolutionContext selectResolutionContext,
                                 final Map<String, ParsedSelect> namedSubSelects) throws SQLException;

    protected final SourceColumn buildSourceColumn(final SelectResolutionContext selectResolutionContext,
                                                   final String columnName, final ResolvedTable fromTable) {
        // Database and schema fall back to the context's current values when the resolved table
        // leaves them null, e.g. a table with a null database name resolved while the context's
        // database is db yields databaseName db.
        return SourceColumn.builder()
                .databaseName(fromTable.getDatabaseName() == null ? selectResolutionContext.getDatabaseName() : fromTable.getDatabaseName())
                .schemaName(fromTable.getSchemaName() == null ? selectResolutionContext.getSchemaName() : fromTable.getSchemaName())
                .tableName(fromTable.getName()).name(columnName)
                .databaseLocation(fromTable.getDatabaseLocation() != null ? fromTable.getDatabaseLocation() : null)
                .build();
    }

    /**
     * Returns null when nothing is resolved, including for an all-columns reference, which this
     * method does not expand; returns an empty set when the name looks like a literal; otherwise
     * returns the matched source columns.
     */
    protected final Set<SourceColumn> findSourceColumns(final SelectResolutionContext selectResolutionContext,
                                                        final Map<String, ParsedSelect> namedSubSelects,
                                                        final ParsedColumn parsedColumn) throws SQLException {
        Set<SourceColumn> ret = null;

        if (!parsedColumn.isAllColumns()) {
            // The name goes through two conversions in order, the expression name converter and
            // then the literal identifier converter, and the result is what is compared with
            // resolved table columns.
            final String convertedColumnName = selectResolutionContext.getColumnExpressionNameConverter()
                    .apply(parsedColumn.getColumnName());
            final String columnName = selectResolutionContext.getColumnLiteralIdentifierConverter()
                    .convertLiteralIdentifier(convertedColumnName);

            final String tableRef = parsedColumn.getTableName();
            if (tableRef == null) {
                // If no table is mentioned in column, see if we can resolve by checking each FROM table, in
                // order.
                for (final String fromItemRef : parentParsedSelect.getFromTablesOrder()) {
                    // A FROM item that shares its name with a named subselect is deliberately not
                    // resolved as a physical table, so the subselect shadows the table.
                    final ParsedTable fromTable = parentParsedSelect.getFromTables().get(fromItemRef);
                    final ResolvedTable resolvedTable = getNamedSubselect(fromTable.getName(), namedSubSelects,
                            selectResolutionContext) == null
                                    ? selectResolutionContext.getResolvedTableColumns(fromTable)
                                    : null;
                    if (resolvedTable != null) {
                        // Exact match is tried first; the case-insensitive scan runs only when the
                        // platform allows case mismatches, and it takes the first matching column
                        // in the resolved table's own iteration order and uses that column's
                        // spelling.
                        if (resolvedTable.getColumns().contains(columnName)) {
                            ret = Set.of(buildSourceColumn(selectResolutionContext, columnName, resolvedTable));
                            break;
                        } else if (selectResolutionContext.supportsCaseMisMatch()) {
                            final Optional<String> sourceColumName = resolvedTable.getColumns().stream().filter(
                                    c -> c.equalsIgnoreCase(columnName))
                                    .findFirst();
                            if (sourceColumName.isPresent()) {
                                ret = Set.of(buildSourceColumn(selectResolutionContext, sourceColumName.get(),
                                        resolvedTable));
                                break;
                            }
                        }
                        // If not found in this ResolvedTable, it's not THIS table.
                        // Move to the next FROM item in the loop.
                        continue;
                    }
                    // No resolved table here, so look for the column in the subselects
                    final Set<SourceColumn> sourceColumns = findSourceColumnsForTable(selectResolutionContext,
                            namedSubSelects, columnName,
                            fromTable);
                    // A non-null result from a subselect stops the scan, so when two FROM items
                    // expose the same column name the earlier one in FROM order wins.
                    if (sourceColumns != null) {
                        ret = sourceColumns;
                        break;
                    }
                }

                // Reached only when no FROM item produced a result; the checks below decide
                // between silently dropping the column and reporting it.
                if (ret == null) {
                    // We couldn't resolve to a table, so check quasi-reserved names before we give up completely.
                    if (selectResolutionContext.getQuasiReservedNameDetector().apply(columnName)) {
                        log.info("Column " + columnName
                                + " is, in some contexts, a keyword in this database. Because no column with this name was found in any FROM tables, we assume it is being used as a keyword. No lineage for this column will be harvested.");
                        return ret;
                    }

                    // Check if this looks like a literal value that was incorrectly parsed as a column
                    if (matchesCommonLiteralPattern(columnName)) {
                        log.debug("Column name {} appears to be a literal value that was incorrectly parsed as a column reference. Ignoring for lineage purposes.", columnName);
                        return Set.of(); // Return empty set instead of reporting error
                    }

                    // The message lists every FROM key, not only those that were tried; after
                    // reporting, null is returned at the end of the method.
                    selectResolutionContext.getEventReporter()
                            .reportError(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve column "
                                            + columnName
                                            + " as it was not found in any of the FROM tables ("
                                            + String.join(", ", parentParsedSelect.getFromTables().keySet())
                                            + ")", getClass());
                }
            } else {
                // A qualified reference such as t.col is looked up only in the FROM item that
                // tableRef names; this call may throw SQLException, which propagates to the
                // caller.
                final ParsedTable fromTable = parentParsedSelect.getFromTable(selectResolutionContext, tableRef);
                if (fromTable == null) {
                    // Maybe the table specified is referenced in an expression subquery
                    ret = findSourceColumnInExpressionSubqueries(selectResolutionContext, tableRef, columnName);
                    if (ret == null) {
                        selectResolutionContext.getEventReporter().reportError(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                "Table reference " + tableRef + " not mentioned in from clause, unable to resolve query",
                                getClass());
                    }
                } else {
                    final ParsedSelect namedSubSelect = getNamedSubselect(fromTable.getName(), namedSubSelects,
                            selectResolutionContext);
                    // As in the unqualified path, a matching named subselect prevents physical
                    // resolution and sends the lookup to findSourceColumnsForTable.
                    final ResolvedTable resolvedTable = namedSubSelect == null
                            ? selectResolutionContext.getResolvedTableColumns(fromTable)
                            : null; // Attempt to resolve the actual table

                    if (resolvedTable != null) {
                        if (resolvedTable.getColumns().contains(columnName)) {
                            ret = Set.of(buildSourceColumn(selectResolutionContext, columnName, resolvedTable));
                        } else if (selectResolutionContext.supportsCaseMisMatch()) {
                            final Optional<String> sourceColumName = resolvedTable.getColumns().stream().filter(
                                    c -> c.equalsIgnoreCase(columnName))
                                    .findFirst();
                            if (sourceColumName.isPresent()) {
                                ret = Set.of(buildSourceColumn(selectResolutionContext, sourceColumName.get(),
                                        resolvedTable));
                            } else {
                                // Final fallback: check if it looks like a literal pattern
                                if (matchesCommonLiteralPattern(columnName)) {
                                    log.debug("Column name {} appears to be a literal value. Ignoring for lineage purposes.", columnName);
                                    ret = Set.of(); // Return empty set instead of reporting error
                                } else {
                                    selectResolutionContext.getEventReporter().reportError(
                                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                            "Unable to resolve column %s as it was not found in table %s".formatted(
                                                    columnName, fromTable),
                                            getClass());
                                }
                            }
                        } else {
                            // Final fallback: check if it looks like a literal pattern
                            if (matchesCommonLiteralPattern(columnName)) {
                                log.debug("Column name {} appears to be a literal value. Ignoring for lineage purposes.", columnName);
                                ret = Set.of(); // Return empty set instead of reporting error
                            } else {
                                selectResolutionContext.getEventReporter().reportError(
                                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                        "Unable to resolve column " + columnName + " as it was not found in table "
                                                + fromTable,
                                        getClass());
                            }
                        }
                    } else {
                        // Covers both a named or inner subselect and a table the context could not
                        // resolve; findSourceColumnsForTable may already have reported an error
                        // before this one is added.
                        final Set<SourceColumn> sourceColumns = findSourceColumnsForTable(selectResolutionContext,
                                namedSubSelects, columnName,
                                fromTable);
                        if (sourceColumns == null) {
                            selectResolutionContext.getEventReporter().reportError(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                    "Cannot resolve column " + columnName
                                            + " due to inability to find a column with that name in subselect "
                                            + " in " + fromTable.getDatabaseName() + "." + fromTable.getSchemaName()
                                            + "."
                                            + fromTable.getName(),
                                    getClass());
                        } else {
                            ret = sourceColumns;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Gets a named subselect if it's present, taking into account whether the platform supports
     * case-mismatches.
     * 
     * @param tableName the name of the subselect table. It is passed through the literal identifier
     *                  converter before the lookup.
     * @return the parsed select or null if not found
     */
    protected final ParsedSelect getNamedSubselect(final String tableName,
                                                   final Map<String, ParsedSelect> namedSubSelects,
                                                   final SelectResolutionContext selectResolutionContext) {
        if (selectResolutionContext.supportsCaseMisMatch()) {
            // With case mismatches allowed the map is scanned linearly and the first key that
            // matches ignoring case wins, in the map's iteration order; otherwise a single exact
            // lookup on the converted name is done.
            return namedSubSelects.entrySet().stream().filter(
                    entry -> entry.getKey()
                            .equalsIgnoreCase(selectResolutionContext.getLiteralIdentifierConverter()
                                    .convertLiteralIdentifier(
                                            tableName)))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
        } else {
            return namedSubSelects.get(
                    selectResolutionContext.getLiteralIdentifierConverter().convertLiteralIdentifier(tableName));
        }
    }

    /**
     * Searches the parent's expression subqueries in order for one whose FROM clause knows
     * tableRef and returns the first non-null result, or null if none has one.
     */
    private Set<SourceColumn> findSourceColumnInExpressionSubqueries(
                                                                     final SelectResolutionContext selectResolutionContext,
                                                                     final String tableRef,
                                                                     final String columnName) {
        // The lambda cannot throw SQLException, so each subquery catches its own failure; a
        // failure reports an error and yields null for that subquery, and the search moves on to
        // the next.
        return parentParsedSelect.getExpressionSubqueries().stream().map(exprSubquery -> {
            Set<SourceColumn> ret = null;
            try {
                final ParsedTable matchingTable = exprSubquery.getFromTable(selectResolutionContext, tableRef);
                if (matchingTable != null) {
                    final ParsedSelect innerSubSelect;
                    if (selectResolutionContext.supportsCaseMisMatch()) {
                        // The inner subselect is looked up by the matched table's name as is,
                        // without the literal identifier conversion that getNamedSubselect
                        // applies.
                        innerSubSelect = exprSubquery.getInnerSubSelects().entrySet().stream()
                                .filter(entry -> entry.getKey().equalsIgnoreCase(matchingTable.getName()))
                                .map(Map.Entry::getValue)
                                .findFirst().orElse(null);
                    } else {
                        innerSubSelect = exprSubquery.getInnerSubSelects().get(matchingTable.getName());
                    }

                    if (innerSubSelect != null) {
                        // The column is converted with the expression name converter before it is
                        // compared with the subselect's result column names.
                        final String convertedColumnName = selectResolutionContext
                                .getColumnExpressionNameConverter().apply(columnName);
                        final SelectResultColumn resultColumn;
                        if (selectResolutionContext.supportsCaseMisMatch()) {
                            resultColumn = innerSubSelect.getResultColumns().stream()
                                    .filter(col -> convertedColumnName
                                            .equalsIgnoreCase(col.getName()))
                                    .findFirst().orElse(null);
                        } else {
                            resultColumn = innerSubSelect.getResultColumns().stream()
                                    .filter(col -> convertedColumnName
                                            .equals(col.getName()))
                                    .findFirst().orElse(null);
                        }
                        if (resultColumn != null) {
                            // The result column's source columns are returned as held; if that
                            // value is null the stream filter skips this subquery.
                            ret = resultColumn.getSourceColumns();
                        }
                    } else {
                        // If not a sub-select in the expression, try to resolve as a direct table
                        final ResolvedTable resolvedTable = selectResolutionContext
                                .getResolvedTableColumns(matchingTable);
                        if (resolvedTable != null) {
                            if (resolvedTable.getColumns().contains(columnName)) {
                                ret = Set.of(buildSourceColumn(selectResolutionContext, columnName, resolvedTable));
                            } else if (selectResolutionContext.supportsCaseMisMatch()) {
                                final Optional<String> sourceColumnName = resolvedTable.getColumns().stream()
                                        .filter(c -> c.equalsIgnoreCase(columnName))
                                        .findFirst();
                                if (sourceColumnName.isPresent()) {
                                    ret = Set.of(buildSourceColumn(selectResolutionContext, sourceColumnName.get(),
                                            resolvedTable));
                                }
                            }
                        }
                    }
                }
            } catch (final SQLException e) {
                selectResolutionContext.getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Error resolving column %s in expression subquery".formatted(columnName),
                        "See the log for more information.", e);

            }
            return ret;
        }).filter(Objects::nonNull).findFirst().orElse(null);
    }

    /**
     * Finds the column among a subselect's result columns, checking the named subselects first and
     * then the parent select's inner subselects; returns null when the subselect or the column is
     * missing.
     */
    private Set<SourceColumn> findSourceColumnsForTable(final SelectResolutionContext selectResolutionContext,
                                                        final Map<String, ParsedSelect> namedSubSelects,
                                                        final String columnName,
                                                        final ParsedTable fromTable) {
        Set<SourceColumn> ret = null;
        ParsedSelect subParsedSelect = getNamedSubselect(fromTable.getName(), namedSubSelects,
                selectResolutionContext);
        // Falls back to inner subselects keyed by the raw FROM item name, matched
        // case-insensitively when the platform allows it.
        if (subParsedSelect == null) {
            if (selectResolutionContext.supportsCaseMisMatch()) {
                subParsedSelect = parentParsedSelect.getInnerSubSelects().entrySet().stream()
                        .filter(entry -> entry.getKey()
                                .equalsIgnoreCase(fromTable.getName()))
                        .map(Map.Entry::getValue).findFirst().orElse(null);
            } else {
                subParsedSelect = parentParsedSelect.getInnerSubSelects().get(fromTable.getName());
            }
        }
        if (subParsedSelect != null) {
            final String convertedColumnName = selectResolutionContext.getColumnExpressionNameConverter()
                    .apply(columnName);
            final SelectResultColumn subSelectResultColumn;
            if (selectResolutionContext.supportsCaseMisMatch()) {
                subSelectResultColumn = subParsedSelect.getResultColumns().stream()
                        .filter(eachResultColumn -> convertedColumnName
                                .equalsIgnoreCase(eachResultColumn.getName()))
                        .findFirst().orElse(null);
            } else {
                subSelectResultColumn = subParsedSelect.getResultColumns().stream()
                        .filter(eachResultColumn -> convertedColumnName.equals(eachResultColumn.getName()))
                        .findFirst().orElse(null);
            }
            // A subselect that exists but lacks the column returns null without reporting here,
            // leaving the reporting to the caller.
            if (subSelectResultColumn != null) {
                ret = subSelectResultColumn.getSourceColumns();
            }
        } else {
            // An error is reported only when no subselect of that name exists, so in the
            // unqualified scan a FROM item may report here even though a later item resolves the
            // column.
            selectResolutionContext.getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Cannot resolve column " + columnName
                            + " due to inability to find referenced table "
                            + " in " + fromTable
                                    .getDatabaseName()
                            + "." + fromTable.getSchemaName() + "." + fromTable.getName());
        }
        return ret;
    }

    /**
     * Expands all columns of one FROM table into targetColumns, which the caller must supply as a
     * mutable set; columns already present are not added twice.
     */
    protected final void resolveAndAddAllColumnsFromTable(final SelectResolutionContext selectResolutionContext,
                                                          final Map<String, ParsedSelect> namedSubSelects,
                                                          final Set<SourceColumn> targetColumns,
                                                          final ParsedTable table) {
        try {
            // A named subselect of the same name adds nothing here, because only physical tables
            // are expanded.
            final ResolvedTable resolvedTable = getNamedSubselect(table.getName(), namedSubSelects,
                    selectResolutionContext) == null
                            ? selectResolutionContext.getResolvedTableColumns(table)
                            : null; // Attempt to resolve the actual table
            if (resolvedTable != null) {
                // Every column of the resolved table is added, in the table's own column order,
                // each built with the same database and schema fallback as single columns.
                resolvedTable.getColumns().forEach(columnName -> {
                    final SourceColumn sourceColumn = buildSourceColumn(selectResolutionContext, columnName,
                            resolvedTable);
                    targetColumns.add(sourceColumn);
                });
            }
        } catch (final SQLException e) {
            // A failed expansion adds nothing, is logged at debug level and is reported as an error
            // event.
            log.debug("Unable to resolve * for table {}", table.getName(), e);
            selectResolutionContext.getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to resolve * for table %s".formatted(table.getName()),
                    "See the log for more information.", e);
        }
    }

    /**
     * Checks if a given string value matches common literal patterns (time, date, numbers, etc.)
     * that should not be parsed as column references.
     *
     * @param columnName the string to check
     * @return true if the string matches a common literal pattern
     */
    private boolean matchesCommonLiteralPattern(String columnName) {
        // Null or empty input is never treated as a literal, so the caller goes on to report it as
        // unresolved.
        if (columnName == null || columnName.isEmpty()) {
            return false;
        }

        // Any single pattern matching the whole token is enough, e.g. 12:30 matches the time
        // pattern and -1.5e10 the numeric one.
        return TIME_PATTERN.matcher(columnName).matches()
            || DATE_PATTERN.matcher(columnName).matches()
            || TIMESTAMP_PATTERN.matcher(columnName).matches()
            || NUMERIC_PATTERN.matcher(columnName).matches()
            || QUOTED_FRAGMENT_PATTERN.matcher(columnName).matches()
            || PUNCTUATION_FRAGMENT_PATTERN.matcher(columnName).matches();
    }
}
