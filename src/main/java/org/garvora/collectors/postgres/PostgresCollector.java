/*
 * Supplies the PostgreSQL-specific hooks of a generic JDBC collector: how to build a connection
 * URL, list the databases to catalog, fetch view and materialized-view definitions for lineage,
 * and recognise PostgreSQL type names. The inherited base class drives collection and calls these
 * overrides. Each definition lookup opens its own connection and closes it before returning.
 * Lookup failures are reported as lineage warnings and yield null rather than an exception, so one
 * bad view only loses that view's lineage.
 */
package org.garvora.collectors.postgres;

import com.codahale.metrics.MetricRegistry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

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
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.postgres.PostgresUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JDBC-style collector for PostgreSQL databases.
 * 
 */
public class PostgresCollector extends AbstractJdbcCollector<JdbcConfig> {

	private static final Logger log = LoggerFactory.getLogger(PostgresCollector.class);

	/**
	 * Package-private so code in the same package can refer to it; it is also what
	 * getCollectorName returns.
	 */
	static final String COLLECTOR_NAME = "PostgreSQL";

	public PostgresCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
		super(connectionFactory, metrics, model);
	}

	@Override
	protected void setNamespacePrefixes() {
		super.setNamespacePrefixes(KosTerms.CANONICAL_NS_MAP);
	}

	@Override
	protected Graph getCollectorOntologyIndividualsGraph() {
		return getCollectorOntologyIndividualsInFile("postgres-collector-ontology-individuals.ttl");
	}

	@Override
	public String generateJdbcUrl(JdbcConfig config, String databaseName) {
		// Host and port come from the shared config, while the database name is passed on each
		// call, so one config can target every database returned by getAllDatabases.
		return PostgresUtil.makeJdbcUrl(config.getHost(), config.getPort(), databaseName);
	}
	
	@Override
	protected boolean supportsSchemaLevelKeyHarvesting() {
		return true;
	}
	
    @Override
    protected Set<String> getAllDatabases(JdbcConfig config) throws SQLException {
        Set<String> ret = new HashSet<>();

        try (
        		ResilientConnection connection = connect(config, null);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("select datname from pg_database where datistemplate=false");
        ) {
            while (rs.next()) {
                ret.add(rs.getString(1));
            }
        }

        return ret;
    }

	@Override
	public Resource getDatabaseType() {
		return KosTerms.DB_TYPE_POSTGRESQL;
	}

	@Override
	protected Set<String> getInformationSchemaNames() {
		return Set.of("information_schema");
	}

	@Override
	protected String getViewSql(JdbcConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
		final String schemaName = baseTableMetadata.getParentTableSchemaName();
		final String viewName = baseTableMetadata.getTableName();
		
		String ret = null;
		
		try (ResilientConnection connection = connect(config, databaseName)) {
			Connection conn = connection.getConnection();
			// Parameters are bound schema first, then view name, matching the placeholder order in
			// this query.
			try (PreparedStatement s = conn.prepareStatement("select view_definition from information_schema.views where table_schema=? and table_name=?")) {
				s.setString(1, schemaName);
				s.setString(2, viewName);
				try (ResultSet rs = s.executeQuery()) {
					// Only the first row is read, since a schema and name pair identifies at most
					// one view.
					if (rs.next()) {
						ret = rs.getString(1);
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "View " + viewName + " not found in schema " + schemaName + "; no lineage information will be harvested");
					}
				}
			}
		} catch (SQLException e) {
			// Catches failures from connecting as well as from preparing or running the query, so
			// the caller receives null instead of an exception.
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to connect to database to retrieve view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.", "See the log for more information.", e);
		}		
		return ret;
	}
	
	@Override
	protected String getMaterializedViewSql(JdbcConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
		final String schemaName = baseTableMetadata.getParentTableSchemaName();
		final String viewName = baseTableMetadata.getTableName();
		
		String ret = null;
		
		try (ResilientConnection resilientConnection = connect(config, databaseName)) {
			Connection conn = resilientConnection.getConnection();
			// Unlike the view query, the name placeholder comes before the schema, so the binding
			// order below is reversed to match.
			try (PreparedStatement s = conn.prepareStatement("select definition from pg_matviews where matviewname = ? and schemaname = ?")) {
				s.setString(1, viewName);
				s.setString(2, schemaName);
				try (ResultSet rs = s.executeQuery()) {
					if (rs.next()) {
						ret = rs.getString(1);
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Materialized view " + viewName + " not found in schema " + schemaName + "; no lineage information will be harvested");
					}
				}
			}
		} catch (SQLException e) {
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to connect to database to retrieve materialized view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.", "See the log for more information.", e);
		}
		
		return ret;
	}

	@Override
	protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
		// Views and materialized views both go through this same select parser.
		return sqlParser.parseSelectStatement(viewDefinitionSql);
	}
	
	@Override
	public JdbcDialect getJdbcDialect() {
		// A new anonymous dialect is built on each call; its sets list PostgreSQL type names with
		// their aliases (for example INT4 and INTEGER) in upper case.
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
				return Set.of("CHAR", "CHARACTER", "VARCHAR", "CHARACTER VARYING", "TEXT");
			}
			
			@Override
			public String getDoublePrecisionTypeName() {
				// Spelled with a space, matching the entry in getFractionalTypes.
				return "DOUBLE PRECISION";
			}
		};
	}

	@Override
	protected String getCollectorName() {
		return COLLECTOR_NAME;
	}

}
