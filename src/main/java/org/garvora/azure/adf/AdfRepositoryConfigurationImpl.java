/*
 * Ties a repository-configuration resource to its RDF type and checks the datatypes of ten of its
 * properties. The constructors hand the IRI and type to the base class, one over a Jena model and
 * one over a triple sink. validate runs the checks in order and either returns this same instance
 * or throws with the gathered errors.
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
 * Implementation class for AdfRepositoryConfiguration.
 */
public class AdfRepositoryConfigurationImpl extends KosStatefulResourceGenerator.Impl implements AdfRepositoryConfiguration {

	public AdfRepositoryConfigurationImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.AdfRepositoryConfiguration);
	}

	public AdfRepositoryConfigurationImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.AdfRepositoryConfiguration);
	}


	@Override
	public AdfRepositoryConfiguration validate() throws KosValidationException {
		// These start as true and empty, so nothing is thrown when every check passes.
		Boolean valid = true;
		List<String> errors = new ArrayList<String>();

		// Each check names a property IRI and the XML Schema datatype its values should carry;
		// because of &&, once a check returns false the later ones are not run.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/accountName",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/clientId",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/collaborationBranch",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		// disablePublish is the only property here that is checked against boolean; the other nine
		// use string.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/disablePublish",
				"http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/hostName",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/lastCommitId",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/projectName",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/repositoryName",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/rootFolder",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/tenantId",
				"http://www.w3.org/2001/XMLSchema#string", errors);


		if (!valid)
			throw new KosValidationException(errors);

		return this;
	}

}
