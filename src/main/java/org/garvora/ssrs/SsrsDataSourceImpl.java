/*
 * Concrete SsrsDataSource: both constructors pass the subject IRI and the SsrsDataSource class
 * term to the superclass, one taking a Jena Model, the other a TripleSink.
 */
package org.garvora.ssrs;

public class SsrsDataSourceImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsDataSource {

	public SsrsDataSourceImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsDataSource);
	}

		public SsrsDataSourceImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsDataSource);
		}

}
