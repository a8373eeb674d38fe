/*
 * Concrete attribute definition that hands the AttributeDefinition class term to the shared
 * generator base, which is given either a Jena Model or a TripleSink together with the IRI.
 */
package org.garvora.aws_dynamodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AttributeDefinitionImpl extends KosStatefulResourceGenerator.Impl implements AttributeDefinition {

    public AttributeDefinitionImpl(Model model, String iri) {
	super(model, iri, AWSDynamoDbKosTerms.AttributeDefinition);
    }

    public AttributeDefinitionImpl(TripleSink sink, String iri) {
	super(sink, iri, AWSDynamoDbKosTerms.AttributeDefinition);
    }

    /**
     * No rule is checked: valid stays true and errors stays empty, so the instance is returned
     * without throwing.
     */
    public AttributeDefinition validate() throws KosValidationException {
	boolean valid = true;
	List<String> errors = new ArrayList<>();
	if (!valid) {
	    throw new KosValidationException(errors);
	}
	return this;
    }
}
