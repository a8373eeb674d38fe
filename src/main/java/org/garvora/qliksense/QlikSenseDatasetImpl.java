/*
 * Concrete QlikSenseDataset generator, typed with the QlikSenseDataset term and backed by either a
 * Jena Model or a TripleSink, whose validation checks that datasetType values carry the xsd:string
 * datatype.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseDatasetImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseDataset {

	public QlikSenseDatasetImpl(final Model model, final String iri) {
		super(model, iri, QlikSenseKosTerms.QlikSenseDataset);
	}
	
	public QlikSenseDatasetImpl(final TripleSink sink, final String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseDataset);
	}

	@Override
	public QlikSenseDataset validate() throws KosValidationException {
		var ok = true;
		final List<String> errors = new ArrayList<>();

		// Validate QlikSenseDataset constraints
		// Datatype restriction on datasetType: xsd:string
		ok = ok && checkDatatype("https://open-kos.org/ext/kos-qliksense/datasetType", "http://www.w3.org/2001/XMLSchema#string", errors);

		// The errors list handed to checkDatatype is the same one passed to
		// KosValidationException, so whatever the check records reaches the caller.
		if (!ok) {
			throw new KosValidationException(errors);
		}

		return this;
	}
}
