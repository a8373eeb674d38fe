/*
 * Registers the Salesforce collector under the command's name, supplying constructors for both
 * the collector and its command.
 */
package org.garvora.collectors.salesforce;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(SalesforceCollectorCommand.COMMAND_NAME)
public class SalesforceCollectorProvider extends
    AbstractKosCollectorProvider<SalesforceCollector, SalesforceCollectorConfig> {

  public SalesforceCollectorProvider() {
    super(SalesforceCollector.class, SalesforceCollector::new, SalesforceCollectorCommand::new);
  }
}
