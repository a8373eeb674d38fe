/*
 * Creates a DynamoDB table generator from an IRI and either a Jena Model or a TripleSink, each
 * constructor passing the DynamoDBTable type term to the base class; validate adds no checks of
 * its own.
 */
package org.garvora.aws_dynamodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Typed as DynamoDBTable. It writes either into a Jena Model or to a TripleSink.
 */
public class DynamoDBTableImpl extends KosStatefulResourceGenerator.Impl implements DynamoDBTable {

    public DynamoDBTableImpl(Model model, String iri) {
	super(model, iri, AWSDynamoDbKosTerms.DynamoDBTable);
    }

    public DynamoDBTableImpl(TripleSink sink, String iri) {
	super(sink, iri, AWSDynamoDbKosTerms.DynamoDBTable);
    }

    /**
     * valid starts true and nothing changes it, so this returns the same instance and never
     * throws.
     */
    public DynamoDBTable validate() throws KosValidationException {
	boolean valid = true;
	List<String> errors = new ArrayList<>();
	if (!valid) {
	    throw new KosValidationException(errors);
	}
	return this;
    }
}
