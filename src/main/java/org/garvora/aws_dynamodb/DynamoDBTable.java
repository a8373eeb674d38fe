/*
 * Wraps the inherited setLiteral and setReference calls in typed methods, each keyed by an
 * AWSDynamoDbKosTerms predicate, and casts the result back to DynamoDBTable so a DynamoDBTableImpl
 * can be configured in one chain.
 */
package org.garvora.aws_dynamodb;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters for a table's size, state, class, throughput, indexes and key schema. Each
 * returns this object for chaining.
 */
public interface DynamoDBTable extends KosStatefulResourceGenerator, DynamoDBResource, Partitionable, Sortable, Resource, AwsResource {

    default DynamoDBTable tableItemCount(Long literal) {
	return (DynamoDBTable) this.setLiteral(AWSDynamoDbKosTerms.tableItemCount, literal);
    }

    /**
     * The Boolean is boxed, so a null argument is passed on to setLiteral unchanged.
     */
    default DynamoDBTable deletionProtectionEnabled(Boolean literal) {
	return (DynamoDBTable) this.setLiteral(AWSDynamoDbKosTerms.deletionProtectionEnabled, literal);
    }

    /**
     * Unlike tableItemCount, this takes a ready-built Jena Literal, so the caller chooses its
     * lexical form and datatype.
     */
    default DynamoDBTable tableSize(Literal literal) {
	return (DynamoDBTable) this.setLiteral(AWSDynamoDbKosTerms.tableSize, literal);
    }

    /**
     * The state, table class, throughput and key schema links take any Jena Resource, and nothing
     * here checks what kind of resource it is.
     */
    default DynamoDBTable currentStateOfTable(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.currentStateOfTable, reference);
    }

    default DynamoDBTable associatedWithTableClass(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.associatedWithTableClass, reference);
    }

    default DynamoDBTable hasProvisionedThroughput(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.hasProvisionedThroughput, reference);
    }

    /**
     * Accepts only a GlobalSecondaryIndex generator, such as GlobalSecondaryIndexImpl, not a plain
     * Jena Resource.
     */
    default DynamoDBTable hasGlobalSecondaryIndex(GlobalSecondaryIndex reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.hasGlobalSecondaryIndex, reference);
    }

    /**
     * Likewise limited to LocalSecondaryIndex generators, such as LocalSecondaryIndexImpl.
     */
    default DynamoDBTable hasLocalSecondaryIndex(LocalSecondaryIndex reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.hasLocalSecondaryIndex, reference);
    }

    default DynamoDBTable hasKeySchemaAttribute(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBTable) this.setReference(AWSDynamoDbKosTerms.hasKeySchemaAttribute, reference);
    }
}
