package org.garvora.collectors.aws.dms;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the DMS collector under its command's name. The credentials' user name and
 * password are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-aws-dms")
public class DmsCollectorProvider extends AbstractKosCollectorProvider<DmsCollector, DmsConfig> {

    public DmsCollectorProvider() {
        super(DmsCollector.class, DmsCollector::new, DmsCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
