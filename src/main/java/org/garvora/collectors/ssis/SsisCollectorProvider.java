/*
 * Registers the SSIS collector under the command's name; each collector gets its own connection
 * factory, released with the closer.
 */
package org.garvora.collectors.ssis;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(SsisCollectorCommand.COMMAND_NAME)
public class SsisCollectorProvider extends AbstractKosCollectorProvider<SsisCollector, SsisConfiguration> {

    public SsisCollectorProvider() {
        super(SsisCollector.class, (model, closer) -> new SsisCollector(closer.register(new DefaultConnectionFactory()), model),
                SsisCollectorCommand::new);
    }

    /** The user name and password come from the credentials JSON, as for the JDBC collectors. */
    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "user"), KeyMapping.credential("password", "password"));
    }
}
