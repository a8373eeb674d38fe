package org.garvora.collectors.aws.s3;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the S3 collector under its command's name. The credentials' user name and password are
 * the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-amazon-s3")
public class S3CollectorProvider extends AbstractKosCollectorProvider<S3Collector, S3CollectorConfig> {

    public S3CollectorProvider() {
        super(S3Collector.class, S3Collector::new, S3CollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
