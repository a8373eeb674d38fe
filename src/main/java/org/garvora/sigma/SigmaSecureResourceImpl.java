/*
 * Concrete SigmaSecureResource builder that passes a Model or a TripleSink, the IRI and the
 * SigmaSecureResource class term to the generator base.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaSecureResourceImpl extends KosStatefulResourceGenerator.Impl implements SigmaSecureResource {

	public SigmaSecureResourceImpl(Model model, String iri) {
		super(model, iri, SigmaKosTerms.SigmaSecureResource);
	}

	public SigmaSecureResourceImpl(TripleSink sink, String iri) {
		super(sink, iri, SigmaKosTerms.SigmaSecureResource);
	}
	

	/**
	 * No datatype checks are declared here, so valid stays true and this method always returns
	 * this without throwing.
	 */
	@Override
	public SigmaSecureResource validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList();
		
		
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}

}
