/*
 * Concrete SsrsReferenceDataset: each constructor gives the superclass a Jena Model or TripleSink,
 * the subject IRI and the SsrsReferenceDataset class term.
 */
package org.garvora.ssrs;

public class SsrsReferenceDatasetImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsReferenceDataset {

	public SsrsReferenceDatasetImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsReferenceDataset);
	}

		public SsrsReferenceDatasetImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsReferenceDataset);
		}

}
