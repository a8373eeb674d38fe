package org.garvora.collectors.databricks;

import java.util.stream.Stream;

import org.garvora.collectors.jdbc.AbstractJdbcCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * The personal access token comes from the credentials' API key; a service principal's client id
 * and secret from their user name and password.
 */
@KosCollectorName("catalog-databricks")
public class DatabricksCollectorProvider extends AbstractJdbcCollectorProvider<DatabricksCollector, DatabricksConfiguration> {

    public DatabricksCollectorProvider() {
        super(DatabricksCollector.class, (connectionFactory, metrics, model) -> new DatabricksCollector(connectionFactory, model),
                DatabricksCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("api_key", "token"), KeyMapping.credential("user_name", "client-id"),
                KeyMapping.credential("password", "client-secret"));
    }
}
