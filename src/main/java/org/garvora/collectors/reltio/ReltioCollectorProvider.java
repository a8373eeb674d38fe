/*
 * Registers the Reltio collector under the command's name; the platform's user name and password
 * credentials become the API username and password.
 */
package org.garvora.collectors.reltio;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(ReltioCollectorCommand.COMMAND_NAME)
public class ReltioCollectorProvider extends AbstractKosCollectorProvider<ReltioCollector, ReltioCollectorConfig> {

    public ReltioCollectorProvider() {
        super(ReltioCollector.class, ReltioCollector::new, ReltioCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "reltio-api-username"),
                KeyMapping.credential("password", "reltio-api-password"));
    }
}
