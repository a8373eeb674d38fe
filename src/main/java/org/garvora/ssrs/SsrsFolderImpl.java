/*
 * Concrete SsrsFolder whose constructors hand the superclass either a Jena Model or a TripleSink,
 * the subject IRI and the SsrsFolder term.
 */
package org.garvora.ssrs;

public class SsrsFolderImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsFolder {

	public SsrsFolderImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsFolder);
	}

		public SsrsFolderImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsFolder);
		}

}
