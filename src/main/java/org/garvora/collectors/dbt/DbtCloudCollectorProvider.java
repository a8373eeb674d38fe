/*
 * Registers the dbt Cloud collector under the name "catalog-dbt-cloud". It gives the base provider
 * the collector class, a factory that builds the collector around a pooled JDBC connection
 * factory, and the command constructor. It also adds dbt-specific key mappings and a value
 * transform for API header options to those of the base class.
 */
package org.garvora.collectors.dbt;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.PoolingConnectionFactory;
import org.garvora.spi.KosCollectorName;

/**
 * A collector-specific metadata and pseudo factory for {@link DbtCloudCollector} in the form of a provider.
 */
@KosCollectorName("catalog-dbt-cloud")
public class DbtCloudCollectorProvider
        extends AbstractKosCollectorProvider<DbtCloudCollector, DbtCloudCollectorConfig> {

    public DbtCloudCollectorProvider() {
        super(
            DbtCloudCollector.class,
            (target, closer) -> {
                // The pool is registered with the closer, so its cleanup is tied to the closer's
                // resources rather than left to this lambda.
                ConnectionFactory connectionFactory = closer.register(PoolingConnectionFactory.create());
                return DbtCloudCollector.createDefault(connectionFactory, target);
            },
            DbtCloudCommand::new
        );
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        // Base mappings come first, then dbt ones, for example the credential key "api_key" maps
        // to "dbt-cloud-api-key". Both "user_name" and "snowflake-private-key-user" map to
        // "database-user".
        return Stream.concat(
            super.keyMappings(),
            Stream.of(
                KeyMapping.config("host", "dbt-cloud-host"),
                KeyMapping.credential("api_key", "dbt-cloud-api-key"),
                KeyMapping.credential("user_name", "database-user"),
                KeyMapping.credential("password", "database-password"),
                KeyMapping.config("snowflake-private-key-user", "database-user"),
                KeyMapping.credential("ssh_private_key", "snowflake-private-key-file"),
                KeyMapping.credential("ssh_passphrase", "snowflake-private-key-file-password")
            )
        );
    }

    @Override
    protected Stream<ValueTransform> valueTransforms() {
        // The "api-http-header" config values pass through trimNameValuePairs, before the
        // name=value parsing in getApiHttpHeaderMap.
        return Stream.concat(
                super.valueTransforms(),
                Stream.of(new ValueTransform(PropertySource.CONFIG, "api-http-header", this::trimNameValuePairs))
        );
    }
}
