/*
 * Fluent setters that record linksToDatabase references on a resource, all going through
 * setReference with the same property; the single-value overloads cast its result back to
 * DatabaseLink, while the collection and supplier forms return this.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseLink extends KosStatefulResourceGenerator, Resource {
	
	default DatabaseLink linksToDatabase(final Database reference) {
		return (DatabaseLink) setReference(KosTerms.linksToDatabase, reference);
	}
	
	default DatabaseLink linksToDatabase(final org.apache.jena.rdf.model.Resource reference) {
		return (DatabaseLink) setReference(KosTerms.linksToDatabase, reference);
	}
	
	default DatabaseLink linksToDatabase(final String reference) {
		return (DatabaseLink) setReference(KosTerms.linksToDatabase, reference);
	}
	
	/**
	 * Each element is passed to setReference on its own, in iteration order, and the results are
	 * discarded.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseLink linksToDatabase(final Iterable references) {
		references.forEach(ref -> setReference(KosTerms.linksToDatabase, ref));
		return this;
	}
	
	/**
	 * A NullPointerException from supplier.get() or setReference is swallowed, so the chain
	 * continues and this is returned either way.
	 */
	@SuppressWarnings("unchecked")
	default DatabaseLink linksToDatabase(final Supplier supplier) {
		try {
			setReference(KosTerms.linksToDatabase, supplier.get());
		} catch (NullPointerException npe) {
			//ignore
		}
		
		return this;
	}
	
	
}
