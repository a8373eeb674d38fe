/*
 * Registers the local dbt collector under the command name "catalog-dbt" and gives the base
 * provider the collector class, a collector factory and the command constructor.
 */
package org.garvora.collectors.dbt;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.PoolingConnectionFactory;
import org.garvora.spi.KosCollectorName;

/**
 * {@link KosCollectorProvider} for dbt Core in local file based configuration.
 * 
 */
@KosCollectorName("catalog-dbt")
public class LocalDbtCollectorProvider
		extends AbstractKosCollectorProvider<LocalDbtCollector, LocalDbtCollectorConfig> {

	public LocalDbtCollectorProvider() {
		// Each collector gets a new pooling connection factory, registered with the closer so it
		// is closed together with it.
		super(LocalDbtCollector.class, (model, closer) -> {
			final ConnectionFactory connectionFactory = closer.register(PoolingConnectionFactory.create());
			return new LocalDbtCollector(connectionFactory, model);
		}, LocalDbtCommand::new);
	}

}
