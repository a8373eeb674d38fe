/*
 * Concrete workflow job generator that binds the job interface to the shared stateful generator
 * base and checks literal datatypes in validate.
 */
package org.garvora.alteryx;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AlteryxWorkflowJobImpl extends KosStatefulResourceGenerator.Impl implements AlteryxWorkflowJob
{

	/**
	 * Both constructors pass the AlteryxWorkflowJob type term to the base; this one takes a Jena
	 * Model and the other a TripleSink.
	 */
	public AlteryxWorkflowJobImpl(Model model, String iri)
	{
		super(model, iri, AlteryxKosTerms.AlteryxWorkflowJob);
	}

	public AlteryxWorkflowJobImpl(TripleSink sink, String iri)
	{
		super(sink, iri, AlteryxKosTerms.AlteryxWorkflowJob);
	}

	@Override
	public AlteryxWorkflowJob validate() throws KosValidationException
	{
		boolean valid = true;
		List<String> errors = new ArrayList<>();

		// The && short-circuits, so once the disposition check fails the runWithE2 check is
		// skipped and errors holds only the earlier failure.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/disposition", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-alteryx/runWithE2", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		if (valid == false)
		{
			throw new KosValidationException(errors);
		}
		return this;
	}

}
