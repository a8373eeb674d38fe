/*
 * Registers the Microsoft Fabric collector under the name of its command. Each collection gets its
 * own connection factory for the SQL analytics endpoints, closed when it is done.
 */
package org.garvora.collectors.microsoft.fabric;

import com.codahale.metrics.MetricRegistry;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-microsoft-fabric")
public class FabricCollectorProvider extends AbstractKosCollectorProvider<FabricCollector, FabricConfig> {

    public FabricCollectorProvider() {
        super(FabricCollector.class,
                (model, closer) -> new FabricCollector(closer.register(new DefaultConnectionFactory()), new MetricRegistry(), model),
                FabricCollectorCommand::new);
    }
}
