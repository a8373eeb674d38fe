/*
 * Registers the ThoughtSpot collector under the command's name, supplying constructors for both
 * the collector and its command.
 */
package org.garvora.collectors.thoughtspot;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ThoughtspotCollectorCommand.COMMAND_NAME)
public class ThoughtspotCollectorProvider extends
    AbstractKosCollectorProvider<ThoughtspotCollector, ThoughtspotCollectorConfig> {

  public ThoughtspotCollectorProvider() {
    super(ThoughtspotCollector.class, ThoughtspotCollector::new, ThoughtspotCollectorCommand::new);
  }
}
