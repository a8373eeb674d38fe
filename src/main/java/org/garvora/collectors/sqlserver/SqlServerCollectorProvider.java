/*
 * Registers the SQL Server collector under the command's name, supplying constructors for the
 * collector and its command.
 */
package org.garvora.collectors.sqlserver;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-sqlserver")
public class SqlServerCollectorProvider extends AbstractJdbcCollectorProvider<SqlServerCollector, SqlServerConfig> {

    public SqlServerCollectorProvider() {
        super(SqlServerCollector.class, SqlServerCollector::new, SqlServerCommand::new);
    }
}
