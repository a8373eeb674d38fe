/*
 * Registers the Airflow collector under the command's name; the user name and password may come
 * from the credentials.
 */
package org.garvora.collectors.airflow;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(AirflowCollectorCommand.COMMAND_NAME)
public class AirflowCollectorProvider extends AbstractKosCollectorProvider<AirflowCollector, AirflowCollectorConfig> {

    public AirflowCollectorProvider() {
        super(AirflowCollector.class, AirflowCollector::new, AirflowCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("user_name", "username"), KeyMapping.credential("password", "password"));
    }
}
