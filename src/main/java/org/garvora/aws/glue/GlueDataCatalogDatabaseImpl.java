/*
 * Glue catalog database resource, written into a Jena Model or through a TripleSink and typed as
 * AWSGlueKosTerms.GlueDataCatalogDatabase. validate runs no datatype checks, so it returns this
 * without throwing.
 */
package org.garvora.aws.glue;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class GlueDataCatalogDatabaseImpl extends KosStatefulResourceGenerator.Impl implements GlueDataCatalogDatabase {
	public GlueDataCatalogDatabaseImpl(Model model, String iri) {
		super(model, iri, AWSGlueKosTerms.GlueDataCatalogDatabase);
	}

	public GlueDataCatalogDatabaseImpl(TripleSink sink, String iri) {
		super(sink, iri, AWSGlueKosTerms.GlueDataCatalogDatabase);
	}

	@Override
	public GlueDataCatalogDatabase validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// No check is made, so valid stays true. Checks added above in the same valid &&
		// checkDatatype(...) pattern would feed errors into this throw.
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
}
