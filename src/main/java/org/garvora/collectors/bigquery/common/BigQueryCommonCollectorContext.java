package org.garvora.collectors.bigquery.common;

import java.util.function.Function;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.PreProcessor;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;

/**
 * How BigQuery SQL is read for lineage: a database is a project, a schema is a dataset, names
 * are quoted with backquotes and column names ignore case. Subclasses say how to find the columns
 * of a table.
 */
public abstract class BigQueryCommonCollectorContext implements DatabaseCollectorContext {

    @Override
    public AccessResolver getAccessResolver() {
        return AccessResolver.DEFAULT;
    }

    @Override
    public Function<String, String> getColumnExpressionNameConverter() {
        return Function.identity();
    }

    @Override
    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        return PreProcessor::removeQuotes;
    }

    @Override
    public LiteralIdentifierConverter getColumnLiteralIdentifierConverter() {
        return PreProcessor::removeQuotes;
    }

    @Override
    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return name -> false;
    }

    /**
     * BigQuery names an unaliased expression f0_, f1_ and so on.
     */
    @Override
    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        return (expression, position) -> "f" + (position - 1) + "_";
    }

    @Override
    public Resource getDatabaseTypeResource() {
        return KosTerms.DB_TYPE_BIGQUERY;
    }

    @Override
    public boolean isIgnoreCaseInSql() {
        return true;
    }

    /**
     * A source column's dataset is its schema; its project is its database when that names
     * another project than the dataset, otherwise the target's project.
     */
    @Override
    public DatabaseAsset buildSourceColumnDatabaseAsset(DatabaseAsset targetDatabaseAsset, SourceColumn sourceColumn) {
        String dataset = sourceColumn.getSchemaName() != null ? sourceColumn.getSchemaName() : targetDatabaseAsset.getId();
        String project = sourceColumn.getDatabaseName() != null && !sourceColumn.getDatabaseName().equals(dataset)
            ? sourceColumn.getDatabaseName() : targetDatabaseAsset.getLocation();
        return BigQueryOntologyUtil.makeDatabaseAsset(targetDatabaseAsset.getContext(), targetDatabaseAsset.getSubContext(),
            project, dataset);
    }

    @Override
    public Function<String, String> getSqlPreprocessor() {
        return BigQueryCollectorContextUtil.SQL_PREPROCESSOR;
    }

    @Override
    public Function<String, String> getRoutineSqlPreprocessor() {
        return BigQueryCollectorContextUtil.SQL_PREPROCESSOR;
    }

    @Override
    public String convertDatabaseNameIdentifier(ConnectionProvider connectionProvider, String literalIdentifier) {
        return getLiteralIdentifierConverter().convertLiteralIdentifier(literalIdentifier);
    }

    @Override
    public Function<String, String> getDatabaseLinkHostResolver(JdbcConfig config) {
        return Function.identity();
    }
}
