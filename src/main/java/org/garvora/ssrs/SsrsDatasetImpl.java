/*
 * Concrete SsrsDataset; each constructor forwards a Jena Model or a TripleSink, the subject IRI
 * and the SsrsDataset term to the superclass.
 */
package org.garvora.ssrs;

public class SsrsDatasetImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsDataset {

	public SsrsDatasetImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsDataset);
	}

		public SsrsDatasetImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsDataset);
		}

}
