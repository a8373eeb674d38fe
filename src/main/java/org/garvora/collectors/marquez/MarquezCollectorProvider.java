/*
 * Registers the Marquez collector under the command's name; Marquez needs no credentials.
 */
package org.garvora.collectors.marquez;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(MarquezCollectorCommand.COMMAND_NAME)
public class MarquezCollectorProvider extends AbstractKosCollectorProvider<MarquezCollector, MarquezCollectorConfig> {

    public MarquezCollectorProvider() {
        super(MarquezCollector.class, MarquezCollector::new, MarquezCollectorCommand::new);
    }
}
