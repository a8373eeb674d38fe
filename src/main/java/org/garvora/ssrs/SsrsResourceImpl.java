/*
 * Concrete SSRS resource built on the generic stateful generator, bound to either a Jena Model or
 * a TripleSink, with validate checking each property's datatype.
 */
package org.garvora.ssrs;

public class SsrsResourceImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements SsrsResource {

	public SsrsResourceImpl(org.apache.jena.rdf.model.Model model, String subjectIri) {
		super(model,subjectIri, org.garvora.SSRSKosTerms.SsrsResource);
	}

		public SsrsResourceImpl(org.garvora.sink.TripleSink sink, String subjectIri) {
			super(sink,subjectIri, org.garvora.SSRSKosTerms.SsrsResource);
		}

	@Override
	public SsrsResource validate() throws org.garvora.generator.KosValidationException {
		boolean valid = true;
		java.util.List<String> errors = new java.util.ArrayList<>();

		// The && chain short-circuits: once a check returns false the later checks are skipped, so
		// if hasItemParameters fails, isHidden, itemPath and itemSize are never checked and errors
		// holds only messages up to that point.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/contentType", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/hasItemParameters", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/isHidden", "http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/itemPath", "http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-ssrs/itemSize", "http://www.w3.org/2001/XMLSchema#long", errors);
		if (!valid) throw new org.garvora.generator.KosValidationException(errors);
		return this;
	}

}
