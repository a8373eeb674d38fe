/*
 * Specializes the generic JDBC collector for Amazon Redshift by supplying the parts that differ
 * per database: URL parsing and building, the default schema, which table types to list, how view
 * SQL is fetched and parsed, how stored procedures are found in the system catalog, and the
 * type-name dialect. The base collector calls these overrides. View failures become warnings and
 * skip lineage for that view, while stored-procedure failures are reported as errors and rethrown.
 */
package org.garvora.collectors.redshift;

import com.codahale.metrics.MetricRegistry;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.NonNull;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.JdbcUrl;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.redshift.RedshiftUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("SpellCheckingInspection")
public class RedshiftCollector extends AbstractJdbcCollector<JdbcConfig> {

    private static final Logger log = LoggerFactory.getLogger(RedshiftCollector.class);
    static final String COLLECTOR_NAME = "Redshift";
    private static final Pattern JDBC_URL_PATTERN = Pattern
            .compile(".*redshift://(?<host>[^;:/]*):?(?<port>\\d*)?/?(?:(?<db>[^;\\s$]*)?)?");
    private static final String DEFAULT_SCHEMA_NAME = "public";

    public RedshiftCollector(@NonNull ConnectionFactory connFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
        super(connFactory, metrics, model);
    }

    @Override
    protected void setNamespacePrefixes() {
        super.setNamespacePrefixes(KosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("redshift-collector-ontology-individuals.ttl");
    }

    public static JdbcUrl getParsedUrl(String jdbcUrl) {
        return JdbcUrl.from(JDBC_URL_PATTERN.matcher(jdbcUrl));
    }

    @Override
    public String generateJdbcUrl(JdbcConfig config, String databaseName) {
        return RedshiftUtil.makeJdbcUrl(config.getHost(), config.getPort(), databaseName);
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_REDSHIFT;
    }

    @Override
    protected Set<String> getInformationSchemaNames() {
        return Set.of("information_schema");
    }

    @Override
    protected List<String> extractSchemaName(ResilientConnection connection, JdbcConfig config) {
        // When the base lookup yields no schema names, the collector falls back to public instead
        // of scanning nothing.
        List<String> ret = super.extractSchemaName(connection, config);
        if (ret.isEmpty()) {
            ret = List.of(DEFAULT_SCHEMA_NAME);
        }
        return ret;
    }

    @Override
    protected String[] getTableTypesToSearch() {
        // EXTERNAL TABLE is listed alongside TABLE so external tables are catalogued together with
        // regular ones.
        return new String[] {"EXTERNAL TABLE", "TABLE"};
    }

    @Override
    protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
        // The prefix test is exact and case-sensitive; full CREATE VIEW text goes to the
        // create-view parser, while a null value or a bare query goes to the select parser.
        return viewDefinitionSql != null && viewDefinitionSql.startsWith("CREATE VIEW") ?
                sqlParser.parseCreateViewStatement(viewDefinitionSql) :
                sqlParser.parseSelectStatement(viewDefinitionSql);
    }

    @Override
    protected String getViewSql(
            JdbcConfig config,
            String databaseName,
            AbstractJdbcCollector.BaseTableMetadata baseTableMetadata,
            CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        String ret = null;
        // A fresh connection is opened for each view and closed by try-with-resources; the view
        // text is the first column of the first row, and ret stays null when SHOW VIEW returns no
        // rows.
        try (ResilientConnection connection = connect(config, databaseName)) {
            Connection conn = connection.getConnection();
            try (
                Statement s = conn.createStatement();
                ResultSet viewResultSet = s.executeQuery("SHOW VIEW " + getJdbcDialect().quoteId(schemaName, viewName))
            ) {
                if (viewResultSet.next()) {
                    ret = viewResultSet.getString(1);
                    getEventReporter().reportStatusUpdateInfo("Harvesting intra-database lineage from view: " + schemaName + "." + viewName);
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "Unable to query the view definition for " + schemaName + "." + viewName + ".", "Ensure the credentials used have permissions to execute \"SHOW VIEW\" for this view.", e);
                // Rethrowing after the permissions warning sends control to the outer catch, which
                // adds a lineage warning, so a failed query yields two warnings and a returned
                // value instead of an exception.
                throw e;
            }
        } catch (SQLException e) {
            // Also reached when opening or closing the connection fails; the method then returns
            // ret, which is null unless a row was read before the failure.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to connect to database to retrieve view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.", "See the log for more information.", e);
        }
        return ret;
    }

    @Override
    protected AbstractJdbcCollector.DatabaseObjectFilter getStoredProcedureFilter(ResilientConnection connection, String databaseSchema) throws SQLException {
        // prokind = 'p' keeps only procedures, and String.valueOf turns a null schema into the
        // text null; for schema o'sales the literal becomes 'o''sales'.
        try {
            // Single quotes are doubled so the schema name stays inside the SQL string literal
            return newQueryBasedFilter(connection, """
                    SELECT
                        p.proname object_name
                            , n.nspname schema_name
                    FROM
                        pg_catalog.pg_proc_info p
                            INNER JOIN pg_catalog.pg_namespace n ON p.pronamespace = n.oid
                    WHERE
                        n.nspname = '%s'
                          AND p.prokind = 'p'
                    """.formatted(String.valueOf(databaseSchema).replace("'", "''")));
        } catch (SQLException ex) {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while querying stored procedures for database schema " + databaseSchema, "Ensure the credentials used have permissions to query pg_catalog.pg_proc_info and pg_catalog.pg_namespace.", ex);
            // The error is reported here and then rethrown, so the caller still decides whether
            // collection goes on.
            throw ex;
        }
    }

    @Override
    public JdbcDialect getJdbcDialect() {
        // A new anonymous dialect is built on each call; its type-name sets are immutable, and it
        // reports that sampling is unsupported for this database.
        return new JdbcDialect() {
            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("SMALLINT", "INT2", "INTEGER", "INT", "INT4", "BIGINT", "INT8");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("DECIMAL", "NUMERIC", "FLOAT", "FLOAT4", "FLOAT8", "DOUBLE PRECISION", "REAL");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("CHAR", "CHARACTER", "NCHAR", "BPCHAR", "VARCHAR", "CHARACTER VARYING", "NVARCHAR", "TEXT");
            }

            @Override
            public boolean isSamplingSupported() {
                return false;
            }

            @Override
            public String getDoublePrecisionTypeName() {
                return "DOUBLE PRECISION";
            }
        };
    }

    @Override
    protected final String getCollectorName() {
        return COLLECTOR_NAME;
    }
}
