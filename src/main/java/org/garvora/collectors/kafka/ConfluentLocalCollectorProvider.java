/*
 * Registers the Confluent Local collector under the command's name; the cluster user name and
 * password come from the credentials.
 */
package org.garvora.collectors.kafka;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ConfluentLocalCollectorCommand.COMMAND_NAME)
public class ConfluentLocalCollectorProvider extends AbstractKosCollectorProvider<ConfluentLocalCollector<ConfluentLocalCollectorConfig>, ConfluentLocalCollectorConfig> {

    @SuppressWarnings("unchecked")
    public ConfluentLocalCollectorProvider() {
        super((Class<ConfluentLocalCollector<ConfluentLocalCollectorConfig>>) (Class<?>) ConfluentLocalCollector.class,
                ConfluentLocalCollector::new, ConfluentLocalCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "username"), KeyMapping.credential("password", "password"));
    }
}
