package org.garvora.collectors.jdbc.parsing;

import lombok.Builder;
import lombok.Value;

/**
 * The table of a "t.*" select item.
 */
@Value
@Builder
public class ParsedTableReference {
    String tableName;
    String schemaName;
    String databaseName;
    String alias;
    String fullyQualifiedName;
}
