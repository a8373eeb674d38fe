/*
 * Builds a copy activity in a Jena Model or a TripleSink, typed with the CopyActivity class term.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CopyActivityImpl extends KosStatefulResourceGenerator.Impl implements CopyActivity {

	public CopyActivityImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.CopyActivity);
	}

	public CopyActivityImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.CopyActivity);
	}

	@Override
	public CopyActivity validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		// No datatype checks are made, so valid stays true and validate returns this without
		// throwing.
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
}
