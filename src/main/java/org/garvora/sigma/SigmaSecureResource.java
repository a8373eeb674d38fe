/*
 * Adds grant references to the shared SigmaResource setters, pointing a secured resource at
 * SigmaGrant builders, Jena Resources or IRI strings through setReference.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaSecureResource extends KosStatefulResourceGenerator, SigmaResource, org.garvora.kos.Resource {

	default SigmaSecureResource hasGrants(org.garvora.sigma.SigmaGrant reference) { return (SigmaSecureResource) setReference(SigmaKosTerms.hasGrants, reference); }
	
	default SigmaSecureResource hasGrants(org.apache.jena.rdf.model.Resource reference) { return (SigmaSecureResource) setReference(SigmaKosTerms.hasGrants, reference); }
	
	default SigmaSecureResource hasGrants(String reference) { return (SigmaSecureResource) setReference(SigmaKosTerms.hasGrants, reference); }
	
	default SigmaSecureResource hasGrants(Iterable references) {
		references.forEach(ref -> setReference(SigmaKosTerms.hasGrants, ref));
		return this;
	}

	/**
	 * Only a NullPointerException is caught; other exceptions from the supplier or setReference
	 * reach the caller.
	 */
	default SigmaSecureResource hasGrants(Supplier supplier) {
		try { setReference(SigmaKosTerms.hasGrants, supplier.get()); }
		catch(NullPointerException e) { }
		return this;
	}

}
