/*
 * Glue catalog column resource, written into a Jena Model or through a TripleSink and typed as
 * AWSGlueKosTerms.GlueDataCatalogColumn. validate checks that isPartitionKey values are
 * xsd:boolean literals and throws KosValidationException otherwise.
 */
package org.garvora.aws.glue;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class GlueDataCatalogColumnImpl extends KosStatefulResourceGenerator.Impl implements GlueDataCatalogColumn {
	public GlueDataCatalogColumnImpl(Model model, String iri) {
		super(model, iri, AWSGlueKosTerms.GlueDataCatalogColumn);
	}

	public GlueDataCatalogColumnImpl(TripleSink sink, String iri) {
		super(sink, iri, AWSGlueKosTerms.GlueDataCatalogColumn);
	}

	@Override
	public GlueDataCatalogColumn validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// With only one check, valid is false exactly when this call fails, and errors holds
		// whatever it added.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-glue/isPartitionKey", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
}
