/*
 * Registers the Redshift collector as catalog-redshift on the shared JDBC provider, giving it the
 * collector class, a collector factory and a command factory.
 */
package org.garvora.collectors.redshift;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-redshift")
public class RedshiftCollectorProvider extends AbstractJdbcCollectorProvider<RedshiftCollector, JdbcConfig> {

    public RedshiftCollectorProvider() {
        super(RedshiftCollector.class, RedshiftCollector::new, RedshiftCommand::new);
    }
}
