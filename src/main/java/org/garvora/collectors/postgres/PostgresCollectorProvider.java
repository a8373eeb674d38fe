/*
 * Registers the PostgreSQL collector under the command's name, supplying constructors for the
 * collector and its command.
 */
package org.garvora.collectors.postgres;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-postgres")
public class PostgresCollectorProvider extends AbstractJdbcCollectorProvider<PostgresCollector, JdbcConfig> {

    public PostgresCollectorProvider() {
        super(PostgresCollector.class, PostgresCollector::new, PostgresCommand::new);
    }
}
