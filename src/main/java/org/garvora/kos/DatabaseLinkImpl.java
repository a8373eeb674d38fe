/*
 * Concrete DatabaseLink bound to the DatabaseLink type term; it writes into either a Jena Model or
 * a TripleSink, and both are handed to the shared generator base together with the IRI.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseLinkImpl extends KosStatefulResourceGenerator.Impl implements DatabaseLink {

	public DatabaseLinkImpl(Model model, String iri) {
		super(model, iri, KosTerms.DatabaseLink);
	}
	
	public DatabaseLinkImpl(TripleSink sink, String iri) {
		super(sink, iri, KosTerms.DatabaseLink);
	}


	
	/**
	 * Errors accumulate in the list, and linksToDatabase may appear at most once; a failed check
	 * throws KosValidationException with the messages, and otherwise this is returned.
	 */
	@Override
	public DatabaseLink validate() throws KosValidationException {
		boolean valid = true;
		java.util.List<String> errors = new ArrayList<>();
		
		valid = valid && checkMaxCardinality("https://open-kos.org/schema/linksToDatabase", 1, errors);
		
		if (!valid) throw new KosValidationException(errors);
		return this;
	}
	
	

}
