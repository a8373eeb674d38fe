package org.garvora.collectors.thoughtspot.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Where a connection's warehouse is: host and port, a Snowflake account name or a BigQuery project id.
 */
@Getter
@Setter
public class ConnectionConfiguration {
    private String host;
    private Integer port;
    private String accountName;
    private String projectId;
}
