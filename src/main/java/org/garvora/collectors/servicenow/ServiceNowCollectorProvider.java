/*
 * Registers the ServiceNow collector under the catalog-servicenow name. It hands the base provider
 * the collector class, a collector factory and a command factory, and it pairs stored credential
 * keys with config properties.
 */
package org.garvora.collectors.servicenow;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ServiceNowCollectorCommand.COMMAND_NAME)
public class ServiceNowCollectorProvider extends AbstractKosCollectorProvider<ServiceNowCollector, ServiceNowCollectorConfig> {

    public ServiceNowCollectorProvider() {
        super(ServiceNowCollector.class, ServiceNowCollector::new, ServiceNowCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        // Only user_name differs from the property it is paired with.
        return Stream.of(KeyMapping.credential("user_name", "username"), KeyMapping.credential("password", "password"));
    }
}
