/*
 * Concrete policy-tag resource that is written either to a Jena Model or to a TripleSink and is
 * typed as BigQueryKosTerms.BigqueryPolicyTag through the superclass constructor.
 */
package org.garvora.bigquery;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class BigqueryPolicyTagImpl extends KosStatefulResourceGenerator.Impl implements BigqueryPolicyTag {

	public BigqueryPolicyTagImpl(Model model, String iri) {
		super(model, iri, BigQueryKosTerms.BigqueryPolicyTag);
	}

	public BigqueryPolicyTagImpl(TripleSink sink, String iri) {
		super(sink, iri, BigQueryKosTerms.BigqueryPolicyTag);
	}

	@Override
	public BigqueryPolicyTag validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		// A tag may have at most one parentPolicyTag; checkMaxCardinality adds its messages to
		// errors, and a failure is thrown as one KosValidationException.
		valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-bigquery/parentPolicyTag", 1, errors);
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}

}
