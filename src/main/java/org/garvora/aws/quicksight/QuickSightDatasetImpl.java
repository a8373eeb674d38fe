/*
 * Concrete QuickSight dataset node, tied at construction to either a Jena Model or a TripleSink
 * and given the QuickSightDataset type term.
 */
package org.garvora.aws.quicksight;

import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QuickSightDatasetImpl extends KosStatefulResourceGenerator.Impl implements QuickSightDataset {
	public QuickSightDatasetImpl(Model model, String iri) {
		super(model, iri, AWSQuickSightKosTerms.QuickSightDataset);
	}

	public QuickSightDatasetImpl(TripleSink sink, String iri) {
		super(sink, iri, AWSQuickSightKosTerms.QuickSightDataset);
	}

	@Override
	public QuickSightDataset validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new java.util.ArrayList<String>();
		
			// Only consumedSpiceCapacityInBytes is checked, against xsd:long. When the check
			// returns false, errors goes into KosValidationException. The && skips any later check
			// once valid is false.
			valid = valid && this.checkDatatype(
				"https://open-kos.org/ext/kos-aws-quicksight/consumedSpiceCapacityInBytes", 
				"http://www.w3.org/2001/XMLSchema#long",
				errors
			);
		
		if(!valid) {
			throw  new KosValidationException(errors);
		}
		return this;
	}
}
