/*
 * Registers the Alteryx collector under the command's name; the client ID and secret may come
 * from the credentials' user name and password.
 */
package org.garvora.collectors.alteryx;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-alteryx")
public class AlteryxCollectorProvider extends AbstractKosCollectorProvider<AlteryxCollector, AlteryxCollectorConfig> {

    public AlteryxCollectorProvider() {
        super(AlteryxCollector.class, AlteryxCollector::new, AlteryxCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "client-id"), KeyMapping.credential("password", "client-secret"));
    }
}
