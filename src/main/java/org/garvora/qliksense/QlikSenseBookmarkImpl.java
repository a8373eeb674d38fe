/*
 * Binds a Qlik Sense bookmark resource to a Jena Model or a TripleSink under the QlikSenseBookmark
 * type term, and checks that its approval and publication flags are xsd:boolean.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseBookmarkImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseBookmark {

	public QlikSenseBookmarkImpl(Model m, String iri) {
		super(m, iri, QlikSenseKosTerms.QlikSenseBookmark);
	}
	
	public QlikSenseBookmarkImpl(TripleSink sink, String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseBookmark);
	}

	@Override
	public QlikSenseBookmark validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		// The && chain skips isBookmarkPublished once isBookmarkApproved fails; on a failure the
		// collected errors are thrown, otherwise this is returned for chaining.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isBookmarkApproved", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isBookmarkPublished", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		if (!valid) throw new KosValidationException(errors);
    	return this;
	}

}
