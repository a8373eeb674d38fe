/*
 * Fluent builder for a DynamoDB database resource that records links from the database to its
 * tables. Every overload stores its argument, or each argument, under the single
 * AWSDynamoDbKosTerms.containsTable term through the inherited setReference. The single-value
 * forms cast setReference's result back to DynamoDB so that calls can be chained. The Iterable and
 * Supplier forms return this directly.
 */
package org.garvora.aws_dynamodb;

import java.util.function.Supplier;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.aws.AwsResource;
import org.garvora.kos.DataResource;
import org.garvora.kos.Database;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularDataSource;

public interface DynamoDB extends KosStatefulResourceGenerator, DynamoDBResource, Database, DataResource, AwsResource, TabularDataSource, Resource {
    /**
     * The list of tables in a DynamoDB database.
     *
     * @param reference a {@link DynamoDBTable} reference
     * @return this {@link DynamoDB} for chaining
     */
    default DynamoDB containsTable(DynamoDBTable reference) {
        return (DynamoDB) setReference(AWSDynamoDbKosTerms.containsTable, reference);
    }

    /**
     * The list of tables in a DynamoDB database.
     *
     * @param reference a Resource reference
     * @return this {@link DynamoDB} for chaining
     */
    default DynamoDB containsTable(org.apache.jena.rdf.model.Resource reference) {
        return (DynamoDB) setReference(AWSDynamoDbKosTerms.containsTable, reference);
    }

    /**
     * The list of tables in a DynamoDB database.
     *
     * @param reference a String reference
     * @return this {@link DynamoDB} for chaining
     */
    default DynamoDB containsTable(String reference) {
        return (DynamoDB) setReference(AWSDynamoDbKosTerms.containsTable, reference);
    }

    /**
     * The list of tables in a DynamoDB database.
     *
     * @param references a list of Resource references
     * @return this {@link DynamoDB} for chaining
     */
    default DynamoDB containsTable(Iterable references) {
        // Each element is passed to setReference in iteration order and its result is dropped. An
        // empty Iterable adds nothing, and a null one throws a NullPointerException before
        // anything is stored.
        references.forEach(ref -> setReference(AWSDynamoDbKosTerms.containsTable, ref));
        return this;
    }

    /**
     * The list of tables in a DynamoDB database.
     *
     * @param supplier a Supplier (lambda expression) supplying Resource references
     * @return this {@link DynamoDB} for chaining
     */
    default DynamoDB containsTable(Supplier supplier) {
        // A NullPointerException raised while getting the supplied value or storing it is caught
        // here. In that case no reference is added, but the builder is still returned so the chain
        // keeps going.
        try {
            setReference(AWSDynamoDbKosTerms.containsTable, supplier.get());
        } catch (NullPointerException e) {
            // ignore
        }
        return this;
    }
}
