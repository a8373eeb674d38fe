package org.garvora.collectors.sqlserver;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.jdbc.JdbcConfig;

/**
 * Settings of the SQL Server collector: the JDBC settings plus its optional harvests.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class SqlServerConfig extends JdbcConfig {

    private boolean collectExtendedProperties;
    private boolean tableUsageCollection;
    private boolean disableAgentJobCollection;
    private boolean disableReplicationCollection;
}
