/*
 * Creates a global secondary index generator from an IRI and either a Jena Model or a TripleSink,
 * each constructor passing the GlobalSecondaryIndex type term to the base class; validate adds no
 * checks of its own.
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
 * Typed as GlobalSecondaryIndex. It writes either into a Jena Model or to a TripleSink.
 */
public class GlobalSecondaryIndexImpl extends KosStatefulResourceGenerator.Impl implements GlobalSecondaryIndex {

    public GlobalSecondaryIndexImpl(Model model, String iri) {
	super(model, iri, AWSDynamoDbKosTerms.GlobalSecondaryIndex);
    }

    public GlobalSecondaryIndexImpl(TripleSink sink, String iri) {
	super(sink, iri, AWSDynamoDbKosTerms.GlobalSecondaryIndex);
    }

    /**
     * valid starts true and nothing changes it, so this returns the same instance and never
     * throws.
     */
    public GlobalSecondaryIndex validate() throws KosValidationException {
	boolean valid = true;
	List<String> errors = new ArrayList<>();
	if (!valid) {
	    throw new KosValidationException(errors);
	}
	return this;
    }
}
