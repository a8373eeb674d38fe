/*
 * Builds a QlikSenseDataSource resource, writing its triples either into a Jena Model or through a
 * TripleSink; its validation has no constraints to check.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseDataSourceImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseDataSource {

	public QlikSenseDataSourceImpl(final Model model, final String iri) {
		super(model, iri, QlikSenseKosTerms.QlikSenseDataSource);
	}
	
	public QlikSenseDataSourceImpl(final TripleSink sink, final String iri) {
		super(sink, iri, QlikSenseKosTerms.QlikSenseDataSource);
	}

	/**
	 * Always returns this without throwing, because ok is never set to false and errors stays
	 * empty; returning the builder lets calls be chained.
	 */
	@Override
	public QlikSenseDataSource validate() throws KosValidationException {
		var ok = true;
		final List<String> errors = new ArrayList<>();

		// No local constraints defined

		if (!ok) {
			throw new KosValidationException(errors);
		}

		return this;
	}
}
