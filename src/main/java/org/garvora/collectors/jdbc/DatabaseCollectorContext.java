package org.garvora.collectors.jdbc;

import java.sql.SQLException;
import java.util.function.Function;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;

/**
 * Provides database-specific contracts to allow for heavily-customized behavior.
 * In support of database-neutral and database-specific collectors implementations.
 */
public interface DatabaseCollectorContext {

  /** AccessResolver used when resolving table and column access in parsed SQL */
  AccessResolver getAccessResolver();

  /**
   * AbstractJdbcCollectorContext offers an identity converter for implementations that leave names
   * unchanged.
   */
  Function<String, String> getColumnExpressionNameConverter();

  /**
   * Return a ColumnFinder to help resolve certain challenging but very common situations, such as unqualified columns
   */
  ColumnFinder getColumnFinder();

  /**
   * Database type-specific function that determines the resource name equivalent of a table or column identifier.
   * <p>
   * This takes un-requoted SQL literal identifiers as input and returns a similarly non-quoted version for use
   * in a URI.
   */
  LiteralIdentifierConverter getLiteralIdentifierConverter();

  /**
   * Column identifiers may need different handling than table identifiers. The base context
   * returns the same converter for both.
   */
  LiteralIdentifierConverter getColumnLiteralIdentifierConverter();

  /**
   * Detects names that are not strictly reserved words but may still need special handling when they show up
   * as expression names.
   */
  Function<String, Boolean> getQuasiReservedNameDetector();

  UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter();

  Resource getDatabaseTypeResource();

  /**
   * Whether identifiers in SQL should be compared ignoring case
   */
  boolean isIgnoreCaseInSql();

  /**
   * Should return the target asset itself when the source column names no database or the same
   * one.
   */
  DatabaseAsset buildSourceColumnDatabaseAsset(DatabaseAsset targetDatabaseAsset, SourceColumn sourceColumn);

  Function<String, String> getSqlPreprocessor();

  Function<String, String> getRoutineSqlPreprocessor();

  /**
   * Receives a connection provider so implementations can resolve the name against the live
   * database. The base context ignores it.
   */
  String convertDatabaseNameIdentifier(ConnectionProvider connectionProvider, String literalIdentifier) throws SQLException;

  /**
   * Maps the host named in a database link to the one used for asset identity. The base context
   * returns it unchanged.
   */
  Function<String, String> getDatabaseLinkHostResolver(JdbcConfig config);
}
