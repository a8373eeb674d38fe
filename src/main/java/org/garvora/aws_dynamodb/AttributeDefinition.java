/*
 * Fluent setters that attach data-type references to an attribute definition: each overload passes
 * its argument to setReference under the hasDataType term and returns the same object, so calls
 * can be chained.
 */
package org.garvora.aws_dynamodb;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface AttributeDefinition extends KosStatefulResourceGenerator {

    default AttributeDefinition hasDataType(AWSDynamoDbKosTerms.AttributeTypeEnum reference) {
	return (AttributeDefinition) this.setReference(AWSDynamoDbKosTerms.hasDataType, reference);
    }

    default AttributeDefinition hasDataType(Resource reference) {
	return (AttributeDefinition) this.setReference(AWSDynamoDbKosTerms.hasDataType, reference);
    }

    default AttributeDefinition hasDataType(String reference) {
	return (AttributeDefinition) this.setReference(AWSDynamoDbKosTerms.hasDataType, reference);
    }

    /**
     * Each element goes to setReference in turn, so one call can record several data types; an
     * empty iterable records nothing.
     */
    default AttributeDefinition hasDataType(Iterable references) {
	references.forEach(ref -> this.setReference(AWSDynamoDbKosTerms.hasDataType, ref));
	return this;
    }

    /**
     * A NullPointerException from get or setReference is swallowed, leaving nothing recorded.
     */
    default AttributeDefinition hasDataType(Supplier supplier) {
	try {
	    this.setReference(AWSDynamoDbKosTerms.hasDataType, supplier.get());
	} catch (NullPointerException ignored) {
	}
	return this;
    }
}
