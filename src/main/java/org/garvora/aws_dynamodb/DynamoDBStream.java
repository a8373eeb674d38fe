/*
 * Fluent builder for a DynamoDB stream with three reference properties: the table whose changes it
 * captures, its current status and its record format. Each property has five overloads (typed enum
 * or table, Jena resource, string, iterable and supplier), and every one routes to setReference
 * with the matching term and returns the same object for chaining. The interface also takes on the
 * Partitionable and Sortable types.
 */
package org.garvora.aws_dynamodb;

import java.util.function.Supplier;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * The overloads below spell out the Jena Resource in full because the simple name Resource here
 * means the imported kos type.
 */
public interface DynamoDBStream extends KosStatefulResourceGenerator, DynamoDBResource, Partitionable, Sortable, Resource, AwsResource {

    default DynamoDBStream capturesDataModificationOf(DynamoDBTable reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.capturesDataModificationOf, reference);
    }

    default DynamoDBStream capturesDataModificationOf(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.capturesDataModificationOf, reference);
    }

    default DynamoDBStream capturesDataModificationOf(String reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.capturesDataModificationOf, reference);
    }

    /**
     * Iterable overloads add one reference per element and return this without a cast; a null
     * iterable throws NullPointerException from forEach.
     */
    default DynamoDBStream capturesDataModificationOf(Iterable references) {
	references.forEach(ref -> this.setReference(AWSDynamoDbKosTerms.capturesDataModificationOf, ref));
	return this;
    }

    /**
     * Supplier overloads swallow a NullPointerException thrown by get or setReference, so a
     * failing supplier leaves the property unset and still returns this.
     */
    default DynamoDBStream capturesDataModificationOf(Supplier supplier) {
	try {
	    this.setReference(AWSDynamoDbKosTerms.capturesDataModificationOf, supplier.get());
	} catch (NullPointerException ignored) {
	}
	return this;
    }

    /**
     * The enum overload limits the status to StreamStatusEnum values, while the string and
     * resource forms take an arbitrary string or Jena resource.
     */
    default DynamoDBStream currentStateOfStream(AWSDynamoDbKosTerms.StreamStatusEnum reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.currentStateOfStream, reference);
    }

    default DynamoDBStream currentStateOfStream(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.currentStateOfStream, reference);
    }

    default DynamoDBStream currentStateOfStream(String reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.currentStateOfStream, reference);
    }

    default DynamoDBStream currentStateOfStream(Iterable references) {
	references.forEach(ref -> this.setReference(AWSDynamoDbKosTerms.currentStateOfStream, ref));
	return this;
    }

    default DynamoDBStream currentStateOfStream(Supplier supplier) {
	try {
	    this.setReference(AWSDynamoDbKosTerms.currentStateOfStream, supplier.get());
	} catch (NullPointerException ignored) {
	}
	return this;
    }

    default DynamoDBStream hasRecordFormat(AWSDynamoDbKosTerms.StreamViewTypeEnum reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.hasRecordFormat, reference);
    }

    default DynamoDBStream hasRecordFormat(org.apache.jena.rdf.model.Resource reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.hasRecordFormat, reference);
    }

    default DynamoDBStream hasRecordFormat(String reference) {
	return (DynamoDBStream) this.setReference(AWSDynamoDbKosTerms.hasRecordFormat, reference);
    }

    default DynamoDBStream hasRecordFormat(Iterable references) {
	references.forEach(ref -> this.setReference(AWSDynamoDbKosTerms.hasRecordFormat, ref));
	return this;
    }

    default DynamoDBStream hasRecordFormat(Supplier supplier) {
	try {
	    this.setReference(AWSDynamoDbKosTerms.hasRecordFormat, supplier.get());
	} catch (NullPointerException ignored) {
	}
	return this;
    }
}
