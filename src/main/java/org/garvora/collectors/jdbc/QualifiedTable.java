/*
 * Immutable database, schema and table triple, with Lombok-generated equality.
 */
package org.garvora.collectors.jdbc;

import lombok.Value;

@Value
public class QualifiedTable {
    String database;
    String schema;
    String table;
}
