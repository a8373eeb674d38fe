/*
 * Concrete SsrsLinkedReport: the Model and TripleSink constructors differ only in target, each
 * passing the subject IRI and the SsrsLinkedReport class term upward.
 */
package org.garvora.ssrs;

public class SsrsLinkedReportImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsLinkedReport {

	public SsrsLinkedReportImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsLinkedReport);
	}

		public SsrsLinkedReportImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsLinkedReport);
		}

}
