/*
 * Marker type for a DynamoDB local secondary index. It combines the secondary-index, sortable and
 * partitionable contracts and declares no members of its own.
 */
package org.garvora.aws_dynamodb;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.aws.AwsResource;
import org.garvora.kos.Resource;

public interface LocalSecondaryIndex extends KosStatefulResourceGenerator, SecondaryIndex, Sortable, AwsResource, DynamoDBResource, Partitionable, Resource {
}
