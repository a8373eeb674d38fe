package org.garvora.collectors.servicenow;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ServiceNowCollectorCommand.COMMAND_NAME)
public class ServiceNowCollectorProvider extends AbstractKosCollectorProvider<ServiceNowCollector, ServiceNowCollectorConfig> {

    public ServiceNowCollectorProvider() {
        super(ServiceNowCollector.class, ServiceNowCollector::new, ServiceNowCollectorCommand::new);
    }
}
