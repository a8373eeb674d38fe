/*
 * Registers the Qlik Replicate collector under the command's name, supplying constructors for
 * both the collector and its command; the user name and password may come from the credentials.
 */
package org.garvora.collectors.qlik;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(QlikReplicateCollectorCommand.COMMAND_NAME)
public class QlikReplicateCollectorProvider extends AbstractKosCollectorProvider<QlikReplicateCollector, QlikReplicateCollectorConfig> {

    public QlikReplicateCollectorProvider() {
        super(QlikReplicateCollector.class, QlikReplicateCollector::new, QlikReplicateCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(
                KeyMapping.credential("user_name", "username"),
                KeyMapping.credential("password", "password"));
    }
}
