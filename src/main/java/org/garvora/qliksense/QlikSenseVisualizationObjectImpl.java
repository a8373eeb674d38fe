/*
 * Provides a concrete visualization object generator that writes into either a Jena Model or a
 * TripleSink, always typed as QlikSenseVisualizationObject, and checks the literal datatypes when
 * validated.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseVisualizationObjectImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseVisualizationObject {

	public QlikSenseVisualizationObjectImpl(final Model model, final String iri) {
		super(model, iri, QlikSenseKosTerms.QlikSenseVisualizationObject);
	}

	public QlikSenseVisualizationObjectImpl(final TripleSink sink, final String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseVisualizationObject);
	}

	@Override
	public QlikSenseVisualizationObject validate() throws KosValidationException {
		boolean valid = true;
		final List<String> errors = new ArrayList<>();

		// Because of the short-circuiting &&, the checks after the first failure are skipped, so
		// errors only holds what the checks that actually ran have collected.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isVisualizationObjectApproved","http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isVisualizationObjectPublished","http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/labelExpression","http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/type","http://www.w3.org/2001/XMLSchema#string", errors);

		// A failure raises KosValidationException carrying the collected errors. Otherwise this is
		// returned, so validation can sit inside a call chain.
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
}
