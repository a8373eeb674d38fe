package org.garvora.collectors.aws.lakeformation;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the Lake Formation collector under its command's name. The credentials' user name and password
 * are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-lake-formation")
public class LakeFormationCollectorProvider extends AbstractKosCollectorProvider<LakeFormationCollector, LakeFormationCollectorConfig> {

    public LakeFormationCollectorProvider() {
        super(LakeFormationCollector.class, LakeFormationCollector::new, LakeFormationCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
