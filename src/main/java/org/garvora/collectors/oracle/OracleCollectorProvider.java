/*
 * Registers the Oracle collector under the name catalog-oracle, passing the collector class and
 * constructor references for the collector and its command.
 */
package org.garvora.collectors.oracle;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(value = "catalog-oracle")
public class OracleCollectorProvider extends
        AbstractJdbcCollectorProvider<OracleCollector, OracleConfig> {

    public OracleCollectorProvider() {
        super(OracleCollector.class, OracleCollector::new, OracleCommand::new);
    }
}
