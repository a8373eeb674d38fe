/*
 * Gives a global secondary index generator one chainable setter, which links its current state
 * through setReference and casts back to GlobalSecondaryIndex.
 */
package org.garvora.aws_dynamodb;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setter for the state of a global secondary index.
 */
public interface GlobalSecondaryIndex extends KosStatefulResourceGenerator, SecondaryIndex, Sortable, AwsResource, DynamoDBResource, Partitionable, Resource {

    /**
     * Takes a plain Jena Resource, so the type of the state value is not checked here.
     */
    default GlobalSecondaryIndex currentStateOfGlobalSecondaryIndex(org.apache.jena.rdf.model.Resource reference) {
	return (GlobalSecondaryIndex) this.setReference(AWSDynamoDbKosTerms.currentStateOfGlobalSecondaryIndex, reference);
    }
}
