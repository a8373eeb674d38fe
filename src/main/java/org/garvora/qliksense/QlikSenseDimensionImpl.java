/*
 * Concrete QlikSenseDimension generator, typed with the QlikSenseDimension term and writing to
 * either a Jena Model or a TripleSink.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseDimensionImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseDimension {

	public QlikSenseDimensionImpl(final Model model, final String iri) {
		super(model, iri, QlikSenseKosTerms.QlikSenseDimension);
	}
	
	public QlikSenseDimensionImpl(final TripleSink sink, final String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseDimension);
	}

	/**
	 * Runs the single xsd:string datatype check on dimensionTags, collecting messages in errors;
	 * it returns this when the check passes and throws KosValidationException carrying errors when
	 * it fails.
	 */
	@Override
	public QlikSenseDimension validate() throws KosValidationException {
		var ok = true;
		final List<String> errors = new ArrayList<>();

		// Validate QlikSenseDimension constraints
		// Datatype restriction on dimensionTags: xsd:string
		ok = ok && checkDatatype("https://open-kos.org/ext/kos-qliksense/dimensionTags", "http://www.w3.org/2001/XMLSchema#string", errors);

		if (!ok) {
			throw new KosValidationException(errors);
		}

		return this;
	}
}
