/*
 * Carries what resolving a parsed select needs and looks up the columns of FROM tables. Identifier
 * and naming rules are delegated to the collector context. getResolvedTableColumns fills in a
 * missing database or schema from this context, asks the access resolver, queries the column
 * finder and caches the outcome, misses included. A Factory hands out builders that share one
 * cache map; only contexts built with cacheContexts use it, and the others keep their own.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import lombok.Builder;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorLogMessageHandler;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.events.EventReporter;

/**
 * What resolving a parsed select needs: the default database and schema, a way to look up the
 * columns of the tables the SQL names, and the database's identifier rules.
 */
@Slf4j
@Getter
@Builder
public class SelectResolutionContext {

    /** Reports a lineage problem; the message handler composes and reports the warning. */
    @FunctionalInterface
    public interface ErrorHandler {
        void handleError(KosCollectorLogMessageHandler logMessageHandler, String message);
    }

    /**
     * Makes the contexts of one collector run; contexts built with cacheContexts share the tables
     * already looked up.
     */
    public static class Factory {
        /**
         * Keyed by location, database, schema and table. An empty Optional records a table already
         * looked up and not found or not accessible, so it is not queried again.
         */
        private final Map<List<String>, Optional<ResolvedTable>> resolvedTables = new HashMap<>();

        public SelectResolutionContextBuilder builder() {
            // Every builder from one Factory receives the same map.
            return SelectResolutionContext.builder().sharedResolvedTables(resolvedTables);
        }
    }

    private final String databaseLocation;
    private final ConnectionProvider connectionProvider;
    private final String databaseName;
    private final String schemaName;
    private final DatabaseCollectorContext collectorContext;
    /**
     * True uses the shared map. False, or a builder given no shared map, uses ownResolvedTables.
     */
    private final boolean cacheContexts;
    @Builder.Default
    private final Function<String, String> databaseLinkHostResolver = Function.identity();
    private final EventReporter eventReporter;
    private final Map<List<String>, Optional<ResolvedTable>> sharedResolvedTables;
    @Builder.Default
    private final Map<List<String>, Optional<ResolvedTable>> ownResolvedTables = new HashMap<>();

    public Function<String, String> getColumnExpressionNameConverter() {
        return collectorContext.getColumnExpressionNameConverter();
    }

    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        return collectorContext.getLiteralIdentifierConverter();
    }

    public LiteralIdentifierConverter getColumnLiteralIdentifierConverter() {
        return collectorContext.getColumnLiteralIdentifierConverter();
    }

    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return collectorContext.getQuasiReservedNameDetector();
    }

    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        return collectorContext.getUnaliasedExpressionNameConverter();
    }

    /**
     * ParsedSelect.getFromTable reads this to choose between case-insensitive and exact name
     * matching.
     */
    public boolean supportsCaseMisMatch() {
        return collectorContext.isIgnoreCaseInSql();
    }

    public ErrorHandler getErrorHandler() {
        // Each call returns a new handler that logs the composed message at warn level; nothing
        // goes through eventReporter.
        return (handler, message) -> log.warn(handler.handleWarningMessage(CollectorExecutionMessageTypeEnum.Lineage, message));
    }

    /**
     * The columns of the table a FROM item names, with unqualified parts taken from this
     * context; null for a sub-select, a table not found or one the access resolver refuses.
     */
    public ResolvedTable getResolvedTableColumns(ParsedTable table) throws SQLException {
        // Items not marked to populate columns return before any lookup or cache entry.
        if (!table.isPopulateColumns()) {
            return null;
        }
        LiteralIdentifierConverter converter = getLiteralIdentifierConverter();
        // Qualifiers written in the SQL are converted, while missing ones take this context's
        // defaults unconverted. For example, FROM orders in a context with schema sales looks up
        // sales and orders.
        String database = table.getDatabaseName() == null ? databaseName : converter.convertLiteralIdentifier(table.getDatabaseName());
        String schema = table.getSchemaName() == null ? schemaName : converter.convertLiteralIdentifier(table.getSchemaName());
        String name = converter.convertLiteralIdentifier(table.getName());
        Map<List<String>, Optional<ResolvedTable>> cache = cacheContexts && sharedResolvedTables != null ? sharedResolvedTables : ownResolvedTables;
        // Arrays.asList accepts nulls, so a null location or database is a valid key part, and
        // keys compare element by element.
        List<String> key = Arrays.asList(databaseLocation, database, schema, name);
        Optional<ResolvedTable> ret = cache.get(key);
        // Null means never looked up; an empty Optional is a cached miss.
        if (ret == null) {
            ret = Optional.empty();
            // Any access level other than ACCESSIBLE is cached as a miss without querying the
            // finder.
            if (collectorContext.getAccessResolver().getTableAccess(database, schema, name) == AccessLevel.ACCESSIBLE) {
                List<String> columns = collectorContext.getColumnFinder().findColumns(connectionProvider, eventReporter,
                        database, schema, name, databaseLinkHostResolver);
                // An empty column list counts as not found.
                if (!columns.isEmpty()) {
                    // The insertion-ordered set keeps the finder's column order.
                    ret = Optional.of(ResolvedTable.builder().databaseName(database).schemaName(schema).name(name)
                            .databaseLocation(databaseLocation).columns(new LinkedHashSet<>(columns)).build());
                }
            }
            // The outcome is cached whether found or not. A SQLException from findColumns escapes
            // before this line, so nothing is cached for that table.
            cache.put(key, ret);
        }
        return ret.orElse(null);
    }
}
