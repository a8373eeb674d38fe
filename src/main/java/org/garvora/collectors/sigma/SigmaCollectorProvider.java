/*
 * Registers the Sigma collector under the command's name. The credentials' user name and password
 * become the client id and API token.
 */
package org.garvora.collectors.sigma;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(SigmaCollectorCommand.COMMAND_NAME)
public class SigmaCollectorProvider extends AbstractKosCollectorProvider<SigmaCollector, SigmaConfiguration> {

    public SigmaCollectorProvider() {
        super(SigmaCollector.class, SigmaCollector::new, SigmaCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "client-id"), KeyMapping.credential("password", "api-token"));
    }
}
