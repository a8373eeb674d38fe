package org.garvora.collectors.snowflake;

import lombok.Builder;
import lombok.Value;

/**
 * A schema named with its database, as ACCOUNT_USAGE reports it.
 */
@Value
@Builder
public class QualifiedSchemaName {
    String database;
    String schema;
}
