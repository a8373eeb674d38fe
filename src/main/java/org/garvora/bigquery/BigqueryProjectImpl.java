/*
 * Concrete project resource that is written either to a Jena Model or to a TripleSink and is typed
 * as BigQueryKosTerms.BigqueryProject through the superclass constructor.
 */
package org.garvora.bigquery;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class BigqueryProjectImpl extends KosStatefulResourceGenerator.Impl implements BigqueryProject {

	public BigqueryProjectImpl(Model model, String iri) {
		super(model, iri, BigQueryKosTerms.BigqueryProject);
	}

	public BigqueryProjectImpl(TripleSink sink, String iri) {
		super(sink, iri, BigQueryKosTerms.BigqueryProject);
	}

	@Override
	public BigqueryProject validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		// The lower bound passed for hasDataset is zero; any messages checkMinCardinality adds are
		// thrown together in KosValidationException.
		valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-bigquery/hasDataset", 0, errors);
		if (!valid)
			throw new KosValidationException(errors);
		return this;
	}

}
