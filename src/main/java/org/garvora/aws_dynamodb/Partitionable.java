package org.garvora.aws_dynamodb;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A DynamoDB resource partitioned by a partition (HASH) key.
 */
public interface Partitionable extends KosStatefulResourceGenerator {

    default Partitionable partitionedBy(org.apache.jena.rdf.model.Resource reference) {
	return (Partitionable) this.setReference(AWSDynamoDbKosTerms.partitionedBy, reference);
    }
}
