/*
 * Registers the Salesforce collector under the command's name, supplying constructors for both
 * the collector and its command. The platform's credentials (user_name, password) become the
 * username and password options.
 */
package org.garvora.collectors.salesforce;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(SalesforceCollectorCommand.COMMAND_NAME)
public class SalesforceCollectorProvider extends
    AbstractKosCollectorProvider<SalesforceCollector, SalesforceCollectorConfig> {

  public SalesforceCollectorProvider() {
    super(SalesforceCollector.class, SalesforceCollector::new, SalesforceCollectorCommand::new);
  }

  @Override
  protected Stream<KeyMapping> keyMappings() {
    return Stream.concat(super.keyMappings(), Stream.of(
        KeyMapping.credential("user_name", "username"),
        KeyMapping.credential("password", "password")));
  }
}
