/*
 * Concrete SigmaTag builder that passes a Model or a TripleSink, the IRI and the SigmaTag class
 * term to the generator base.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaTagImpl extends KosStatefulResourceGenerator.Impl implements SigmaTag {

	public SigmaTagImpl(Model model, String iri) {
		super(model, iri, SigmaKosTerms.SigmaTag);
	}

	public SigmaTagImpl(TripleSink sink, String iri) {
		super(sink, iri, SigmaKosTerms.SigmaTag);
	}
	

	/**
	 * With no checks declared, valid stays true, so this always returns this and never throws
	 * KosValidationException.
	 */
	@Override
	public SigmaTag validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList();
		
		
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}

}
