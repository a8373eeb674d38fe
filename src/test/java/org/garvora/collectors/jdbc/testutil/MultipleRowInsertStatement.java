package org.garvora.collectors.jdbc.testutil;

/**
 * Turns "insert into T VALUES " and "(1, 'a'), (2, 'b')" into the statements a database without
 * multi-row inserts accepts.
 */
@FunctionalInterface
public interface MultipleRowInsertStatement {
    String getMultipleInsertStatements(String insertStatement, String valuesString);
}
