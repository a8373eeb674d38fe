/*
 * Creates a local secondary index generator from an IRI and either a Jena Model or a TripleSink,
 * each constructor passing the LocalSecondaryIndex type term to the base class; validate adds no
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
 * Typed as LocalSecondaryIndex. It writes either into a Jena Model or to a TripleSink.
 */
public class LocalSecondaryIndexImpl extends KosStatefulResourceGenerator.Impl implements LocalSecondaryIndex {

    public LocalSecondaryIndexImpl(Model model, String iri) {
	super(model, iri, AWSDynamoDbKosTerms.LocalSecondaryIndex);
    }

    public LocalSecondaryIndexImpl(TripleSink sink, String iri) {
	super(sink, iri, AWSDynamoDbKosTerms.LocalSecondaryIndex);
    }

    /**
     * valid starts true and nothing changes it, so this returns the same instance and never
     * throws.
     */
    public LocalSecondaryIndex validate() throws KosValidationException {
	boolean valid = true;
	List<String> errors = new ArrayList<>();
	if (!valid) {
	    throw new KosValidationException(errors);
	}
	return this;
    }
}
