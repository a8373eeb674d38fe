/*
 * A concrete TriggerEvent stored in a Jena Model or sent to a TripleSink, typed with the
 * TriggerEvent term. Its validate performs no checks, so it always returns this.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TriggerEventImpl extends KosStatefulResourceGenerator.Impl implements TriggerEvent
{
	public TriggerEventImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.TriggerEvent);
	}

	public TriggerEventImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.TriggerEvent);
	}

	@Override
	public TriggerEvent validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// valid is never set to false, so this branch cannot run and errors stays empty.
		if (!valid) {
			throw new KosValidationException(errors);
		}

		return this;
	}
}
