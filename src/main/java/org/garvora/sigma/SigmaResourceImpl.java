/*
 * Concrete SigmaResource builder that passes a Model or a TripleSink, the IRI and the
 * SigmaResource class term to the generator base. On validate it checks the datatypes of the five
 * shared literal properties.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaResourceImpl extends KosStatefulResourceGenerator.Impl implements SigmaResource {

	public SigmaResourceImpl(Model model, String iri) {
		super(model, iri, SigmaKosTerms.SigmaResource);
	}

	public SigmaResourceImpl(TripleSink sink, String iri) {
		super(sink, iri, SigmaKosTerms.SigmaResource);
	}
	

	/**
	 * Expects isArchived as xsd:boolean, latestVersion as xsd:integer and the rest as xsd:string.
	 * It throws KosValidationException with the collected errors when a check returns false, and
	 * otherwise returns this.
	 */
	@Override
	public SigmaResource validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList();
		
		// Checks run in this order and stop at the first one returning false, because && skips the
		// remaining calls.
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/isArchived", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/latestVersion", "http://www.w3.org/2001/XMLSchema#integer", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/organizationId", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/path", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/urlId", "http://www.w3.org/2001/XMLSchema#string", errors);
		
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}

}
