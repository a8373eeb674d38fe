package org.garvora.collectors.jdbc;

import java.util.Map;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.denodo.DenodoCollectorContext;
import org.garvora.collectors.jdbc.postgres.PostgresCollectorContext;
import org.garvora.collectors.oracle.OracleCollectorContext;
import org.garvora.collectors.jdbc.redshift.RedshiftCollectorContext;
import org.garvora.collectors.jdbc.sqlserver.SqlServerCollectorContext;
import org.garvora.collectors.jdbc.snowflake.SnowflakeCollectorContext;
import org.garvora.collectors.jdbc.databricks.DatabricksCollectorContext;
import org.garvora.events.EventReporter;

/**
 * A database context of the JDBC collectors, with the parser for its SQL.
 */
public interface JdbcCollectorContext extends DatabaseCollectorContext {

    /**
     * A JSqlParser with this context's preprocessor; the caller closes it.
     */
    default SqlParser getSqlParser(EventReporter eventReporter, int timeoutSeconds) {
        return new JSqlParser(eventReporter, getSqlPreprocessor(), timeoutSeconds);
    }

    /**
     * The contexts by database type. A type without a context gets null, and view lineage is
     * skipped for it.
     */
    enum Factory {
        INSTANCE;

        private final Map<Resource, Supplier<JdbcCollectorContext>> contexts = Map.of(
                KosTerms.DB_TYPE_POSTGRESQL, PostgresCollectorContext::new,
                KosTerms.DB_TYPE_REDSHIFT, RedshiftCollectorContext::new,
                KosTerms.DB_TYPE_DENODO, DenodoCollectorContext::new,
                KosTerms.DB_TYPE_ORACLE, OracleCollectorContext::new,
                KosTerms.DB_TYPE_SQLSERVER, SqlServerCollectorContext::new,
                KosTerms.DB_TYPE_SNOWFLAKE, SnowflakeCollectorContext::new,
                KosTerms.DB_TYPE_DATABRICKS, DatabricksCollectorContext::new);

        public JdbcCollectorContext getContextFor(Resource databaseType) {
            Supplier<JdbcCollectorContext> context = contexts.get(databaseType);
            return context == null ? null : context.get();
        }
    }
}
