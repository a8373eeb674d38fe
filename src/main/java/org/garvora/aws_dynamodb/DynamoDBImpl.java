/*
 * Concrete DynamoDB resource that passes the DynamoDB class term, the IRI and either a Jena Model
 * or a TripleSink to the shared generator base.
 */
package org.garvora.aws_dynamodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DynamoDBImpl extends KosStatefulResourceGenerator.Impl implements DynamoDB {

    public DynamoDBImpl(Model model, String iri) {
	super(model, iri, AWSDynamoDbKosTerms.DynamoDB);
    }

    public DynamoDBImpl(TripleSink sink, String iri) {
	super(sink, iri, AWSDynamoDbKosTerms.DynamoDB);
    }

    /**
     * Nothing is checked here: with valid fixed at true, the exception branch is not taken and
     * this is returned.
     */
    public DynamoDB validate() throws KosValidationException {
	boolean valid = true;
	List<String> errors = new ArrayList<>();
	if (!valid) {
	    throw new KosValidationException(errors);
	}
	return this;
    }
}
