/*
 * A concrete SsisResource bound to either a Jena Model or a TripleSink and tagged with the
 * SsisResource type term through the superclass constructor. Its validate runs datatype checks for
 * seven properties in a fixed order and throws KosValidationException with the collected messages
 * if any check fails.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisResourceImpl extends KosStatefulResourceGenerator.Impl implements SsisResource
{
	/**
	 * The type term passed to super is fixed, so callers only choose the backing store and the
	 * IRI.
	 */
	public SsisResourceImpl(Model model, String iri) {
		super(model, iri, AzureAdfKosTerms.SsisResource);
	}

	public SsisResourceImpl(TripleSink sink, String iri) {
		super(sink, iri, AzureAdfKosTerms.SsisResource);
	}

	@Override
	public SsisResource validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// Because of &&, once a check returns false the later ones are skipped. For example, if
		// edition fails, licenseType is never checked, so errors holds only what the checks up to
		// the failing one added.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/blobContainerUri",
				"http://www.w3.org/2001/XMLSchema#anyURI", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/catalogAdminUsername",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/catalogPricingTier",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/catalogServerEndpoint",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/dualStandbyPairName",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/edition",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/licenseType",
				"http://www.w3.org/2001/XMLSchema#string", errors);
		if (!valid) {
			throw new KosValidationException(errors);
		}

		return this;
	}
}
