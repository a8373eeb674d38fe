/*
 * Marker type that joins the stateful generator, AWS resource and kos Resource types and adds no
 * members.
 */
package org.garvora.aws_dynamodb;

import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface DynamoDBResource extends KosStatefulResourceGenerator, AwsResource, Resource {

}
