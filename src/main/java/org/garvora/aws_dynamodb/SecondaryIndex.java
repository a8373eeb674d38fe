package org.garvora.aws_dynamodb;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A global or local secondary index of a DynamoDB table: its size and item count.
 */
public interface SecondaryIndex extends KosStatefulResourceGenerator, DynamoDBResource, Partitionable, Sortable, Resource, AwsResource {

    default SecondaryIndex indexSize(Long literal) {
	return (SecondaryIndex) this.setLiteral(AWSDynamoDbKosTerms.indexSize, literal);
    }

    default SecondaryIndex indexItemCount(Long literal) {
	return (SecondaryIndex) this.setLiteral(AWSDynamoDbKosTerms.indexItemCount, literal);
    }
}
