/*
 * Registers the Monte Carlo collector under the command's name, supplying constructors for both
 * the collector and its command.
 */
package org.garvora.collectors.montecarlo;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(MonteCarloCollectorCommand.COMMAND_NAME)
public class MonteCarloCollectorProvider extends AbstractKosCollectorProvider<MonteCarloCollector, MonteCarloCollectorConfig> {

    public MonteCarloCollectorProvider() {
        super(MonteCarloCollector.class, MonteCarloCollector::new, MonteCarloCollectorCommand::new);
    }
}
