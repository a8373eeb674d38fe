/*
 * Registers the Power BI collector under the name of its command. Each collection gets its own
 * connection factory for the source databases of lineage, closed when it is done.
 */
package org.garvora.collectors.powerbi;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;

@KosCollectorName("catalog-powerbi")
public class PowerBiCollectorProvider extends AbstractKosCollectorProvider<PowerBiCollector, PowerBiCollectorConfig> {

    public PowerBiCollectorProvider() {
        super(PowerBiCollector.class,
                (model, closer) -> PowerBiCollector.createDefault(closer.register(new DefaultConnectionFactory()), model),
                PowerBiCollectorCommand::new);
    }
}
