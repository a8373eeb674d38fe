package org.garvora.collectors.aws.athena;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the Athena collector under its command's name. The credentials' user name and password
 * are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-athena")
public class AthenaCollectorProvider extends AbstractKosCollectorProvider<AthenaCollector, AthenaCollectorConfig> {

    public AthenaCollectorProvider() {
        super(AthenaCollector.class, AthenaCollector::new, AthenaCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
