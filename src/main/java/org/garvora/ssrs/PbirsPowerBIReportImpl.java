/*
 * Binds a PbirsPowerBIReport item to a Jena Model or a TripleSink under the matching SSRSKosTerms
 * type term, adding no methods of its own.
 */
package org.garvora.ssrs;

public class PbirsPowerBIReportImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements PbirsPowerBIReport {

	public PbirsPowerBIReportImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.PbirsPowerBIReport);
	}

		public PbirsPowerBIReportImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.PbirsPowerBIReport);
		}

}
