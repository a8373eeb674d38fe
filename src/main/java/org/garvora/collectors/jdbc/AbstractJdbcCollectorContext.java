/*
 * Supplies database-neutral answers to the JdbcCollectorContext questions, which a context for a
 * specific database can override. Subclasses pass in the resource naming their database type and
 * still provide the literal identifier converter. Column identifier conversion and database name
 * conversion both route through that converter. Each context owns one column finder instance.
 */
package org.garvora.collectors.jdbc;

import java.sql.SQLException;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.DefaultCachingColumnFinder;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.SourceColumn;

@Slf4j
public abstract class AbstractJdbcCollectorContext implements JdbcCollectorContext {
    /**
     * The default detector reports no name as quasi-reserved.
     */
    protected static final Function<String, Boolean> DEFAULT_QUASI_RESERVED_NAME_DETECTOR = s -> false;
    // Default leaves column expression names unchanged; database-specific contexts may supply their own
    protected static final Function<String, String> DEFAULT_COLUMN_EXPRESSION_NAME_CONVERTER = Function.identity();
    /**
     * Created once per context, so every lookup made through this context uses the same finder
     * instance.
     */
    protected final ColumnFinder defaultColumnFinder = new DefaultCachingColumnFinder();
    /**
     * Fixed at construction and returned unchanged by getDatabaseTypeResource.
     */
    private final Resource databaseTypeResource;

    protected AbstractJdbcCollectorContext(Resource databaseTypeResource) {
        this.databaseTypeResource = databaseTypeResource;
    }

    /**
     * Columns use the same converter as tables unless a subclass overrides this.
     */
    @Override
    public LiteralIdentifierConverter getColumnLiteralIdentifierConverter() {
        return getLiteralIdentifierConverter();
    }

    @Override
    public DatabaseAsset buildSourceColumnDatabaseAsset(DatabaseAsset targetDatabaseAsset, SourceColumn sourceColumn) {
        // A source column with no database name, or one naming the target's database, keeps the
        // target asset. Otherwise a new asset is built with id and name set to the column's
        // database and with context, sub-context and location copied from the target. For example,
        // target SALES with a column naming hr gives a new asset hr, while a column naming sales
        // keeps SALES because the comparison ignores case.
        DatabaseAsset sourceColumnDatabase = targetDatabaseAsset;
        if (sourceColumn.getDatabaseName() != null &&
                !sourceColumn.getDatabaseName().equalsIgnoreCase(targetDatabaseAsset.getName())) {
            sourceColumnDatabase = DatabaseAsset
                    .builder()
                    .context(targetDatabaseAsset.getContext())
                    .subContext(targetDatabaseAsset.getSubContext())
                    .id(sourceColumn.getDatabaseName())
                    .name(sourceColumn.getDatabaseName())
                    .location(targetDatabaseAsset.getLocation())
                    .build();
        }
        return sourceColumnDatabase;
    }

    @Override
    public Function<String, String> getSqlPreprocessor() {
        return JSqlParser.DEFAULT_PREPROCESSOR;
    }

    @Override
    public Function<String, String> getRoutineSqlPreprocessor() {
        return JSqlParser.DEFAULT_ROUTINE_PREPROCESSOR;
    }

    @Override
    public String convertDatabaseNameIdentifier(final ConnectionProvider connectionProvider,
                                                final String databaseName) throws SQLException {
        // The connection provider is not used here, and the name is converted exactly like any
        // other literal identifier.
        return getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);
    }

    @Override
    public Function<String, String> getDatabaseLinkHostResolver(JdbcConfig config) {
        // By default every host passes through unchanged and the config is not read.
        return host -> host;
    }

    @Override
    public Resource getDatabaseTypeResource() {
        return databaseTypeResource;
    }

    /**
     * The database a JDBC URL of this type names in its settings rather than its path, or null
     * where the type's URLs name none.
     */
    public String getDatabaseFromUrl(String url) {
        return null;
    }
}
