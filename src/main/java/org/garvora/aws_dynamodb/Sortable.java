package org.garvora.aws_dynamodb;

import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A DynamoDB resource whose items are sorted by a sort (RANGE) key.
 */
public interface Sortable extends KosStatefulResourceGenerator {

    default Sortable sortsBy(org.apache.jena.rdf.model.Resource reference) {
	return (Sortable) this.setReference(AWSDynamoDbKosTerms.sortsBy, reference);
    }
}
