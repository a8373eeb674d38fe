/*
 * Registers the Snowflake collector under catalog-snowflake and hands the JDBC base class the
 * collector type and constructors for the collector and its command.
 */
package org.garvora.collectors.snowflake;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-snowflake")
public class SnowflakeCollectorProvider extends AbstractJdbcCollectorProvider<SnowflakeCollector, SnowflakeConfig> {

    public SnowflakeCollectorProvider() {
        super(SnowflakeCollector.class, SnowflakeCollector::new, SnowflakeCommand::new);
    }
}
