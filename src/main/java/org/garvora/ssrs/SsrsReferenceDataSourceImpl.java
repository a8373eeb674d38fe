/*
 * Concrete SsrsReferenceDataSource; its two constructors accept a Jena Model or a TripleSink and
 * pass it, the subject IRI and the SsrsReferenceDataSource term to the superclass.
 */
package org.garvora.ssrs;

public class SsrsReferenceDataSourceImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsReferenceDataSource {

	public SsrsReferenceDataSourceImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsReferenceDataSource);
	}

		public SsrsReferenceDataSourceImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsReferenceDataSource);
		}

}
