package org.garvora.collectors.jdbc.parsing;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * A column of a table that lineage leads to.
 */
@Value
@Builder
@AllArgsConstructor
public class SourceColumn {
    String name;
    String tableName;
    String schemaName;
    String databaseName;
    String databaseLocation;
}
