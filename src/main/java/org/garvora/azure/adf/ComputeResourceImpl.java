/*
 * Builds a compute resource, writing either into a Jena Model or to a TripleSink depending on the
 * constructor, and checks its literal values. The setters come from ComputeResource. validate
 * checks the datatype of ten properties against the XML Schema type each one expects, and throws
 * KosValidationException with the collected messages when a check fails.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ComputeResourceImpl extends KosStatefulResourceGenerator.Impl implements ComputeResource {

	/**
	 * Both constructors pass the ComputeResource class term to the superclass, so the type is
	 * fixed here and not by the caller.
	 */
	public ComputeResourceImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.ComputeResource);
	}

	public ComputeResourceImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.ComputeResource);
	}

	@Override
	public ComputeResource validate() throws KosValidationException {
		// The && chain short-circuits: once a checkDatatype call returns false, the later
		// properties are not checked at all, so no messages are gathered for them.
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/cleanUp",
			"http://www.w3.org/2001/XMLSchema#boolean",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/computeType",
			"http://www.w3.org/2001/XMLSchema#string",
			errors
		);
		// From here on every property is checked as xsd:integer except nodeSize, which is checked
		// as xsd:string.
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/coreCount",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/dataIntegrationUnit",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/maxParallelExecutionsPerNode",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/nodeSize",
			"http://www.w3.org/2001/XMLSchema#string",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/numberOfExternalNodes",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/numberOfNodes",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/numberOfPipelineNodes",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		valid = valid && this.checkDatatype(
			"https://open-kos.org/ext/kos-azure-adf/timeToLive",
			"http://www.w3.org/2001/XMLSchema#integer",
			errors
		);
		if (!valid) {
			throw new KosValidationException(errors);
		}
		// Returning this lets validate sit at the end of a fluent setter chain.
		return this;
	}
}
