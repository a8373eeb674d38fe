/*
 * Binds a PbirsExcelWorkbook item to a Jena Model or a TripleSink under the matching SSRSKosTerms
 * type term, adding no methods of its own.
 */
package org.garvora.ssrs;

public class PbirsExcelWorkbookImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements PbirsExcelWorkbook {

	public PbirsExcelWorkbookImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.PbirsExcelWorkbook);
	}

		public PbirsExcelWorkbookImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.PbirsExcelWorkbook);
		}

}
