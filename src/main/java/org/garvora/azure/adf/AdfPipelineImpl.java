/*
 * Ties a pipeline resource to its RDF type and checks the datatypes of two of its properties. Both
 * constructors pass the IRI and the pipeline type to the base class, one over a Jena model and one
 * over a triple sink. validate then runs the checks and either returns this same instance or
 * throws.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation class for AdfPipeline.
 */
public class AdfPipelineImpl extends KosStatefulResourceGenerator.Impl implements AdfPipeline {

	public AdfPipelineImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.AdfPipeline);
	}

	public AdfPipelineImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.AdfPipeline);
	}

	@Override
	public AdfPipeline validate() throws KosValidationException {
		Boolean valid = true;
		List<String> errors = new ArrayList<String>();

		// Because of &&, if the integer check returns false the string check is never run.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/concurrency",
				"http://www.w3.org/2001/XMLSchema#integer", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/durationMetricPolicy",
				"http://www.w3.org/2001/XMLSchema#string", errors);

		if (!valid)
			throw new KosValidationException(errors);

		return this;
	}
}
