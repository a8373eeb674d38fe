/*
 * Registers the Confluent Cloud collector under the command's name; the cluster user name and
 * password come from the credentials.
 */
package org.garvora.collectors.kafka;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ConfluentCloudCollectorCommand.COMMAND_NAME)
public class ConfluentCloudCollectorProvider extends AbstractKosCollectorProvider<ConfluentCloudCollector, ConfluentCloudCollectorConfig> {

    public ConfluentCloudCollectorProvider() {
        super(ConfluentCloudCollector.class, ConfluentCloudCollector::new, ConfluentCloudCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "username"), KeyMapping.credential("password", "password"));
    }
}
