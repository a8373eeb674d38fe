package org.garvora.collectors.aws.quicksight;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the QuickSight collector under its command's name. The credentials' user name and
 * password are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-quicksight")
public class QuickSightCollectorProvider extends AbstractKosCollectorProvider<QuickSightCollector, QuickSightConfig> {

    public QuickSightCollectorProvider() {
        super(QuickSightCollector.class, QuickSightCollector::new, QuickSightCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
