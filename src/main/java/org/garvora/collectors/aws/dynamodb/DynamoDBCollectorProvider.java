package org.garvora.collectors.aws.dynamodb;

import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.jena.rdf.model.Model;
import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

/**
 * Registers the DynamoDB collector under its command's name. The credentials' user name and
 * password are the AWS access key ID and secret access key.
 */
@KosCollectorName("catalog-dynamodb")
public class DynamoDBCollectorProvider extends AbstractKosCollectorProvider<DynamoDBCollector, DynamoDBCollectorConfig> {

    public DynamoDBCollectorProvider() {
        super(DynamoDBCollector.class, (Function<Model, DynamoDBCollector>) DynamoDBCollector::new, DynamoDBCollectorCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.concat(super.keyMappings(), Stream.of(
                KeyMapping.credential("user_name", "aws-access-key-id"),
                KeyMapping.credential("password", "aws-secret-access-key")));
    }
}
