/*
 * Models a worksheet as a generated resource typed with the worksheet term, written either into a
 * Jena Model or to a TripleSink.
 */
package org.garvora.thoughtspot;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ThoughtspotWorksheetImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotWorksheet {

	/**
	 * Both constructors hand the same type term to the superclass and differ only in the target, a
	 * Model here or a TripleSink below.
	 */
	public ThoughtspotWorksheetImpl(final Model model, final String worksheetGuid) {
		super(model, worksheetGuid, ThoughtspotKosTerms.ThoughtspotWorksheet);
	}

	public ThoughtspotWorksheetImpl(TripleSink sink, final String worksheetGuid) {
		super(sink, worksheetGuid, ThoughtspotKosTerms.ThoughtspotWorksheet);
	}

	@Override
	public ThoughtspotWorksheet validate() throws KosValidationException {
		boolean isValid = true;
		List<String> errors = new ArrayList<>();

		// todo: validate

		if (!isValid) {
			// The collected messages go to the exception as one list.
			throw new KosValidationException(errors);
		}

		// Returning this lets callers chain validate after construction.
		return this;
	}

}
