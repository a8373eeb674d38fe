/*
 * Registers the Informatica CDI collector under the command's name; the user name and password may
 * come from the credentials.
 */
package org.garvora.collectors.informatica.cdi;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(InformaticaCdiCollectorCommand.COMMAND_NAME)
public class InformaticaCdiCollectorProvider extends AbstractKosCollectorProvider<InformaticaCdiCollector, InformaticaCdiCollectorConfig> {

    public InformaticaCdiCollectorProvider() {
        super(InformaticaCdiCollector.class, InformaticaCdiCollector::new, InformaticaCdiCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "username"), KeyMapping.credential("password", "password"));
    }
}
