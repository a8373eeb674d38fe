package org.garvora.collectors.jdbc.parsing;

import java.util.Set;

import lombok.Builder;
import lombok.Value;

/**
 * A table found in the database, with its column names in column order.
 */
@Value
@Builder
public class ResolvedTable {
    String name;
    String schemaName;
    String databaseName;
    String databaseLocation;
    Set<String> columns;
}
