/*
 * Concrete taxonomy resource that is written either to a Jena Model or to a TripleSink and is
 * typed as BigQueryKosTerms.BigqueryPolicyTaxonomy through the superclass constructor.
 */
package org.garvora.bigquery;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class BigqueryPolicyTaxonomyImpl extends KosStatefulResourceGenerator.Impl implements BigqueryPolicyTaxonomy {

	public BigqueryPolicyTaxonomyImpl(Model model, String iri) {
		super(model, iri, BigQueryKosTerms.BigqueryPolicyTaxonomy);
	}

	public BigqueryPolicyTaxonomyImpl(TripleSink sink, String iri) {
		super(sink, iri, BigQueryKosTerms.BigqueryPolicyTaxonomy);
	}

	@Override
	public BigqueryPolicyTaxonomy validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		// No cardinality checks are registered, so valid stays true and validate always returns
		// this without throwing.
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}

}
