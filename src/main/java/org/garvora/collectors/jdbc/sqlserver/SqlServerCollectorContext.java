/*
 * Supplies SQL Server behaviour to the shared JDBC collector. It covers how captured SQL is
 * rewritten before parsing, how quoted identifiers and unaliased expressions are named, and how
 * column metadata and the exact database name are read from a live server. SQL_PREPROCESSOR chains
 * the shared pre-processor with SQL Server rewrites. The column finder builds INFORMATION_SCHEMA
 * queries whose names go through the two escape helpers first. Every connection, statement and
 * result set opened here is closed by try-with-resources before the method returns.
 */
package org.garvora.collectors.jdbc.sqlserver;

import com.google.common.annotations.VisibleForTesting;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.AbstractCachingColumnFinder;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.PreProcessor;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;
import org.garvora.events.EventReporter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SqlServerCollectorContext extends AbstractJdbcCollectorContext {
	private final static Logger log = LoggerFactory.getLogger(SqlServerCollectorContext.class);
	/**
	 * Matches a whole value that starts and ends with a single quote; group 1 is everything
	 * between them, so 'abc' yields abc.
	 */
	private final static Pattern SINGLE_QUOTE_PATTERN = Pattern.compile("^'(.*)'$");

	@VisibleForTesting
	public final static Function<String, String> SQL_PREPROCESSOR = sql -> {
			String ret = JSqlParser.PRE_PROCESSOR.preProcessSql(sql);
			if (ret != null) {
				ret = PreProcessor.removeSquareBracketsFromTableAndColumnNames(ret);
				ret = PreProcessor.removeSqlServerTopClauses(ret);
				ret = PreProcessor.removeSqlServerWithTiesStatement(ret);
			}
			return ret;
	};

	public SqlServerCollectorContext() {
		super(KosTerms.DB_TYPE_SQLSERVER);
	}

	// doubles single quotes so the value stays inside a string literal
	private static String escapeLiteral(final String value) {
		// Null passes through unchanged; O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	// doubles closing brackets so the value stays inside a [bracketed] identifier
	private static String escapeBracketIdentifier(final String value) {
		// Null passes through; a]b becomes a]]b, which SQL Server reads back as the name a]b.
		return value == null ? null : value.replace("]", "]]");
	}

	@Override
	public AccessResolver getAccessResolver() {
		return AccessResolver.DEFAULT;
	}

	@Override
	public Function<String, String> getColumnExpressionNameConverter() {
			return DEFAULT_COLUMN_EXPRESSION_NAME_CONVERTER;
	}

	@Override
	public ColumnFinder getColumnFinder() {
		// A new finder is built on each call; one overload lists every column of a schema, the
		// other the columns of one table.
		return new AbstractCachingColumnFinder() {
			@Override
			protected List<ColumnInfo> findUncachedColumns(
					final ConnectionProvider connectionProvider, final EventReporter eventReporter,
					final String database, final String schema) throws SQLException {
				try (final ResilientConnection conn = connectionProvider.getResilientConnection();
						final Statement statement = conn.getConnection().createStatement()) {
					// The database name appears twice: escaped as a bracketed identifier to choose
					// whose INFORMATION_SCHEMA.COLUMNS is read, and escaped as a literal to filter
					// TABLE_CATALOG. The aliases give the columns the labels JDBC's
					// DatabaseMetaData.getColumns uses, and the ordering keeps each table's
					// columns together in declared order.
					final String sql =
							"select" +
							" TABLE_CATALOG as TABLE_CAT, TABLE_SCHEMA as TABLE_SCHEM, TABLE_NAME as TABLE_NAME," +
							" COLUMN_NAME as COLUMN_NAME" +
							" from [" + escapeBracketIdentifier(database) +"].INFORMATION_SCHEMA.COLUMNS" +
							" where TABLE_CATALOG='" + escapeLiteral(database) + "' and TABLE_SCHEMA='" + escapeLiteral(schema) + "'" +
							" order by TABLE_CAT, TABLE_SCHEM, TABLE_NAME, ORDINAL_POSITION";
					try (final ResultSet rs = statement.executeQuery(sql)) {
						return ColumnInfo.fromResultSet(rs, null, null, null);
					}
				}
			}

			@Override
            protected List<ColumnInfo> findUncachedColumns(
            		final ConnectionProvider connectionProvider, final EventReporter eventReporter,
            		final String database, final String schema,  final String table,
                    final Function<String, String> databaseLinkHostResolver) throws SQLException {
				try (final ResilientConnection conn = connectionProvider.getResilientConnection(); final Statement statement = conn.getConnection().createStatement()) {
					// Same query narrowed by TABLE_NAME, so ordering by ORDINAL_POSITION alone
					// returns the table's columns in declared order.
					final String sql =
							"select" +
							" TABLE_CATALOG as TABLE_CAT, TABLE_SCHEMA as TABLE_SCHEM, TABLE_NAME as TABLE_NAME," +
							" COLUMN_NAME as COLUMN_NAME" +
							" from [" + escapeBracketIdentifier(database) + "].INFORMATION_SCHEMA.COLUMNS" +
							" where TABLE_CATALOG='" + escapeLiteral(database) + "' and TABLE_SCHEMA='" + escapeLiteral(schema) + "'" +
							" and TABLE_NAME='" + escapeLiteral(table) + "' order by ORDINAL_POSITION";
					try (final ResultSet rs = statement.executeQuery(sql)) {
						return ColumnInfo.fromResultSet(rs, null, null, null);
					}
				}
            }
		};
	}

	@Override
	public LiteralIdentifierConverter getLiteralIdentifierConverter() {
		// Remove all double quotes from the identifier, and the enclosing single quotes when present.
		return identifier -> {
			// Double quotes are removed everywhere, then at most one enclosing pair of single
			// quotes: '"Sales"' becomes 'Sales' and then Sales, while ''x'' becomes 'x'. Null is
			// returned as null.
			String ret = identifier;
			if (identifier != null) {
				ret = identifier.replaceAll("\"", "");
				final Matcher matcher = SINGLE_QUOTE_PATTERN.matcher(ret);
				if (matcher.matches()) {
					ret = matcher.group(1);
				}
			}
			return ret;
		};
	}

	@Override
	public Function<String, Boolean> getQuasiReservedNameDetector() {
		return DEFAULT_QUASI_RESERVED_NAME_DETECTOR;
	}

	@Override
	public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
		// unaliased expressions get an empty name
		return (s, i) -> "";
	}

	@Override
	public boolean isIgnoreCaseInSql() {
		return true;
	}

	@Override
	public Function<String, String> getSqlPreprocessor() {
		return SQL_PREPROCESSOR;
	}

	@Override
	public String convertDatabaseNameIdentifier(final ConnectionProvider connectionProvider,
			final String databaseName)
			throws SQLException {

		// The query ignores databaseName and asks SQL Server for the connection's current database
		// with DB_NAME(). The input is kept when no connection is available, no row comes back, or
		// any SQLException occurs, including one from opening or closing the connection.
		String ret = databaseName;
		try (final ResilientConnection resilientConnection = connectionProvider.getResilientConnection()) {
			if (resilientConnection != null) {
				try(final Statement statement = resilientConnection.getConnection().createStatement()) {
					final String sql = "SELECT DB_NAME() as DB_NAME";
					try (final ResultSet rs = statement.executeQuery(sql)) {
						ret = rs.next() ? rs.getString("DB_NAME") : databaseName;
					}
				}
			}
		}
		catch (final SQLException e) {
			// failed to look this name up, use the case as defined in Power BI
			log.debug("Failed to look up the exact database name for " + databaseName +
					", using the case as defined in Power BI, message: " + e.getMessage());
		}
		return ret;
	}
}
