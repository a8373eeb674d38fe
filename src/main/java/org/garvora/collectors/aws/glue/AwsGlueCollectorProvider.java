package org.garvora.collectors.aws.glue;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the Glue collector under its command's name. The credentials' user name and password
 * are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-aws-glue")
public class AwsGlueCollectorProvider extends AbstractKosCollectorProvider<AwsGlueCollector, AwsGlueCollectorConfig> {

    public AwsGlueCollectorProvider() {
        super(AwsGlueCollector.class, AwsGlueCollector::new, AwsGlueCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
