/*
 * Concrete SigmaMember builder that hands a Jena Model or a TripleSink, the subject IRI and the
 * SigmaMember class term to the shared generator base, and checks literal datatypes when
 * validated.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaMemberImpl extends KosStatefulResourceGenerator.Impl implements SigmaMember {

	public SigmaMemberImpl(Model model, String iri) {
		super(model, iri, SigmaKosTerms.SigmaMember);
	}

	public SigmaMemberImpl(TripleSink sink, String iri) {
		super(sink, iri, SigmaKosTerms.SigmaMember);
	}
	

	/**
	 * Checks that email, memberType and profileImageUrl carry xsd:string values, collecting
	 * messages in errors and throwing KosValidationException when a check returns false. The
	 * inherited SigmaResource properties are not checked here.
	 */
	@Override
	public SigmaMember validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList();
		
		// The && chain short-circuits: once one checkDatatype call returns false, the later ones
		// are not run.
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/email", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/memberType", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-sigma/profileImageUrl", "http://www.w3.org/2001/XMLSchema#string", errors);
		
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}

}
