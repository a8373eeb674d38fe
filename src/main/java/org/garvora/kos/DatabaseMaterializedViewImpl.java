/*
 * Concrete DatabaseMaterializedView bound to its type term, storing triples in a Jena Model or a
 * TripleSink through the shared generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseMaterializedViewImpl extends KosStatefulResourceGenerator.Impl implements DatabaseMaterializedView {

	public DatabaseMaterializedViewImpl(Model model, String iri) {
		super(model, iri, KosTerms.DatabaseMaterializedView);
	}
	
	public DatabaseMaterializedViewImpl(TripleSink sink, String iri) {
		super(sink, iri, KosTerms.DatabaseMaterializedView);
	}


	
	/**
	 * No cardinality or other checks run here, so valid stays true, the error list stays empty and
	 * the method always returns this.
	 */
	@Override
	public DatabaseMaterializedView validate() throws KosValidationException {
		boolean valid = true;
		java.util.List<String> errors = new ArrayList<>();
		
		if (!valid) throw new KosValidationException(errors);
		return this;
	}
	
	

}
