/*
 * Builds a dataset reference in a Jena Model or a TripleSink, typed with the DatasetReference
 * class term.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatasetReferenceImpl extends KosStatefulResourceGenerator.Impl implements DatasetReference {

	public DatasetReferenceImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.DatasetReference);
	}

	public DatasetReferenceImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.DatasetReference);
	}

	@Override
	public DatasetReference validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		// validate performs no checks, so valid stays true, the exception is never thrown and this
		// is returned.
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
}
