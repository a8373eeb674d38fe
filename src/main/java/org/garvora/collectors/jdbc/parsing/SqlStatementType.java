package org.garvora.collectors.jdbc.parsing;

/**
 * The kinds of statement lineage is taken from in a routine body.
 */
public enum SqlStatementType {
    SELECT, INSERT, UPDATE
}
