package org.garvora.collectors.powerbi;

import lombok.Builder;
import lombok.Value;

/**
 * Identifies a source database of Power BI tables: host, port (0 when unknown) and database name.
 */
@Value
@Builder
public class DatabaseResourceKey {

    String host;
    int port;
    String dbName;
}
