/*
 * Concrete SsrsKpiReport; both constructors supply the superclass with the subject IRI and the
 * SsrsKpiReport term, over either a Jena Model or a TripleSink.
 */
package org.garvora.ssrs;

public class SsrsKpiReportImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsKpiReport {

	public SsrsKpiReportImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsKpiReport);
	}

		public SsrsKpiReportImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsKpiReport);
		}

}
