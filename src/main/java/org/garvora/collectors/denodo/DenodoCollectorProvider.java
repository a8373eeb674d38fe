/*
 * Registers the Denodo JDBC collector under "catalog-denodo" and hands the shared JDBC provider
 * its class, constructor and command factory.
 */
package org.garvora.collectors.denodo;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-denodo")
public class DenodoCollectorProvider extends AbstractJdbcCollectorProvider<DenodoCollector, JdbcConfig> {

    public DenodoCollectorProvider() {
        super(DenodoCollector.class, DenodoCollector::new, DenodoCommand::new);
    }
}
