/*
 * Concrete SsrsReport, constructed over a Jena Model or a TripleSink; both constructors pass the
 * subject IRI and the SsrsReport term to the superclass.
 */
package org.garvora.ssrs;

public class SsrsReportImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsReport {

	public SsrsReportImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsReport);
	}

		public SsrsReportImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsReport);
		}

}
